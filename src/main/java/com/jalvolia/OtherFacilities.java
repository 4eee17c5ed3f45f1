/*
 * Shows a static facilities layout. The action bar gets its fixed background inside
 * onCreateOptionsMenu, not onCreate, so it is applied when the menu is built.
 */
package com.jalvolia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;

public class OtherFacilities extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_facilities);
		

	}

	/**
	 * Returning true tells the system to display the inflated other_facilities menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getActionBar().setBackgroundDrawable(new ColorDrawable(0xfff57f1c));
		getMenuInflater().inflate(R.menu.other_facilities, menu);
		return true;
	}

}
