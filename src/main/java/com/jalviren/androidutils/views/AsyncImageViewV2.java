/*
 * An ImageView that loads a URL through Universal Image Loader's shared singleton with memory and
 * disk caching. Each load event is logged and passed on to an optional caller listener. Every
 * constructor stores the context and calls init, which sets up the loader and display options
 * before loadUrl is called.
 */
package com.jalviren.androidutils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 异步图片加载v2
 */
public class AsyncImageViewV2 extends ImageView {

    private ImageLoader imageLoader;
    private String TAG = "AsyncImageViewV2";
    private DisplayImageOptions options;
    /**
     * The flag is per instance, so it only stops init from running twice on the same view. Each
     * new view calls init on the shared loader again.
     */
    private boolean imageLoaderInited = false;
    private Context context;

    public AsyncImageViewV2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AsyncImageViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AsyncImageViewV2(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        if (!imageLoaderInited) {
            imageLoaderInited = true;
            // Uses the context saved by the constructor, so that assignment must happen before
            // init runs.
            ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(context);
            ImageLoader.getInstance().init(imageLoaderConfiguration);
            imageLoader = ImageLoader.getInstance();
            // resetViewBeforeLoading clears the view before each load, so a reused view does not
            // keep showing its previous image. EXACTLY decodes the image to the view's target
            // size, and ARGB_8888 keeps full colour depth.
            options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .displayer(new SimpleBitmapDisplayer())
                    .build();
        }
    }

    /**
     * 加载url
     * @param url
     */
    public void loadUrl(final String url, final ImageLoadingListener imageLoadingListener) {
        // Loads into this view and wraps the caller's listener, so a null listener is allowed and
        // each callback checks for it before forwarding.
        imageLoader.displayImage(url, this, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.d(TAG, "onLoadingStarted");
                if (imageLoadingListener != null) imageLoadingListener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The caller hears of the failure before the cause is logged. When there is no
                // cause, only the debug line is written.
                if (imageLoadingListener != null) imageLoadingListener.onLoadingFailed(imageUri, view, failReason);
                Log.d(TAG, "onLoadingFailed");
                if (failReason.getCause() != null) {
                    StackTraceElement[] stesCause = failReason.getCause().getStackTrace();
                    if (stesCause != null) {
                        // The cause and each of its stack frames go out as separate error-level
                        // log lines.
                        Log.e(TAG, failReason.getCause().toString());
                        for (StackTraceElement ste : stesCause) {
                            Log.e(TAG, ste.toString());
                        }
                    }
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Log.d(TAG, "onLoadingComplete");
                if (imageLoadingListener != null) imageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.d(TAG, "onLoadingCancelled");
                if (imageLoadingListener != null) imageLoadingListener.onLoadingCancelled(imageUri, view);
            }
        });
    }
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

}
