/*
 * Sends the menu-tag request through the inherited request method, typed to MenuTagResp, from one
 * shared instance that getInstance creates on first use.
 */
package com.jalviren.android.APICore.API.APIImpl;

import android.content.Context;

import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.BaseAPI;
import com.jalviren.android.APICore.API.req.MenuTagReq;
import com.jalviren.android.APICore.API.resp.MenuTagResp;

public class MenuTagApi extends BaseAPI {

	private static MenuTagApi instance;

	public MenuTagApi(Context context) {
		super(context);
	}

	public static MenuTagApi getInstance(Context context) {
		if (instance == null) {
			instance = new MenuTagApi(context);
		} else {
			// On later calls the context passed in replaces the one held by the shared instance.
			instance.context = context;
		}
		return instance;
	}

	public void MenuTag(APIListener<MenuTagResp> listener) {

		// The request has no fields of its own, so its class annotation and the BaseReq fields are
		// all it carries.
		MenuTagReq req = new MenuTagReq();
		request(req, listener, MenuTagResp.class);

	}

}
