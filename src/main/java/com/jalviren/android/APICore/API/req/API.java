/*
 * Runtime-retained annotation on request classes, whose value holds a dotted name such as
 * kancart.News.Get; cmd defaults to method and the verb to POST.
 */
package com.jalviren.android.APICore.API.req;

import com.jalviren.android.APICore.API.net.RequestMethod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * API标注，标注请求类的必须属性信息
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface API {

	String value() default "";

	String coverHost() default "";

	String cmd() default "method";

	RequestMethod method() default RequestMethod.POST;

	String header() default "";

	boolean manualProcessError() default false;

}
