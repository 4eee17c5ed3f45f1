/*
 * Robolectric tests for the main screen's navigation drawer and the screens it reaches. The drawer
 * loop opens each item with ListsTest.open and checks one of two things: for an activity item, the
 * class named by the intent that started returns; for a fragment item, the fragment shown in
 * R.id.frame_container. The other tests check the settings rows and the profile and feedback
 * screens. They also start the date, member and facilities activities directly and check their
 * grids, day screens and menu. shownIn and startedName read those results for every test.
 */
package com.jalvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolia.util.PreferenceConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** J9 to J12 and the drawer that reaches them. */
public class ScreensTest extends AppTest {

	/**
	 * The cast means this works only for support-library activities. It gives null when no
	 * fragment sits in frame_container, so calling getClass() on the result would then throw.
	 */
	static Object shownIn(Activity main) {
		return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
	}

	/**
	 * getComponent() is null for an intent that names no class, so this helper is used only where
	 * an explicit activity launch is expected.
	 */
	static String startedName(Activity activity) {
		return started(activity).getComponent().getClassName();
	}

	@Test
	public void drawerShowsFragmentsStartsActivitiesAndOpensFromHomeButton() throws Exception {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		// A freshly set-up MainActivity starts on HomeFragment before any drawer item is picked.
		assertTrue(shownIn(main) instanceof HomeFragment);

		// Index i of this array is what ListsTest.open(i, false) must show. Panchakalyanakdate,
		// MemberList and OtherFacilities are set up as activities below, so they take the
		// started-intent branch.
		Class<?>[] items = { HomeFragment.class, RecentNewsFragment.class, Saintviharfragment.class,
				Panchakalyanakdate.class, MemberList.class, OtherFacilities.class, SettingsFragment.class };
		// Walking backwards puts the HomeFragment check last, after other fragments have replaced
		// it, so it proves that item 0 itself brings Home back.
		for (int i = items.length - 1; i >= 0; i--) {
			// main is replaced on every pass; after the loop it is the activity from opening item
			// 0, and the drawer checks below use it.
			main = ListsTest.open(i, false);
			if (Activity.class.isAssignableFrom(items[i])) {
				assertEquals(items[i].getName(), startedName(main));
			} else {
				// A committed fragment transaction runs on a later pass of the main looper, so
				// settle() is called before the container is read.
				settle();
				assertEquals(items[i], shownIn(main).getClass());
			}
		}

		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View menu = main.findViewById(R.id.list_slidermenu);
		// The home button item must be consumed (return true), and this is what starts the
		// drawer's slide.
		assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		// Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
		for (int frame = 0; frame < 60; frame++) {
			// Sixty steps of 16 ms give 960 ms of animation time. After each step, computeScroll
			// moves the drawer on.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		// isDrawerOpen turns true only once the slide has finished, so this fails if the steps
		// above end too early.
		assertTrue(drawer.isDrawerOpen(menu));
	}

	@Test
	public void settingsRowsOpenTheirScreens() throws Exception {
		// Index 6 matches SettingsFragment in the drawer list of the first test.
		Activity main = ListsTest.open(6, true);
		settle();
		// rows[i] pairs with screens[i], so both arrays must keep the same order and length.
		int[] rows = { R.id.aboutuslayout, R.id.profilelayout, R.id.contactuslayout, R.id.feedbacklayout };
		Class<?>[] screens = { AboutUsActivity.class, ProfileActivity.class, ContactusActivity.class,
				FeedbackActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			assertEquals(screens[i].getName(), startedName(main));
		}

		// commit() writes synchronously, so the three values are stored before ProfileActivity is
		// set up and fills its fields.
		prefs().edit().putString(PreferenceConstants.NAME, "Asha")
				.putString(PreferenceConstants.USERNAME, "asha@mail.example")
				.putString(PreferenceConstants.CONTACTNUMBER, "9876543210").commit();
		Activity profile = Robolectric.setupActivity(ProfileActivity.class);
		assertEquals("Asha", text(profile, R.id.username_et));
		assertEquals("asha@mail.example", text(profile, R.id.mail_et));
		assertEquals("9876543210", text(profile, R.id.contact_et));

		Activity feedback = Robolectric.setupActivity(FeedbackActivity.class);
		click(feedback, R.id.feedback_btn);
		Intent mail = started(feedback);
		// ACTION_SENDTO with a mailto: URI is the form that offers only e-mail apps.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:"));
	}

	@Test
	public void programmeDateOpensThatDay() throws Exception {
		Activity dates = Robolectric.setupActivity(Panchakalyanakdate.class);
		GridView grid = (GridView) dates.findViewById(R.id.gridView1);
		// Waits for six grid cells, one for each day class below, before reading any of them.
		waitFor(() -> grid.getChildCount() == 6);
		Class<?>[] days = { Firstclass.class, Secondclass.class, Thirdclass.class, Fourthclass.class,
				Fifthclass.class, Sixthclass.class };
		for (int i = 0; i < days.length; i++) {
			View cell = grid.getChildAt(i);
			// Cell i, Panchakalyanakdate.date[i] and days[i] must line up by position.
			assertEquals(Panchakalyanakdate.date[i], ((TextView) cell.findViewById(R.id.textView1)).getText());
			assertTrue(cell.performClick());
			assertEquals(days[i].getName(), startedName(dates));
			// asSubclass turns the Class<?> into a Class of Activity for setupActivity, and throws
			// ClassCastException if a day class is not an activity.
			Activity day = Robolectric.setupActivity(days[i].asSubclass(Activity.class));
			// Only the first two characters of the grid label and of the day screen's event date
			// must agree.
			assertEquals(Panchakalyanakdate.date[i].substring(0, 2), text(day, R.id.tv_eventdate).substring(0, 2));
			assertTrue(text(day, R.id.tv_eventname1).length() > 0);
			int lastPair = day.findViewById(R.id.tv_eventdate6).getVisibility();
			// Only the days at indices 1 and 5 (Secondclass, Sixthclass) hide tv_eventdate6. For
			// example, i = 1 expects View.GONE and i = 2 expects View.VISIBLE.
			assertEquals(i == 1 || i == 5 ? View.GONE : View.VISIBLE, lastPair);
		}
	}

	@Test
	public void membersShowTheirNamesAndPictures() throws Exception {
		Activity members = Robolectric.setupActivity(MemberList.class);
		GridView grid = (GridView) members.findViewById(R.id.gridView1);
		waitFor(() -> grid.getChildCount() == 2);
		int[] pictures = { R.drawable.muk2, R.drawable.muk3 };
		for (int i = 0; i < 2; i++) {
			View cell = grid.getChildAt(i);
			assertEquals(MemberList.prgmNameList[i], ((TextView) cell.findViewById(R.id.textView1)).getText());
			ImageView picture = (ImageView) cell.findViewById(R.id.imageView1);
			// The drawable's shadow reports the resource id it was loaded from, so cell 0 must
			// show muk2 and cell 1 must show muk3.
			assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void otherFacilitiesShowsItsScreenAndMenu() {
		Activity facilities = Robolectric.setupActivity(OtherFacilities.class);
		// isShown() on the decor view holds only once the window is attached and visible.
		// setupActivity brings the activity there through create, start and resume.
		assertTrue(facilities.getWindow().getDecorView().isShown());
		Menu menu = new RoboMenu(facilities);
		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window. A true
		// result plus an action_settings item shows that the menu was built.
		assertTrue(facilities.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}
}
