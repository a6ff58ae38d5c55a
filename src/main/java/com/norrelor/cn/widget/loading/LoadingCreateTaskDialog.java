package com.norrelor.cn.widget.loading;

import android.app.ProgressDialog;
import android.content.Context;

import com.norrelor.cn.R;

/**
 * The loading dialog shown while a free result is made.
 */
public final class LoadingCreateTaskDialog extends ProgressDialog {
    public LoadingCreateTaskDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.free_loading));
    }
}
