/*
 * Describes one selectable option, with public fields for display text, selection state, a pic
 * int, point values, optional ExpandValueBean pairs and an optional PicConfigBean. Each
 * constructor fills a different subset of fields; fields a constructor skips keep Java defaults,
 * so Strings and beans are null and ints are 0. Being Serializable, it can be serialized whole,
 * since its nested types are Serializable too.
 */
package com.norrelor.cn.data.entity;

import java.io.Serializable;

public class ChooseItem implements Serializable {
    public String codes;
    public String name;
    public String model;
    /**
     * Starts false, but every constructor overwrites it from its isSelect argument.
     */
    public boolean isSelect = false;
    public int pic;
    public String integralValue;
    public int isPremium;

    public String enName;
    public String imgUrl;
    public ExpandValueBean expandValue1;
    public ExpandValueBean expandValue2;
    public int isNew;
    public int isHot;
    public int type;
    public PicConfigBean picConfigBean;

    /**
     * A named code with a point value; id stays 0 when the three-argument constructor is used.
     */
    public static class ExpandValueBean implements Serializable {
        public String name;
        public String codes;
        public String integralValue;
        public int id;

        /**
         * The code argument is stored in the codes field.
         */
        public ExpandValueBean(String name, String code, String integralValue) {
            this.name = name;
            this.codes = code;
            this.integralValue = integralValue;
        }

        public ExpandValueBean(int id, String name, String code, String integralValue) {
            this.id = id;
            this.name = name;
            this.codes = code;
            this.integralValue = integralValue;
        }
    }

    public ChooseItem(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public ChooseItem(String name, boolean isSelect, int pic, String integralValue) {
        this.name = name;
        this.isSelect = isSelect;
        this.pic = pic;
        this.integralValue = integralValue;
    }

    /**
     * The only constructor that sets type, model and picConfigBean.
     */
    public ChooseItem(int type, String model, String name, boolean isSelect, int pic, PicConfigBean picConfigBean) {
        this.type = type;
        this.model = model;
        this.name = name;
        this.isSelect = isSelect;
        this.pic = pic;
        this.picConfigBean = picConfigBean;
    }

    public ChooseItem(String name, boolean isSelect, ExpandValueBean expandValue1, ExpandValueBean expandValue2, int pic) {
        this.name = name;
        this.expandValue1 = expandValue1;
        this.expandValue2 = expandValue2;
        this.isSelect = isSelect;
        this.pic = pic;
    }

    /**
     * The only constructor that sets imgUrl and isPremium alongside both expand values.
     */
    public ChooseItem(String name, boolean isSelect, ExpandValueBean expandValue1, ExpandValueBean expandValue2, int pic, String integralValue, String imgUrl, int isPremium) {
        this.name = name;
        this.expandValue1 = expandValue1;
        this.expandValue2 = expandValue2;
        this.isSelect = isSelect;
        this.pic = pic;
        this.integralValue = integralValue;
        this.imgUrl = imgUrl;
        this.isPremium = isPremium;
    }
}
