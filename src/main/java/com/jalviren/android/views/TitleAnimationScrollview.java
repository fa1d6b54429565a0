/*
 * A ScrollView subclass that adds no behaviour and offers only the three-argument constructor.
 */
package com.jalviren.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TitleAnimationScrollview extends ScrollView {

    public TitleAnimationScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
