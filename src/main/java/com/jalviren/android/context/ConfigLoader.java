/*
 * Conversion follows the field's type: int, long and boolean fields are parsed, and any other type
 * gets the trimmed text as it is.
 */
package com.jalviren.android.context;

import android.content.Context;

import com.jalviren.android.ProjectModel.R;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads res/raw/kancart_config into ContextProperties.getConfig(): each child of the root sets the
 * field of the same name.
 */
public class ConfigLoader {

    public static void load(Context context) throws Exception {
        InputStream in = context.getResources().openRawResource(R.raw.kancart_config);
        Element root = new SAXBuilder().build(in).getRootElement();
        in.close();
        ContextProperties config = ContextProperties.getConfig();
        for (Object child : root.getChildren()) {
            Element item = (Element) child;
            // getField finds only public fields. An unknown element name throws
            // NoSuchFieldException and stops the load, with earlier fields already set.
            Field field = ContextProperties.class.getField(item.getName());
            String value = item.getTextTrim();
            if (field.getType() == int.class) {
                // Text such as 15000 becomes the int 15000; non-numeric text throws
                // NumberFormatException.
                field.setInt(config, Integer.parseInt(value));
            } else if (field.getType() == long.class) {
                field.setLong(config, Long.parseLong(value));
            } else if (field.getType() == boolean.class) {
                // Only true, in any letter case, gives true; text such as yes or 1 gives false.
                field.setBoolean(config, Boolean.parseBoolean(value));
            } else {
                field.set(config, value);
            }
        }
    }

}
