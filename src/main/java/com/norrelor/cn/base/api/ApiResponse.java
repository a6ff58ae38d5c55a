package com.norrelor.cn.base.api;

/**
 * The server's answer: code 1 is success, msg explains any other code, data carries the result.
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private Object dataExtend;

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Object getDataExtend() {
        return dataExtend;
    }
}
