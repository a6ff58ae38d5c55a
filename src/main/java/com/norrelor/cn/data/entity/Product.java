/*
 * Holds one product record with prices, a duration type and a selection flag, each with a getter
 * and setter and no logic of its own.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class Product implements Serializable {
    /**
     * ctime stays a String and is null until set.
     */
    private String ctime;

    private int id;
    private int locals;
    private int mprice; // 原价
    private int pday; // 时长类型（1月 2季 3年）
    private String pname;
    /**
     * An int like mprice; no conversion or check is applied when it is set or read.
     */
    private int pprice;
    /**
     * Its accessors are isSelect and setSelect, so bean-style tools see a property named select.
     */
    private boolean isSelect;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocals() {
        return locals;
    }

    public void setLocals(int locals) {
        this.locals = locals;
    }

    public int getMprice() {
        return mprice;
    }

    public void setMprice(int mprice) {
        this.mprice = mprice;
    }

    public int getPday() {
        return pday;
    }

    public void setPday(int pday) {
        this.pday = pday;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getPprice() {
        return pprice;
    }

    public void setPprice(int pprice) {
        this.pprice = pprice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
