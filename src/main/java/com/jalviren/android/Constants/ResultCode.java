/*
 * Re-exposes Activity's OK and canceled result codes as this project's constants.
 */
package com.jalviren.android.Constants;

import android.app.Activity;

public class ResultCode {

    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    


}
