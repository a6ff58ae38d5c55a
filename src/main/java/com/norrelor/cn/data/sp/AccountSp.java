/*
 * Static accessors over SpHelper that persist account and membership settings: login flag, member
 * status and expiry time, and switches for ads, VIP checks, face compare and free dynamic
 * painting. Each getter reads one key with a fixed fallback and each setter overwrites one key.
 * isVipAvailable combines the VIP switch, member status and the parsed expiry time.
 * getAppStartCount reads and bumps a per-account counter, and clear drops the login and membership
 * entries together.
 */
package com.norrelor.cn.data.sp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountSp {
    //判断登录和未登录
    public static final String IS_LOGIN = "isLogin";
    public static final String MEMBER_STATUS = "memberStatus";
    //会员时间
    public static final String MEMBER_TIME = "expireTime";
    //时间
    public static final String C_TIME = "cTime";
    public static final String SHARE_NO_USE = "shareNoUse";
    public static final String VIDEO_NO_USE = "videoNoUse";
    //分享获得点数
    public static final String SHARE_POINT = "shareNoPoint";
    //看视频获得点数
    public static final String VIDEO_POINT = "videoPoint";
    //分享次数
    public static final String SHARE_NO = "shareNo";
    //视频次数
    public static final String VIDEO_NO = "videoNo";

    //是否开启了广告
    public static final String AVD_SWITCH = "avdSwitch";
    //人脸匹配
    public static final String FACE_COMPARE_SWITCH = "FACE_COMPARE_SWITCH";

    public static final String MARKET_SCORE_POINT = "marketScorePoint";
    public static final String MODEL_TYPE = "modelType";
    //绘制动态写真是否免费
    public static final String FREE_PAINT_DYNAMIC = "freePaintDynamic";

    //是否开启vip
    public static final String IS_OPEN_VIP = "IS_OPEN_VIP";
    //免费次数
    public static final String FREE_NO = "freeNo";
    //判断是否是第一次进入
    public static final String FIRST_ENTER = "first_enter";
    //应用启动次数
    public static final String APP_START_COUNT = "appStartCount_";

    public static boolean isLogin() {
        return SpHelper.getBoolean(IS_LOGIN, false);
    }

    public static String getMemberTime() {
        return SpHelper.getString(MEMBER_TIME, "");
    }

    public static String getCTime() {
        return SpHelper.getString(C_TIME, "");
    }

    public static boolean isOpenAdView() {
        return  SpHelper.getBoolean(AVD_SWITCH, false);
    }

    /**
     * Returns true when the VIP switch is off and false for member status 0. Otherwise it returns
     * true only while the current time is at or before the stored expiry time.
     */
    public static boolean isVipAvailable() {
        if(!isOpenVip()){
            return true;
        }
        int memberStatus = SpHelper.getInt(MEMBER_STATUS);
        if(memberStatus==0){
            return false;
        }
        String memberTime = SpHelper.getString(MEMBER_TIME,"");
        long today = new Date().getTime();
        // Stays 0 when the expiry string is empty or fails to parse, so any current time exceeds
        // it and membership counts as expired.
        long expireTime = 0;
        if(!TextUtils.isEmpty(memberTime)){
            // The stored expiry must match this pattern (date, then 24-hour time with seconds), or
            // parse throws and the fallback of 0 applies.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.CHINA);
            try {
                Date parse = dateFormat.parse(memberTime);
                if(parse!=null){
                    expireTime = parse.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Equal times still count as valid; only a current time strictly later than the expiry
        // ends membership.
        if(today>expireTime) {
            return false;
        }
        return true;
    }

    /**
     * Defaults to true when never set, so membership is enforced until setOpenVip(false) is
     * stored.
     */
    public static boolean isOpenVip() {
        return SpHelper.getBoolean(IS_OPEN_VIP,true);
    }

    public static void setOpenVip(boolean id) {
        SpHelper.putBoolean(IS_OPEN_VIP, id);
    }

    /**
     * As in the other string and int setters here, the value is passed first and the key second.
     */
    public static void setModelType(String modelType) {
        SpHelper.putString(modelType,MODEL_TYPE);
    }

    public static String getModelType() {
        return SpHelper.getString(MODEL_TYPE,"");
    }

    public static boolean getFreePaintDynamic() {
        return SpHelper.getBoolean(AccountSp.FREE_PAINT_DYNAMIC,false);
    }

    public static void setFreePaintDynamic(boolean id) {
        SpHelper.putBoolean(FREE_PAINT_DYNAMIC,id);
    }

    /**
     * Returns the count stored before this call and saves that count plus one. The first call for
     * an account returns 0 and leaves 1 stored; the next returns 1 and leaves 2.
     */
    public static long getAppStartCount(String account) {
        String appStartCountKey = KeyUtils.buildKey(APP_START_COUNT,account);
        long appStartCount = 0;
        // Any read failure, such as the key holding a non-long value, leaves the count at 0.
        try {
            appStartCount = SpHelper.prefs.getLong(appStartCountKey, 0);
        }catch (Exception e){}
        String key = KeyUtils.buildKey(APP_START_COUNT,account);
        long value = appStartCount+1;
        synchronized (SpHelper.class) {
            SharedPreferences.Editor editor = SpHelper.prefs.edit();
            editor.putLong(key, value);
            // apply writes asynchronously, so the method can return before the new count reaches
            // storage.
            editor.apply();
        }
        return appStartCount;
    }

    /**
     * Defaults to true until setFirstEnter(false) is saved.
     */
    public static boolean getFirstEnter(){
        return SpHelper.getBoolean(AccountSp.FIRST_ENTER,true);
    }

    public static void setFirstEnter(boolean isFirstEnter){
        SpHelper.putBoolean(FIRST_ENTER,isFirstEnter);
    }


    public static void setMemberStatus(int id) {
        SpHelper.putInt(id, MEMBER_STATUS);
    }

    public static void setMemberTime(String value) {
        SpHelper.putString(value, MEMBER_TIME);
    }

    public static void setCTime(String value) {
        SpHelper.putString(value, C_TIME);
    }

    public static void setLoginState(boolean iLogin) {
        SpHelper.putBoolean(IS_LOGIN, iLogin);
    }

    public static void setOpenAdView(boolean b) {
        SpHelper.putBoolean(AVD_SWITCH,b);
    }

    public static boolean isOpenFaceCompare() {
        return  SpHelper.getBoolean(FACE_COMPARE_SWITCH, false);
    }

    /**
     * Only login state and membership data are removed; the switches, counters and model type stay
     * in place.
     */
    public static void clear() {
        SpHelper.remove(IS_LOGIN);
        SpHelper.remove(MEMBER_STATUS);
        SpHelper.remove(MEMBER_TIME);
    }
}
