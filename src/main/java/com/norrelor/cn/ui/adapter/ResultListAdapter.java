package com.norrelor.cn.ui.adapter;

import android.content.Context;

/**
 * The gallery pages of the share screen, built as the image result pages.
 */
public class ResultListAdapter extends ImageResultListAdapter {
    public ResultListAdapter(Context context, int width, int height, String ratio) {
        super(context, width, ratio, height);
    }
}
