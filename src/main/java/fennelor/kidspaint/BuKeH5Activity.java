/*
 * Shows a web page in a WebView, with a loading bar that hides once loading reports full progress.
 * onCreate sets zoom and layout options and hands any link not starting with "http" to an external
 * app through a VIEW intent. It then loads the home URL and sets a device-id cookie for that URL.
 * Back presses walk the WebView history until the home page is reached, where they close the
 * activity. onDestroy empties and detaches the WebView before destroying it.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import fennelor.kidspaint.common.DeviceIdManager;

import fennelor.kidspaint.common.AppLogger;

import org.jetbrains.annotations.Nullable;

import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.foundation.BaseUrl;

public class BuKeH5Activity extends BaseActivity {
    /**
     * Forwards to openInExternalApp so the anonymous WebViewClient can reach it.
     */
    public static void openExternalLink(BuKeH5Activity buKeH5Activity, String s) {
        buKeH5Activity.openInExternalApp(s);
    }

    public WebView webView;
    /**
     * Its query parameters go with every home load, and the same string, passed through
     * BaseUrl.of, is also the cookie's URL.
     */
    public String homeUrl = "http://h5.example/home?bt_channel=bbdraw&bt_hidefree=true&bt_book_model=1";

    public LinearLayout loadingBar;

    /**
     * Lets the anonymous WebChromeClient reach the bar.
     */
    public static LinearLayout getLoadingBar(BuKeH5Activity buKeH5Activity) {
        return buKeH5Activity.loadingBar;
    }

    /**
     * Any failure, such as no installed app being able to open the link, is caught and only
     * printed, so the activity stays open.
     */
    public final void openInExternalApp(String share_url) {
        try {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(share_url));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a cookie of the form bt_deviceId=<id>;path=/ from DeviceIdManager's id. Session
     * cookies are removed and the store flushed before cookies are accepted and the new one is
     * written.
     */
    public final void setDeviceCookie(String url) {
        String device_id = DeviceIdManager.loadOrCreateId(this);
        String cookie = "bt_deviceId=" + device_id + ";path=/";
        Object[] logArgs = new Object[]{cookie};
        String cookieStr = cookie;
        CookieManager manager = CookieManager.getInstance();
        manager.removeSessionCookies( null);
        manager.flush();
        manager.setAcceptCookie(true);
        AppLogger.debug(logArgs);
        manager.setCookie(url, cookieStr);
    }

    @Override
    public void onBackPressed() {
        AppLogger logger = AppLogger.INSTANCE;
        String currentUrl = webView.getUrl() +" ";
        logger.debug( currentUrl);
        // With no history left the activity simply closes.
        if (webView.canGoBack()) {
            // Leave the activity instead of going back once the home page is reached
            if (webView.getUrl() != null && webView.getUrl().contains(BaseUrl.of("http://h5.example/home"))) {
                finish();
            } else {
                webView.goBack();
            }

        } else {
            finish();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bukeh5);

        loadingBar = (LinearLayout)this.findViewById(R.id.loadingProgressBar);
        // Stays visible until onProgressChanged reports 100.
        loadingBar.setVisibility(View.VISIBLE);

        webView = (WebView)findViewById(R.id.mainView);
        webView.getSettings().setJavaScriptEnabled(true);
        final WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);

        // Together with overview mode this starts the page zoomed out to the screen width.
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // Both overloads are overridden because older Android versions call the String form and
        // newer ones the WebResourceRequest form.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    // This also matches https, so both stay inside the WebView with default
                    // handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }else{
                    // Non-web schemes are handed to an external app
                    BuKeH5Activity.openExternalLink(BuKeH5Activity.this, url);
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!request.getUrl().toString().startsWith("http")) {
                    BuKeH5Activity.openExternalLink(BuKeH5Activity.this, request.getUrl().toString());
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is only ever hidden here, so later page loads show no bar.
                if (newProgress >= 100){
                    BuKeH5Activity.getLoadingBar(BuKeH5Activity.this).setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(BaseUrl.of(homeUrl));
        setDeviceCookie(BaseUrl.of(homeUrl));
    }

    @Override
    public void onDestroy() {
        if (webView!=null) {
            // Blanks the content and history, then detaches and destroys the view; nulling the
            // field makes the guard skip any second teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
