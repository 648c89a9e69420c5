// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served here), called by the older root screens:
// only the members they call. WeChat is not installed: registering fails, the supported API level is 0 and
// nothing is sent.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
