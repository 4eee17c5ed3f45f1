// Stand-in for the Facebook SDK copy this app was built with, which no registry serves. Facebook
// sign-in is not rebuilt: authorize signs in one stand-in account at once, and request("me")
// answers that account's id, name and e-mail as JSON, so that the app's own code runs on.
package com.jalvolia.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);
	}

	static final String ACCOUNT_ID = "100000000000001";
	static final String ACCOUNT_NAME = "Stand-in Member";
	static final String ACCOUNT_EMAIL = "member@facebook.example";

	private final String appId;
	private String accessToken;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * Any set token counts as valid; the SDK also rejects expired tokens.
	 */
	public boolean isSessionValid() {
		return accessToken != null;
	}

	String getAccessToken() {
		return accessToken;
	}

	/**
	 * Ignores permissions and activityCode, which the SDK's login flow uses.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		accessToken = appId + ":" + ACCOUNT_ID;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public String request(String graphPath) throws JSONException {
		if (!"me".equals(graphPath) || !isSessionValid())
			throw new FacebookError("no such request: " + graphPath);
		return new JSONObject().put("id", ACCOUNT_ID).put("name", ACCOUNT_NAME)
				.put("email", ACCOUNT_EMAIL).toString();
	}
}
