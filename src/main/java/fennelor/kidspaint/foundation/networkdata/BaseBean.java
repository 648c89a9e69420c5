package fennelor.kidspaint.foundation.networkdata;

import java.util.List;

/**
 * The body of the global pay service: code, msg and the result list.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private List<T> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", msg=" + msg + ", result=" + result + "}";
    }
}
