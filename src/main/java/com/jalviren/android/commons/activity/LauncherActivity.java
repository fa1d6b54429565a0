/*
 * Entry activity that reads which activity to show from its own manifest meta-data and forwards to
 * it.
 */
package com.jalviren.android.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalviren.androidutils.IO.LogCat;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        LogCat.d("MAIN", " LauncherActivity  ");

        try {

            // Reads the meta-data entry MainActivity on this activity's manifest element; the
            // value must be a fully qualified class name for Class.forName.
            ActivityInfo info = getPackageManager().getActivityInfo(
                getComponentName(), PackageManager.GET_META_DATA);
            String mainClassName = info.metaData.getString("MainActivity");
            LogCat.d("MAIN", " mainClassName == " + mainClassName);

            Intent intent = new Intent(this, Class.forName(mainClassName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            
            // Reached only when the lookup and launch succeed; on either caught exception the
            // launcher logs the message and stays open.
            finish();

        } catch (PackageManager.NameNotFoundException e) {
            LogCat.d("MAIN", e.getMessage());

        } catch (ClassNotFoundException e) {
            LogCat.d("MAIN", e.getMessage());
        }

    }
}
