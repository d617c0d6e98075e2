/*
 * Binds a FieldServiceView to the base presenter and holds a ServiceRecordModel as its
 * ServiceRecordContract; it declares no request methods.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.yubuild.activity.party_service.view.FieldServiceView;
import com.talrenia.yubuild.base.BasePresenter;

public class FieldServicePresenter extends BasePresenter<FieldServiceView> {
    private ServiceRecordContract model = new ServiceRecordModel();
}
