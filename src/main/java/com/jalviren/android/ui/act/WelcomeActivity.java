/*
 * Shows the welcome layout, then after 3000 ms opens the home screen and finishes itself.
 */
package com.jalviren.android.ui.act;

import android.os.Bundle;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.ui.act.entry.HomeActivityEntry;
import com.jalviren.androidutils.UIHandler;

public class WelcomeActivity extends SimpleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    private void loadData() {
        // The delay is in milliseconds; finishing after the launch removes this screen from the
        // back stack.
        UIHandler.postDelayed(new Runnable() {
            public void run() {
                HomeActivityEntry.toHomeActivity(context);
                finish();
            }
        },3000);
    }

    /**
     * Left empty so the back key is ignored while the timer runs.
     */
    @Override
    public void onBackPressed() {
    }
}
