/*
 * A WebView that shows one image by wrapping its URL in an HTML template and loading that page
 * through a Handler. JavaScript, zoom and caching are switched off at construction. Page start and
 * finish are passed to an optional listener. Presses shorter than 400 ms are posted as click
 * messages to a caller-supplied Handler, while the WebView still receives every touch.
 */
package com.jalviren.androidutils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.equipment.DisplayUtil;
import com.jalviren.androidutils.pool.ThreadPool;

import java.nio.charset.Charset;

public class WebImageView extends WebView {

	private Context context;
	private WebSettings webSettings;
	
	private Handler onClickHandler = null;
	private Message onClickHandlerMessage;
	
	private int imageWidth = 0;
	private int height = 0;
	
	private boolean useCache = false;
	private String charset = "UTF-8";
	/**
	 * Template filled by replacing {htmlCharset} and {htmlBody}. For example, width 720 gives a
	 * body of <img src='URL' width='720' />.
	 */
	private String htmlBase = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html;charset={htmlCharset}\"></head><body style='margin:0px'>{htmlBody}</body></html>";
	
	private WebImageLoadListener webImageLoadListener;
	
	private int screenWidth = 0;
	private int screenHeight = 0;
	
	public WebImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	@SuppressLint("NewApi")
	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private void init() {
		screenWidth = DisplayUtil.getInstance(context).getWidth();
		screenHeight = DisplayUtil.getInstance(context).getHeight();
		webSettings = getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setBackgroundColor(Color.TRANSPARENT);
		// The client reports page events to the listener; the touch listener detects short
		// presses.
		setWebViewClient(webViewClient);
		setOnTouchListener(onTouchListener);
	}
	
	public void setSupportZoom(boolean supportZoon) {
		webSettings.setSupportZoom(supportZoon);
	}
	
	public void setBuiltInZoomControls(boolean showZoomControls) {
		webSettings.setBuiltInZoomControls(showZoomControls);
	}
	
	public void setOnClickHandler(Handler onClickHandler, Message onClickHandlerMessage) {
		this.onClickHandler = onClickHandler;
		this.onClickHandlerMessage = onClickHandlerMessage;
	}
	
	/**
	 * The img width is imageWidth, or the screen width when no image width was set.
	 * The URL is put into the HTML unescaped, so a quote in the URL ends the src attribute.
	 */
	public void setImage(final String imgUrl) {
		// Sets the default width only once; later calls keep whatever width is stored.
		if (this.imageWidth <= 0) {
			this.imageWidth = DisplayUtil.getInstance(context).getWidth();
		}
		if (useCache) {
			// When useCache is set, the HTML is built on a pool thread. Both branches then hand it
			// to the Handler, so the page loads on the Handler's thread.
			ThreadPool.threadPool(new Runnable() {
				@Override
				public void run() {
					LogCat.d("home_image", "222222222222222");
					String imgCode = htmlBase.replace("{htmlCharset}", charset).replace("{htmlBody}", "<img src='" + imgUrl + "' width='" + imageWidth + "' />");
					LogCat.d("home_image", "33333 imgCode=" + imgCode);
					Message msg = new Message();
					msg.obj = imgCode;
					msg.what = 1;
					loadDataWithBaseURLHandler.sendMessage(msg);
				}
			});
		} else { 
			LogCat.d("home_image", "缓存不存在图片");
			try {
				String imgCode = htmlBase.replace("{htmlCharset}", charset).replace("{htmlBody}", "<img src='" + imgUrl + "' width='" + imageWidth + "' />");
				Message msg = new Message();
				msg.obj = imgCode;
				msg.what = 1;
				loadDataWithBaseURLHandler.sendMessage(msg);
			} catch (Exception e) {}
		}
		reload();
	}
	
	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}
	
	/**
	 * what 0 loads the HTML as text with no base URL; what 1 loads it Base64-encoded. setImage
	 * only ever sends what 1.
	 */
	private Handler loadDataWithBaseURLHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Object imgCode = msg.obj;
			if (imgCode != null) {
				if (msg.what == 0) {
					loadDataWithBaseURL(null, imgCode.toString(), "text/html;charset=" + charset, charset, null);
				} else if (msg.what == 1) {
					// Base64, so that a % or # in the image URL reaches the page as it is.
					loadData(Base64.encodeToString(imgCode.toString().getBytes(Charset.forName(charset)), Base64.NO_WRAP), "text/html;charset=" + charset, "base64");
				}
			}
		}
	};
	
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		private long action_down_time = 0;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				action_down_time = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_UP:
				long action_up_time = System.currentTimeMillis();
				// A press released within 400 ms counts as a click, whatever the finger's
				// movement.
				if (action_up_time - action_down_time < 400) {
					// 点击事件
					if (onClickHandler != null) {
						if (onClickHandlerMessage != null) {
							Message msg = new Message();
							// Sends a copy so the stored template message can be sent again on the
							// next click, because a Message that has been sent cannot be reused.
							msg.copyFrom(onClickHandlerMessage);
							onClickHandler.sendMessage(msg);
						} else {
							// With no template, the click arrives as an empty message with what 0.
							onClickHandler.sendEmptyMessage(0);
						}
					}
				}
				break;
			}
			// Returning false leaves the touch to the WebView, so scrolling still works.
			return false;
		}
	};
	
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (webImageLoadListener != null) webImageLoadListener.onLoad(url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			if (webImageLoadListener != null) webImageLoadListener.onLoaded(url);
		}
	};

	public WebImageLoadListener getWebImageLoadListener() {
		return webImageLoadListener;
	}

	public void setWebImageLoadListener(WebImageLoadListener webImageLoadListener) {
		this.webImageLoadListener = webImageLoadListener;
	}
	
	public void setImageWidth(int width) {
		this.imageWidth = width;
	}
	
	public void setImageHeight(int height) {
		this.height = height;
	}
	
	/**
	 * Receives the loaded page's URL when a page starts and when it finishes.
	 */
	public static interface WebImageLoadListener {
		public void onLoad(String url);
		public void onLoaded(String url);
	}
	
}
