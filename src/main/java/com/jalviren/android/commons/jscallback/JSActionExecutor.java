/*
 * Dispatches JSON messages from a web view to action classes listed in a loaded configuration.
 * execute parses the JSON and finds the config entry whose key equals its action. It then creates
 * that entry's class and runs it with the original JSON, the activity and the web view. The config
 * list is loaded lazily and shared statically.
 */
package com.jalviren.android.commons.jscallback;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalviren.android.commons.jscallback.actionclass.JSCallbackAction;
import com.jalviren.android.commons.jscallback.bean.JSActionConfigBean;
import com.jalviren.android.commons.jscallback.bean.JSActionParamBean;
import com.jalviren.android.commons.jscallback.io.ConfigLoader;
import com.jalviren.android.views.HtmlWebView;
import com.jalviren.androidutils.exception.ExceptionUtil;

import java.util.ArrayList;

public class JSActionExecutor {

    public static ArrayList<JSActionConfigBean> jsActionConfigBeanList;

    /**
     * Loads the config only when the list is null or empty, so a failed or empty load is retried
     * on the next call.
     */
    private static void init(Activity context) {

        if(jsActionConfigBeanList != null && jsActionConfigBeanList.size() != 0)
            return;

        try {
            jsActionConfigBeanList = ConfigLoader.loadConfig(context);
        } catch (Exception e) {
            ExceptionUtil.showException(e);
        }

    }

    public static void execute(Activity context, HtmlWebView webView, String json) {

        init(context);

        Gson gson = new Gson();
        // The JSON must hold an action key; null, empty or malformed JSON runs no action.
        JSActionParamBean actionBean;
        try {
            actionBean = gson.fromJson(json, JSActionParamBean.class);
        } catch (JsonParseException e) {
            ExceptionUtil.showException(e);
            return;
        }
        if(actionBean == null) return;

        JSActionConfigBean jsActionConfigBean = getJSActionBean(context, actionBean.getAction());
        if(jsActionConfigBean != null){

            try{

                // The configured class needs a public no-argument constructor and must extend
                // JSCallbackAction; failures are shown rather than thrown.
                JSCallbackAction jsCallbackAction = (JSCallbackAction) jsActionConfigBean.getClazz().newInstance();
                jsCallbackAction.execute(context, jsActionConfigBean, json, webView);

            } catch (Exception e) {
                ExceptionUtil.showException(e);
            }

        }

    }

    public static JSActionConfigBean getJSActionBean(Activity context, String key) {

        init(context);

        if(jsActionConfigBeanList == null) return null;

        // A null key matches nothing; otherwise the first entry with an equal key wins.
        if(key != null) {

            for (JSActionConfigBean bean : jsActionConfigBeanList) {
                if (key.equals(bean.getKey())) return bean;
            }

        }

        return null;
    }

}
