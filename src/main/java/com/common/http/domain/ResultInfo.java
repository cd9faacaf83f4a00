package com.common.http.domain;

/**
 * One API answer: a code (1 is success), a message and the data.
 */
public class ResultInfo<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
