package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import payment.PayStatus;

/**
 * Stand-in for the Alipay SDK's pay task (Alipay billing is not rebuilt here): every payment
 * answers that the user cancelled, so nothing is ever paid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", String.valueOf(PayStatus.CANCELED.getCode()));
        result.put("memo", PayStatus.CANCELED.getMemo());
        result.put("result", "");
        return result;
    }
}
