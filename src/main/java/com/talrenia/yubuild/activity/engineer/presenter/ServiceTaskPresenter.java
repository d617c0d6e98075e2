/*
 * Presenter for ServiceTaskView that holds a HomePageEngineerModel but makes no requests, so the
 * view gets no callbacks from it.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.yubuild.activity.engineer.view.ServiceTaskView;
import com.talrenia.yubuild.base.BasePresenter;

public class ServiceTaskPresenter extends BasePresenter<ServiceTaskView> {

    private HomePageEngineerContract model = new HomePageEngineerModel();

}
