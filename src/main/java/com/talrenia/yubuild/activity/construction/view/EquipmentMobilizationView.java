/*
 * Screen callbacks for login prompts, errors, network failures and messages, plus loaded equipment
 * detail and a data-free success signal for a scan URL.
 */
package com.talrenia.yubuild.activity.construction.view;

import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.yubuild.base.BaseView;

public interface EquipmentMobilizationView extends BaseView {
    void needLogin();

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void onGetEquipmentDetailSuccess(GetTechnologiesResponse data);

    void onGetScanUrlSuccess();

}
