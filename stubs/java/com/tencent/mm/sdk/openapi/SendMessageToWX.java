// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served here), called by the older root screens:
// only the members they call. WeChat is not installed: registering fails, the supported API level is 0 and
// nothing is sent.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    /** Sends message to a chat (scene 0) or to the timeline (scene 1). */
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
