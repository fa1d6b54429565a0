// Stand-in for xUtils 2's R: only the string the app reads (the app's own app_name id).
package com.lidroid.xutils;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f0b0003;
    }
}
