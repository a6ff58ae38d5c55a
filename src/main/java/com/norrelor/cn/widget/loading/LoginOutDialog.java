package com.norrelor.cn.widget.loading;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.data.DataMgr;

/**
 * Tells the user that the account was signed out elsewhere, over the screen in front; its button
 * clears the account and opens the login screen.
 */
public final class LoginOutDialog {
    public final Context context;
    public Dialog dialog;

    public LoginOutDialog(Context context) {
        this.context = context;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog() {
        BaseActivity host = BaseActivity.foreground;
        if (host == null) {
            return;
        }
        dialog = new AlertDialog.Builder(host)
                .setTitle("登录已失效")
                .setMessage("您的账号已在其他设备登录或登录已过期，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", (d, which) -> {
                    DataMgr.clearSp();
                    DataMgr.setLoginEvent(false);
                    host.startActivity(new Intent().setClassName(context, "com.norrelor.cn.ui.auth.LoginActivity"));
                })
                .show();
    }
}
