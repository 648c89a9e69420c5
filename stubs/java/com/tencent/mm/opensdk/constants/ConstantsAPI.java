// Stand-in for the WeChat OpenSDK (not served here): only the members the app calls. WeChat is not installed,
// so nothing is sent and no payment or share ever completes.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
