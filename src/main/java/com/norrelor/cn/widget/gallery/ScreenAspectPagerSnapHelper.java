package com.norrelor.cn.widget.gallery;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal gallery to one page at a time.
 */
public final class ScreenAspectPagerSnapHelper extends PagerSnapHelper {
}
