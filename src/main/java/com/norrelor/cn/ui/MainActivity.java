/*
 * Hosts the three tabs in one container. inflateLayout fills binding, initData shows the privacy
 * dialog when needed and fires the config and switch requests, and initListeners maps
 * bottom-navigation picks to switchFragment. The fragments and tabs arrays are parallel: a tab
 * id's index in tabs selects the fragment at the same index, and current remembers which one is on
 * screen. The server answers are written to preferences by the static saveConfig and saveSwitch,
 * which read only their argument.
 */
package com.norrelor.cn.ui;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.AppApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.norrelor.MainApplication;
import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.entity.AppBEConfig;
import com.norrelor.cn.data.entity.AppConfig;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.databinding.ActivityMainBinding;
import com.norrelor.cn.ui.history.view.HistoryFragment;
import com.norrelor.cn.ui.home.view.HomeFragment;
import com.norrelor.cn.ui.mine.view.TaskFragment;

import com.norrelor.cn.data.sp.SpHelper;
import common.LiveEventBus;
import observer.LiveDataObserver;

/**
 * Launcher: the creation, history and task tabs under a bottom navigation. The switches and the
 * config are loaded from the server first; the tabs show once the switches have been answered.
 * Until the user agrees to the privacy terms, a start asks for it; agreeing sets up the SDKs.
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    /**
     * Created once with the activity and kept, so switching tabs hides and shows them instead of
     * recreating them; their order must match tabs.
     */
    public final Fragment[] fragments = {new HomeFragment(), new HistoryFragment(), new TaskFragment()};
    public final int[] tabs = {R.id.navigation_collect, R.id.navigation_history, R.id.navigation_task};
    /**
     * -1 means nothing is shown yet, so the first switchFragment call never returns early.
     */
    public int current = -1;

    @Override
    public void inflateLayout() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
    }

    @Override
    public void initData() {
        if (!UserDataSp.isPrivacyAgree()) {
            // The dialog cannot be dismissed by back or an outside touch; only its buttons close
            // it. The requests below start at once, whatever the user later picks.
            new AlertDialog.Builder(this)
                    .setTitle("隐私政策")
                    .setMessage("登录、分享和统计需要使用微信、QQ等第三方服务，同意后才会启用")
                    .setCancelable(false)
                    .setPositiveButton("同意", (d, which) -> {
                        // The agreement is saved before the SDKs start, so later launches skip the
                        // dialog.
                        UserDataSp.setPrivacyAgree(true);
                        MainApplication.initSdks();
                    })
                    .setNegativeButton("不同意", (d, which) -> finish())
                    .show();
        }
        LiveEventBus.Holder.INSTANCE.get("make_same").observe(this, new LiveDataObserver(this, 0));
        AppApi appApi = (AppApi) ApiClient.getInstance().create(AppApi.class);
        appApi.getAppVersionAndConfig().observe(this, new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // BaseObserver hands over the whole response; only its data object is saved.
                saveConfig(((ApiResponse<AppBEConfig>) result).getData());
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        }));
        appApi.getAppSwitch().observe(this, new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                saveSwitch(((ApiResponse<AppConfig>) result).getData());
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                // The tabs first appear here, once the switch request has been answered. If
                // selecting the item also reaches the listener, current is already 0 and the
                // following call returns at once.
                binding.navView.setSelectedItemId(R.id.navigation_collect);
                switchFragment(0);
            }
        }));
    }

    @Override
    public void initListeners() {
        binding.navView.setOnItemSelectedListener((MenuItem item) -> {
            // Compares the picked item's id with every entry; the index of the match picks the
            // fragment, and an unknown id switches nothing.
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == item.getItemId()) {
                    switchFragment(i);
                }
            }
            // Returning true lets the navigation view mark the item as selected.
            return true;
        });
    }

    /**
     * Shows the fragment of the given tab index and hides the others; a fragment is added on its
     * first showing.
     */
    public void switchFragment(int index) {
        // Picking the tab already on screen builds no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A fragment is added the first time it is picked and only shown after that. For
            // example, the first move from tab 0 to tab 1 hides fragment 0, adds fragment 1 and
            // leaves the never-added fragment 2 alone.
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.container, fragments[i]);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the changes before returning, so isAdded is already true if the same
        // tab is picked next; current is set only after that.
        transaction.commitNow();
        current = index;
    }

    public static void saveConfig(AppBEConfig config) {
        UserDataSp.setFreeNo(config.getFreeNo());
        // SpHelper.putInt takes the value first and the key second.
        SpHelper.putInt(config.getShareNo(), AccountSp.SHARE_NO);
        SpHelper.putInt(config.getSharePoint(), AccountSp.SHARE_POINT);
        SpHelper.putInt(config.getVideoNo(), AccountSp.VIDEO_NO);
        SpHelper.putInt(config.getVideoPoint(), AccountSp.VIDEO_POINT);
        SpHelper.putInt(config.getMarketScorePoint(), AccountSp.MARKET_SCORE_POINT);
    }

    public static void saveSwitch(AppConfig config) {
        if (config.switchConf != null) {
            // Each switch is on only when the server sends exactly 1; any other number stores
            // false. A missing switchConf keeps all earlier switch values.
            AccountSp.setFreePaintDynamic(config.switchConf.freePaintDynamic == 1);
            AccountSp.setOpenAdView(config.switchConf.adsViewOpen == 1);
            AccountSp.setOpenVip(config.switchConf.paymentOpen == 1);
            if (config.switchConf.modelType != null) {
                // The model type list is stored as a JSON string; when it is null, the previous
                // string stays.
                AccountSp.setModelType(new Gson().toJson(config.switchConf.modelType));
            }
        }
        // A missing serviceConf likewise leaves the stored keys, URL and delay settings as they
        // were.
        if (config.serviceConf != null) {
            UserDataSp.setCodeUrl(config.serviceConf.codeUrl);
            UserDataSp.setWeChatKey(config.serviceConf.wechatKey);
            UserDataSp.setQQKey(config.serviceConf.qqKey);
            UserDataSp.setDelayFirstTime(config.serviceConf.delayFirstTimeKey);
            UserDataSp.setDelayTime(config.serviceConf.delayTimeKey);
            UserDataSp.setDelayCount(config.serviceConf.delayCount);
        }
    }
}
