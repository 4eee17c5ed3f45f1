/*
 * Helpers idle the main looper so work posted to it, such as request results and loadImage's
 * bitmaps, is delivered while the test thread waits. started pops Robolectric's queue of started
 * intents, so each start is seen by only one call.
 */
package com.jalvolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Helpers for the screen tests: waiting on the main looper while a request runs, reading what a
 * screen shows, and the backend stand-in that mvn test starts.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void waitForBackend() throws Exception {
		// Up to 300 tries 100 ms apart, about 30 seconds. The first accepted connection returns,
		// and try-with-resources closes the probe socket. After the last try the method returns
		// without failing.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
	}

	/** An installed app is signed; Robolectric's package has no signature until given one. */
	@Before
	public void signPackage() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.jalvolia").signatures = new Signature[] {
						new Signature(new byte[] { 1, 2, 3 }) };
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 1000 rounds of idling plus a 10 ms sleep, over 10 seconds. The condition is
		// checked once more at the end, so a timeout fails with the message.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	/** Lets requests that should not happen have their chance. */
	static void settle() throws InterruptedException {
		// Fifty rounds, about half a second, with no condition and no failure; callers assert
		// afterwards that nothing arrived.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// performClick is true only when a click listener ran, so a view with no listener fails
		// here.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String alert() {
		// Null when no alert dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Waits until the app starts an activity, and returns its name. */
	static String waitForStart(Activity activity) throws InterruptedException {
		// Peeking first keeps the wait from consuming the intent that is then popped.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return started(activity).getComponent().getClassName();
	}

	static void offline() {
		// With no active network, ConnectionDetector reports false.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static android.content.SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
}
