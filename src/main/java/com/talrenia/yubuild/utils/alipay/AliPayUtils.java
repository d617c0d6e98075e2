package com.talrenia.yubuild.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay payment. The result code ("9000" paid, "4000" failed, "6001" cancelled, ...) is posted as
 * event 512 with the code as its object.
 */
public class AliPayUtils {

    public void aliPay(final Activity activity, final String orderInfo) {
        // payV2 blocks until the payment ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                MessageEvent event = new MessageEvent();
                event.setTYPE(512);
                event.setObject(status == null ? "" : status);
                EventBus.getDefault().post(event);
            }
        }).start();
    }
}
