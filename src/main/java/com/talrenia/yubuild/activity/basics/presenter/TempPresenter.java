/*
 * A presenter for TempView that holds a LoginModel as its model but issues no requests of its own.
 */
package com.talrenia.yubuild.activity.basics.presenter;

import com.talrenia.netlib.contract.LoginContract;
import com.talrenia.netlib.model.LoginModel;
import com.talrenia.yubuild.activity.basics.view.TempView;
import com.talrenia.yubuild.base.BasePresenter;

public class TempPresenter extends BasePresenter<TempView> {

    //model层实例化
    private LoginContract model = new LoginModel();

}
