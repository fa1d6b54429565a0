/*
 * Loads the server host from the raw XML resource server with JDOM and keeps it in static state
 * for getHost. Only direct children of the root named host are read, each overwriting the last, so
 * the final one wins.
 */
package com.jalviren.android.APICore.IO;

import android.content.Context;

import com.jalviren.android.APICore.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class ServerConfigLoader {

	private final static String TAG = "SERVER";

	private final static String HOST = "host";
	private final static String API  = "api";

	/**
	 * Empty until load succeeds; getHost returns this value.
	 */
	private static String host = "";

	public static void load(Context context) throws FileNotFoundException, JDOMException, IOException{

		InputStream in = context.getResources().openRawResource(R.raw.server);
		SAXBuilder builder = new SAXBuilder();
		Document doc;
		try {
			doc = builder.build(in);
		} finally {
			// Closes the resource stream even when parsing throws.
			in.close();
		}

		Element root = doc.getRootElement();
		List<Element> list = root.getChildren();

		for(int i = 0 ; i < list.size() ; i++){

			Element item = list.get(i);
			readChildren(item);

		}

	}

	private static void readChildren(Element item){
		if(HOST.equals(item.getName())){
			readHostNote(item);
		}
	}

	private static void readHostNote(Element item) {
		// getValue concatenates all text inside the element, including text in nested elements.
		host = item.getValue();
	}

	public static String getHost() {
		return host;
	}

	/**
	 * 读取单组节点
	 */
	private static String readSingleNoteValue(Element item , String noteName){
		// Returns the text of the first child named noteName, or null when item is null or has no
		// such child.
		if(item == null) return null;
		if(item.getChildren(noteName) == null) return null;
		if(item.getChildren(noteName).size() <= 0) return null;
		Element note = (Element) item.getChildren(noteName).get(0);
		return note.getValue();
	}

}
