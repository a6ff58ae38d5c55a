/*
 * Signs in through LoginActivity and buys memberships in VipActivity against the server from
 * StandIn.server(), whose users, orders and per-API call counts the tests read. setUp clears
 * preferences, records privacy consent and reruns MainApplication.onCreate, so the app starts as a
 * signed-out user who has consented; one test clears the consent again to walk through the
 * first-start dialog. login(button) clicks a sign-in button and waits until the screen finishes.
 * vip() waits for both product rows before any click. In the last test, membership is stored only
 * after the server's order is marked paid.
 */
package com.norrelor.cn.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norrelor.cn.data.sp.SpHelper;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.MainApplication;
import com.norrelor.cn.R;
import com.norrelor.cn.data.entity.Product;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.ui.MainActivity;
import com.norrelor.cn.ui.auth.LoginActivity;
import com.norrelor.cn.ui.mine.view.VipActivity;

import common.LiveEventBus;
import server.StandInServer;
import testing.StandIn;
import wechat.WeChatHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndVipTest {
    private StandInServer server;

    @Before
    public void setUp() {
        SpHelper.prefs.edit().clear().commit();
        server = StandIn.server();
        UserDataSp.setPrivacyAgree(true);
        MainApplication.instance.onCreate();
    }

    /**
     * Waits for isFinishing rather than for a stored login, so callers check AccountSp.isLogin
     * themselves.
     */
    private LoginActivity login(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        StandIn.until(login::isFinishing);
        return login;
    }

    private VipActivity vip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        StandIn.until(() -> vip.binding.recyclerView.getChildCount() == 2);
        return vip;
    }

    private static boolean selected(VipActivity vip, int index) {
        // Casts the list entry to Product. The first product starts selected, as the signed-out
        // test shows.
        return ((Product) vip.items.get(index)).isSelect();
    }

    @Test
    public void signedOutAProductClickOpensLoginAndKeepsTheSelection() {
        VipActivity vip = vip();
        vip.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        // When signed out, the click only opens LoginActivity and leaves the first product
        // selected.
        assertTrue(selected(vip, 0));
        assertFalse(selected(vip, 1));
    }

    @Test
    public void aNewUsersFirstStartAsksForConsentAndAgreeingEnablesWeChatSignIn() {
        SpHelper.prefs.edit().clear().commit();
        // Clearing api and rerunning onCreate after the preferences are cleared makes the app
        // start again with no recorded consent.
        WeChatHelper.api = null;
        MainApplication.instance.onCreate();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.until(UserDataSp::isPrivacyAgree);
        login(R.id.btnWeChat);
        assertTrue(AccountSp.isLogin());
    }

    @Test
    public void qqLoginStoresTheUserAndPostsLogin() {
        List<Object> heard = new ArrayList<>();
        // Registering may hand over a value already posted on the "login" channel, so the list is
        // cleared and only this sign-in's event is counted.
        LiveEventBus.Holder.INSTANCE.get("login").observeForever(heard::add);
        heard.clear();
        login(R.id.btnQQ);
        assertTrue(AccountSp.isLogin());
        Map<String, Object> user = server.users.get(UserDataSp.getToken());
        assertEquals(user.get("openId"), UserDataSp.getOpenId());
        assertEquals(3, UserDataSp.getFreeNo());
        assertEquals(List.of(true), heard);
    }

    @Test
    public void signedInAClickSelectsOnlyThatProductAndUnpaidOrdersFail() {
        login(R.id.btnWeChat);
        VipActivity vip = vip();
        vip.binding.recyclerView.getChildAt(1).performClick();
        assertFalse(selected(vip, 0));
        assertTrue(selected(vip, 1));

        // Paying with the default method fails and toasts. The toast is then reset so that the
        // wait after the Alipay attempt sees a new one.
        vip.binding.ivPay.performClick();
        StandIn.until(() -> "支付失败，请重试".equals(StandIn.toast()));
        ShadowToast.reset();
        vip.binding.llAliPay.performClick();
        vip.binding.ivPay.performClick();
        StandIn.until(() -> "支付失败，请重试".equals(StandIn.toast()));
        // Each pay click creates a new server order, so the second attempt, with Alipay, holds
        // order2.
        assertEquals("order2", vip.orderId);
    }

    @Test
    public void payResultQueriesTheOrderAtMostFiveTimesAndStoresAPaidMembership() {
        login(R.id.btnWeChat);
        VipActivity vip = vip();
        vip.binding.ivPay.performClick();
        StandIn.until(() -> !vip.orderId.isEmpty());
        int before = server.calls.getOrDefault("queryPaymentResult", 0);
        // Message what 1 carries the Alipay-style result map. Status 8000 starts polling
        // queryPaymentResult, which must run exactly five more times and leave pollCount back at
        // 0, with no membership while the order is unpaid.
        vip.handler.obtainMessage(1, Map.of("resultStatus", "8000")).sendToTarget();
        StandIn.until(() -> server.calls.getOrDefault("queryPaymentResult", 0) == before + 5 && vip.pollCount == 0);
        assertFalse(AccountSp.isVipAvailable());

        // the tests alone may have the order paid
        server.orders.get(vip.orderId).put("paid", true);
        // Status 9000 with the order now paid lets the query succeed, and the membership is
        // stored.
        vip.handler.obtainMessage(1, Map.of("resultStatus", "9000")).sendToTarget();
        StandIn.until(AccountSp::isVipAvailable);
    }
}
