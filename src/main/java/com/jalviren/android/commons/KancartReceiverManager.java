/*
 * Registers a receiver for one in-app action; the filter's action string joins the context's
 * package name and the enum constant's name. Unregistering is left to the caller.
 */
package com.jalviren.android.commons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 应用内广播的注册. 广播的 action 是 "<包名>.<枚举名>", 如 com.jalviren.android.ProjectModel.ACTION_LOGOUT
 */
public class KancartReceiverManager {

    public enum Action {
        ACTION_LOGOUT
    }

    public static void registerReceiver(Context context, Action action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(context.getPackageName() + "." + action.name());
        // From API 33, registration takes an export flag; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

}
