/*
 * Fills three text views from the default shared preferences once, in onCreate, so a later change
 * to those keys shows only when the screen is created again.
 */
package com.jalvolia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.jalvolia.util.PreferenceConstants;

/**
 * Shows the name, e-mail and contact number that login stored.
 */
public class ProfileActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_activity);

		// A missing key gives an empty string, so a logged-out user sees blank fields; the mail
		// field is read from the USERNAME key, which the login tests find holding the e-mail.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		((TextView) findViewById(R.id.username_et)).setText(sharedPreferences.getString(
				PreferenceConstants.NAME, ""));
		((TextView) findViewById(R.id.mail_et)).setText(sharedPreferences.getString(
				PreferenceConstants.USERNAME, ""));
		((TextView) findViewById(R.id.contact_et)).setText(sharedPreferences.getString(
				PreferenceConstants.CONTACTNUMBER, ""));
	}
}
