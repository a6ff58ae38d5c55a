// Stand-in for the WeChat open SDK's request base class (sign-in and pay are not rebuilt here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
