/*
 * Shows six fixed date strings in a grid through CustomAdapterdate and gives every cell the same
 * launcher icon. The date array is public static, so it is one list shared by all instances.
 */
package com.jalvolia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;

import com.jalvolia.gallary.CustomAdapterdate;

public class Panchakalyanakdate extends Activity{
	GridView gv;
	public static String[] date = { "17-May-2015", "18-May-2015", "19-May-2015",
			"20-May-2015", "21-May-2015", "22-May-2015" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_panchkalyanak);
		getActionBar().setBackgroundDrawable(new ColorDrawable(0xfff57f1c));
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapterdate(this,date,R.drawable.ic_launcher));

	}
}
