/*
 * Tests MainActivity's start against the server. The served config goes into prefs and becomes the
 * model list, the ad switch and the video count. The make_same event switches tabs. setUp turns
 * ads on before start, so the test can see the served config turn them off.
 */
package com.norrelor.cn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrelor.cn.data.sp.SpHelper;

import com.norrelor.cn.R;
import com.norrelor.cn.data.DataMaker;
import com.norrelor.cn.data.entity.MakeSameBean;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.home.view.HomeFragment;

import common.LiveEventBus;
import testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        SpHelper.prefs.edit().clear().commit();
        StandIn.server();
        AccountSp.setOpenAdView(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.until(() -> activity.current == 0);
    }

    @Test
    public void startStoresTheServedConfigAndShowsTheModels() {
        assertEquals("二次元", DataMaker.modeData().get(1).name);
        // setUp set this flag to true, so false shows that start overwrote it from the served
        // config.
        assertFalse(AccountSp.isOpenAdView());
        assertEquals(5, common.ConfigValues.getInt(AccountSp.VIDEO_NO));
        assertEquals(3, ((HomeFragment) activity.fragments[0]).adapter.getItemCount());
        // The home list and the bottom menu are each expected to have three entries.
        assertEquals(3, activity.binding.navView.getMenu().size());
    }

    @Test
    public void makeSameEventGoesBackToTheCollectTab() {
        // Choosing the task tab makes tab 2 current.
        activity.binding.navView.setSelectedItemId(R.id.navigation_task);
        assertEquals(2, activity.current);
        // The event must switch back to the collect tab, show fragment 0 and hide fragment 2.
        LiveEventBus.Holder.INSTANCE.get("make_same").setValue(new MakeSameBean());
        assertEquals(R.id.navigation_collect, activity.binding.navView.getSelectedItemId());
        assertEquals(0, activity.current);
        assertTrue(activity.fragments[0].isVisible());
        assertFalse(activity.fragments[2].isVisible());
    }
}
