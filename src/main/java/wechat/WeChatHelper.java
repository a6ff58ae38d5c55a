/*
 * Keeps the WeChat app id, secret and API client in static fields.
 */
package wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WeChatHelper {
    public static String appId;
    public static String appSecret;
    public static IWXAPI api;
}
