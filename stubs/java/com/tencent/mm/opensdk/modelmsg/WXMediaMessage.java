// Stand-in for the WeChat OpenSDK (not served here): only the members the app calls. WeChat is not installed,
// so nothing is sent and no payment or share ever completes.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** What a message carries: an image or a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
