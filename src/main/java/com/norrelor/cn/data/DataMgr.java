/*
 * Static helpers for resetting app state. clearSp wipes AccountSp and UserDataSp, and
 * setLoginEvent posts the login flag on the LiveEventBus "login" channel. clearDb and
 * resetListErrorStatus each build a ProjectRepo over the CoreDatabase project DAO, then call
 * deleteAllData or deleteAllCompleted respectively.
 */
package com.norrelor.cn.data;

import common.LiveEventBus;

import android.content.Context;

import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;

public class DataMgr {

    public static void clearSp() {
        AccountSp.clear();
        UserDataSp.clear();
    }

    public static void setLoginEvent(boolean isLogin) {
        LiveEventBus.Holder.INSTANCE.with("login").setValue(isLogin);
    }

    public static void clearDb(Context context) {
        ProjectRepo projectRepo = ProjectRepo.build(CoreDatabase.getInstance(context).projectDao());
        projectRepo.deleteAllData();
    }

    public static void resetListErrorStatus(Context context) {
        ProjectRepo projectRepo = ProjectRepo.build(CoreDatabase.getInstance(context).projectDao());
        projectRepo.deleteAllCompleted();
    }

}
