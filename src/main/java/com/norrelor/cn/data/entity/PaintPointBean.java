/*
 * Holds one option record with an id, image URL, premium and hd flags, a size text, an integral
 * count, a description and a sort value, with a getter and setter each. All fields are boxed
 * Integers or Strings, so unset values read as null, and unboxing a null Integer getter into an
 * int throws a NullPointerException.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class PaintPointBean implements Serializable {
    private Integer id;
    private String imgUrl;
    private Integer isPremium; // 会员专属
    private Integer hdType; // 是否高清
    private String size;
    private Integer integral;
    private String description;
    /**
     * Stored as given; nothing in this class orders records by it.
     */
    private Integer sort;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getHdType() {
        return hdType;
    }

    public void setHdType(Integer hdType) {
        this.hdType = hdType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
