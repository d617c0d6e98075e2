/*
 * Presenter for RegistrationRecordView that only creates a ConstructionModel and declares no
 * methods beyond those inherited from BasePresenter.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.yubuild.activity.construction.view.RegistrationRecordView;
import com.talrenia.yubuild.base.BasePresenter;

public class RegistrationRecordPresenter extends BasePresenter<RegistrationRecordView> {

    private ConstructionContract model = new ConstructionModel();

}
