/*
 * Wraps the WeChat SDK for sending images and web-page links to a chat or to moments. register
 * creates the single shared IWXAPI once and must run before any share; shareWebpage shows a toast
 * and returns while it is null. shareWebpage builds the link and fixed message text, shows a
 * progress dialog and starts ShareTask. ShareTask downloads the image off the main thread, shrinks
 * it with compressToThumb toward a 32 KB thumbnail, closes the dialog and sends the request. A
 * failed download ends in a toast instead.
 */
package com.renriren.more.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class WeChatShareHelper {

    /**
     * Created by the first register call and shared by every share path; later register calls,
     * even with another app id, keep that first instance.
     */
    private static IWXAPI api;
    /**
     * Holds the result of registerApp from the first register call; the share methods here do not
     * read it.
     */
    public static boolean registered = false;
    
    // 默认推广链接
    public static final String GAME_URL = "https://share-host.example/more_game.html";  

    // ---------------- SDK 初始化 ----------------
    public static void register(Context context, String appId) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            registered = api.registerApp(appId);
        }
    }

    // ---------------- 分享图片到 会话/朋友圈 ----------------
    public static void sendImage(Context context, int scene, Bitmap bitmap, byte[] thumbData) {
        // Sends at once with caller-supplied thumbnail bytes and uses api directly, so register
        // must already have run. The transaction id is "img" followed by the current time in
        // milliseconds.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.format("img%s", System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    // ---------------- 分享网页 ----------------
    public static void shareWebpage(Context context, String gName, String gDesc, String url, String gImageUrl, int scene, String userName) {
        if (api == null) {
            Toast.makeText(context, "微信 SDK 未初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        // 构建网页对象
        WXWebpageObject webpage = new WXWebpageObject();
        // An empty url falls back to GAME_URL; the next line appends the user name as the name
        // query parameter, giving GAME_URL?name= followed by userName.
        webpage.webpageUrl = url.isEmpty() ? GAME_URL : url;
        webpage.webpageUrl = String.format("%s?name=%s", webpage.webpageUrl, userName);

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 标题：【游戏名】解谜达人必玩！挑战你的智力极限！
        msg.title = String.format("【%s游戏】解谜达人必玩！挑战你的智力极限！", gName);
        msg.description = "快来挑战！2026轻松益智游戏推荐，开启你的智力之旅，点击这里...";

        // 异步加载图片
        ProgressDialog progressDialog = ProgressDialog.show(context, "", "正在准备分享...", true);
        // The dialog is handed to the task so onPostExecute can close it on both success and
        // failure.
        new ShareTask(context, msg, scene, progressDialog).execute(gImageUrl);
    }

    // ---------------- 异步任务加载图片 ----------------
    private static class ShareTask extends AsyncTask<String, Void, Bitmap> {
        private ProgressDialog progressDialog;
        private Context context;
        private WXMediaMessage message;
        private int scene;

        public ShareTask(Context context, WXMediaMessage message, int scene, ProgressDialog progressDialog) {
            this.context = context;
            this.message = message;
            this.scene = scene;
            this.progressDialog = progressDialog;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a worker thread; params[0] is the image URL given to execute, and any load
            // failure comes back as null.
            return loadBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Closed first so it never stays open after the task ends, whichever branch follows.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (bitmap != null) {
                message.thumbData = compressToThumb(bitmap);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                // Any scene other than the chat scene is sent as moments.
                req.scene = (scene == SendMessageToWX.Req.WXSceneSession) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                api.sendReq(req);
            } else {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // ---------------- 从 URL 加载图片 ----------------
    private static Bitmap loadBitmap(String imageUrl) {
        try {
            // Any exception, from a malformed or null URL to a network error, is caught and
            // returned as null, which ShareTask reports as a failed share; decodeStream also
            // yields null for data it cannot decode.
            Uri uri = Uri.parse(imageUrl);
            URL url = new URL(uri.toString());
            return BitmapFactory.decodeStream(url.openStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------------- 压缩缩略图 ----------------
    public static byte[] compressToThumb(Bitmap bitmap) {
        // Tries JPEG at quality 100 first and returns it unchanged if it already fits in 32 KB.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        int MAX_THUMB = 32 * 1024;
        if (baos.size() <= MAX_THUMB) {
            return baos.toByteArray();
        }

        // Lowers quality in steps of 5 (95, 90, down to 0), re-encoding each time; if this loop
        // ends still too large, quality is 0 from here on.
        while (baos.size() > MAX_THUMB && quality > 0) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        if (baos.size() > MAX_THUMB) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Halves both sides each pass, scaling from the original bitmap and encoding at
            // quality 0, e.g. 1200x800 to 600x400 to 300x200. The loop stops once either side
            // reaches 1 and returns the last bytes, even if they are still over the limit.
            while (baos.size() > MAX_THUMB && width > 1 && height > 1) {
                width /= 2;
                height /= 2;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                baos.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
        }

        return baos.toByteArray();
    }
}
