package com.norrelor.cn.data.entity;

/**
 * Event value of "make_same": asks the main screen to go back to the creation tab.
 */
public class MakeSameBean {
}
