/*
 * Builds the action table from the raw XML, one JSActionConfigBean per action child of the root,
 * in document order. Class names are resolved with Class.forName while loading, so an unknown name
 * fails the whole load with ClassNotFoundException.
 */
package com.jalviren.android.commons.jscallback.io;

import android.app.Activity;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.jscallback.bean.JSActionConfigBean;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads res/raw/webview_js_callback: each &lt;action key="..."&gt; holds the action class name.
 */
public class ConfigLoader {

    private final static String ACTION = "action";
    private final static String KEY = "key";

    public static ArrayList<JSActionConfigBean> loadConfig(Activity context) throws JDOMException, IOException, ClassNotFoundException {

        InputStream in = context.getResources().openRawResource(R.raw.webview_js_callback);
        Document doc = new SAXBuilder().build(in);
        in.close();

        ArrayList<JSActionConfigBean> list = new ArrayList<JSActionConfigBean>();
        // Only direct children named action are read; other elements are skipped.
        List<Element> items = doc.getRootElement().getChildren(ACTION);
        for (Element item : items) {
            // A missing key attribute gives a null key.
            list.add(new JSActionConfigBean(item.getAttributeValue(KEY), Class.forName(item.getTextTrim())));
        }
        return list;
    }

}
