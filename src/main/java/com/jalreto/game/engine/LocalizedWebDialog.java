package com.jalreto.game.engine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Simple Dialog that shows a WebView. Language-specific selection is
 * made, based on the configuration of the phone. Dismiss is automatic after
 * the "close" button is clicked, or manual.
 */
public final class LocalizedWebDialog extends WebViewClient implements View.OnClickListener,
  DialogInterface.OnDismissListener {
  private String url;
  private Context context;
  private WebView webView;
  private Dialog dialog;
  private LinearLayout layout;
  private ProgressBar progressBar;
  private String[] languages;
  private Button okButton;
  private int titleRes; // String resource id
  private int buttonTextRes; // String resource id

  /**
   * Full constructor. List of languages may contain alternate pages
   * for a specific culture. There is always a default page. If not null, each
   * language is tested against the device locale when the dialog is shown.
   */
  public LocalizedWebDialog(Context context, String url, String[] languages,
    int buttonTextRes, int titleRes) {
    this.languages = languages;
    this.context = context;
    this.buttonTextRes = buttonTextRes;
    this.titleRes = titleRes;
    this.url = url;
  }

  /*
   * Test each available language against the current locale. {0} in the url
   * is replaced by "-" and the matching language, or removed when none matches.
   */
  private String resolveUrl(Context context) {
    // A null languages array always yields the default page.
    if (languages != null) {
      String lang = context.getResources().getConfiguration().locale.getLanguage();
      for (int i = 0; i < languages.length; ++i) {
        // Exact, case-sensitive match on the language code only. With "help{0}.html" and {"fr"}, a
        // French device gets "help-fr.html" and others get "help.html".
        if (languages[i].equals(lang)) {
          return url.replace("{0}", "-" + languages[i]);
        }
      }
    }
    return url.replace("{0}", "");
  }

  /**
   * Gets currently configured web URL.
   */
  public String getUrl() {
    return url;
  }

  /**
   * Define current web URL, which may be changed at any moment.
   */
  public void setUrl(String value) {
    this.url = value;
  }

  /** Builds and shows the dialog. */
  public void show() {
    // Each call builds a fresh dialog and views, so a changed url applies on the next show.
    dialog = new Dialog(context);
    dialog.setOnDismissListener(this);
    dialog.setTitle(titleRes);

    layout = new LinearLayout(context);
    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setPadding(64, 64, 64, 64);
    // Only the spinner is shown until the page finishes loading.
    layout.addView(progressBar);

    okButton = new Button(context);
    LinearLayout.LayoutParams buttonSize =
      new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The negative margin pulls the button up into the 50dp the web view leaves free below it.
    buttonSize.topMargin = -(int) GameEngine.dp(50);
    okButton.setLayoutParams(buttonSize);
    okButton.setText(buttonTextRes);
    okButton.setOnClickListener(this);

    webView = new WebView(context);
    webView.setHorizontalScrollBarEnabled(true);
    LinearLayout.LayoutParams webviewSize =
      new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    webviewSize.bottomMargin = (int) GameEngine.dp(50);
    webView.setLayoutParams(webviewSize);
    webView.loadUrl(resolveUrl(context));
    // Setting this client keeps followed links inside the web view and delivers onPageFinished.
    webView.setWebViewClient(this);

    dialog.setContentView(layout);
    dialog.show();
    // Applied after show so the full-screen size overrides the default dialog size.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Not used
  }

  @Override
  public void onClick(View v) {
    if (v == okButton) {
      dialog.dismiss();
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Removing first matters because onPageFinished can fire more than once, and adding a view
    // that already has a parent throws.
    layout.removeAllViews();
    layout.addView(webView);
    layout.addView(okButton);
  }
}
