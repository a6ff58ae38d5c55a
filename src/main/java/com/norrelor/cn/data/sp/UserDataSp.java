/*
 * Key constants and static accessors over SpHelper for user profile and session data: login
 * identifiers and keys, nickname and avatar URL, points and free uses, privacy consent, the
 * payment limit, the WebView user agent, the device OAID and delayed-opening values. Getters read
 * one key with a fixed fallback and setters overwrite it. clear removes profile and identity
 * entries while leaving settings such as privacy consent, the limit-pay flag and the OAID.
 */
package com.norrelor.cn.data.sp;

public class UserDataSp {
    public static final String IS_Q = "IS_Q";

    /**
     * ID, PHONE, GMAIL, SEX, SESSION_ID, HISTORY_SEARCH, PNAME, INVITECODE and WXID have no
     * accessor in this class; here they are only removed by clear.
     */
    public static final String ID = "id";
    public static final String WXS = "WXS";
    public static final String QQS = "QQS";
    public static final String NICKNAME = "NICKNAME";
    public static final String GMAIL = "GMAIL";

    public static final String SEX = "sex";
    public static String IS_FIRST_TAKE_PHOTO = "IS_FIRST_TAKE_PHOTO";
    public static final String REPORT_DATA = "reportData";
    public static final String INVITESWITCH = "seoSwitch";

    public static final String PRIVACY_AGREE = "privacy_agree";

    public static final String PHONE = "phone";
    /**
     * Same string as AccountSp.FREE_NO, so both classes name one stored entry, which getFreeNo and
     * setFreeNo read and write.
     */
    public static final String FREE_NO = "freeNo";
    public static final String POINT = "point";
    public static final String PNAME = "PNAME";
    public static final String INVITECODE = "inviteCode";
    public static final String TOKEN = "token";
    public static final String HEADIMGURL = "headimgurl";
    /**
     * Differs from SESSION_ID in text and case, so the two name separate stored entries; clear
     * removes only SESSION_ID.
     */
    public static final String MISESSIONID = "sessionid";

    public static final String HISTORY_SEARCH = "HISTORY_SEARCH";

    public static final String SESSION_ID = "SESSION_ID";
    public static final String UA = "UA";
    public static final String TOR_SWITCH = "torSwitch";


    /**
     * 微信登录
     */
    public static final String WECHAT_KEY = "WECHAT_KEY";

    public static final String OPENID = "openid";
    public static final String WXID = "wxID";
    /**
     * UID and MIUID hold the same string, so removing MIUID in clear also removes the entry UID
     * names.
     */
    public static String UID = "uid";
    public static String VERSION = "version";
    public static final String MIUID = "uid";

    public static String IS_OPEN_AD = "IS_OPEN_AD";

    //延迟打开方案
    public static final String DELAY_FIRST_TIME = "DELAY_FIRST_TIME";
    public static final String DELAY_COUNT = "DELAY_COUNT";
    public static final String DELAY_TIME = "DELAY_TIME";
    public static final String CODE_URL = "CODE_URL";
    public static final String HUAWEI_FREE_TIME = "HUAWEI_FREE_TIME";
    //QQ登录
    public static final String QQ_KEY = "QQ_KEY";
    public static final String OAID = "OAID";
    public static final String TEXT_INPUT_LENGTH = "TEXT_INPUT_LENGTH";
    //是否限制支付；
    public static final String LIMIT_PAY = "LIMIT_PAY";

    public static final String MONEY = "MONEY";
    public static final String PHOTO1 = "PHOTO1";
    public static final String TYPE = "TYPE";


    public static boolean getLimitPay() {
        return SpHelper.getBoolean(LIMIT_PAY, false);
    }

    public static void setLimitPay(boolean isSave) {
        SpHelper.putBoolean(LIMIT_PAY, isSave);
    }

    /**
     * Like every int and string setter here, the value is passed before the key.
     */
    public static void setPoint(int point) {
        SpHelper.putInt(point, POINT);
    }

    /**
     * No default is passed, so an unset point count comes from SpHelper.getInt's own fallback.
     */
    public static int getPoint() {
        return SpHelper.getInt(POINT);
    }

    public static int getFreeNo() {
        return SpHelper.getInt(FREE_NO);
    }

    public static void setFreeNo(int freeNo) {
        SpHelper.putInt(freeNo, FREE_NO);
    }

    public static void setOpenid(String openid) {
        SpHelper.putString(openid, OPENID);
    }

    public static void setHeadimgurl(String headimgurl) {
        SpHelper.putString(headimgurl, HEADIMGURL);
    }

    public static void setNickname(String nickname) {
        SpHelper.putString(nickname, NICKNAME);
    }

    public static String getNickname() {
        String mealName = SpHelper.getString(NICKNAME, "");
        return mealName;
    }

    public static String getHeadimgurl() {
        String mealName = SpHelper.getString(HEADIMGURL, "");
        return mealName;
    }

    public static boolean isPrivacyAgree() {
        return SpHelper.getBoolean(PRIVACY_AGREE, false);
    }

    /**
     * Stores privacy consent under PRIVACY_AGREE regardless of the parameter's name;
     * isPrivacyAgree reads it back with a false default.
     */
    public static void setPrivacyAgree(boolean isLogin) {
        SpHelper.putBoolean(PRIVACY_AGREE, isLogin);
    }

    public static void setToken(String token) {
        SpHelper.putString(token, TOKEN);
    }


    /**
     * Falls back to "abcd" rather than an empty string when no token is saved, so an emptiness
     * check will not detect a missing token; getOpenId uses the same fallback.
     */
    public static String getToken() {
        return SpHelper.getString(TOKEN, "abcd");
    }


    public static String getOpenId() {
        return SpHelper.getString(OPENID, "abcd");
    }

    public static void setWeChatKey(String key) {
        SpHelper.putString(key, WECHAT_KEY);
    }

    public static String getWeChatKey() {
        return SpHelper.getString(WECHAT_KEY, "");
    }

    /**
     * Saves the WebView user agent string; getWebViewUA returns an empty string until this has
     * been called.
     */
    public static void setWebViewUA(String ua) {
        SpHelper.putString(ua, UA);
    }

    public static String getWebViewUA() {
        return SpHelper.getString(UA, "");
    }

    public static void setDelayCount(int count) {
        SpHelper.putInt(count, DELAY_COUNT);
    }

    public static int getDelayCount() {
        return SpHelper.getInt(DELAY_COUNT);
    }

    /**
     * DELAY_TIME, DELAY_FIRST_TIME and CODE_URL are only written in this class; getDelayCount is
     * the only delayed-opening value read back here.
     */
    public static void setDelayTime(int delay) {
        SpHelper.putInt(delay, DELAY_TIME);
    }

    public static void setCodeUrl(String url) {
        SpHelper.putString(url, CODE_URL);
    }

    public static void setQQKey(String key) {
        SpHelper.putString(key, QQ_KEY);
    }

    public static String getQQKey() {
        return SpHelper.getString(QQ_KEY, "");
    }

    public static String getDeviceOAID() {
        return SpHelper.getString(OAID, "");
    }

    public static void setDeviceOAID(String value) {
        SpHelper.putString(value, OAID);
    }

    public static void setDelayFirstTime(int startTime) {
        SpHelper.putInt(startTime, DELAY_FIRST_TIME);
    }

    /**
     * REPORT_DATA is written here but read by no method in this class.
     */
    public static void setReportData(boolean b) {
        SpHelper.putBoolean(REPORT_DATA, b);
    }

    /**
     * Removes profile, identity and points entries. The token, WeChat and QQ keys, OAID, free
     * uses, privacy consent and limit-pay flag are left as stored.
     */
    public static void clear() {
        SpHelper.remove(ID);
        SpHelper.remove(PHONE);
        SpHelper.remove(GMAIL);
        SpHelper.remove(NICKNAME);
        SpHelper.remove(SESSION_ID);
        SpHelper.remove(HISTORY_SEARCH);
        SpHelper.remove(NICKNAME);
        SpHelper.remove(SEX);
        SpHelper.remove(HEADIMGURL);
        SpHelper.remove(HEADIMGURL);
        SpHelper.remove(MIUID);
        SpHelper.remove(OPENID);
        SpHelper.remove(WXID);
        SpHelper.remove(PNAME);
        SpHelper.remove(INVITECODE);
        SpHelper.remove(POINT);
    }


}
