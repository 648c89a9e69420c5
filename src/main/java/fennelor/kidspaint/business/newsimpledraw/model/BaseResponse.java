package fennelor.kidspaint.business.newsimpledraw.model;

import java.io.Serializable;

/**
 * Wrapper of every simple-drawing reply: a status code, a message and the result.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
