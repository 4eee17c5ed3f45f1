/*
 * Copies the title, date and desc extras into the detail layout's text views and starts a
 * background load of the thumb url, so the text appears before the picture.
 */
package com.jalvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolia.customlistview.CustomListAdapter;

/**
 * Shows one list entry from the extras thumb, title, desc and date. The list finished
 * MainActivity before opening this screen, so the back control starts it again.
 */
public class Announcement_Content_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.announcement_content);

		Intent in = getIntent();
		((TextView) findViewById(R.id.title)).setText(in.getStringExtra("title"));
		((TextView) findViewById(R.id.date)).setText(in.getStringExtra("date"));
		((TextView) findViewById(R.id.description)).setText(in.getStringExtra("desc"));
		// Uses the list rows' static loader, which blanks the view first; a missing thumb extra
		// ends in that loader's catch and leaves the picture empty.
		CustomListAdapter.loadImage((ImageView) findViewById(R.id.thumbnail),
				in.getStringExtra("thumb"));

		findViewById(R.id.backbtn_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Announcement_Content_Activity.this, MainActivity.class));
				// Finishing after the start drops this screen from the back stack, so back from
				// the new main screen does not return here.
				finish();
			}
		});
	}
}
