/*
 * Shows a fixed schedule screen. onCreate inflates the scheduledate layout, looks up seven
 * date/name TextView pairs by id and writes a hard-coded string into each. No data is loaded or
 * passed in, so changing the schedule means editing the literals in onCreate. The seventh pair
 * gets its text but is hidden first, so only six pairs appear.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Secondclass extends Activity {
	/**
	 * Each dateN/nameN field pair is bound to the layout ids with the same suffix. Only onCreate
	 * assigns them, and no other method reads them afterwards.
	 */
	TextView tv_eventdate;
	TextView tv_eventname;
	TextView tv_eventdate1;
	TextView tv_eventname1;
	TextView tv_eventdate2;
	TextView tv_eventname2;
	TextView tv_eventdate3;
	TextView tv_eventname3;
	TextView tv_eventdate4;
	TextView tv_eventname4;
	TextView tv_eventdate5;
	TextView tv_eventname5;
	TextView tv_eventdate6;
	TextView tv_eventname6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before the findViewById calls below. Otherwise they return null
		// and the first setText throws NullPointerException.
		setContentView(R.layout.scheduledate);

		// The unsuffixed pair holds the first entry, and the pairs suffixed 1 to 6 follow in
		// screen order. Each pair is looked up and filled before the next one.
		tv_eventdate = (TextView) findViewById(R.id.tv_eventdate);
		tv_eventname = (TextView) findViewById(R.id.tv_eventname);

		tv_eventdate.setText("18 may 2015");
		// Apart from the first date, every text is written as Unicode escapes. Java reads these as
		// the characters themselves, so an escape and the literal character it stands for give the
		// same displayed text.
		tv_eventname.setText("\u0917\u0930\u094d\u092d \u0915\u0932\u094d\u092f\u093e\u0923\u0915 (\u0909\u0924\u094d\u0924\u0930 \u0930\u0942\u092a)");

		tv_eventdate1 = (TextView) findViewById(R.id.tv_eventdate1);
		tv_eventname1 = (TextView) findViewById(R.id.tv_eventname1);

		tv_eventdate1.setText("\u092a\u094d\u0930\u093e\u0924\u0903 5:30 \u092c\u091c\u0947 \u0938\u0947:");
		tv_eventname1.setText("\u091c\u093f\u0928\u0947\u0928\u094d\u0926\u094d\u0930\u093e\u092d\u093f\u0937\u0947\u0915 , \u0936\u093e\u0902\u0924\u093f\u0927\u093e\u0930\u093e ,\u0928\u093f\u0924\u094d\u092f\u092e\u0939  \u092a\u0942\u091c\u0928, \u092f\u093e\u0917  \u092e\u0902\u0921\u0932  \u0935\u093f\u0927\u093e\u0928 || ");

		tv_eventdate2 = (TextView) findViewById(R.id.tv_eventdate2);
		tv_eventname2 = (TextView) findViewById(R.id.tv_eventname2);

		tv_eventdate2.setText("\u092a\u094d\u0930\u093e\u0924\u0903 9 \u092c\u091c\u0947 \u0938\u0947 :");
		tv_eventname2.setText("\u0906\u091a\u093e\u0930\u094d\u092f  \u0936\u094d\u0930\u0940 \u0915\u0947  \u092a\u094d\u0930\u0935\u091a\u0928 || ");

		tv_eventdate3 = (TextView) findViewById(R.id.tv_eventdate3);
		tv_eventname3 = (TextView) findViewById(R.id.tv_eventname3);

		tv_eventdate3.setText("\u092e\u0927\u094d\u092f\u093e\u0928\u094d\u0939:12:30 \u092c\u091c\u0947:");
		tv_eventname3
				.setText("\u0936\u094d\u0930\u0940  \u0936\u093e\u0902\u0924\u093f\u0928\u093e\u0925  \u092e\u0902\u0921\u0932\u093e\u0930\u093e\u0927\u0928\u093e, \u0917\u0930\u094d\u092d  \u0915\u0932\u094d\u092f\u093e\u0923\u0915  \u092a\u0942\u091c\u0928  || \u092e\u093e\u0924\u093e  \u0915\u0940  \u0917\u094b\u0926  \u092d\u0930\u093e\u0908 ");
		tv_eventdate4 = (TextView) findViewById(R.id.tv_eventdate4);
		tv_eventname4 = (TextView) findViewById(R.id.tv_eventname4);

		tv_eventdate4.setText("\u0938\u093e\u092f\u0902 7:15 \u092c\u091c\u0947 \u0938\u0947:");
		tv_eventname4.setText("\u0906\u0930\u0924\u0940, \u0917\u0941\u0930\u0941\u092d\u0915\u094d\u0924\u093f, \u0936\u093e\u0938\u094d\u0924\u094d\u0930 \u092a\u094d\u0930\u0935\u091a\u0928 ||");

		tv_eventdate5 = (TextView) findViewById(R.id.tv_eventdate5);
		tv_eventname5 = (TextView) findViewById(R.id.tv_eventname5);

		tv_eventdate5.setText("\u0930\u093e\u0924\u094d\u0930\u093f 9 \u092c\u091c\u0947 \u0938\u0947 :");
		tv_eventname5
				.setText("\u0917\u0930\u094d\u092d \u0915\u0932\u094d\u092f\u093e\u0923\u0915 \u0909\u0924\u094d\u0924\u0930  \u0930\u0942\u092a \u0915\u0947 \u0926\u094d\u0930\u093f\u0936\u094d\u092f: \u0967\u096c \u0938\u094d\u0935\u092a\u094d\u0928, \u092e\u093e\u0924\u093e \u0915\u093e \u0906\u0917\u092e\u0928, \u0938\u0902\u0935\u093e\u0926  , \u0938\u094d\u0935\u092a\u094d\u0928 \u092b\u0932 , 56 \u0915\u0941\u092e\u093e\u0930\u093f\u0915\u093e\u0913 \u0915\u093e \u0906\u0917\u092e\u0928 ,\u092d\u0947\u0901\u091f , \u0938\u0947\u0935\u093e \u0906\u0926\u093f \u0917\u0930\u094d\u092d \u0915\u0932\u094d\u092f\u093e\u0923\u0915 \u092e\u0939\u094b\u0924\u094d\u0938\u0935 , \u0928\u0943\u0924\u094d\u092f\u093e\u0926\u093f, \u092d\u093e\u0930\u0924 \u0915\u0940 \u0926\u093f\u0917\u094d\u0935\u093f\u091c\u092f \u092f\u093e\u0924\u094d\u0930\u093e \u092d\u093e\u0930\u0924- \u092c\u093e\u0939\u0941\u092c\u0932\u0940 \u092a\u094d\u0930\u0938\u0902\u0917 \u092c\u093e\u0939\u0941\u092c\u0932\u0940 \u0915\u093e \u0935\u0948\u0930\u093e\u0917\u094d\u092f \u091a\u0915\u094d\u0930\u0935\u0930\u094d\u0924\u0940 \u092a\u0926 \u0905\u093e\u0926\u093f ||");

		// The seventh pair is set to GONE, so it takes no layout space and the visible schedule
		// ends after the sixth pair. Both views of the pair are hidden, so neither a stray date
		// nor a stray name shows.
		tv_eventdate6 = (TextView) findViewById(R.id.tv_eventdate6);
		tv_eventdate6.setVisibility(View.GONE);
		tv_eventname6 = (TextView) findViewById(R.id.tv_eventname6);
		tv_eventname6.setVisibility(View.GONE);

		// A GONE view still stores the text given to it. These strings have no visible effect
		// until the pair's visibility is changed back to VISIBLE.
		tv_eventdate6.setText("\u0930\u093e\u0924\u094d\u0930\u093f  9 \u092c\u091c\u0947 \u0938\u0947 :");
		tv_eventname6
				.setText("\u0917\u0930\u094d\u092d \u0915\u0932\u094d\u092f\u093e\u0923\u0915  \u092a\u0942\u0930\u094d\u0935 \u0930\u0942\u092a \u0915\u0947   \u0926\u094d\u0930\u093f\u0936\u094d\u092f,   \u0938\u094c\u0927\u0930\u094d\u092e\u093f\u0928\u094d\u0926\u094d\u0930  \u0938\u092d\u093e . \u0924\u0924\u094d\u0935\u091a\u0930\u094d\u091a\u093e . \u0938\u0902\u0935\u093e\u0926 , \u0915\u0941\u092c\u0947\u0930  \u0906\u0917\u092e\u0928  , \u0928\u0917\u0930\u0940  \u0930\u091a\u0928\u093e ,, \u0930\u0924\u094d\u0928  \u0935\u0930\u094d\u0937\u093e  56 \u0915\u0941\u092e\u093e\u0930\u093f\u0915\u093e\u0913  \u0915\u0940   \u0938\u094d\u0925\u093e\u092a\u0928\u093e||");
	}

}
