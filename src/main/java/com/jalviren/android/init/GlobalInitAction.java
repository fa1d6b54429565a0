/*
 * Runs global start-up: it loads the server configuration, then the app configuration, then sets
 * up the UI handler, the toast and dialog helpers, ShareSDK and the SharedPreferences loader, in
 * that order.
 */
package com.jalviren.android.init;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.jalviren.android.APICore.IO.ServerConfigLoader;
import com.jalviren.android.IO.Tags;
import com.jalviren.android.context.ConfigLoader;
import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.IO.SharedPreferencesLoader;
import com.jalviren.androidutils.Init.InitAction;
import com.jalviren.androidutils.UIHandler;
import com.jalviren.androidutils.window.DialogHelper;
import com.jalviren.androidutils.window.ToastHelper;

import java.io.IOException;

import org.jdom.JDOMException;

public class GlobalInitAction implements InitAction {
    @Override
    public void init(Context context) {
        // A failure here is only logged, so the rest of the setup still runs.
        try {
            ServerConfigLoader.load(context);
        } catch (JDOMException | IOException e) {
            LogCat.d(Tags.INIT, "ServerConfigLoader初始化失败。");
        }
        // Any exception is caught and logged as an error, so the helper setup below goes ahead
        // even if configuration is incomplete.
        try {
            ConfigLoader.load(context);
        } catch (Exception e) {
            LogCat.e(Tags.INIT, "配置初始化失败。");
        }
        //Handler初始化
        UIHandler.init();
        //Toast初始化
        ToastHelper.init();
        //DialogHelper初始化
        DialogHelper.init();
        //ShareSDK初始化
        ShareSDK.initSDK(context);
        //SharedPrefrences初始化
        SharedPreferencesLoader.getInstance(context.getApplicationContext());
        LogCat.d(Tags.INIT, "全局初始化完毕。");
    }
}
