package com.talrenia.yubuild.activity.basics.presenter;

import com.talrenia.netlib.contract.RegistrationTypeContract;
import com.talrenia.netlib.model.RegistrationTypeModel;
import com.talrenia.yubuild.activity.basics.view.RegistrationTypeView;
import com.talrenia.yubuild.base.BasePresenter;

/**
* @description: 注册身份页面
*/

public class RegistrationTypePresenter extends BasePresenter<RegistrationTypeView> {

    //model层实例化
    private RegistrationTypeContract model = new RegistrationTypeModel();

}
