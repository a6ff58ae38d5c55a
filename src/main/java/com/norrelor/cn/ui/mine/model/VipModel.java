/*
 * Backs the VIP screen: loads products into the owning activity, creates a payment order and hands
 * it to WeChat Pay or Alipay, then checks the order. It works directly on the activity's fields
 * (items, adapter, binding, orderId, payRetries, pollCount, handler, wxApi), so owner must be set
 * before any call. The Alipay result and the retry requests reach the activity through its handler
 * as messages 1 and 2, and pay stores the new order's id in orderId.
 */
package com.norrelor.cn.ui.mine.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.PaymentApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.alipay.sdk.app.PayTask;
import clicks.VipItemAndPageListener;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.entity.Product;
import com.norrelor.cn.data.entity.User;
import com.norrelor.cn.data.entity.WxOrder;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.adapter.VipAdapter;
import com.norrelor.cn.ui.mine.view.VipActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import contract.VipPresenter;
import util.AppUtils;
import utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipModel extends ViewModel implements VipPresenter {
    public VipActivity owner;

    /**
     * Builds the payment API from the shared client on each call.
     */
    public PaymentApi api() {
        return (PaymentApi) ApiClient.getInstance().create(PaymentApi.class);
    }

    /**
     * Fills the screen's items and list; the first product starts chosen.
     */
    @Override
    public void loadProducts() {
        api().getAndroidProducts().observe(owner, new BaseObserver<>(new Callback() {
            @Override
            public void onSuccess(Object result) {
                List<Product> products = ((ApiResponse<List<Product>>) result).getData();
                owner.items.clear();
                owner.items.addAll(products);
                // The first product is marked only when the list is not empty; it is the same
                // object now held in owner.items.
                if (!products.isEmpty()) {
                    products.get(0).setSelect(true);
                }
                // A fresh product list resets the payment retry count.
                owner.payRetries = 0;
                owner.adapter = new VipAdapter(owner.items);
                owner.adapter.onItemClickListener = new VipItemAndPageListener(owner, 0);
                owner.binding.recyclerView.setLayoutManager(new LinearLayoutManager(owner));
                owner.binding.recyclerView.setAdapter(owner.adapter);
                // Loading is hidden here on success; a failure goes through Callback to
                // owner.showError.
                CommonUtils.hideLoading();
            }
        }));
    }

    @Override
    public void pay(Product product, boolean weChat) {
        CommonUtils.showLoading(owner);
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", product.getId());
        // Both order requests answer with the same WxOrder type; only the fields each provider
        // needs are read.
        LiveData<ApiResponse<WxOrder>> order = weChat ? api().createWeChatOrder(params) : api().createAlipayOrder(params);
        order.observe(owner, new BaseObserver<>(new Callback() {
            @Override
            public void onSuccess(Object result) {
                WxOrder wxOrder = ((ApiResponse<WxOrder>) result).getData();
                // The order id is kept on the activity for the later payment check.
                owner.orderId = wxOrder.orderId;
                if (weChat) {
                    // WeChat Pay is started with the order's signed fields copied one to one into
                    // the request.
                    PayReq req = new PayReq();
                    req.appId = wxOrder.appId;
                    req.partnerId = wxOrder.partnerId;
                    req.prepayId = wxOrder.prepayId;
                    req.nonceStr = wxOrder.nonceStr;
                    req.timeStamp = wxOrder.timeStamp;
                    req.sign = wxOrder.sign;
                    owner.wxApi.sendReq(req);
                } else {
                    // the pay task blocks, so it runs off the main thread; its result goes to the handler
                    new Thread(() -> {
                        Map<String, String> payResult = new PayTask(owner).payV2(wxOrder.orderInfo, true);
                        // Message 1 carries the Alipay result map back to the main thread.
                        owner.handler.sendMessage(owner.handler.obtainMessage(1, payResult));
                    }).start();
                }
            }
        }));
    }

    /**
     * A paid order stores the membership it bought; an unpaid one is asked again a second later,
     * through handlePayResult's limit.
     */
    @Override
    public void queryOrder(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        api().queryPaymentResult(params).observe(owner, new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                User user = ((ApiResponse<User>) result).getData();
                // The returned user's membership status and expiry are stored in AccountSp.
                AccountSp.setMemberStatus(user.getMemberStatus());
                AccountSp.setMemberTime(user.getExpireTime());
                // A confirmed payment resets the poll count and closes the loading indicator.
                owner.pollCount = 0;
                CommonUtils.hideLoading();
                AppUtils.showToast("开通成功");
            }

            @Override
            public void onFailure(String message) {
                // Any failure, including an order not yet paid, posts message 2 after one second;
                // the handler decides whether to ask again.
                owner.handler.sendEmptyMessageDelayed(2, 1000L);
            }

            @Override
            public void onFinish() {
            }
        }));
    }

    /**
     * Failures show their message on the screen.
     */
    public abstract class Callback implements ResultCallback {
        /**
         * As an inner class it reads owner when a failure arrives, so the message goes to the
         * screen owner points to at that moment.
         */
        @Override
        public void onFailure(String message) {
            owner.showError(message);
        }

        @Override
        public void onFinish() {
        }
    }
}
