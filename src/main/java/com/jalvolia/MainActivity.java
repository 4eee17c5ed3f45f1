/*
 * Builds the drawer from the nav_drawer_items array and sends every tap, by its position, through
 * displayView, which also runs once for position 0 on a first launch. The action-bar toggle links
 * the home control to the drawer. It is synced after creation and sees option clicks before the
 * default handling.
 */
package com.jalvolia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Holds the navigation drawer. The events, recent news, saints' tours and settings are shown as
 * fragments in frame_container; the festival programme, members and other facilities are
 * activities of their own. Opens on the events.
 */
public class MainActivity extends FragmentActivity {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * displayView indexes this by drawer position, so the array's order must follow the switch
	 * cases.
	 */
	private String[] navMenuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item,
				R.id.title, navMenuTitles));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// On recreation the fragment manager restores the fragment that was shown, so calling
		// displayView(0) again would replace it with the events.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after restoration so the drawer indicator matches whether the drawer came back open
		// or closed.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the home control to open or close the drawer; other items
		// fall through to the default handling.
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	private void displayView(int position) {
		Fragment fragment = null;
		Class<?> activity = null;
		switch (position) {
		case 0:
			fragment = new HomeFragment();
			break;
		case 1:
			fragment = new RecentNewsFragment();
			break;
		case 2:
			fragment = new Saintviharfragment();
			break;
		case 3:
			activity = Panchakalyanakdate.class;
			break;
		case 4:
			activity = MemberList.class;
			break;
		case 5:
			activity = OtherFacilities.class;
			break;
		case 6:
			fragment = new SettingsFragment();
			break;
		}
		// Fragment positions swap frame_container's content, check the tapped item and take its
		// title. Activity positions leave the check and title as they were, so the previous
		// fragment stays marked.
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
			mDrawerList.setItemChecked(position, true);
			setTitle(navMenuTitles[position]);
		} else {
			startActivity(new Intent(this, activity));
		}
		// Closing in both branches means that returning from a started activity finds the drawer
		// shut.
		mDrawerLayout.closeDrawer(mDrawerList);
	}
}
