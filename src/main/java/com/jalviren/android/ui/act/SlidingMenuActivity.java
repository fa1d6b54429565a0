/*
 * Shows a screen with a test button and a left sliding menu wrapped around its content. onCreate
 * injects the layout and click handlers, then initView builds the menu, so the menu is attached
 * after the layout is set.
 */
package com.jalviren.android.ui.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.equipment.DisplayUtil;
import com.jalviren.androidutils.window.ToastHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.slidingmenu.lib.SlidingMenu;

@ContentView(R.layout.activity_slidingmenu)
public class SlidingMenuActivity extends Activity {

    public SlidingMenu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);

        initView();
    }

    @OnClick({R.id.buttonx})
    public void testAlertBTNClick(View view) {

        ToastHelper.alert(this, "Success");

    }

    protected void initView() {

        initSlidingMenu();

    }

    private void initSlidingMenu() {
        // configure the SlidingMenu
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setShadowWidth(50);
        menu.setShadowDrawable(R.drawable.shadow);
        // The content stays visible by 35% of the screen width when the menu is open, e.g. 378 px
        // on a 1080 px wide screen.
        menu.setBehindOffset( (int) (DisplayUtil.getInstance(this).getWidth() * 0.35) );
        menu.setFadeDegree(0.5f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu);
        // This replaces the full-screen touch mode set above, so only the edge margin opens the
        // menu by swipe.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
    }

}
