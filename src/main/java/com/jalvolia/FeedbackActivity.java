/*
 * Inflates the feedback layout and makes its one button hand a prefilled e-mail draft to the
 * device's mail app.
 */
package com.jalvolia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Its button opens an e-mail to the app's address.
 */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedbackactivity);

		findViewById(R.id.feedback_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI matches only e-mail apps; the subject is
				// prefilled and the user still sends the message.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@jalvolia.example"));
				intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
				startActivity(intent);
			}
		});
	}
}
