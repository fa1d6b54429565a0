/*
 * Sets a view's vertical position as its top margin; its LayoutParams must be MarginLayoutParams,
 * or the cast throws.
 */
package com.jalviren.android.views.homepager;

import android.view.View;
import android.view.ViewGroup;

public class WidgetController {

    /** 把 view 放到父布局中 y 像素处（上边距） */
    public static void setLayoutY(View view, int y) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = y;
        view.setLayoutParams(params);
    }
}
