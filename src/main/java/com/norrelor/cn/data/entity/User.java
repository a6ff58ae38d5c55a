/*
 * Holds a user's account data: token, creation time, membership status and expiry time, nickname,
 * openId, points, portrait and remaining count, each behind a getter and setter with no logic of
 * its own.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Null until setAppToken is called; the setter stores any value, including null or empty text.
     */
    private String appToken;
    private String ctime;

    private String expireTime;// 会员到期时间
    /**
     * An int, so a never-set status reads as 0, which is neither of the two values noted beside
     * it.
     */
    private int memberStatus;// 会员状态： 1会员，-1过期
    private String nickname;
    private String openId;
    private int pointNo;// 积分
    private String portrait;
    /**
     * No lower bound is enforced; setSurplusNum stores negative counts as given.
     */
    private int surplusNum;// 绘图剩余次数

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPointNo() {
        return pointNo;
    }

    public void setPointNo(int pointNo) {
        this.pointNo = pointNo;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }
}
