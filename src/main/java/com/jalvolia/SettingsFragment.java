/*
 * Builds a settings menu. onCreateView inflates fragment_settings and gives each of four row
 * layouts a click listener that starts one activity. No preference is read or written here, and
 * the fields are never assigned.
 */
package com.jalvolia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsFragment extends Fragment{
private Context context;
private SharedPreferences sharedPreferences;
private SharedPreferences.Editor editor;
TextView aboutus;
TextView profile;

Button logout_btn;


@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		
		// These locals shadow the TextView fields profile and aboutus. The listeners therefore
		// attach to the LinearLayout rows, and the fields stay null.
		LinearLayout profile=(LinearLayout)rootView.findViewById(R.id.profilelayout);
		LinearLayout aboutus=(LinearLayout)rootView.findViewById(R.id.aboutuslayout);
		LinearLayout contactus=(LinearLayout)rootView.findViewById(R.id.contactuslayout);
		LinearLayout feedback=(LinearLayout)rootView.findViewById(R.id.feedbacklayout);
		
		
		 aboutus.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	        		// Each handler builds an explicit Intent from getActivity() and starts it
	        		// without finishing the host activity. The settings screen stays on the back
	        		// stack under the new screen.
	        		Intent i = new Intent(getActivity(), AboutUsActivity.class);
					startActivity(i);

	            
	 }
		 });
		 
		 profile.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent nextScreen = new Intent(getActivity(), ProfileActivity.class);
	                startActivity(nextScreen);              

	            
	 }
		 });
		 
		 contactus.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	        		Intent i = new Intent(getActivity(), ContactusActivity.class);
					startActivity(i);

	            
	 }
		 });
		 
		 feedback.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Intent nextScreen = new Intent(getActivity(), FeedbackActivity.class);
				 startActivity(nextScreen);              


			 }
		 });
		
		return rootView;
	
	
	
	}	

	}
