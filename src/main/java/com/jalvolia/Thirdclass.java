/*
 * Shows another day's programme in the same scheduledate layout that Sixthclass fills, with
 * different hard-coded Hindi text. onCreate inflates the layout, then for each of seven
 * label/description TextView pairs finds the view by id and sets its text. Unlike Sixthclass,
 * every pair stays visible, so all six timed entries appear below the heading.
 */
package com.jalvolia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Thirdclass extends Activity {
	/**
	 * The fields mirror those in Sixthclass; each is assigned once in onCreate and not touched
	 * afterwards.
	 */
	TextView tv_eventdate,tv_eventname,tv_eventdate1,tv_eventname1,tv_eventdate2,tv_eventname2,tv_eventdate3,tv_eventname3,tv_eventdate4,
	tv_eventname4,tv_eventdate5,tv_eventname5,tv_eventdate6,tv_eventname6;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Inflating must come first, because the ids below resolve only against this layout. A
		// missing id would give null and fail at the next setText.
		setContentView(R.layout.scheduledate);
		 tv_eventdate=(TextView)findViewById(R.id.tv_eventdate);
		 tv_eventname=(TextView)findViewById(R.id.tv_eventname);
		tv_eventdate.setText("19-may-2015");
		tv_eventname.setText("जन्म  कल्याणक ");
		 tv_eventdate1=(TextView)findViewById(R.id.tv_eventdate1);
		 tv_eventname1=(TextView)findViewById(R.id.tv_eventname1);
		tv_eventdate1.setText("प्रातः 5:30 बजे से");
		tv_eventname1.setText("जिनेन्द्राभिषेक , शांतिधारा ,नित्यमह  पूजन, अनंतपुर  में  तीर्थंकर  बालक  सूर्य  का  अवतरण , सौधर्म  इन्द्र  का  आसान  कम्पायमान  होना  , ऐरावत   हाथी   की  रचना , नगर  की  और  आगमन  व तीन  परिक्रमा ||");
		tv_eventdate2=(TextView)findViewById(R.id.tv_eventdate2);
		tv_eventname2=(TextView)findViewById(R.id.tv_eventname2);
		tv_eventdate2.setText("प्रातः 9 बजे:");
		tv_eventname2.setText("आचार्य  श्री के प्रवचन ||");
		tv_eventdate3=(TextView)findViewById(R.id.tv_eventdate3);
		tv_eventname3=(TextView)findViewById(R.id.tv_eventname3);
		tv_eventdate3.setText("प्रातः 10 बजे से :");
		tv_eventname3.setText("बालक  सूर्य  को  लाना  व  सौधर्म  इन्द्र  को   सपना | ऐरावत  हाथी   पर  बालक  सूर्य  को  विराजमान  कर  शोभायात्रा ,सौधर्म  इन्द्र द्वारा 1008 कलशों  से  अभिषेक ,श्रृंगार,  पुनः  तीर्थंकर  बालक  सूर्य  को  लेकर  माता  - पिता  को  सपना |");
		tv_eventdate4=(TextView)findViewById(R.id.tv_eventdate4);
		tv_eventname4=(TextView)findViewById(R.id.tv_eventname4);
		tv_eventdate4.setText("मध्यान्ह: 1 बजे :");
		tv_eventname4.setText("नामकरण  विधि , चिन्ह  अमृत  स्थापना  करना  विद्द्या  आरती  सौधर्म  इन्द्र  दरार  तांडव  नृत्य  जन्म  कल्याणक  पूजन  जाप ,भक्तियाँ ,शांति होम  हवन,   प्रवचन,  अन्न  प्रासन     विधि , शोभायात्रा ||");
		tv_eventdate5=(TextView)findViewById(R.id.tv_eventdate5);
		tv_eventname5=(TextView)findViewById(R.id.tv_eventname5);
		tv_eventdate5.setText("सायं  7:15 बजे  से:");
		tv_eventname5.setText("आरती, गुरुभक्ति, शास्त्र प्रवचन ||");
		// The sixth timed entry keeps its default visibility, so unlike the matching pair in
		// Sixthclass it is displayed.
		tv_eventdate6=(TextView)findViewById(R.id.tv_eventdate6);
		tv_eventname6=(TextView)findViewById(R.id.tv_eventname6);
		tv_eventdate6.setText("रात्रि  8:15 बजे से :");
		tv_eventname6.setText("पालना  झूलना  तीर्थंकर  बालक  द्वारा  बाल  क्री\u095cा ||  ");
	}

	}
