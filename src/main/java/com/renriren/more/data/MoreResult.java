package com.renriren.more.data;

/**
 * The recommend service's answer: a code (0 when done) and a message.
 */
public class MoreResult {
    private int code;
    private String msg;

    @Override
    public String toString() {
        return "MoreResult{code=" + code + ", msg=" + msg + "}";
    }
}
