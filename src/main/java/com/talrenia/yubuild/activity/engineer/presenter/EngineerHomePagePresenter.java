/*
 * Holds an engineer model for the engineer home page view but defines no request methods of its
 * own.
 */
package com.talrenia.yubuild.activity.engineer.presenter;

import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.model.HomePageEngineerModel;
import com.talrenia.yubuild.activity.engineer.view.EngineerHomePageView;
import com.talrenia.yubuild.base.BasePresenter;

public class EngineerHomePagePresenter extends BasePresenter<EngineerHomePageView>{
    private HomePageEngineerContract model = new HomePageEngineerModel();

}
