/*
 * Shows a web page in its own screen. On creation it loads the address held in
 * UnityPlayerActivity.verifyUrl with JavaScript enabled, and the nested client keeps link
 * navigation inside the same WebView; a button closes the screen.
 */
package com.quanovo.androidutils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class WebViewActivity extends Activity{
	private WebView webView;
	private Button close;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		webView = findViewById(R.id.webView);
		// Read once at creation, so the static field must be set before this activity starts.
		String url = UnityPlayerActivity.verifyUrl;
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true); //打开JavaScript支持
		webView.setWebViewClient(new WebViewClient());

		close = findViewById(R.id.button);
		close.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View arg0) {
				finish();
			}
			
		});
		
	}
	
	private class WebViewClient extends android.webkit.WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
