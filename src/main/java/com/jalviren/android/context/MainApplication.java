/*
 * Application class: after super.onCreate it runs GlobalInitAction with itself as context; exit
 * ends the process through ProcessUtil.
 */
package com.jalviren.android.context;

import android.app.Application;

import com.jalviren.android.init.GlobalInitAction;
import com.jalviren.androidutils.system.ProcessUtil;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new GlobalInitAction().init(this);
    }

    /** 结束应用进程 */
    public static void exit() {
        ProcessUtil.killMyProcess();
    }
}
