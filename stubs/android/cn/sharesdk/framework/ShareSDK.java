// Stand-in for ShareSDK's ShareSDK: the share service needs no set-up here, since OnekeyShare hands
// everything to the system share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
        // Nothing to prepare: no platform accounts or keys are used.
    }
}
