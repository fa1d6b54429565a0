/*
 * Builds its layout in code: a vertical LinearLayout holding a centered title with the HtmlWebView
 * below it. The client is attached before loadUrl so that the first page's start and finish events
 * reach it.
 */
package com.jalviren.android.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalviren.android.ui.act.entry.WebActivityEntry;
import com.jalviren.android.views.HtmlWebView;
import com.jalviren.android.views.LoadingBuilder;

/**
 * Web screen: the title above an HtmlWebView on the url (WebActivityEntry's extras); with the
 * loading flag the loading popup shows while the page loads.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An absent extra means false; the variable is final because the anonymous client reads
        // it.
        final boolean loading = intent.getBooleanExtra(WebActivityEntry.LOADING, false);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTV = new TextView(this);
        titleTV.setText(intent.getStringExtra(WebActivityEntry.TITLE));
        // setTextSize with one argument uses sp, while the padding below is in pixels.
        titleTV.setTextSize(18);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setPadding(0, 20, 0, 20);
        layout.addView(titleTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HtmlWebView webView = new HtmlWebView(this);
        // A height of 0 with weight 1 gives the web view all the vertical space left after the
        // title.
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        // Setting a WebViewClient also keeps link navigation inside this view instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // These callbacks fire for every page load in the view, so the popup shows and
                // hides on each navigation, not only the first.
                if (loading) LoadingBuilder.loading(WebActivity.this, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loading) LoadingBuilder.loading(WebActivity.this, false);
            }
        });
        webView.loadUrl(intent.getStringExtra(WebActivityEntry.URL));
    }

}
