// Stand-in for the WeChat OpenSDK (not served here): only the members the app calls. WeChat is not installed,
// so nothing is sent and no payment or share ever completes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
