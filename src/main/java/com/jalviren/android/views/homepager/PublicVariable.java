/*
 * Static values shared between views. PullToZoomTitle writes the title height, loading offset and
 * position flag here and clears the refresh flag.
 */
package com.jalviren.android.views.homepager;

public class PublicVariable {

    public static int TITLE_HEIGHT = 0;
    public static int LOADING_MARGINTOP = 0;
    public static boolean TITLE_HASTOP = false;

    public static int SCROLL_CONTENT = 0;

    public static boolean ISREFRESH = false;
}
