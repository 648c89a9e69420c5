package com.renriren.more.data;

/** The server's answer to a like-count report. */
public class MoreResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MoreResult{code=" + code + ", msg=" + msg + "}";
    }
}
