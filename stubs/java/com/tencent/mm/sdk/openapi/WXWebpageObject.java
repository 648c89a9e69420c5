// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served here), called by the older root screens:
// only the members they call. WeChat is not installed: registering fails, the supported API level is 0 and
// nothing is sent.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
