package com.jalviren.androidutils.views;

import android.graphics.Bitmap;

/**
 * Callback for AsyncCircleImageView loads: onStart first, then exactly one of onComplete or onFail
 * is meant to follow.
 */
public interface AsyncCircleImageLoadListener {

    /**
     * 网络图片加载开始
     * @param asyncCircleImageView
     */
    void onStart(AsyncCircleImageView asyncCircleImageView);

    /**
     * 网络图片加载成功
     * @param asyncCircleImageView
     * @param bitmap
     */
    void onComplete(AsyncCircleImageView asyncCircleImageView, Bitmap bitmap);

    /**
     * 网络图片加载失败
     * @param asyncCircleImageView
     * @param e
     */
    void onFail(AsyncCircleImageView asyncCircleImageView, Exception e);

}
