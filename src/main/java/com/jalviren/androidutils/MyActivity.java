/*
 * An empty Activity subclass that adds nothing to the platform Activity.
 */
package com.jalviren.androidutils;

import android.app.Activity;

public class MyActivity extends Activity{

}
