package com.galratia.common.bean;

/**
 * Reply wrapper of the exhibition backend: {"code": 0, "msg": "...", "data": ...}; code 0 is success and msg says
 * why a call was refused.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return msg;
    }
}
