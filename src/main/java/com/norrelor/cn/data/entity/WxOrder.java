package com.norrelor.cn.data.entity;

/**
 * A payment order: its id, and what the pay app needs to pay it.
 */
public class WxOrder {
    public String orderId;
}
