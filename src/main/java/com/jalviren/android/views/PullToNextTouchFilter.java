/*
 * A touch listener that never consumes events, so touches always reach the view's own handling.
 */
package com.jalviren.android.views;

import android.view.MotionEvent;
import android.view.View;

public class PullToNextTouchFilter implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
