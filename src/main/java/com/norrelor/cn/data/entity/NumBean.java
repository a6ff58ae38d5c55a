package com.norrelor.cn.data.entity;

/**
 * The points one picture costs.
 */
public class NumBean {
    public int num;
}
