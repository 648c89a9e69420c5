/*
 * Shows a dialog that loads a web page, with a spinner until loading finishes and a close button
 * below the page. The instance is its own WebViewClient and click listener. show() builds the
 * views and starts loading the URL, with its placeholder resolved for the device language.
 * onPageFinished() swaps the spinner for the page and button, and onClick() dismisses the dialog.
 * show() must run before these callbacks, since they use the dialog and container it creates.
 */
package com.renriren.engine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Dialog that shows a web page with a close button. A "{0}" in the URL is
 * replaced by "-" and the device language when that language is listed,
 * otherwise it is removed.
 */
public final class WebDialog extends WebViewClient 
							  implements View.OnClickListener, DialogInterface.OnDismissListener  {
	private Dialog dialog;
	private String[] languages;
	private int closeTextRes;
	private int titleRes;
	private ProgressBar progressBar;
	private LinearLayout container;
	private Button closeButton;
	private WebView webView;
	private Context context;
	private String url;
	
	/**
	 * Constructs a new dialog reference with supplied params.
	 * @param context
	 * @param url
	 * @param languages
	 * @param closeText
	 * @param titleText
	 */
	public WebDialog(Context context, String url, String[] languages, int closeText, int titleText) {
		this.languages = languages;
		this.context = context;
		this.closeTextRes = closeText;
		this.titleRes = titleText;
		this.url = url;
	}
	
	/**
	 * Matches the locale's language code exactly. With url "help{0}.html" and languages {"de"}, a
	 * device whose language is "de" gets "help-de.html" and any other gets "help.html". A null
	 * list skips matching.
	 */
	private String resolveUrl(Context context) {
		if(languages != null) {
			int len = languages.length;
			String s = context.getResources().getConfiguration().locale.getLanguage();
			for(int i = 0; i < len; i++) {
				if(languages[i].equals(s)) {
					return url.replace("{0}", "-" + languages[i]);
				}
			}
		}
		return url.replace("{0}", "");
	}
	
	public String getUrl() {
		return url;
	}	
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void show() {
		dialog = new Dialog(context);
		dialog.setOnDismissListener(this);
		dialog.setTitle(titleRes);
		
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		
		progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		// This padding is in raw pixels, unlike the dp margins below.
		progressBar.setPadding(64, 64, 64, 64);		
		container.addView(progressBar);
		
		closeButton = new Button(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The negative top margin pulls the button up into the 50dp bottom margin left free under
		// the web view.
		params.topMargin = -(int)Graphics.dp(50);
		closeButton.setLayoutParams(params);
		closeButton.setText(closeTextRes);
		closeButton.setOnClickListener(this);
		
		webView = new WebView(context);
		webView.setHorizontalScrollBarEnabled(true);	
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.bottomMargin = (int)Graphics.dp(50); // 50DP close button
		webView.setLayoutParams(params);
		// The web view loads while detached; only the spinner is in the container until
		// onPageFinished.
		webView.loadUrl(resolveUrl(context));		
		webView.setWebViewClient(this);

		dialog.setContentView(container);
		dialog.show();
		dialog.getWindow().setLayout(-1, -1);
	}

	@Override
	public void onClick(View view) {
		if(view == closeButton) {
			dialog.dismiss();			
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Clearing first keeps repeated finish callbacks from adding the same views twice.
		container.removeAllViews();
		container.addView(webView);
		container.addView(closeButton);
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {}
}
