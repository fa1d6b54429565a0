/*
 * An activity that only runs the base onCreate, setting no layout of its own.
 */
package com.jalviren.android.ui.act;

import android.app.Activity;
import android.os.Bundle;

public class SwipereFresh extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
