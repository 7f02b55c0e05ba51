package com.dtk.lib_base.entity;

/**
 * Server reply wrapper: every route answers {"code", "msg", "data"}; data is the payload.
 */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
