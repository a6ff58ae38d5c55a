/*
 * Tests what MainApplication.onCreate starts. The WeChat and Tencent clients and the device
 * identifier appear only after privacy is agreed. Ads start only once the ad switch is on, and a
 * stored identifier is kept. It also tests that a forced logout shows one dialog. setUp clears the
 * prefs and resets every static holder, because onCreate is called again by hand on the same
 * application instance.
 */
package com.norrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norrelor.cn.data.sp.SpHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.ui.auth.LoginActivity;

import ad.AdInitState;
import identifier.IdentifierInitState;
import qq.QQHelper;
import wechat.WeChatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MainApplication app;

    @Before
    public void setUp() {
        app = MainApplication.instance;
        SpHelper.prefs.edit().clear().commit();
        WeChatHelper.api = null;
        QQHelper.tencent = null;
        AdInitState.initialized = false;
        IdentifierInitState.initialized = false;
    }

    @Test
    public void noSdkBeforePrivacyIsAgreed() {
        // Without privacy consent, neither client is created and the identifier step does not run.
        app.onCreate();
        assertNull(WeChatHelper.api);
        assertNull(QQHelper.tencent);
        assertFalse(IdentifierInitState.initialized);
    }

    @Test
    public void sdksAfterPrivacyAgreedAndAdsOnlyWithTheSwitch() {
        UserDataSp.setPrivacyAgree(true);
        app.onCreate();
        assertNotNull(WeChatHelper.api);
        assertNotNull(QQHelper.tencent);
        // Consent alone is not enough for ads, although an OAID is stored.
        assertFalse(AdInitState.initialized);
        assertFalse(UserDataSp.getDeviceOAID().isEmpty());

        AccountSp.setOpenAdView(true);
        // A second onCreate, after the switch is turned on, must now start the ads.
        app.onCreate();
        assertTrue(AdInitState.initialized);
    }

    @Test
    public void storedIdentifierIsNotFetchedAgain() {
        UserDataSp.setPrivacyAgree(true);
        // An OAID is already stored. The identifier step still counts as initialized, but the
        // value must stay as it was.
        UserDataSp.setDeviceOAID("stored");
        app.onCreate();
        assertTrue(IdentifierInitState.initialized);
        assertEquals("stored", UserDataSp.getDeviceOAID());
    }

    @Test
    public void forcedLogoutShowsOneDialogThatSignsOut() {
        // A LoginActivity is set up first. After sign-out, the next started activity is read from
        // this screen.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountSp.setLoginState(true);
        app.showLoginOutDialog();
        // The second call while the first dialog is showing must not add another, so exactly one
        // dialog is shown.
        app.showLoginOutDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted on the main looper by the click before the login state and the
        // navigation are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AccountSp.isLogin());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
