// Part of the Facebook SDK stand-in (see Facebook.java): keeps the session's token and the
// signed-in name in the app's preferences.
package com.jalvolia.facebook.android;

import android.content.Context;

public class SessionStore {

	private static final String KEY = "facebook-session";

	public static boolean save(Facebook session, Context context) {
		// Saves only the token; the SDK sample's store also saves its expiry.
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit()
				.putString("access_token", session.getAccessToken()).commit();
	}

	public static boolean saveName(String name, Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit()
				.putString("name", name).commit();
	}
}
