/*
 * Activity request codes; ACTION_LOGIN has the value 12.
 */
package com.jalviren.android.Constants;

public class RequestCode {

    // 需要登陆才能进行的动作
    public static final int ACTION_LOGIN = 12;
    
    

}
