/*
 * Holds one set of app settings as plain fields with a getter and setter each, and no logic of its
 * own. Counts, points and switches are ints, so any value never set reads as 0, while
 * unitIntegral, version and inviteCodeH5 are Strings that stay null until set.
 */
package com.norrelor.cn.data.entity;

public class AppBEConfig {
    private int freeNo;
    /**
     * An int rather than a boolean, so any integer can be stored here; its accessors sit further
     * down, beside those for videoNo.
     */
    private int freeSwitch;
    private int freePaintDynamic;
    private int isPaintIntegral;
    private int marketScorePoint;
    private int pullNewPoint;
    private int shareNo;
    private int sharePoint;
    /**
     * Like version and inviteCodeH5, a String that reads as null, not 0, until its setter runs.
     */
    private String unitIntegral;
    private String version;
    private int videoNo;
    private int videoPoint;
    private int paintCombination;
    private String inviteCodeH5;

    public int getFreeNo() {
        return freeNo;
    }

    public void setFreeNo(int freeNo) {
        this.freeNo = freeNo;
    }

    public int getFreePaintDynamic() {
        return freePaintDynamic;
    }

    public void setFreePaintDynamic(int freePaintDynamic) {
        this.freePaintDynamic = freePaintDynamic;
    }

    public int getIsPaintIntegral() {
        return isPaintIntegral;
    }

    public void setIsPaintIntegral(int isPaintIntegral) {
        this.isPaintIntegral = isPaintIntegral;
    }

    public int getMarketScorePoint() {
        return marketScorePoint;
    }

    public void setMarketScorePoint(int marketScorePoint) {
        this.marketScorePoint = marketScorePoint;
    }

    public int getPullNewPoint() {
        return pullNewPoint;
    }

    public void setPullNewPoint(int pullNewPoint) {
        this.pullNewPoint = pullNewPoint;
    }

    public int getShareNo() {
        return shareNo;
    }

    public void setShareNo(int shareNo) {
        this.shareNo = shareNo;
    }

    public int getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(int sharePoint) {
        this.sharePoint = sharePoint;
    }

    public String getUnitIntegral() {
        return unitIntegral;
    }

    public void setUnitIntegral(String unitIntegral) {
        this.unitIntegral = unitIntegral;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVideoPoint() {
        return videoPoint;
    }

    public void setVideoPoint(int videoPoint) {
        this.videoPoint = videoPoint;
    }

    public int getFreeSwitch() {
        return freeSwitch;
    }

    public void setFreeSwitch(int freeSwitch) {
        this.freeSwitch = freeSwitch;
    }

    public int getVideoNo() {
        return videoNo;
    }

    public void setVideoNo(int videoNo) {
        this.videoNo = videoNo;
    }

    /**
     * paintCombination, like the other int fields, has no range check; the setter stores any int
     * as given.
     */
    public int getPaintCombination() {
        return paintCombination;
    }

    public void setPaintCombination(int paintCombination) {
        this.paintCombination = paintCombination;
    }

    /**
     * Returns whatever String was last set, or null if setInviteCodeH5 was never called.
     */
    public String getInviteCodeH5() {
        return inviteCodeH5;
    }

    public void setInviteCodeH5(String inviteCodeH5) {
        this.inviteCodeH5 = inviteCodeH5;
    }
}
