/*
 * Holds a style's description and key; the fields are public yet also have getters and setters, so
 * both routes reach the same values.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class StyleInfo implements Serializable {
    public String tdesc;
    public String tkey;

    public String getTdesc() {
        return tdesc;
    }

    public void setTdesc(String tdesc) {
        this.tdesc = tdesc;
    }

    public String getTkey() {
        return tkey;
    }

    public void setTkey(String tkey) {
        this.tkey = tkey;
    }
}
