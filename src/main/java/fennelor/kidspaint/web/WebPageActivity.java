/*
 * Shows a web page inside the app with a title bar, pull-to-refresh, a top progress bar, and
 * loading and error overlays. start and its aliases pass a title and URL by Intent; onCreate binds
 * views, configures the WebView and loads the URL, or shows an error when the URL is empty. The
 * chrome client drives progress and title, while the view client switches the overlays, the
 * spinner and the refresh button around each main-frame load. onDestroy tears the WebView down and
 * nulls it, which the null checks elsewhere rely on.
 */
package fennelor.kidspaint.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

/**
 * 内置网页查看器：加载指定URL并展示标题、下拉刷新、加载进度与错误提示。
 */
public class WebPageActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "extra_title";//标题
    public static final String EXTRA_URL = "extra_url";//网页地址

    private TextView tvTitle;
    private WebView webView;
    private ImageButton btnBack;
    private ImageButton btnRefresh;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar progressTop;
    private LinearLayout loadingOverlay;
    private LinearLayout errorOverlay;
    private TextView tvError;
    private TextView btnRetry;

    /**
     * Never null. Retry reloads this starting address, not the page the user navigated to
     * afterwards.
     */
    private String currentUrl = "";
    /**
     * Cleared in onPageFinished, so later navigations show only the top progress bar.
     */
    private boolean firstLoad = true;// 首次加载时显示居中加载层

    /**
     * Either extra may be null, since onCreate falls back to empty strings.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // 如果不是Activity context，添加NEW_TASK标志
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same as {@link #start}: the names other screens use. */
    public static void open(Context context, String title, String url) {
        start(context, title, url);
    }

    public static void openWebPage(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        // findViews must run first, because the next two calls dereference the view fields it
        // fills.
        findViews();
        configureWebView();
        bindListeners();

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        tvTitle.setText(title == null ? "" : title);
        currentUrl = url == null ? "" : url;

        // With no URL nothing loads, and retry also ends here because currentUrl is set only in
        // onCreate.
        if (!TextUtils.isEmpty(currentUrl)) {
            showLoading(true, "加载中…");
            webView.loadUrl(currentUrl);
        } else {
            showError("地址为空，无法打开");
        }
    }

    private void findViews() {
        tvTitle = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);
        btnBack = findViewById(R.id.btnBack);
        btnRefresh = findViewById(R.id.btnRefresh);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        progressTop = findViewById(R.id.progressTop);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        errorOverlay = findViewById(R.id.errorOverlay);
        tvError = findViewById(R.id.tvError);
        btnRetry = findViewById(R.id.btnRetry);
    }

    private void bindListeners() {
        btnBack.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                onBackPressed();
            }
        });
        btnRefresh.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Shows the spinner by hand for a button reload; onPageFinished or an error
                // callback stops it.
                if (webView != null) {
                    swipeRefresh.setRefreshing(true);
                    webView.reload();
                }
            }
        });

        // A swipe shows the spinner itself, so reloadPage only reloads or stops it.
        swipeRefresh.setOnRefreshListener(() -> reloadPage());
        btnRetry.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Loads currentUrl afresh with the overlay instead of reloading whatever page the
                // WebView holds.
                hideError();
                if (!TextUtils.isEmpty(currentUrl)) {
                    showLoading(true, "重新加载中…");
                    webView.loadUrl(currentUrl);
                } else {
                    showError("地址为空，无法重试");
                }
            }
        });
    }

    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode fit wide pages to the screen; pinch zoom works while
        // the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressTop == null) return;
                // Any value under 100 shows the bar again, so each new navigation brings it back.
                if (newProgress >= 100) {
                    progressTop.setProgress(100);
                    progressTop.setVisibility(View.GONE);
                } else {
                    if (progressTop.getVisibility() != View.VISIBLE) {
                        progressTop.setVisibility(View.VISIBLE);
                    }
                    progressTop.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fills only an empty title: once a caller title or page title is shown, later
                // pages keep it.
                if (tvTitle != null && TextUtils.isEmpty(tvTitle.getText())) {
                    tvTitle.setText(title == null ? "" : title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hideError();
                if (firstLoad) {
                    showLoading(true, "加载中…");
                }
                // Refresh stays disabled until onPageFinished or an error callback enables it
                // again.
                setRefreshButtonEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                firstLoad = false;
                showLoading(false, null);
                // Stops the spinner whether a swipe or the button started it.
                swipeRefresh.setRefreshing(false);
                setRefreshButtonEnabled(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 只处理主框架加载失败
                if (request == null || !request.isForMainFrame()) return;
                swipeRefresh.setRefreshing(false);
                showLoading(false, null);
                setRefreshButtonEnabled(true);
                // The overlay stays up until retry or the next onPageStarted hides it.
                showError("加载失败，请检查网络后重试");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the certificate, so the page does not load; the rest mirrors
                // the main-frame error path.
                handler.cancel();
                swipeRefresh.setRefreshing(false);
                showLoading(false, null);
                setRefreshButtonEnabled(true);
                showError("证书异常，已阻止打开");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps clicked links inside this WebView, which builds the
                // history onBackPressed walks.
                return false;
            }
        });
    }

    /**
     * After onDestroy the WebView is null, so a swipe then only stops the spinner.
     */
    private void reloadPage() {
        if (webView != null) {
            webView.reload();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Hiding leaves the top bar to onProgressChanged. Showing resets the bar to 10 so it appears
     * before the first progress callback, and a null msg keeps the previous text.
     */
    private void showLoading(boolean show, @Nullable String msg) {
        if (loadingOverlay == null) return;
        loadingOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (progressTop != null) {
                progressTop.setVisibility(View.VISIBLE);
                progressTop.setProgress(10);
            }
            TextView tvLoading = findViewById(R.id.tvLoading);
            if (tvLoading != null && msg != null) tvLoading.setText(msg);
        }
    }

    /**
     * An empty message falls back to a generic text. The loading overlay is left alone here, so
     * callers hide it themselves.
     */
    private void showError(String message) {
        if (errorOverlay == null) return;
        errorOverlay.setVisibility(View.VISIBLE);
        if (tvError != null) tvError.setText(TextUtils.isEmpty(message) ? "加载失败" : message);
    }

    private void hideError() {
        if (errorOverlay != null) errorOverlay.setVisibility(View.GONE);
    }

    private void setRefreshButtonEnabled(boolean enabled) {
        if (btnRefresh != null) {
            btnRefresh.setEnabled(enabled);
            // Half alpha dims the button while it is disabled.
            btnRefresh.setAlpha(enabled ? 1f : 0.5f); // 简单视觉反馈
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when WebView history is empty; the title-bar back button takes
        // this path too.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both clients are detached before destroy so no callback reaches this finishing
        // activity's views, and a Throwable from teardown is swallowed.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.loadUrl("about:blank");
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable ignored) {
        }
        // Nulling lets the refresh button, reloadPage and onBackPressed skip the destroyed
        // WebView.
        webView = null;
    }
}
