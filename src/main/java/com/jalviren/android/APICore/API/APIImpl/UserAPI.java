/*
 * Sends a login request built from a telephone and password through the inherited request method,
 * with BaseResp as the reply type. getInstance hands out one shared instance and updates its
 * context on repeat calls.
 */
package com.jalviren.android.APICore.API.APIImpl;

import android.content.Context;

import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.BaseAPI;
import com.jalviren.android.APICore.API.req.LoginReq;
import com.jalviren.android.APICore.API.resp.BaseResp;

public class UserAPI extends BaseAPI {

	private static UserAPI instance;

	public UserAPI(Context context) {
		super(context);
	}

	public static UserAPI getInstance(Context context) {
		if (instance == null) {
			instance = new UserAPI(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	public void login(String telephone, String password,
			APIListener<BaseResp> listener) {

		LoginReq req = new LoginReq();
		req.telephone = telephone;
		req.password = password;
		request(req, listener, BaseResp.class);

	}
}
