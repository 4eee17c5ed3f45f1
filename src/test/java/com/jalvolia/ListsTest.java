/*
 * Starts MainActivity with a chosen login state, opens a list through the drawer and waits on the
 * main looper until rows arrive. Rows are read by asking the adapter for a fresh row view, while
 * taps go to the views the list has laid out, so both binding and click handling are covered.
 * Pulls are faked with one down and one up touch event. Some tests call a fetch task's handlers
 * directly to reach its failure branch.
 */
package com.jalvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvolia.util.PreferenceConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 to J8: the events, recent news and saints' tours lists against the backend stand-in. */
public class ListsTest extends AppTest {

	/**
	 * Drawer positions, matching MainActivity's switch; 0 is the events.
	 */
	static final int NEWS = 1, SAINTS = 2;
	/**
	 * The toast text a failed fetch shows; the account test reuses it.
	 */
	static final String PROBLEM = "We are facing problem, please check after sometime";

	/** Starts MainActivity and, past the events, picks the drawer item at position. */
	static Activity open(int position, boolean loggedIn) {
		// Written with commit before the activity starts, since the list screens read it when they
		// decide whether to fetch.
		prefs().edit().putBoolean(PreferenceConstants.IS_LOGGED_IN, loggedIn).commit();
		Activity main = Robolectric.setupActivity(MainActivity.class);
		if (position > 0) {
			ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
			// Goes through the drawer's item click listener, so displayView replaces the events
			// just shown.
			drawer.performItemClick(drawer.getChildAt(position), position, position);
		}
		return main;
	}

	static ListView list(Activity main) {
		return (ListView) main.findViewById(R.id.list);
	}

	static int rows(Activity main) {
		return list(main).getAdapter().getCount();
	}

	static String row(Activity main, int position, int id) {
		// A null convertView makes the adapter inflate and bind a new row, so values are read
		// without waiting for layout; it also starts that row's thumbnail load.
		View row = list(main).getAdapter().getView(position, null, list(main));
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void search(Activity main, String text) {
		type(main, R.id.search_edt, text);
	}

	static void pull(Activity main) {
		long now = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 300, 300 ms later, with no moves between: a 290-pixel
		// downward swipe that the list handles as a pull.
		list(main).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list(main).dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 50, 300, 0));
	}

	/** Taps the row as the list shows it, and returns the detail screen that it opens. */
	static Intent tap(Activity main, int position) throws InterruptedException {
		ListView list = list(main);
		// performItemClick needs the laid-out child view, so this waits until the list has drawn
		// that many rows.
		waitFor(() -> list.getChildCount() > position);
		list.performItemClick(list.getChildAt(position), position, position);
		return started(main);
	}

	@Test
	public void eventsListOpensTheTappedEventAndBackReturnsToMain() throws Exception {
		Activity main = open(0, false);
		// The events screen fetches even when logged out.
		waitFor(() -> rows(main) == 4);
		assertEquals("Procession", row(main, 1, R.id.title));
		assertEquals("A procession through the old town.", row(main, 1, R.id.rating));
		assertEquals("18-May-2015", row(main, 1, R.id.releaseYear));
		assertEquals("Jabalpur", row(main, 1, R.id.genre));
		assertEquals("Youth wing", row(main, 1, R.id.postedby));
		ImageView thumbnail = (ImageView) list(main).getChildAt(1).findViewById(R.id.thumbnail);
		// The picture arrives only after loadImage's thread posts it, so this waits.
		waitFor(() -> thumbnail.getDrawable() != null);

		Intent detail = tap(main, 1);
		assertEquals(Announcement_Content_Activity.class.getName(), detail.getComponent().getClassName());
		// The tap ended main, which is why the detail screen's back control must start a new one.
		assertTrue(main.isFinishing());

		// Builds the detail screen from the very intent the tap produced, so these checks cover
		// the extras the list wrote.
		Activity content = Robolectric.buildActivity(Announcement_Content_Activity.class, detail).setup().get();
		assertEquals("Procession", text(content, R.id.title));
		assertEquals("18-May-2015", text(content, R.id.date));
		assertEquals("A procession through the old town.", text(content, R.id.description));
		ImageView picture = (ImageView) content.findViewById(R.id.thumbnail);
		waitFor(() -> picture.getDrawable() != null);
		click(content, R.id.backbtn_layout);
		assertEquals(MainActivity.class.getName(), started(content).getComponent().getClassName());
	}

	@Test
	public void searchKeepsTheAreasThatStartWithTheText() throws Exception {
		Activity main = open(0, false);
		waitFor(() -> rows(main) == 4);

		// Matching is on the start of the area, ignoring case, and takes effect as soon as the
		// text changes: two areas begin with "ja".
		search(main, "ja");
		assertEquals(2, rows(main));
		assertEquals("Flag hoisting", row(main, 0, R.id.title));
		assertEquals("Procession", row(main, 1, R.id.title));
		search(main, "JAI");
		assertEquals(1, rows(main));
		assertEquals("Jaipur", row(main, 0, R.id.genre));
		// Longer than any area, so nothing starts with it.
		search(main, "Jaipur city");
		assertEquals(0, rows(main));
		// Clearing the text restores every fetched row.
		search(main, "");
		assertEquals(4, rows(main));
	}

	@Test
	public void sponsorBannerOpensItsPage() {
		Activity main = open(0, false);
		click(main, R.id.slider);
		Intent page = started(main);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.sponsor.example/", page.getDataString());
	}

	@Test
	public void offlineFetchesNothingUntilAPullWhenOnline() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved before going offline so it can be restored later.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		offline();
		Activity main = open(0, false);
		// Gives a fetch time to start, which it must not.
		settle();
		// The toast text ends with a space, which this comparison requires.
		assertEquals("Please Check Your Internet Connectivity ", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(main));

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Once the network is back, a pull fetches the full list.
		pull(main);
		waitFor(() -> rows(main) == 4);
	}

	@Test
	public void pullsOnAFetchedListEndAndFetchNothingAgain() throws Exception {
		// Pairs of drawer position and expected row count.
		int[][] lists = { { 0, 4 }, { NEWS, 3 }, { SAINTS, 3 } };
		for (int[] each : lists) {
			Activity main = open(each[0], true);
			waitFor(() -> rows(main) == each[1]);
			pull(main);
			// Each pull on a fetched list binds a new adapter at once; if the second pull found
			// this same object, the first would still be in progress.
			Object rebound = list(main).getAdapter();
			pull(main);
			assertNotSame("the first pull never ended", rebound, list(main).getAdapter());

			// A filter that matches nothing. Clearing it after the pull below must give back the
			// same count, so the pull neither lost the fetched rows nor doubled them.
			search(main, "zzz");
			assertEquals(0, rows(main));
			pull(main);
			settle();
			search(main, "");
			assertEquals(each[1], rows(main));
		}
	}

	@Test
	public void failedFetchesEndTheirDialog() throws Exception {
		Activity main = open(0, false);
		waitFor(() -> rows(main) == 4);
		// A task made on the shown fragment, run by hand so that its failure branch sees a null
		// result.
		HomeFragment.FetchEvents events = ((HomeFragment) ScreensTest.shownIn(main)).new FetchEvents();
		events.onPreExecute();
		events.onPostExecute(null);
		assertEquals(PROBLEM, ShadowToast.getTextOfLatestToast());
		// Failure must dismiss the dialog its onPreExecute showed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Activity saints = open(SAINTS, true);
		waitFor(() -> rows(saints) == 3);
		Saintviharfragment.FetchEvents tours = ((Saintviharfragment) ScreensTest.shownIn(saints)).new FetchEvents();
		tours.onPreExecute();
		tours.onPostExecute(null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// the screen was left before its fetch ended
		new Saintviharfragment().new FetchEvents().onPostExecute(null);
	}

	@Test
	public void newsAndSaintsAreFetchedOnlyWhenLoggedIn() throws Exception {
		Activity news = open(NEWS, false);
		// Logged out, these lists fetch nothing, so they stay empty.
		settle();
		assertEquals(0, rows(news));
		Activity saints = open(SAINTS, false);
		settle();
		assertEquals(0, rows(saints));
	}

	@Test
	public void recentNewsSearchAndTapOpenTheNewsItem() throws Exception {
		Activity main = open(NEWS, true);
		waitFor(() -> rows(main) == 3);
		assertEquals("New hall opened", row(main, 0, R.id.title));

		// The search narrows the list to one item, and tapping the filtered row opens that item,
		// not the first one fetched.
		search(main, "sa");
		assertEquals(1, rows(main));
		Intent detail = tap(main, 0);
		// News items open the subclass of the event detail screen.
		assertEquals(RecentNews_Content_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals("Bus timings", detail.getStringExtra("title"));
		assertEquals("Extra buses run from the station.", detail.getStringExtra("desc"));
	}

	@Test
	public void saintsSearchAndTapOpenTheTour() throws Exception {
		Activity main = open(SAINTS, true);
		waitFor(() -> rows(main) == 3);

		search(main, "IND");
		assertEquals(1, rows(main));
		assertEquals("Stay at the temple", row(main, 0, R.id.title));
		Intent detail = tap(main, 0);
		assertNotNull(detail);
		// Tours open the same detail screen as events.
		assertEquals(Announcement_Content_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals("17-May-2015", detail.getStringExtra("date"));
	}
}
