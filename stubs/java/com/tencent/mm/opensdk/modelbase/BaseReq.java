// Stand-in for the WeChat Open SDK's BaseReq (com.tencent.mm.opensdk.modelbase): base of requests
// sent to the WeChat app. Payment is not rebuilt here (see WXAPIFactory).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
