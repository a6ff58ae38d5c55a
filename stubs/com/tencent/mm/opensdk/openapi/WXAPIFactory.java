// Stand-in for the WeChat open SDK's factory: the handle it makes remembers the registered app id
// and answers every WeChat Pay request unpaid and every sign-in with a new code.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id.equals(appId);
            }

            // WeChat Pay answers unpaid: the pay result comes back as failed, as WeChat's pay
            // callback would post it. Sign-in answers with a fresh authorisation code.
            @Override
            public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                if (req instanceof com.tencent.mm.opensdk.modelpay.PayReq) {
                    common.LiveEventBus.Holder.INSTANCE.with("we_chat_pay").postValue("we_chat_pay_fail");
                } else {
                    common.LiveEventBus.Holder.INSTANCE.with("we_chat_login").postValue(java.util.UUID.randomUUID().toString());
                }
                return true;
            }
        };
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }
}
