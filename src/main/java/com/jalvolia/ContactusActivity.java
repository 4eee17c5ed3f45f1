/*
 * Inflates contactus_activity and adds no code of its own, so any change to this screen is made in
 * that layout.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;

/**
 * The address, with the mail and page links that the layout makes clickable.
 */
public class ContactusActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus_activity);
	}
}
