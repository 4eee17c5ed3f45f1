/*
 * Inflates the fragment_aboutus layout as a whole activity; it keeps no state and sets up no
 * listeners.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;

public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_aboutus);
	}
}
