package com.norrelor.cn.data.entity;

/**
 * A payment order: its id, and what the pay app needs to pay it (WeChat Pay's request fields,
 * Alipay's order string).
 */
public class WxOrder {
    public String orderId;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String orderInfo;
}
