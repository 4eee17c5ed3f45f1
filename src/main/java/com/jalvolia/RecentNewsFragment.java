/*
 * Shows a pull-to-refresh list of news items fetched as JSON from a remote endpoint, and filters
 * that list by area as the user types. onResume starts a FetchEvents task only when nothing is
 * loaded yet and the stored login flag is set. The task parses the reply on a background thread,
 * then on the UI thread appends each item to movieList and to six parallel string lists that share
 * one index. The search watcher and the item click handler both read those parallel lists, so the
 * lists must keep the same length and order. Tapping a row finishes the host activity and opens a
 * detail screen with that item's fields.
 */
package com.jalvolia;

import android.app.ProgressDialog;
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
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class RecentNewsFragment extends Fragment {

	private ProgressDialog pDialog;

	SharedPreferences sharedPreferences;

	SharedPreferences.Editor editor;

	private LinearLayout ll;

	Boolean isLoggedin;

	private CustomListAdapter adapter;

	/**
	 * Backing list for the adapter; the search clears and refills it with matches only, while the
	 * parallel lists below keep every fetched item.
	 */
	private List<Movie> movieList = new ArrayList<Movie>();
	public String deviceID;
	private float startY;

	private int statusCode = 0;

	/**
	 * Position i in thumbnail, title, description, date, area and postedby describes the same
	 * item; the lists are appended together only in FetchEvents' UI-thread runnable.
	 */
	protected ArrayList<String> thumbnail;

	protected ArrayList<String> title;

	protected ArrayList<String> description;

	protected ArrayList<String> date;

	protected ArrayList<String> area;

	protected ArrayList<String> postedby;

	String response;

	HttpClient clients;

	HttpGet requests;

	HttpResponse responses;

	JSONArray jarray;

	JSONObject jobject, jobjectannouncement;

	TextView search_edt;

	PullToRefreshListView eventlist;

	InputMethodManager keybrd;

	private Movie movie;

	private ConnectionDetector connectiondetector;

	private Boolean isInternetPresent = false;

	private static final String TAG = RecentNews_Content_Activity.class
			.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {

		deviceID = GCMRegistrar.getRegistrationId(getActivity());

		thumbnail = new ArrayList<String>();

		title = new ArrayList<String>();

		description = new ArrayList<String>();

		date = new ArrayList<String>();

		area = new ArrayList<String>();

		postedby = new ArrayList<String>();

		View rootView = inflater.inflate(R.layout.fragment_home, container,
				false);

		Utils.getLoggedIn_UserID(getActivity());

		ll = (LinearLayout) rootView.findViewById(R.id.slider);

		ll.setVisibility(View.VISIBLE);
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri
						.parse("http://www.academy.example/"));
				startActivity(intent);
			}
		});

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		editor = sharedPreferences.edit();
		// Read once when the view is created; onResume uses it to decide whether to fetch on first
		// show, so a change to the preference is seen only after the view is recreated.
		isLoggedin = sharedPreferences
				.getBoolean("is_logged_in", false);

		connectiondetector = new ConnectionDetector(getActivity());

		search_edt = (TextView) rootView.findViewById(R.id.search_edt);
		eventlist = (PullToRefreshListView) rootView.findViewById(R.id.list);
		adapter = new CustomListAdapter(getActivity(), movieList);
		eventlist.setAdapter(adapter);

		eventlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked row is matched back to its data by its title text; the first equal
				// title wins, so with titles ["A","B","A"] tapping the third row opens index 0.
				TextView tv = (TextView) view.findViewById(R.id.title);
				String info = tv.getText().toString();

				// Bounded by thumbnail.size(), which equals title.size() because all parallel
				// lists grow together.
				for (int i = 0; i < thumbnail.size(); i++) {
					if (title.get(i).equals(info)) {
						int index = title.indexOf(info);

						Intent intent = new Intent(getActivity(),
								RecentNews_Content_Activity.class);

						intent.putExtra("thumb", thumbnail.get(index));
						intent.putExtra("title", title.get(index));
						intent.putExtra("desc", description.get(index));
						intent.putExtra("date", date.get(index));

						// The host activity is finished before the detail screen starts, so it is
						// not left beneath that screen.
						getActivity().finish();
						startActivity(intent);
						break;
					}
				}

			}

		});

		search_edt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				String text = search_edt.getText().toString()
						.toLowerCase(Locale.getDefault());
				int textlength = text.length();
				// Clearing first means the adapter shows only matches; empty text has length 0 and
				// matches every area, because substring(0, 0) is "", so the full list is rebuilt.
				movieList.clear();
				searchItem(textlength, area, text);
			}

			// Rebuilds the list with the items whose area starts with the typed text
			private void searchItem(int textlength, ArrayList<String> areas,
					String text) {
				try {
					for (int i = 0; i < areas.size(); i++) {
						String areaName = area.get(i);
						// Areas shorter than the typed text are skipped, which also keeps
						// substring in range: typing "north" skips "Nor" but matches "Northside",
						// since "North" equals it ignoring case.
						if (textlength <= areaName.length()) {
							if (text.equalsIgnoreCase(areaName
									.substring(0, textlength))) {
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
					// A new adapter is bound around the same movieList each time the filter runs.
					adapter = new CustomListAdapter(getActivity(), movieList);
					eventlist.setAdapter(adapter);
					adapter.notifyDataSetChanged();

				} catch (Exception e) {
				}
			}

		});
		return rootView;
	}

	@Override
	public void onResume() {

		// An empty title list means nothing has been fetched yet; otherwise the existing data is
		// only re-bound, with no network call.
		if (title.size() == 0) {
			if (isLoggedin) {
				getAllEvents();
			}
		} else {
			adapter = new CustomListAdapter(getActivity(), movieList);
			eventlist.setAdapter(adapter);
		}

		// Pull-to-refresh fetches only when nothing is loaded, and it does so without checking the
		// login flag; the refresh header is closed after a fixed 2000 ms, not when the fetch ends.
		eventlist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (title.size() == 0) {
					getAllEvents();
					eventlist.postDelayed(new Runnable() {

						@Override
						public void run() {
							eventlist.onRefreshComplete();
						}
					}, 2000);
				} else {
					adapter = new CustomListAdapter(getActivity(), movieList);
					eventlist.setAdapter(adapter);
					eventlist.onRefreshComplete();
				}

			}

		});

		super.onResume();
	}

	private void getAllEvents() {
		// Connectivity is checked on every call; when offline a toast is shown and any open
		// progress dialog is dismissed.
		isInternetPresent = connectiondetector.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// Internet Connection is Present
			new FetchEvents().execute("RecentNewFragment");
		} else {
			// Internet connection is not present
			// Ask user to connect to Internet
			Toast.makeText(
					getActivity(),
					"Please Check Your Internet Connectivity ",
					Toast.LENGTH_SHORT).show();
			hidePDialog();
		}

	}

	/**
	 * The field is set to null, so later calls from onPostExecute and the UI runnable do nothing.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-binds the current movieList after a configuration change, keeping any active filter.
		adapter = new CustomListAdapter(getActivity(), movieList);
		eventlist.setAdapter(adapter);
	}

	/**
	 * onPreExecute shows the progress dialog, doInBackground runs postData off the main thread,
	 * and onPostExecute judges the raw reply text.
	 */
	class FetchEvents extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... arg0) {

			return postData();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please wait...");
			pDialog.show();

		}

		@Override
		protected void onPostExecute(String result) {

			// This is a substring test on the raw body, so any reply containing "success" counts,
			// even when its success field is not "true"; a null result shows the toast.
			if (result != null && result.contains("success")) {
				hidePDialog();

			} else {
				// getActivity() is null when the fragment is no longer attached, and the toast is
				// skipped in that case.
				if (getActivity() != null)
					Toast.makeText(getActivity(),
							"We are facing problem, please check after sometime",
							Toast.LENGTH_SHORT).show();
				hidePDialog();

			}

			super.onPostExecute(result);
		}

		private String postData() {

			clients = new DefaultHttpClient();

			requests = new HttpGet(
					"http://api.newsportal.example/getAllNews.php");

			try {
				responses = clients.execute(requests);
				StatusLine statusLine = responses.getStatusLine();
				statusCode = statusLine.getStatusCode();
				response = HttpHelper.request(responses);

				 jobject = new JSONObject(response);

				// Items are parsed only when the success field equals "true" ignoring case;
				// getString throws JSONException for a missing key, which the catch below handles.
				if (jobject.getString("success")
						.equalsIgnoreCase("true")) {

					jarray = jobject.getJSONArray("result");
					// Items are gathered in a local list here, so the shared lists are changed
					// only on the UI thread.
					final List<Movie> fetched = new ArrayList<Movie>();

					for (int i = 0; i < jarray.length(); i++) {

						jobjectannouncement = jarray.getJSONObject(i);

						Movie movie = new Movie();
						// A missing key in any item throws before the runnable is posted, so no
						// item from that reply is appended.
						movie.setTitle(jobjectannouncement
								.getString("eventname"));
						movie.setThumbnailUrl(jobjectannouncement
								.getString("logo"));
						movie.setDate(jobjectannouncement.getString("datetime"));

						movie.setDescription(jobjectannouncement
								.getString("desc"));
						movie.setArea(jobjectannouncement.getString("area"));
						movie.setPostedby(jobjectannouncement.getString("name"));

						fetched.add(movie);
					}
					// The lists that the adapter and the search read are filled on the UI thread.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// Items are appended, not replaced; onResume and onRefresh only fetch
							// while the title list is empty, so those paths never duplicate
							// entries.
							for (Movie movie : fetched) {
								movieList.add(movie);
								thumbnail.add(movie.getThumbnailUrl());
								title.add(movie.getTitle());
								date.add(movie.getDate());
								area.add(movie.getArea());
								description.add(movie.getDescription());
								postedby.add(movie.getPostedby());
							}
							adapter.notifyDataSetChanged();
							hidePDialog();

						}
					});

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs after success and after a caught exception alike, closing the client's
				// connections.
				clients.getConnectionManager().shutdown();
			}
			// Returns the shared response field holding the raw body, which onPostExecute
			// inspects.
			return response;

		}

	}
}
