/*
 * Robolectric tests that the manifest's launcher activity is the login screen with both login
 * buttons showing. They also check that every activity declared in the manifest can be started by
 * class name and shows its window.
 */
package com.jalvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@SuppressWarnings("unchecked")
	static Activity start(String className) throws Exception {
		// The cast is unchecked, so a declared class that is not an activity fails only when
		// Robolectric builds it. setup() runs the activity through create, start and resume until
		// it is visible.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(className)).setup().get();
	}

	/** J1: the launcher activity from the manifest opens the login screen. */
	@Test
	public void launcherOpensLoginScreen() throws Exception {
		// getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
		// line would then throw NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalvolia");
		Activity activity = start(launch.getComponent().getClassName());

		assertEquals(LoginActivity.class, activity.getClass());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_btn).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loginfb).getVisibility());
	}

	@Test
	public void everyDeclaredActivityStarts() throws Exception {
		ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("com.jalvolia", PackageManager.GET_ACTIVITIES).activities;
		// The count is fixed at 19, so adding or removing an activity in the manifest means
		// changing this number.
		assertEquals(19, activities.length);
		for (ActivityInfo info : activities)
			assertTrue(info.name, start(info.name).getWindow().getDecorView().isShown());
	}
}
