/*
 * Hosts menu-bar pages as fragments and passes login results to the current page. It closes itself
 * when a logout broadcast arrives. Back returns to the first tab from any other tab; on the first
 * tab it asks for a second press within about three seconds before exiting the application.
 */
package com.jalviren.android.ui.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.KancartReceiverManager;
import com.jalviren.androidutils.Application;
import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.activity.fragment.menubar.MenubarFragmentActivity;
import com.jalviren.androidutils.exception.ExceptionUtil;
import com.jalviren.androidutils.pool.ThreadPool;
import com.jalviren.androidutils.window.ToastHelper;

/**
 * 菜单框架
 */
public class MenuActivity extends MenubarFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A setup failure is only reported, and the activity still goes on to register the
            // logout receiver.
            initMenubar(R.class, R.raw.menubar);
        } catch (Exception e) {
            ExceptionUtil.showException(e);
        }
        KancartReceiverManager.registerReceiver(this, KancartReceiverManager.Action.ACTION_LOGOUT, logoutReceiver); // 注册注销登录广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(logoutReceiver);//解除注销登录广播
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCat.d("TEST", this.getClass().getSimpleName() + " onActivityResult");
    }

    //取消登录状态的通知
    public void loginCancleCallback() {
        // Both login callbacks forward to whichever page is current at the time of the call.
        getCurrentPage().loginCancleCallback();
    }

    @Override
    public Object getLoginSuccessUser() {
        // Always null, so this class supplies no logged-in user.
        return null;
    }

    //登录成功状态的通知
    public void loginSuccessCallback(Object userInfoBean) {
        getCurrentPage().loginSuccessCallback(userInfoBean);
    }

    //注销登录广播接收
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MenuActivity.this.finish();
        }
    };

    private volatile int exitTimer = 0;

    /**
     * exitTimer is non-zero for about three seconds after the first press, and a second press in
     * that time exits. The first press sets it; a pool thread counts the seconds and clears it.
     */
    private void doExit() {
        if (exitTimer == 0) {
            exitTimer = 1;
            ToastHelper.alert(this, "再按一次退出" + getString(com.lidroid.xutils.R.string.app_name), 3000);
            // The pool thread raises exitTimer from 1 to 4, one step before each 1 s sleep, then
            // resets it to 0; volatile makes these writes visible to the UI thread that reads it
            // above.
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    for (int i=0;i<3;i++) {
                        exitTimer ++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer = 0;
                }
            });
        }
        else {
            Application.exit(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        LogCat.d("TEST", "getCurrentPageIndex()=" + getCurrentPageIndex());
        // Back on any tab other than the first switches to tab 0 instead of starting the exit
        // check.
        if (getCurrentPageIndex() != 0) {
            setSelectMenubarTabPage(0);
        }
        else {
            doExit();
        }
    }

}
