/*
 * Declares fixed int constants, one per style name, so other code can refer to them by name
 * instead of by number. Each is a public static final int with a literal value, so Java inlines it
 * into any class that reads it, and such classes must be rebuilt when a value here changes. The
 * values rise in the order the fields are listed, with gaps between some neighbours.
 */
package com.norrelor.cn;

public final class R$style {
    public static final int LodingDialog = 2131886316;
    public static final int Theme_AIDreamMaster = 2131886482;
    public static final int line_dc_ver = 2131886821;
    public static final int line_hor_ee_1dp = 2131886822;
    public static final int match_w_match_h = 2131886823;
    public static final int match_w_wrap_h = 2131886824;
    public static final int roundedCornerImageStyle10 = 2131886827;
    public static final int roundedCornerImageStyle20 = 2131886828;
    public static final int roundedCornerImageStyle8 = 2131886829;
    public static final int style_333_s11 = 2131886830;
    public static final int style_333_s12 = 2131886831;
    public static final int style_333_s13 = 2131886832;
    public static final int style_333_s14 = 2131886833;
    public static final int style_333_s15 = 2131886834;
    public static final int style_333_s16 = 2131886835;
    public static final int style_333_s17 = 2131886836;
    public static final int style_333_s20 = 2131886837;
    public static final int style_333_s22 = 2131886838;
    public static final int style_333_s24 = 2131886839;
    public static final int style_333_s30 = 2131886840;
    public static final int style_666_s12 = 2131886841;
    public static final int style_666_s13 = 2131886842;
    public static final int style_666_s14 = 2131886843;
    public static final int style_grey_s12 = 2131886844;
    public static final int style_grey_s13 = 2131886845;
    public static final int style_grey_s15 = 2131886846;
    public static final int style_main_s13 = 2131886847;
    public static final int style_white_s11 = 2131886848;
    public static final int style_white_s18 = 2131886849;
    public static final int wrap_w_wrap_h = 2131886862;

    /**
     * Throwing null raises a NullPointerException, so the class can never be instantiated and only
     * holds its constants.
     */
    public R$style() {
        throw null;
    }
}
