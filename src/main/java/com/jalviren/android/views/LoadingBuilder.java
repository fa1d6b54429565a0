/*
 * Shows or hides a full-screen loading popup through LoadingHelper, with the work posted to
 * UIHandler. Each call inflates a new loading view, sizes its icon, starts its frame animation and
 * registers the view under the key "loading". It then shows that dialog or dismisses it, so a
 * dismiss call also rebuilds and re-registers the view first.
 */
package com.jalviren.android.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.UIHandler;
import com.jalviren.androidutils.ViewUtils.ViewSizeHelper;
import com.jalviren.androidutils.equipment.DisplayUtil;
import com.jalviren.androidutils.views.LoadingHelper;

public class LoadingBuilder {

    public static void loading(final Activity context, final boolean show){
        UIHandler.post(new Runnable() {
            @SuppressLint("HandlerLeak")
            @Override
            public void run() {

                int screenWidth = DisplayUtil.getInstance(context).getWidth();
                int screenHeight = DisplayUtil.getInstance(context).getHeight();
                View loadingView = LayoutInflater.from(context).inflate(R.layout.view_pop_loading, null);
                View iconview = loadingView.findViewById(R.id.view1);
                // The icon is one sixth of the screen width; on a 1080-pixel-wide screen that is
                // 180 pixels.
                ViewSizeHelper.getInstance(context).setWidth(iconview, screenWidth / 6, 1, 1);
                AnimationDrawable frameAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.frame_loading);
                iconview.setBackgroundDrawable(frameAnim);
                frameAnim.start();
                // The dialog is registered at full screen size, so the popup covers the whole
                // display.
                LoadingHelper.registerDialog("loading", loadingView, screenWidth, screenHeight, true);
                if(show)
                    LoadingHelper.show(context, "loading", new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            context.onBackPressed();
                        }
                    });
                else
                    LoadingHelper.dismiss(context);

            }
        });
    }

}
