/*
 * Tests FreeShareActivity, which pages through the NewUser items passed in the "list" extra. Its
 * style and prompt labels follow the page that settles. Sharing uses the server's per-user
 * surplusNum: while times remain it opens ShareResultActivity, and after that it opens VipActivity
 * with a toast. A missing list makes the screen toast and finish, and FreeNewActivity keeps
 * exactly one choice selected. setUp stores a list of two models.
 */
package com.norrelor.cn.ui.freeshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norrelor.cn.data.sp.SpHelper;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.MainApplication;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.NewUser;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;
import com.norrelor.cn.ui.mine.view.VipActivity;

import testing.StandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeShareTest {
    @Before
    public void setUp() {
        SpHelper.prefs.edit().clear().commit();
        AccountSp.setModelType("[{\"modelType\":1,\"modelName\":\"通用模型\"},{\"modelType\":2,\"modelName\":\"二次元\"}]");
    }

    /**
     * The style doubles as the task id. The result URL points into the server's image path, for
     * example the base URL followed by "image/水彩_512x512.png".
     */
    private static NewUser item(String style, String prompt) {
        NewUser item = new NewUser();
        item.setTaskId(style);
        item.setStyleName(style);
        item.setPrompt(prompt);
        item.setWidth(512);
        item.setHeight(512);
        item.setTaskResult(StandIn.server().baseUrl() + "image/" + style + "_512x512.png");
        return item;
    }

    /**
     * Opens the screen with two items in this order, passed as a parcelable list.
     */
    private FreeShareActivity open() {
        ArrayList<NewUser> list = new ArrayList<>();
        list.add(item("水彩", "湖边"));
        list.add(item("油画", "山谷"));
        Intent intent = new Intent(MainApplication.instance, FreeShareActivity.class).putParcelableArrayListExtra("list", list);
        return Robolectric.buildActivity(FreeShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFirstItemAndFollowsTheSettledPage() {
        FreeShareActivity activity = open();
        // The labels use a full-width colon after their prefix and show the first item.
        assertEquals("风格：水彩", activity.binding.tvStyleName.getText().toString());
        assertEquals("关键词：湖边", activity.binding.tvPrompt.getText().toString());
        // Once page 1 settles, the prompt label shows the second item's prompt.
        StandIn.settle(activity.binding.recyclerView, 1);
        assertEquals("关键词：山谷", activity.binding.tvPrompt.getText().toString());
    }

    @Test
    public void withoutAListItToastsAndFinishes() {
        // With no list extra, the screen is already finishing after setup and shows a load-error
        // toast.
        FreeShareActivity activity = Robolectric.buildActivity(FreeShareActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("图片加载异常请重试", StandIn.toast());
    }

    @Test
    public void sharingGivesTheFreeResultThenOutOfTimesOpensVip() {
        // The server user has one free share, and the stored token makes requests carry that
        // user's appToken.
        Map<String, Object> user = new HashMap<>();
        user.put("appToken", "free-user");
        user.put("surplusNum", 1);
        StandIn.server().users.put("free-user", user);
        UserDataSp.setToken("free-user");
        FreeShareActivity activity = open();

        // The first share uses the free time and opens the gallery. The "info" extra carries the
        // first item's prompt.
        activity.binding.btnShare.performClick();
        StandIn.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareResultActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("湖边", ((com.norrelor.cn.data.entity.FileInfo.TemplateListBean) gallery.getParcelableExtra("info")).getPrompt());

        // With the count spent, a second share opens VipActivity, and the toast tells the user to
        // top up.
        activity.binding.btnShare.performClick();
        StandIn.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("免费次数已用完，请去充值", StandIn.toast());
    }

    @Test
    public void freeNewKeepsExactlyOneChoice() {
        FreeNewActivity activity = Robolectric.buildActivity(FreeNewActivity.class).setup().get();
        // The list is the first child of the content view, and two rows are expected.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        StandIn.until(() -> rows.getChildCount() == 2);
        assertEquals(0, activity.selectedIndex);
        rows.getChildAt(1).performClick();
        assertEquals(1, activity.selectedIndex);
        rows.getChildAt(0).performClick();
        assertEquals(0, activity.selectedIndex);
        // Counting the selected items shows that clicking rows moved the single choice rather than
        // adding a second one.
        int chosen = 0;
        for (ChooseItem item : activity.chooseItems) {
            chosen += item.isSelect ? 1 : 0;
        }
        assertEquals(1, chosen);
        assertTrue(activity.chooseItems.get(0).isSelect);
    }
}
