package com.luck.picture.lib;

import com.norrelor.cn.ui.adapter.VipAdapter;

/**
 * One listener object for several screens: the VIP list's item listener, whose screen
 * ItemClickListener reads from the field below; the type picks the branch.
 */
public final class O0o0ou16fO0o0ou37bu16f_2 implements VipAdapter.OnItemClickListener {
    public final Object oOOooşoOOooವş;
    public final int type;

    public O0o0ou16fO0o0ou37bu16f_2(Object target, int type) {
        this.oOOooşoOOooವş = target;
        this.type = type;
    }
}
