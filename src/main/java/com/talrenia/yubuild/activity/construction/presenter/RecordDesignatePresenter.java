/*
 * Presenter for RecordDesignateView that only creates a ConstructionModel and adds no methods
 * beyond those inherited from BasePresenter.
 */
package com.talrenia.yubuild.activity.construction.presenter;

import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.model.ConstructionModel;
import com.talrenia.yubuild.activity.construction.view.RecordDesignateView;
import com.talrenia.yubuild.base.BasePresenter;

public class RecordDesignatePresenter extends BasePresenter<RecordDesignateView> {

    private ConstructionContract model = new ConstructionModel();

}
