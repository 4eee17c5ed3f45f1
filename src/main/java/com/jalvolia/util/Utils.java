/*
 * Static helpers shared by the screens: e-mail and password checks, a cancelable wait dialog, and
 * the stored user id.
 */
package com.jalvolia.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Patterns;

public class Utils {

	public static boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/** A password needs at least six characters. */
	public static boolean isValidPassword(String password) {
		// Example: "short" has five characters and fails, "secret1" has seven and passes, and null
		// fails.
		return password != null && password.length() >= 6;
	}

	/** The caller shows the dialog. */
	public static ProgressDialog displayProgressDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("Please wait...");
		dialog.setCancelable(true);
		return dialog;
	}

	public static String getLoggedIn_UserID(Context context) {
		// An empty string, not null, means no id is stored.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				PreferenceConstants.USERID, "");
	}
}
