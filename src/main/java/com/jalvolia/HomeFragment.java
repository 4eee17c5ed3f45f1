/*
 * Lists events fetched from a server in a pull-to-refresh list, filters them by area as the user
 * types, and opens a detail screen on tap. FetchEvents downloads the JSON off the UI thread, then
 * on the UI thread appends each event to movieList and to seven parallel string lists that share
 * one index per event. The search and the click handler read those parallel lists, so they must
 * stay in step. The progress dialog is created in onPreExecute and may be dismissed from two
 * places, which hidePDialog tolerates.
 */
package com.jalvolia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.jalvolia.customlistview.CustomListAdapter;
import com.jalvolia.customlistview.Movie;
import com.jalvolia.model.ConnectionDetector;
import com.jalvolia.util.Utils;

import eu.erikw.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment 
{
	
	PullToRefreshListView eventlist;
	/**
	 * Rows currently shown; the search clears and refills it, while the parallel lists below keep
	 * every fetched event.
	 */
	private ArrayList<Movie> movieList = new ArrayList<Movie>();
	private CustomListAdapter adapter;
	private static final String TAG = Announcement_Content_Activity.class
			.getSimpleName();
	/**
	 * Parallel lists: index i in each describes the same event, filled in one pass per fetch; logo
	 * is never filled.
	 */
	protected ArrayList<String> thumbnail;
	protected ArrayList<String> title;
	protected ArrayList<String> description;
	protected ArrayList<String> postedby;
	protected ArrayList<String> date;
	protected ArrayList<String> area;
	protected ArrayList<String> logo;
	private float startY;
	private Movie movie;
	private Boolean isInternetPresent = false;
	private ConnectionDetector connectiondetector;
	private int statusCode = 0;
	private LinearLayout ll;
	HttpGet requests;
	HttpResponse responses;
	JSONObject jobject, jobjectannouncement;
	private ProgressDialog pDialog;
	String whichActivity = "";
	JSONArray jarray;
	String response;
	public String deviceID;
	HttpClient clients;
	TextView search_edt;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	Boolean isLoggedin;
	InputMethodManager keybrd;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		deviceID = GCMRegistrar
				.getRegistrationId(getActivity());
		thumbnail = new ArrayList<String>();
		title = new ArrayList<String>();
		description = new ArrayList<String>();
		date = new ArrayList<String>();
		area = new ArrayList<String>();
		postedby = new ArrayList<String>();
		logo = new ArrayList<String>();

		View rootView = inflater.inflate(R.layout.fragment_home, container,
				false);
		Utils.getLoggedIn_UserID(getActivity());
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		editor = sharedPreferences.edit();
		isLoggedin = sharedPreferences.getBoolean("is_logged_in", false);
		connectiondetector = new ConnectionDetector(getActivity());
		search_edt = (TextView) rootView.findViewById(R.id.search_edt);
		eventlist = (PullToRefreshListView) rootView.findViewById(R.id.list);
		adapter = new CustomListAdapter(getActivity(), movieList);
		eventlist.setAdapter(adapter);
		ll = (LinearLayout)rootView.findViewById(R.id.slider);
		ll.setVisibility(View.VISIBLE);
		
		// The banner opens a fixed web address in a browsable activity.
		ll.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse("http://www.sponsor.example/"));
				startActivity(intent);		
			}
		});
		
		eventlist.setAdapter(adapter);
		eventlist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				TextView tv = (TextView) view.findViewById(R.id.title);
				String info = tv.getText().toString();
				// Matches by the title text of the tapped row, not by position, so it still works
				// after a search has reordered or shortened movieList. indexOf returns the first
				// match, so with duplicate titles every tap opens the first such event.
				for (int k = 0; k < thumbnail.size(); k++) 
				{
					if (title.get(k).equals(info))
					{
						// index :- n position of particular clicked element
						// get data of particular clicked element
						final int index = title.indexOf(info);
						Intent in = new Intent(getActivity(),Announcement_Content_Activity.class);
						
						in.putExtra("thumb", thumbnail.get(index));
						in.putExtra("title", title.get(index));
						in.putExtra("desc", description.get(index));
						in.putExtra("date", date.get(index));
						// The host activity is finished before the detail screen starts, so back
						// does not return here.
						getActivity().finish();
						startActivity(in);
						break;
					}
				}
			}
		});
		
		search_edt.clearFocus();
		search_edt.addTextChangedListener(new TextWatcher() 
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
			{
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				// Lower-casing is redundant with the equalsIgnoreCase below but keeps name_length
				// in step with the compared prefix.
				String searchItem = search_edt.getText().toString()
						.toLowerCase(Locale.getDefault());
				int name_length = searchItem.length();
				movieList.clear();
				searchItem(name_length, area, searchItem);
			}
			
			// Lists the events whose area starts with the typed text
			private void searchItem(int name_length, ArrayList<String> areas,
					String searchItem)
			{
				try {
					// Prefix match on area: typing "ind" compares "ind" with the first three
					// characters of each area, so "Indore" matches. Areas shorter than the typed
					// text are skipped to avoid substring throwing. An empty search has length 0
					// and matches every area, restoring the full list.
					for (int i = 0; i < area.size(); i++) {
						String newArea = area.get(i);
						if (name_length <= newArea.length()) {
							if (searchItem.equalsIgnoreCase(newArea.substring(0,
									name_length))) {
								movie = new Movie();
								movie.setTitle(title.get(i));
								movie.setThumbnailUrl(thumbnail.get(i));
								movie.setDate(date.get(i));
								movie.setDescription(description.get(i));
								movie.setArea(areas.get(i));
								movie.setPostedby(postedby.get(i));
								movieList.add(movie);
							}
						}
					}
					// A fresh adapter is bound on each keystroke rather than only notifying the
					// old one.
					adapter = new CustomListAdapter(getActivity(), movieList);
					eventlist.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					
				}
			}
		});
		return rootView;
	}
	
	@Override
	public void onResume() 
	{
		// Fetching happens only while nothing is fetched. Otherwise the existing rows, which a
		// search may have emptied, are rebound without a network call.
		if (title.size() == 0) 
		{
			getAllEvents();
		} 
		else
		{
			adapter = new CustomListAdapter(getActivity(), movieList);
			eventlist.setAdapter(adapter);
		}
		
		eventlist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() 
		{
			@Override
			public void onRefresh() 
			{
				if (title.size() == 0)
				{
					getAllEvents();
					
					// The fetch is asynchronous, so the refresh spinner is stopped after a fixed
					// 2000 ms delay rather than when the data arrives.
					eventlist.postDelayed(new Runnable() 
					{
						@Override
						public void run() 
						{
							eventlist.onRefreshComplete();
						}
					}, 2000);
				} 
				else 
				{
					adapter = new CustomListAdapter(getActivity(), movieList);
					eventlist.setAdapter(adapter);
					eventlist.onRefreshComplete();
				}
			}
		});
		super.onResume();
	}

	private void getAllEvents()
	{
		// When offline no task starts, so onPreExecute never ran; hidePDialog is then a no-op
		// unless an earlier dialog is still open.
		isInternetPresent = connectiondetector.isConnectingToInternet();
		if (isInternetPresent)
		{
			new FetchEvents().execute("HomeFragment");
		} 
		else 
		{
			Toast.makeText(getActivity(),"Please Check Your Internet Connectivity ", Toast.LENGTH_SHORT).show();
			hidePDialog();
		}
	}

	// This class fetches all events from the server
	class FetchEvents extends AsyncTask<String, String, String> 
	{
		@Override
		protected String doInBackground(String... params) 
		{
			// Only the "HomeFragment" argument triggers a download; any other value returns
			// whatever response still holds from an earlier run.
			whichActivity = params[0];
			if (whichActivity.equals("HomeFragment")) 
			{
				response = postData();
			}
			return response;
		}
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Created on the UI thread before doInBackground starts, so both dismissal paths can
			// find it.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please Wait...");
			pDialog.show();
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			// A null result or the literal text "null" also shows a toast, while the screen is
			// still shown. Every result dismisses the dialog.
			if (result != null && result.contains("success")) 
			{
				hidePDialog();
			} 
			else if (result == null || result.equals("null")) 
			{
				if (getActivity() != null)
					Toast.makeText(getActivity(),"We are facing problem, please check after sometime",
							Toast.LENGTH_SHORT).show();
				hidePDialog();
			} 
			else 
			{
				hidePDialog();
			}
			super.onPostExecute(result);
		}

		private String postData() 
		{
			// A new client per call; the finally block shuts its connection manager down on
			// success and failure alike.
			clients = new DefaultHttpClient();
			requests = new HttpGet("http://events.example/getAllEvent.php");
			try 
			{
				responses = clients.execute(requests);
				StatusLine statusLine = responses.getStatusLine();
				statusCode = statusLine.getStatusCode();
				// The raw body is kept in the shared response field and returned, and
				// onPostExecute only checks it for the text "success".
				response = HttpHelper.request(responses);
				// Runs on the background thread, so the events are collected here and appended to
				// movieList and the parallel lists on the UI thread. A missing key makes getString
				// throw; then no event is added and the raw body is returned.
				jobject = new JSONObject(response);

				// Only a "success" value of "true" (any case) fills the lists; any other value
				// returns the body without adding events.
				if (jobject.getString("success").equalsIgnoreCase("true")) 
				{
					jarray = jobject.getJSONArray("result");
					// Collected in a local list first so the fields read by the UI thread are
					// never touched from this background thread.
					final ArrayList<Movie> fetched = new ArrayList<Movie>();
					for (int i = 0; i < jarray.length(); i++)
					{
						jobjectannouncement = jarray.getJSONObject(i);
						Movie movie = new Movie();
						movie.setTitle(jobjectannouncement.getString("eventname"));
						movie.setThumbnailUrl(jobjectannouncement.getString("logo"));
						movie.setDate(jobjectannouncement.getString("datetime"));
						movie.setDescription(jobjectannouncement.getString("desc"));
						movie.setArea(jobjectannouncement.getString("area"));
						movie.setPostedby(jobjectannouncement.getString("name"));
						fetched.add(movie);
					}
					
					// The lists back the adapter and the search on the UI thread, so they are
					// filled there, before the refresh and the dialog dismissal.
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run() 
						{
							for (Movie movie : fetched)
							{
								movieList.add(movie);

								// Storing each json item in the lists
								thumbnail.add(movie.getThumbnailUrl());
								title.add(movie.getTitle());
								date.add(movie.getDate());
								area.add(movie.getArea());
								description.add(movie.getDescription());
								postedby.add(movie.getPostedby());
							}
							// Both this runnable and onPostExecute call hidePDialog; whichever
							// runs second finds pDialog null and does nothing.
							adapter.notifyDataSetChanged();
							hidePDialog();
						}
					});
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return response;
			}
			finally
			{
				clients.getConnectionManager().shutdown();
			}
			return response;
		}

	}

	/**
	 * Nulling the field after dismiss makes repeated calls safe and lets the next fetch create a
	 * new dialog.
	 */
	private void hidePDialog() 
	{
		if (pDialog != null) 
		{
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		
		// Rebinds the same rows to a new adapter after a configuration change, without fetching
		// again.
		adapter = new CustomListAdapter(getActivity(), movieList);
		eventlist.setAdapter(adapter);
	}

}
