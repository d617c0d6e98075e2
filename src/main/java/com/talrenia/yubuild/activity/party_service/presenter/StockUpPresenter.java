/*
 * Binds a StockUpView to the base presenter and holds a ServiceRecordModel as its
 * ServiceRecordContract; it declares no methods of its own.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.netlib.contract.party_service.ServiceRecordContract;
import com.talrenia.netlib.model.party_service.ServiceRecordModel;
import com.talrenia.yubuild.activity.party_service.view.StockUpView;
import com.talrenia.yubuild.base.BasePresenter;

public class StockUpPresenter extends BasePresenter<StockUpView> {
    private ServiceRecordContract model = new ServiceRecordModel();
}
