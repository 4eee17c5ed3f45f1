/*
 * Shows a grid in which CustomAdapter10 pairs each label in prgmNameList with the drawable at the
 * same index in prgmImages, so the two public static arrays must stay the same length. The action
 * bar gets a fixed background colour before the grid is filled.
 */
package com.jalvolia;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;

import com.jalvolia.gallary.CustomAdapter10;

import java.util.ArrayList;

public class MemberList extends Activity {
	Context context;
	GridView gv;
	ArrayList prgmName;
	public static String[] prgmNameList = { "c++", "JAVA" };
	public static int[] prgmImages = { R.drawable.muk2, R.drawable.muk3};

		/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		getActionBar().setBackgroundDrawable(new ColorDrawable(0xfff57f1c));
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapter10(getApplicationContext(), prgmNameList,
				prgmImages));

	}

}
