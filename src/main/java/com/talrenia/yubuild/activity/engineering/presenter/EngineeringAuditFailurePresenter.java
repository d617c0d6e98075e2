/*
 * Presenter for the audit-failure view; it keeps its own EngineeringAuditFailureModel, created
 * with the presenter and held as an EngineeringAuditFailureContract.
 */
package com.talrenia.yubuild.activity.engineering.presenter;

import com.talrenia.netlib.contract.engineering.EngineeringAuditFailureContract;
import com.talrenia.netlib.model.engineering.EngineeringAuditFailureModel;
import com.talrenia.yubuild.activity.engineering.view.EngineeringAuditFailureView;
import com.talrenia.yubuild.base.BasePresenter;

public class EngineeringAuditFailurePresenter extends BasePresenter<EngineeringAuditFailureView> {

    private EngineeringAuditFailureContract model = new EngineeringAuditFailureModel();

    public void getAddressList() {
    }
}
