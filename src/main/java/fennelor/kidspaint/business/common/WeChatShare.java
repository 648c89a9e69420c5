/*
 * Shares the app's web page to the WeChat timeline through the WeChat open SDK. The static api is
 * made and registered by registerWeChat, either at startup or lazily on the first share, and is
 * then reused. shareApp adds the description from resources, while shareWebpageWithDescription
 * takes it from the caller; the context comes from KidsApplication.
 */
package fennelor.kidspaint.business.common;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;

/**
 * 微信分享：应用启动时注册，分享应用链接到朋友圈。
 */
public final class WeChatShare {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_URL = "https://share-host.example/kidspaint.html";
    private static IWXAPI api;

    private WeChatShare() {
    }

    public static void registerWeChat() {
        api = WXAPIFactory.createWXAPI(KidsApplication.Companion.getContext(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static void shareApp() {
        Context context = KidsApplication.Companion.getContext();
        shareWebpageWithDescription(context.getString(R.string.share_desc));
    }

    /** Shares the app's page to the WeChat timeline; without WeChat, says so. */
    public static void shareWebpageWithDescription(String description) {
        Context context = KidsApplication.Companion.getContext();
        // Lazy registration lets a share work even if registerWeChat was never called.
        if (api == null) {
            registerWeChat();
        }
        // Without WeChat installed, the user gets a toast and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = APP_URL;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = context.getString(R.string.share_subject);
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time makes each request's transaction id distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Posts to the timeline rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
