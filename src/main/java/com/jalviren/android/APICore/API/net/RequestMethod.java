/*
 * HTTP verbs for requests; the API annotation defaults its method to POST.
 */
package com.jalviren.android.APICore.API.net;

public enum RequestMethod {

	POST,

	GET,

	PUT,

	DELETE

}
