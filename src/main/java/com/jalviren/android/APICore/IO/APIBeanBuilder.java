/*
 * Builds an APIBean from the annotations on a request object's class, reading their members by
 * reflection. The first annotation that exposes value, method and manualProcessError becomes the
 * bean. That bean is paired with an APIAction made from the request's CMD and that value. Optional
 * uri, header and coverHost members are read when present.
 */
package com.jalviren.android.APICore.IO;

import com.jalviren.android.APICore.API.APIAction;
import com.jalviren.android.APICore.API.APIBean;
import com.jalviren.android.APICore.API.net.RequestMethod;
import com.jalviren.android.APICore.API.req.BaseReq;
import com.jalviren.androidutils.IO.LogCat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class APIBeanBuilder {

	public synchronized static APIBean getAPIBeanURI(BaseReq req) {

		LogCat.d("API", req.getClass());

		Annotation[] annos = req.getClass().getAnnotations();

		APIBean bean = null;

		for(Annotation anno : annos){

			try {

				// A missing value, method or manualProcessError member throws, so the catch below
				// moves on to the next annotation.
				Method annoMethod = anno.getClass().getDeclaredMethod("value");
				String value = "" + annoMethod.invoke(anno);

				annoMethod = anno.getClass().getDeclaredMethod("method");
				String method = "" + annoMethod.invoke(anno);
				// Unmatched method strings fall back to POST: "GET" gives GET, while "PATCH" gives
				// POST.
				RequestMethod requestMethod = RequestMethod.POST;
				if(RequestMethod.POST.toString().equals(method)){
					requestMethod = RequestMethod.POST;
				}
				else if(RequestMethod.GET.toString().equals(method)){
					requestMethod = RequestMethod.GET;
				}
				else if(RequestMethod.DELETE.toString().equals(method)){
					requestMethod = RequestMethod.DELETE;
				}
				else if(RequestMethod.PUT.toString().equals(method)){
					requestMethod = RequestMethod.PUT;
				}

				annoMethod = anno.getClass().getDeclaredMethod("manualProcessError");
				boolean manualProcessError = Boolean.parseBoolean("" + annoMethod.invoke(anno));

				// Stays null when the annotation has no uri member; a member that returns null
				// becomes the string "null" through concatenation.
				String uri = null;
				try {
					annoMethod = anno.getClass().getDeclaredMethod("uri");
					uri = "" + annoMethod.invoke(anno);
				} catch(Exception e) {

				}

				String header = null;
				try {
					annoMethod = anno.getClass().getDeclaredMethod("header");
					header = "" + annoMethod.invoke(anno);
				} catch(Exception e) {

				}

				String coverHost = null;
				try {
					annoMethod = anno.getClass().getDeclaredMethod("coverHost");
					coverHost = "" + annoMethod.invoke(anno);
				} catch(Exception e) {

				}

				bean = new APIBean(req.getClass().getSimpleName(), requestMethod, manualProcessError, uri, header, coverHost);

				APIAction apiAction = new APIAction(req.CMD, value);
				bean.setAction(apiAction);
				LogCat.d("API", bean.toString());

				return bean;

			}
			catch (Exception e){
				LogCat.d("API", e.toString());
				continue;
			}

		}

		// Reached when the class has no annotations or none of them has the required members.
		return null;

	}

}
