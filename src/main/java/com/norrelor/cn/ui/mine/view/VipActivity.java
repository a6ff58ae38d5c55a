/*
 * Runs the VIP purchase screen: it loads products and lets the user pick WeChat or Alipay, then
 * polls the order status. initData links a VipModel presenter, registers the WeChat API, shows
 * loading, asks for products and subscribes to the "we_chat_pay" bus channel. Payment outcomes
 * arrive either as bus tags or as handler messages. Several of these paths end in handlePayResult,
 * which queries the order named by orderId and counts attempts in pollCount. bindViews creates the
 * binding that initListeners uses, so it must run first.
 */
package com.norrelor.cn.ui.mine.view;

import utils.CommonUtils;

import clicks.VipClickListener;

import common.LiveEventBus;

import contract.VipPresenter;
import contract.VipView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.databinding.ActivityVipBinding;
import com.norrelor.cn.ui.adapter.VipAdapter;
import com.norrelor.cn.ui.mine.model.VipModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import clicks.WeChatPayAndShareClickListener;
import clicks.VideoDownloadAndAliPayClickListener;

public class VipActivity extends BaseActivity implements VipView {
    public static final int DEFAULT_VALUE = 0x0;

    public VipPresenter model;
    public ActivityVipBinding binding;
    public IWXAPI wxApi;
    public ArrayList items;
    public VipAdapter adapter;
    public int payRetries;
    public String orderId = "";
    public int pollCount = 0;           // 当前轮询次数
    /**
     * Bound to the main looper, so results posted from any thread are handled on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // For what 1, msg.obj must be a Map carrying "resultStatus"; the three listed status
            // strings start polling, and every other status shows the error text.
            if (msg.what == 1) {
                Map resultMap = (Map) msg.obj;
                if (Objects.equals(resultMap.get("resultStatus"), "9000") ||
                        Objects.equals(resultMap.get("resultStatus"), "8000") ||
                        Objects.equals(resultMap.get("resultStatus"), "6004")
                ) {
                    // 支付结果处理中，界面显示处理中
                    CommonUtils.showLoading(VipActivity.this);
                    VipActivity.handlePayResult(VipActivity.this, orderId);
                } else {
                    showError(getString(2131820996));
                }
            } else if (msg.what == 2) {
                // For what 2 the loading state is left unchanged and only the next order query is
                // made.
                VipActivity.handlePayResult(VipActivity.this, orderId);
            }
        }
    };

    public boolean canPay = true;

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void initData() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        VipModel vipModel = viewModelProvider.get(VipModel.class);
        vipModel.owner = this;
        model = vipModel;
        items = new ArrayList<>();
        // The API object is registered with the same app id it was created with, so payment
        // requests can go out through it.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        wxApi.registerApp("WECHAT_APP_ID");
        //显示加载
        CommonUtils.showLoading(this);
        model.loadProducts();
        //微信支付结果
        LiveEventBus.Holder.INSTANCE.get("we_chat_pay").observe(this, result -> {
            // The cast and equals call expect a non-null String; tags other than the two checked
            // below are ignored.
            String tag = (String) result;
            if (tag.equals("we_chat_pay_successful")) {
                CommonUtils.showLoading(this);
                VipActivity.handlePayResult(this, orderId);
            } else if (tag.equals("we_chat_pay_fail")) {
                showError(getString(2131820996));
            }
        });
    }

    @Override
    public void bindViews() {
        View rootView = getLayoutInflater().inflate(2131427368, null, false);
        // 逐个检查必需的子视图，缺失时以资源名报错
        int missingId = 2131231090;
        ImageView backImage = ViewBindings.findChildViewById(rootView, 2131231090);
        if (backImage != null) {
            missingId = 2131231099;
            ImageView payImage = ViewBindings.findChildViewById(rootView, 2131231099);
            if (payImage != null) {
                missingId = 2131231140;
                LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, 2131231140);
                if (wechatLayout != null) {
                    missingId = 2131231155;
                    // This view and the one checked at the end are required, yet they are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById(rootView, 2131231155) != null) {
                        missingId = 2131231156;
                        LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, 2131231156);
                        if (alipayLayout != null) {
                            missingId = 2131231331;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131231331);
                            if (recyclerView != null) {
                                missingId = 2131231573;
                                if (ViewBindings.findChildViewById(rootView, 2131231573) != null) {
                                    // The cast throws ClassCastException if the inflated root is
                                    // not a RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    binding = new ActivityVipBinding(root, backImage, payImage, wechatLayout,
                                            alipayLayout, recyclerView);
                                    setContentView(root);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void initListeners() {
        binding.ivBack.setOnClickListener(new VipClickListener(this, 0));
        // WeChat is pre-selected, so it is the default payment method until the user taps Alipay.
        binding.llWechatPay.setSelected(true);
        binding.llWechatPay.setOnClickListener(new WeChatPayAndShareClickListener(this, 11));
        binding.llAliPay.setOnClickListener(new VideoDownloadAndAliPayClickListener(this,
                7));
        binding.ivPay.setOnClickListener(new VipClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops scheduled polls from reaching the presenter after the
        // activity is gone.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    public static void handlePayResult(VipActivity vipActivity, String orderId) {
        // The post-increment compares the old value: calls made at pollCount 0 to 4 each query,
        // and the call at 5 stops. That allows at most five queries per payment. An empty orderId
        // stops at once, and either stop resets the counter and hides the loading indicator.
        if (vipActivity.pollCount++ == 5 || TextUtils.isEmpty(orderId)) {
            vipActivity.pollCount = 0;
            CommonUtils.hideLoading();
        } else {
            vipActivity.model.queryOrder(orderId);
        }
    }

    @Override
    public void setupViews() {
        throw null;
    }
}
