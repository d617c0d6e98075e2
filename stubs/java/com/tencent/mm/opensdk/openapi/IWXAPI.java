// Stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk.openapi): the link to the
// WeChat app. Payment is not rebuilt here (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
