/*
 * Holds one banner record as boxed fields with a getter and setter each and no logic of its own.
 * Every field is an Integer or String, so any value not set is null rather than 0, and unboxing a
 * null Integer getter into an int throws a NullPointerException.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    /**
     * Null until setId runs; like the other Integer fields it has no default value.
     */
    private Integer id;
    private String apic;
    private String awebUrl;
    private String ctime;
    /**
     * pageNum and pageSize sit beside the record fields, so the same object can also carry paging
     * values.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer aloca;//  1: 绘图任务界面
    private String atitle;//  banner 名称
    private Integer scId;//  频道id
    private Integer spId;
    private Integer sid;
    private Integer external;// 是否跳转外部：1内置变量，0外部
    private Integer clickThroughput;// 点击量
    /**
     * Holds 1 or -1 per its comment, but the setter accepts any Integer, including null.
     */
    private Integer status;// 是否显示  1显示 -1不显示

    public Integer getAloca() {
        return aloca;
    }

    public void setAloca(Integer aloca) {
        this.aloca = aloca;
    }

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public Integer getScId() {
        return scId;
    }

    public void setScId(Integer scId) {
        this.scId = scId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public Integer getExternal() {
        return external;
    }

    public void setExternal(Integer external) {
        this.external = external;
    }

    public Integer getClickThroughput() {
        return clickThroughput;
    }

    public void setClickThroughput(Integer clickThroughput) {
        this.clickThroughput = clickThroughput;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApic() {
        return apic;
    }

    public void setApic(String apic) {
        this.apic = apic;
    }

    public String getAwebUrl() {
        return awebUrl;
    }

    public void setAwebUrl(String awebUrl) {
        this.awebUrl = awebUrl;
    }

    /**
     * ctime is kept as a String; no date parsing or format check happens here.
     */
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
