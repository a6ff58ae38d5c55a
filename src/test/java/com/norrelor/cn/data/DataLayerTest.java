/*
 * Tests the prefs-backed account rules in AccountSp and UserDataSp, how ProjectRepo changes a
 * project's status, how DataMaker builds the model list from stored JSON, and that choices and
 * work pages survive Java serialization. setUp clears the prefs and the project database before
 * each test. Repository reads go through onDisk, which returns their result to the test.
 */
package com.norrelor.cn.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrelor.cn.data.sp.SpHelper;

import com.norrelor.MainApplication;
import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;

import static testing.StandIn.onDisk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private ProjectRepo repo;

    @Before
    public void setUp() throws Exception {
        SpHelper.prefs.edit().clear().commit();
        repo = ProjectRepo.build(CoreDatabase.getInstance(MainApplication.instance).projectDao());
        DataMgr.clearDb(MainApplication.instance);
        onDisk(() -> null);
    }

    /**
     * Formats a time in milliseconds with the pattern the member-time checks read.
     */
    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }

    @Test
    public void vipRules() {
        AccountSp.setOpenVip(false);
        assertTrue(AccountSp.isVipAvailable());
        AccountSp.setOpenVip(true);
        AccountSp.setMemberTime(at(System.currentTimeMillis() + 3_600_000));
        assertFalse("no member status", AccountSp.isVipAvailable());
        AccountSp.setMemberStatus(1);
        assertTrue(AccountSp.isVipAvailable());
        AccountSp.setMemberTime(at(System.currentTimeMillis() - 3_600_000));
        assertFalse("expired", AccountSp.isVipAvailable());
    }

    @Test
    public void appStartCountReturnsTheCountBeforeTheCall() {
        assertEquals(0, AccountSp.getAppStartCount("a"));
        assertEquals(1, AccountSp.getAppStartCount("a"));
        assertEquals(0, AccountSp.getAppStartCount("b"));
    }

    @Test
    public void userDataClearKeepsTokenOaidAndPrivacy() {
        UserDataSp.setToken("t");
        UserDataSp.setDeviceOAID("o");
        UserDataSp.setPrivacyAgree(true);
        UserDataSp.setNickname("n");
        UserDataSp.setPoint(5);
        UserDataSp.setOpenid("id");
        UserDataSp.clear();
        assertEquals("t", UserDataSp.getToken());
        assertEquals("o", UserDataSp.getDeviceOAID());
        assertTrue(UserDataSp.isPrivacyAgree());
        assertEquals("", UserDataSp.getNickname());
        assertEquals(0, UserDataSp.getPoint());
        assertEquals("abcd", UserDataSp.getOpenId());
    }

    /**
     * Inserts one project with the given task id and a fixed prompt. The write goes through
     * onDisk.
     */
    private Project insert(String taskId) throws Exception {
        Project project = new Project();
        project.taskId = taskId;
        project.prompt = "cat";
        onDisk(() -> repo.insertNewEntityData(Collections.singletonList(project)));
        return project;
    }

    /**
     * Scans every row for the task id and returns null when none matches.
     */
    private Project row(String taskId) throws Exception {
        return onDisk(() -> {
            for (Project p : repo.queryAllDatas()) {
                if (taskId.equals(p.taskId)) return p;
            }
            return null;
        });
    }

    @Test
    public void projectStatusChanges() throws Exception {
        insert("t1");
        insert("t2");
        assertEquals(0, row("t1").completed);

        repo.updateCreateFailed("t1");
        assertEquals(-1, row("t1").completed);
        assertEquals("制作失败请重试", row("t1").ctime);
        repo.updateReCreateFailed("t1");
        assertEquals(0, row("t1").completed);

        FileInfo.TemplateListBean result = new FileInfo.TemplateListBean();
        result.setTaskId("t1");
        // After a success for t1, no row with that task id may remain, so row returns null.
        repo.updateImageSuccess(result);
        assertEquals(null, row("t1"));

        // After deleteAllCompleted, t2 is expected to be the only row, with completed -1.
        repo.deleteAllCompleted();
        assertEquals(-1, row("t2").completed);
        assertEquals(1, (int) onDisk(() -> repo.queryAllDatas().size()));

        DataMgr.clearDb(MainApplication.instance);
        assertTrue(onDisk(() -> repo.queryAllDatas()).isEmpty());
    }

    @Test
    public void modeDataFollowsTheStoredModelList() {
        AccountSp.setModelType("[{\"modelType\":3,\"modelName\":\"写实\",\"description\":\"real\"},"
                + "{\"modelType\":5,\"modelName\":\"动漫\",\"description\":\"anime\"}]");
        List<ChooseItem> modes = DataMaker.modeData();
        assertEquals(2, modes.size());
        assertEquals(3, modes.get(0).type);
        assertEquals("动漫", modes.get(1).name);
        assertTrue(modes.get(0).isSelect);
        assertFalse(modes.get(1).isSelect);
        assertEquals(2131558512, modes.get(1).pic);
        // a fifth model takes the last icon
        AccountSp.setModelType("[{},{},{},{},{\"modelName\":\"第五\"}]");
        assertEquals(2131558513, DataMaker.modeData().get(4).pic);
    }

    @Test
    public void choicesAndWorkPagesSurviveSerialization() throws Exception {
        FileInfo page = new FileInfo();
        page.setTemplateList(Collections.singletonList(testing.StandIn.work("雪山")));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(DataMaker.sizeData().get(0));
            out.writeObject(page);
        }
        java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()));
        assertEquals("1024x1024", ((ChooseItem) in.readObject()).expandValue2.codes);
        FileInfo.TemplateListBean work = ((FileInfo) in.readObject()).getTemplateList().get(0);
        assertEquals("雪山", work.getPrompt());
        assertEquals(2, work.getTaskResultList().size());
    }
}
