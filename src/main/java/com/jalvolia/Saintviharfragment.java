package com.jalvolia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the entries fetched from getAllSant.php. Beside movieList it keeps six parallel string
 * lists so that search and item clicks can rebuild or open an entry by its position.
 */
public class Saintviharfragment extends Fragment {
	private ProgressDialog pDialog;
	private List<Movie> movieList = new ArrayList<Movie>();
	private CustomListAdapter adapter;
	private Context context;
	PullToRefreshListView eventlist;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private int statusCode = 0;
	String whichActivity = "";
	HttpClient clients;
	HttpGet requests;
	HttpResponse responses;
	String response;
	JSONObject jobject;
	JSONArray jarray;
	JSONObject jobjectannouncement;
	/**
	 * These six lists get one element per fetched entry, all in the same loop. Index i therefore
	 * refers to the same entry in every list, and any change to how they are filled must keep them
	 * in step.
	 */
	protected ArrayList<String> thumbnail;
	protected ArrayList<String> title;
	protected ArrayList<String> description;
	protected ArrayList<String> date;
	protected ArrayList<String> area;
	protected ArrayList<String> postedby;
	TextView search_edt;
	InputMethodManager keybrd;
	private LinearLayout ll;

	// Connection detector class
	private ConnectionDetector connectiondetector;

	// flag for Internet connection status
	private Boolean isInternetPresent = false;
	private static final String TAG = Announcement_Content_Activity.class
			.getSimpleName();
	Boolean isLoggedin;
	public String deviceID;

	private Movie movie;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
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
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		editor = sharedPreferences.edit();
		isLoggedin = sharedPreferences.getBoolean("is_logged_in", false);
		connectiondetector = new ConnectionDetector(getActivity());
		search_edt = (TextView) rootView.findViewById(R.id.search_edt);
		eventlist = (PullToRefreshListView) rootView.findViewById(R.id.list);
		adapter = new CustomListAdapter(getActivity(), movieList);

		eventlist.setAdapter(adapter);

		eventlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) view.findViewById(R.id.title);
				String info = tv.getText().toString();
				// The lookup works on the title text shown in the row. indexOf returns the first
				// entry with that title, so rows with the same title all resolve to the first one.
				for (int i = 0; i < thumbnail.size(); i++) {

					if (info.equals(title.get(i))) {
						int index = title.indexOf(info);
						Intent intent = new Intent(getActivity(),
								Announcement_Content_Activity.class);
						intent.putExtra("thumb", thumbnail.get(index));
						intent.putExtra("title", title.get(index));
						intent.putExtra("desc", description.get(index));
						intent.putExtra("date", date.get(index));

						// The host activity finishes before the content screen starts, so pressing
						// back there does not return here.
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
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				String searchString = search_edt.getText().toString();
				int textLength = searchString.length();
				// movieList is cleared before filtering. An empty search has length 0, and
				// substring(0, 0) is "", which equals any area. So clearing the search rebuilds
				// the full list.
				movieList.clear();
				searchItem(textLength, title, searchString);
			}

			// Keeps the entries whose area starts with the search text
			private void searchItem(int textLength,
					ArrayList<String> items_title, String searchString) {
				try {
					for (int i = 0; i < area.size(); i++) {

						String areaName = area.get(i);

						// Areas shorter than the search text are skipped, which also keeps
						// substring in range. For example, "ja" matches "Jaipur" because
						// substring(0, 2) is "Ja" and the comparison ignores case.
						if (textLength <= areaName.length()) {

							if (searchString.equalsIgnoreCase(areaName
									.substring(0, textLength))) {

								movie = new Movie();
								movie.setTitle(items_title.get(i));
								movie.setThumbnailUrl(thumbnail.get(i));
								movie.setDate(date.get(i));
								movie.setDescription(description.get(i));
								movie.setArea(area.get(i));
								movie.setPostedby(postedby.get(i));
								movieList.add(movie);
							}
						}

					}

					adapter = new CustomListAdapter(getActivity(), movieList);

					eventlist.setAdapter(adapter);

					adapter.notifyDataSetChanged();
				} catch (Exception a) {
				}

			}
		});

		return rootView;
	}

	@Override
	public void onResume() {

		// A fetch happens only when nothing is loaded yet and the stored is_logged_in flag is
		// true. Otherwise an adapter is reattached over the list already held, which a search may
		// have emptied.
		if (title.size() == 0) {

			if (isLoggedin == true) {
				getAllEvents();
			}

		} else {
			adapter = new CustomListAdapter(getActivity(), movieList);
			eventlist.setAdapter(adapter);

		}

		// A pull fetches only while nothing is loaded. The spinner then closes after a fixed 2000
		// ms, whether or not the fetch has finished. When entries exist, a pull only rebinds the
		// adapter and closes the spinner.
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
					}, 2000L);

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
		// check for Internet status
		isInternetPresent = connectiondetector.isConnectingToInternet();
		if (isInternetPresent) {
			// Internet Connection is Present
			// make GET request to the given URL
			new FetchEvents().execute("Saintviharfragment");
		} else {
			// Internet connection is not present
			// Ask user to connect to Internet

			Toast.makeText(getActivity(),
					"Please Check Your Internet Connectivity ",
					Toast.LENGTH_SHORT).show();

			// With no connection no task starts. hidePDialog does nothing when no dialog is
			// showing.
			hidePDialog();
		}

	}

	/**
	 * The dialog is shown on the UI thread in onPreExecute. The request and parsing run in
	 * doInBackground, and the result string is checked in onPostExecute.
	 */
	class FetchEvents extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			whichActivity = params[0];
			// Only the argument "Saintviharfragment" triggers a request. Any other argument
			// returns whatever the response field already holds.
			if (whichActivity.equals("Saintviharfragment")) {

				response = postData();

			}
			return response;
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
			// A null result or the literal text "null" takes this branch, with a toast while the
			// screen is still shown.
			if (result == null || result.equals("null")) {
				if (getActivity() != null)
					Toast.makeText(getActivity(),
							"We are facing problem, please check after sometime",
							Toast.LENGTH_SHORT).show();
				hidePDialog();
			} else if (result.equals("success")) {
				hidePDialog();
			} else {
				hidePDialog();
			}

			super.onPostExecute(result);
		}

		// building a request to get all the saints;
		// the result will returned as Json response.
		private String postData() {
			clients = new DefaultHttpClient();
			requests = new HttpGet("http://api.example/getAllSant.php");
			try {
				responses = clients.execute(requests);
				StatusLine statusLine = responses.getStatusLine();
				statusCode = statusLine.getStatusCode();
				response = HttpHelper.request(responses);
				jobject = new JSONObject(response);
				// Entries are parsed only when "success" reads "true", ignoring case. A missing
				// key throws JSONException, which is caught below, and then no entry is added.
				if (jobject.getString("success")
						.equalsIgnoreCase("true")) {
					jarray = jobject.getJSONArray("result");
					final List<Movie> fetched = new ArrayList<Movie>();
					for (int i = 0; i < jarray.length(); i++) {
						jobjectannouncement = jarray.getJSONObject(i);
						Movie m = new Movie();
						m.setTitle(jobjectannouncement.getString("eventname"));
						m.setThumbnailUrl(jobjectannouncement.getString("logo"));
						m.setDate(jobjectannouncement.getString("datetime"));
						m.setDescription(jobjectannouncement.getString("desc"));
						m.setArea(jobjectannouncement.getString("area"));
						m.setPostedby(jobjectannouncement.getString("name"));
						fetched.add(m);
					}
					// postData runs on the worker thread, so the lists that the adapter and the
					// search read are filled on the UI thread, with the adapter refresh and the
					// dialog dismissal.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (Movie m : fetched) {
								movieList.add(m);

								thumbnail.add(m.getThumbnailUrl());
								title.add(m.getTitle());
								date.add(m.getDate());
								area.add(m.getArea());
								description.add(m.getDescription());
								postedby.add(m.getPostedby());
							}
							adapter.notifyDataSetChanged();
							hidePDialog();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				clients.getConnectionManager().shutdown();
			}

			return response;
		}
	}

	/**
	 * The field is cleared after dismissing, so repeated calls do nothing.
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
		// The adapter is rebuilt over the same movieList after a configuration change.
		adapter = new CustomListAdapter(getActivity(), movieList);
		eventlist.setAdapter(adapter);

	}

}
