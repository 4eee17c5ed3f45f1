/*
 * Displays the hard-coded programme for another day, sharing the scheduledate layout with
 * Fifthclass and filling the same fourteen view ids with different text. onCreate inflates the
 * layout, then for each of seven pairs it finds the two TextViews and sets a label and a Hindi
 * description. The first pair is the date and day title, and the remaining six are time slots in
 * order.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Firstclass extends Activity{

	/**
	 * Seven label/description pairs matching the ids in scheduledate. If a row is added to the
	 * layout, a new pair and its lookup are needed here.
	 */
	TextView tv_eventdate,tv_eventname,tv_eventdate1,tv_eventname1,tv_eventdate2,tv_eventname2
	,tv_eventdate3,tv_eventname3,tv_eventdate4,tv_eventname4,tv_eventdate5,tv_eventname5,
	tv_eventdate6,tv_eventname6;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout inflation must come first, because findViewById searches only the content view
		// set here.
		setContentView(R.layout.scheduledate);
		
		tv_eventdate = (TextView) findViewById(R.id.tv_eventdate);
		tv_eventname = (TextView) findViewById(R.id.tv_eventname);
		
		// The heading date is shown exactly as this literal is written; it is not parsed or
		// formatted.
		tv_eventdate.setText("17-May-2015");
		tv_eventname.setText("ध्वजारोहण एवं गर्भ कल्याणक (पूर्व रूप)");
		
		tv_eventdate1 = (TextView) findViewById(R.id.tv_eventdate1);
		tv_eventname1 = (TextView) findViewById(R.id.tv_eventname1);
		
		tv_eventdate1.setText("प्रातः 5:30 बजे से");
		tv_eventname1.setText("जिनेन्द्राभिषेक , शांतिधारा , श्री पार्श्वनाथ जिनालय  नयापुर  से शोभायात्रा , जिन  देव  गुरु  आज्ञा  , नंदी  मंडल  विधान ||");
		

		tv_eventdate2 = (TextView) findViewById(R.id.tv_eventdate2);
		tv_eventname2 = (TextView) findViewById(R.id.tv_eventname2);
		
		tv_eventdate2.setText("प्रातः 8:30 बजे से:");
		tv_eventname2.setText("अयोध्या  नगरी  का  उदघाटन , भूमि  शुद्धि   ,मंगल  कलश  स्थापना दीप  प्रज्वलन  , आचार्य  निमंत्रण  प्रतिष्ठाचार्य    निमंत्रण  जप्यारम्भ,  अंकुरोपण  सकलीकरण,  इन्द्र प्रतिष्ठा,  मंडप  प्रतिष्ठा, प्रतिष्ठेय  बिम्ब  स्थापना || ");
		
		
		tv_eventdate3 = (TextView) findViewById(R.id.tv_eventdate3);
		tv_eventname3 = (TextView) findViewById(R.id.tv_eventname3);
		
		tv_eventdate3.setText("प्रातः 9 बजे:");
		tv_eventname3.setText("आचार्य  श्री के प्रवचन ||");
		

		// Same row pattern as the others: the label view gets the time slot, the name view gets
		// that slot's activities.
		tv_eventdate4 = (TextView) findViewById(R.id.tv_eventdate4);
		tv_eventname4 = (TextView) findViewById(R.id.tv_eventname4);
		
		tv_eventdate4.setText("मध्यान्ह  12 बजे :");
		tv_eventname4.setText("जिनेन्द्राभिषेक  , शांतिधारा,  महा याग  मंडलाराधना,  नवग्रह   हवन ||");
		
		tv_eventdate5 = (TextView) findViewById(R.id.tv_eventdate5);
		tv_eventname5 = (TextView) findViewById(R.id.tv_eventname5);
		
		tv_eventdate5.setText("सायं  7 बजे  से:");
		tv_eventname5.setText("आरती  गुरुभक्ति  शास्त्र  प्रवचन ||");
		
		
		tv_eventdate6 = (TextView) findViewById(R.id.tv_eventdate6);
		tv_eventname6 = (TextView) findViewById(R.id.tv_eventname6);
		
		tv_eventdate6.setText("रात्रि  9 बजे से :");
		tv_eventname6.setText("गर्भ कल्याणक  पूर्व रूप के   द्रिश्य,   सौधर्मिन्द्र  सभा . तत्वचर्चा . संवाद , कुबेर  आगमन  , नगरी  रचना ,, रत्न  वर्षा  56 कुमारिकाओ  की   स्थापना||");
	}
}
