/*
 * Fills a shared schedule screen with one fixed day's programme. onCreate inflates the
 * scheduledate layout, looks up seven paired TextViews, and writes a heading or time label into
 * one view of each pair and a description into the other. All text is hard-coded, so the screen
 * depends only on the layout providing every id used here.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Sixthclass extends Activity {
	/**
	 * The pair without a suffix is the heading; suffixes 1 to 6 are the timed entries, in the
	 * order they appear on screen.
	 */
	TextView tv_eventdate,tv_eventname,tv_eventdate1,tv_eventname1,tv_eventdate2,tv_eventname2,tv_eventdate3,tv_eventname3,tv_eventdate4,
	tv_eventname4,tv_eventdate5,tv_eventname5,tv_eventdate6,tv_eventname6;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must run before any findViewById call, otherwise the lookups return null and the
		// first setText throws.
		setContentView(R.layout.scheduledate);
		tv_eventdate=(TextView)findViewById(R.id.tv_eventdate);
		tv_eventname=(TextView)findViewById(R.id.tv_eventname);
		tv_eventdate.setText("22-may-2015");
		tv_eventname.setText("मोक्ष कल्याणक ");
		tv_eventdate1=(TextView)findViewById(R.id.tv_eventdate1);
		tv_eventname1=(TextView)findViewById(R.id.tv_eventname1);
		tv_eventdate1.setText("प्रातः 5:30 बजे से");
		tv_eventname1.setText("जिनेन्द्राभिषेक , शांतिधारा ,नित्यमह  पूजन, कैलाश पर्वत से मोक्ष गमन , सौधर्म द्वारा नख केशो को ढूंढना व् अग्रिकुमार देवो द्वारा अंतिम विधि मोक्ष कल्याणक पूजन, निर्वान लड्डू समर्पण।  जाप भक्तिया विश्व शांति महायज्ञ, पूर्णाहुति ||");
		tv_eventdate2=(TextView)findViewById(R.id.tv_eventdate2);
		tv_eventname2=(TextView)findViewById(R.id.tv_eventname2);
		tv_eventdate2.setText("प्रातः 9 बजे:");
		tv_eventname2.setText("आचार्य  श्री के प्रवचन ||");
		tv_eventdate3=(TextView)findViewById(R.id.tv_eventdate3);
		tv_eventname3=(TextView)findViewById(R.id.tv_eventname3);
		tv_eventdate3.setText("प्रातः 10 बजे से :");
		tv_eventname3.setText("शांति पाठ, पुण्याहवाचन , विसर्जन, क्षमा याचना, शोभा यात्रा अयोध्या नागरी से भैरवग\u095d जिनालय ||");
		tv_eventdate4=(TextView)findViewById(R.id.tv_eventdate4);
		tv_eventname4=(TextView)findViewById(R.id.tv_eventname4);
		tv_eventdate4.setText("मध्यान्ह: 12 बजे :");
		tv_eventname4.setText("\tपट्टोधघाटन ||");
		tv_eventdate5=(TextView)findViewById(R.id.tv_eventdate5);
		tv_eventname5=(TextView)findViewById(R.id.tv_eventname5);
		tv_eventdate5.setText("मध्यान्ह: 1 बजे :");
		tv_eventname5.setText("जिनालय वेदियो में जिनबिम्बो की स्थापन, शिखर कलश, ध्वज डंडारोहण, शांति भक्ति, विसर्जन, प्रतिष्ठा, ध्वज अवरोहण, वात्सल्य भोज ||");
		tv_eventdate6=(TextView)findViewById(R.id.tv_eventdate6);
		tv_eventname6=(TextView)findViewById(R.id.tv_eventname6);
		// The seventh pair is removed from layout with GONE, so the text assigned below is stored
		// on the views but neither shown nor given space. Setting the views back to VISIBLE would
		// display it.
		tv_eventdate6.setVisibility(View.GONE);
		tv_eventname6.setVisibility(View.GONE);
		tv_eventdate6.setText("रात्रि  9 बजे से :");
		tv_eventname6.setText("सांस्कृतिक कार्यकम ||");
	}
}
