/*
 * Presenter for the about screen that only creates a SettingModel as its SettingContract; it sends
 * no requests and calls nothing on the view.
 */
package com.talrenia.yubuild.activity.setting.presenter;

import com.talrenia.netlib.contract.SettingContract;
import com.talrenia.netlib.model.SettingModel;
import com.talrenia.yubuild.activity.setting.view.AboutYurenView;
import com.talrenia.yubuild.base.BasePresenter;

public class AboutYurenPresenter extends BasePresenter<AboutYurenView> {

    private SettingContract model;

    public AboutYurenPresenter() {
        this.model = new SettingModel();
    }
}
