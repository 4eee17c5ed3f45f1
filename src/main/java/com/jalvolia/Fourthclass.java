/*
 * Shows a fixed one-day schedule screen: it inflates the scheduledate layout, then binds seven
 * pairs of TextViews and fills each with hard-coded Devanagari text. The first pair holds a date
 * and an event title, and each later pair holds a time slot and what happens in it. Nothing is
 * loaded or changed after onCreate, so editing the schedule means editing these string literals.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Fourthclass extends Activity 
{
	/**
	 * Fourteen views, one date view and one name view for each of the seven rows; the suffix
	 * matches the resource id each is bound to.
	 */
	TextView tv_eventname,tv_eventdate,tv_eventname1,tv_eventdate1,tv_eventname2,tv_eventdate2,tv_eventname3,
	tv_eventdate3,tv_eventname4,tv_eventdate4,tv_eventname5,tv_eventdate5,tv_eventname6,tv_eventdate6;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null and
		// the setText calls throw.
		this.setContentView(R.layout.scheduledate);
		
		tv_eventdate	=	(TextView)findViewById(R.id.tv_eventdate);
		tv_eventname	=	(TextView)findViewById(R.id.tv_eventname);
		
		
		tv_eventdate.setText("20-may-2015");
		tv_eventname.setText("तप कल्याणक ");
		
		
		// Rows one to six repeat the same bind-then-fill pattern; each id must exist in
		// scheduledate or setText fails on a null view.
		tv_eventdate1	=	(TextView)findViewById(R.id.tv_eventdate1);
		tv_eventname1	=	(TextView)findViewById(R.id.tv_eventname1);
		
		
		tv_eventdate1.setText("प्रातः 5:30 बजे से");
		tv_eventname1.setText("जिनेन्द्राभिषेक , शांतिधारा, नित्यमह  पूजन, त्राहिमाम शिक्षा उपदेश ||");
		
		
		tv_eventdate2	=	(TextView)findViewById(R.id.tv_eventdate2);
		tv_eventname2	=	(TextView)findViewById(R.id.tv_eventname2);
		
		
		tv_eventdate2.setText("प्रातः 9 बजे:");
		tv_eventname2.setText("आचार्य  श्री के प्रवचन ||");
		
		
		tv_eventdate3	=	(TextView)findViewById(R.id.tv_eventdate3);
		tv_eventname3	=	(TextView)findViewById(R.id.tv_eventname3);
		
		
		tv_eventdate3.setText("प्रातः 10 बजे से :");
		tv_eventname3.setText(" विवाह प्रसंग, नगर प्रवेश, स्वागत, शोभायात्रा, 81  कलशों से सोभाग्यवटी  महिलाओ  व कुमारिकाओ द्वारा वेदी शुद्धि, अभिषेक, वास्तु शान्ति हवन, चतुर्दिक्षु हवन आदि ||");
		
		
		tv_eventdate4	=	(TextView)findViewById(R.id.tv_eventdate4);
		tv_eventname4	=	(TextView)findViewById(R.id.tv_eventname4);
		
		
		tv_eventdate4.setText("मध्यान्ह: 1 बजे :");
	    tv_eventname4.setText(" राजा का दरबार, युवराज का राज्याभिषेक, 32 मुकुटबध राजाओ का आगमन, भेट,ब्राह्मीसुंदरी प्रसंग , वैराग्य लोकांतिक देव का आगमन, पुत्रो का राजतिलक,  सोधर्म द्वारा दीक्षा, पालकी लाना ,वन विहार, पंचमुस्ति केशलोंच , दीक्षा विधि संस्कार। प्रवचन ,तप कल्याणक पूजन, जाप, भक्ति  आदि  | शांति हवन, शोभायात्रा ||");
		
		
		tv_eventdate5	=	(TextView)findViewById(R.id.tv_eventdate5);
		tv_eventname5	=	(TextView)findViewById(R.id.tv_eventname5);
		
		
		tv_eventdate5.setText("सायं  7:15 बजे  से:");
		tv_eventname5.setText(" आरती, गुरुभक्ति, शास्त्र प्रवचन ||");
		
		
		tv_eventdate6	=	(TextView)findViewById(R.id.tv_eventdate6);
		tv_eventname6	=	(TextView)findViewById(R.id.tv_eventname6);
		
		
		tv_eventdate6.setText("रात्रि  9 बजे से :");
		tv_eventname6.setText("सांस्कृतिक कार्यकम ||");

	}
}
