/*
 * Shows a fixed, one-day event schedule. After inflating the scheduledate layout, onCreate looks
 * up seven pairs of TextViews and writes a hard-coded label and Hindi description into each. The
 * unsuffixed pair carries the day's date and title. Pairs 1 to 6 each carry a time label and its
 * activities, in display order. No data is loaded from anywhere else, so changing the schedule
 * means editing these literals.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Fifthclass extends Activity{

	/**
	 * Each suffix N pairs the label view tv_eventdateN with the description view tv_eventnameN.
	 * The scheduledate layout must define all fourteen ids, or the matching lookup returns null.
	 */
	TextView tv_eventdate,tv_eventname,tv_eventdate1,tv_eventname1,tv_eventdate2,tv_eventname2
	,tv_eventdate3,tv_eventname3,tv_eventdate4,tv_eventname4,tv_eventdate5,tv_eventname5,
	tv_eventdate6,tv_eventname6;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call; otherwise the lookups return null and the setText
		// calls below throw NullPointerException.
		setContentView(R.layout.scheduledate);
		
		tv_eventdate = (TextView) findViewById(R.id.tv_eventdate);
		tv_eventname = (TextView) findViewById(R.id.tv_eventname);
		
		tv_eventdate.setText("21-may-2015");
		tv_eventname.setText("ज्ञान कल्याणक ");
		
		// Rows 1 to 6 repeat one pattern: find both views, then set the time label and the
		// activity text.
		tv_eventdate1 = (TextView) findViewById(R.id.tv_eventdate1);
		tv_eventname1 = (TextView) findViewById(R.id.tv_eventname1);
		
		tv_eventdate1.setText("प्रातः 5:30 बजे से");
		tv_eventname1.setText("जिनेन्द्राभिषेक , शांतिधारा ,नित्यमह  पूजन ||");
		
		
		tv_eventdate2 = (TextView) findViewById(R.id.tv_eventdate2);
		tv_eventname2 = (TextView) findViewById(R.id.tv_eventname2);
		
		tv_eventdate2.setText("प्रातः 9 बजे:");
		tv_eventname2.setText("आचार्य  श्री के प्रवचन ||");
		
		
		tv_eventdate3 = (TextView) findViewById(R.id.tv_eventdate3);
		tv_eventname3 = (TextView) findViewById(R.id.tv_eventname3);
		
		tv_eventdate3.setText("प्रातः 10 बजे से :");
		tv_eventname3.setText("तीर्थंकर  महामुनिराज  का  आहार  हेतु  गमन,  आहार  विधि,  शोभा  यात्रा ||");
		

		tv_eventdate4 = (TextView) findViewById(R.id.tv_eventdate4);
		tv_eventname4 = (TextView) findViewById(R.id.tv_eventname4);
		
		tv_eventdate4.setText("मध्यान्ह: 12:30 बजे:");
		tv_eventname4.setText("ज्ञान  कल्याणक  की  अभ्यंतर  विधि, अंकन्यास  , मुखबंधन , मुखोद्घाटन,  नेत्रोमिलन,  46 गुण स्थापना , सुरिमित्र  संस्कार , ज्ञान  कल्याणक  समवशरण  विहार  रचना , दिव्य  देशना,  प्रश्नोत्तर, रत्न  वृष्टि, 46 दीपको  से  महाआरती, ज्ञान  कल्याणक  पूजन,  शान्ति  हवन  शोभायात्रा ||");
		
		tv_eventdate5 = (TextView) findViewById(R.id.tv_eventdate5);
		tv_eventname5 = (TextView) findViewById(R.id.tv_eventname5);
		
		tv_eventdate5.setText("सायं  7:15 बजे  से:");
		tv_eventname5.setText("आरती, गुरुभक्ति, शास्त्र प्रवचन ||");
		
		
		tv_eventdate6 = (TextView) findViewById(R.id.tv_eventdate6);
		tv_eventname6 = (TextView) findViewById(R.id.tv_eventname6);
		
		tv_eventdate6.setText("रात्रि  9 बजे से :");
		// The last row; adding a row needs a new field pair, a matching id in the layout and
		// another lookup block like this one.
		tv_eventname6.setText("भारत  चक्रवर्ती  का  कैलाश  पर्वत  पर  जाना  , मान  भंग  , आवश्यक  बोलिया , सामान  समारोह ||");
	}
}
