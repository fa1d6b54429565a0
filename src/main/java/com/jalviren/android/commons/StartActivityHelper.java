/*
 * Starts activities with an optional starting Intent and an optional enter animation. Every
 * overload ends in the four-argument toActivity or the five-argument toActivityForResult. Both set
 * the target class on the given Intent, keeping its extras and flags, or on a new one when none is
 * given. They then start it and apply the animation.
 */
package com.jalviren.android.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转：目标类设到 intent 上（没有 intent 时新建）；animCode 不为 0 时作为进入动画。
 */
public class StartActivityHelper {

    public static void toActivity(Activity context, Class descActivityClass) {
        // The cast picks the Intent overload; a bare null would match both the Intent and the
        // Bundle versions and would not compile.
        toActivity(context, descActivityClass, (Intent) null, 0);
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent) {
        toActivity(context, descActivityClass, intent, 0);
    }

    public static void toActivity(Activity context, Class descActivityClass, int animCode) {
        toActivity(context, descActivityClass, (Intent) null, animCode);
    }

    public static void toActivity(Activity context, Class descActivityClass, Bundle data, int animCode) {
        Intent intent = new Intent();
        // The bundle's extras are copied into a fresh Intent before the shared path.
        intent.putExtras(data);
        toActivity(context, descActivityClass, intent, animCode);
    }

    public static void toActivity(Activity context, Class descActivityClass, Intent intent, int animCode) {
        context.startActivity(target(context, descActivityClass, intent));
        // overridePendingTransition applies to the transition just started, so it must come after
        // startActivity.
        overrideAnim(context, animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode) {
        toActivityForResult(context, descActivityClass, null, requestCode, 0);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode) {
        toActivityForResult(context, descActivityClass, intent, requestCode, 0);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, int requestCode, int animCode) {
        toActivityForResult(context, descActivityClass, null, requestCode, animCode);
    }

    public static void toActivityForResult(Activity context, Class descActivityClass, Intent intent, int requestCode, int animCode) {
        context.startActivityForResult(target(context, descActivityClass, intent), requestCode);
        overrideAnim(context, animCode);
    }

    private static Intent target(Activity context, Class descActivityClass, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // A passed Intent is changed in place: its component becomes the target class.
        intent.setClass(context, descActivityClass);
        return intent;
    }

    private static void overrideAnim(Activity context, int animCode) {
        if (animCode != 0) {
            // The exit resource of 0 means the current screen leaves without an animation.
            context.overridePendingTransition(animCode, 0);
        }
    }
}
