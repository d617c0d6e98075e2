package com.talrenia.yubuild.utils.weixin;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment order to the WeChat app. The WeChat app reports the result itself; without it
 * installed only a Toast is shown.
 */
public class WXPayUtils {

    public void wechatPay(Activity activity, WeChatPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        api.registerApp(bean.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
