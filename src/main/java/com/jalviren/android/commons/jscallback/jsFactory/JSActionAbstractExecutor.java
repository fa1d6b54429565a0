/*
 * Gives script-triggered actions a typed entry point: parse turns the JSON string into the
 * subclass's parameter bean with Gson, then hands that bean to execute.
 */
package com.jalviren.android.commons.jscallback.jsFactory;

import android.content.Context;

import com.google.gson.Gson;
import com.jalviren.android.commons.jscallback.bean.JSActionParamBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JSActionAbstractExecutor<T extends JSActionParamBean> {

    public void parse(Context context, String jsonParams) {

        // Needs a direct subclass that names a concrete type argument, otherwise the cast to
        // ParameterizedType fails.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T param = new Gson().fromJson(jsonParams, (Class<T>) type);

        execute(context, param);

    }

    public abstract void execute(Context context, T param);

}
