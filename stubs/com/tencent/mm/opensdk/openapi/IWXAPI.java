// Stand-in for the WeChat open SDK's API handle (sign-in and pay are not rebuilt here).
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req);
}
