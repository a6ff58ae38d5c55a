/*
 * Sets app-wide defaults and starts third-party services for the whole process. On creation it
 * records itself in a static field, pre-initialises analytics and opens camera preferences. The
 * full SDK set-up in initSdks runs only once the user's privacy consent is stored. initSdks reads
 * that static field throughout, so onCreate must run before it.
 */
package com.norrelor;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import ad.AdInitCallback;
import ad.AdInitState;

import camera.CameraPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.widget.loading.LoginOutDialog;

import identifier.IdentifierInitState;
import identifier.IdentifierManager;

import qq.QQHelper;


import wechat.WeChatHelper;

public class MainApplication extends Application {

    /**
     * Assigned in onCreate before initSdks runs; initSdks passes it as the context to every SDK.
     */
    public static MainApplication instance;
    /**
     * Created lazily by showLoginOutDialog and then reused, so repeated calls share one dialog
     * instance.
     */
    public LoginOutDialog loginOutDialog;

    static {
        // Runs once when the class loads, before any refresh layout is built, so layouts without
        // their own header or footer get the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Identifier set-up happens at most once per process. Crash reporting, WeChat, QQ and
     * analytics are initialised on every call. Ad SDKs start only when the account flag allows
     * them.
     */
    public static void initSdks() {
        MainApplication app = MainApplication.instance;
        // One-time, thread-safe set-up of the identifier manager
        if (!IdentifierInitState.initialized) {
            synchronized (IdentifierInitState.class) {
                if (!IdentifierInitState.initialized) {
                    // The flag below is set even when app is null, so a call before onCreate skips
                    // identifier set-up for good.
                    if (app != null) {
                        IdentifierManager manager = IdentifierManager.Holder.INSTANCE;
                        manager.context = app;
                        // Fetches an identifier only when none is stored yet.
                        if (TextUtils.isEmpty(IdentifierManager.getIdentifier(app))) {
                            IdentifierManager.fetchIdentifier(app, manager);
                        }
                    }
                    IdentifierInitState.initialized = true;
                }
            }
        }
        CrashReport.initCrashReport(MainApplication.instance, "YOUR_BUGLY_APP_ID", false);
        MainApplication wxContext = MainApplication.instance;
        WeChatHelper.appId = "YOUR_WECHAT_APP_ID";
        WeChatHelper.appSecret = "YOUR_WECHAT_APP_SECRET";
        (WeChatHelper.api = WXAPIFactory.createWXAPI(wxContext, "YOUR_WECHAT_APP_ID",
                true)).registerApp("YOUR_WECHAT_APP_ID");
        Context qqContext = MainApplication.instance;
        QQHelper.tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                qqContext, qqContext.getPackageName() + ".fileprovider");
        UMConfigure.init(MainApplication.instance, "YOUR_UMENG_APP_KEY", "抖音渠道", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        if (AccountSp.isOpenAdView()) {
            MainApplication adContext = MainApplication.instance;
            // This flag guards only TTAdSdk; GDTAdSdk.init below runs on every call that reaches
            // this branch.
            if (!AdInitState.initialized) {
                TTAdSdk.init(adContext,
                        new TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").useTextureView(true).titleBarTheme(1)
                        .allowShowNotify(true).debug(false).directDownloadNetworkType(4).supportMultiProcess(true)
                        .asyncInit(true).build(), new AdInitCallback());
                AdInitState.initialized = true;
            }
            GDTAdSdk.init(MainApplication.instance, "YOUR_GDT_APP_ID");
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed here so that classes in secondary dex files can load before onCreate.
        MultiDex.install(this);
    }

    public final void showLoginOutDialog() {
        if (loginOutDialog == null) {
            loginOutDialog = new LoginOutDialog(this);
        }
        // Skips re-showing a dialog that is already visible.
        if (!loginOutDialog.isDialogShowing()) {
            loginOutDialog.showDialog();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Runs whether or not consent is given; the full analytics init waits for initSdks.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "抖音渠道");
        // Mode 0 is MODE_PRIVATE.
        CameraPreferences.preferences = getSharedPreferences("cameraPreferences", 0);
        if (UserDataSp.isPrivacyAgree()) {
            initSdks();
        }
    }
}
