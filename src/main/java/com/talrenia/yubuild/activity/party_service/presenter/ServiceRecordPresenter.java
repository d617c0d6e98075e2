/*
 * Binds a ServiceRecordView to the base presenter; it adds no fields or methods.
 */
package com.talrenia.yubuild.activity.party_service.presenter;

import com.talrenia.yubuild.activity.party_service.view.ServiceRecordView;
import com.talrenia.yubuild.base.BasePresenter;

public class ServiceRecordPresenter extends BasePresenter<ServiceRecordView> {

}
