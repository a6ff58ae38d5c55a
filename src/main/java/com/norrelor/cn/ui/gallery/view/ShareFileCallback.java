/*
 * Hides the loading indicator once a share download ends, and on success passes a non-null
 * downloaded File to the share callback; completion alone does nothing.
 */
package com.norrelor.cn.ui.gallery.view;

import com.norrelor.cn.ui.gallery.view.ShareCallback;

import download.Downloader;

import java.io.File;

import utils.CommonUtils;

public final class ShareFileCallback extends Downloader.Callback {
    public final ShareResultActivity activity;
    public final ShareResultActivity.ShareHandler callback;

    public ShareFileCallback(ShareResultActivity activity, String str, String str2, ShareCallback callback) {
        super(str, str2);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-File result makes this cast throw ClassCastException; a null result passes the
        // cast and is dropped below.
        File file = (File) obj;
        CommonUtils.hideLoading();
        if (file != null) {
            ((ShareCallback) this.callback).onFile(file);
        }
    }

    @Override
    public final void onFailure() {
        CommonUtils.hideLoading();
    }
}
