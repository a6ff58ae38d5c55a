/*
 * Serves the share result screen in three ways: onFile sends a saved picture to a system share
 * chooser, accept logs an analytics event for each page it receives, and call returns the
 * activity's current position.
 */
package com.norrelor.cn.ui.gallery.view;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * The gallery's handler: shares a downloaded picture, reports each settled page, and answers the
 * current page.
 */
public final class ShareCallback implements ShareResultActivity.ShareHandler, Consumer<Object>, Callable<Object> {
    public final ShareResultActivity activity;

    public ShareCallback(ShareResultActivity activity) {
        this.activity = activity;
    }

    public void onFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // FileProvider needs the file under a path configured for this authority, or getUriForFile
        // throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Grants the chosen app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(2131821079)));
    }

    @Override
    public void accept(Object page) {
        // The page value is ignored; only the event is recorded.
        MobclickAgent.onEvent(activity, "user_gallery_page");
    }

    @Override
    public Object call() {
        return activity.position;
    }
}
