// Stand-in for the WeChat open SDK's factory: the handle it makes remembers the registered app id
// and answers every WeChat Pay request unpaid.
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
            // callback would post it.
            @Override
            public boolean sendReq(com.tencent.mm.opensdk.modelpay.PayReq req) {
                common.LiveEventBus.Holder.INSTANCE.with("we_chat_pay").postValue("we_chat_pay_fail");
                return true;
            }
        };
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }
}
