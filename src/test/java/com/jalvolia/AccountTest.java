/*
 * Signs up, logs in and resets passwords through the real screens by typing into fields by id and
 * clicking. It then checks the stored preferences, the alert or toast shown and the activity
 * started. Each account is built from a fresh contact number, which also forms its e-mail address.
 * Direct onPostExecute calls on a screen's inner task feed its result handler an empty body,
 * reaching the failure branch without a request.
 */
package com.jalvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvolia.util.PreferenceConstants;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J2 to J5: sign-up, login, Facebook login and password reset against the backend stand-in. */
public class AccountTest extends AppTest {

	/**
	 * The reset test reads this file to confirm that a mail addressed to the account was recorded.
	 */
	static final Path OUTBOX = Path.of("target/outbox.txt");

	/** A contact number that the server has not seen in this run. */
	static String newContact() {
		// Ten digits led by 9. For a nanoTime of 12345678901234 the remainder is 678901234, giving
		// 9678901234, and the zero padding keeps small remainders at nine digits.
		return "9" + String.format("%09d", System.nanoTime() % 1000000000L);
	}

	/**
	 * The submit is answered asynchronously, so callers follow with waitForStart or waitFor.
	 */
	static Activity signUp(String name, String email, String password, String contact) {
		Activity activity = Robolectric.setupActivity(RegistrationActivity.class);
		type(activity, R.id.username_edt, name);
		type(activity, R.id.email_edt, email);
		type(activity, R.id.password_edt, password);
		type(activity, R.id.contactnumber_edt, contact);
		click(activity, R.id.register_btn);
		return activity;
	}

	static Activity logIn(String name, String password, String contact) {
		Activity activity = Robolectric.setupActivity(LoginActivity.class);
		type(activity, R.id.name_edt, name);
		type(activity, R.id.password_et, password);
		type(activity, R.id.contactnumber_edt, contact);
		click(activity, R.id.login_btn);
		return activity;
	}

	@Test
	public void signUpStoresNameOpensMainAndRefusesTakenEmail() throws Exception {
		String contact = newContact();
		Activity activity = signUp("Asha", contact + "@mail.example", "secret1", contact);
		// waitForStart also pops this intent, so the later started calls see only newer starts.
		assertEquals(MainActivity.class.getName(), waitForStart(activity));
		assertEquals("Asha", prefs().getString(PreferenceConstants.NAME, null));

		// The same e-mail with a new contact number shows that the e-mail alone is refused.
		Activity again = signUp("Asha", contact + "@mail.example", "secret1", newContact());
		waitFor(() -> "Login Failed".equals(alert()));
		assertNull(started(again));

		// a request that failed hands on an empty body
		((RegistrationActivity) activity).new HTTPOST().onPostExecute("");
		// The handler answers at once with the same alert as a refused request, and nothing new is
		// started.
		assertEquals("Login Failed", alert());
		assertNull(started(activity));
	}

	@Test
	public void signUpScreenShowsPasswordAndLinksToLogin() {
		Activity activity = Robolectric.setupActivity(RegistrationActivity.class);
		EditText password = (EditText) activity.findViewById(R.id.password_edt);
		CheckBox show = (CheckBox) activity.findViewById(R.id.checkBox1);

		// Checking the box turns the password's masking off, and unchecking puts it back.
		show.setChecked(true);
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		show.setChecked(false);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		click(activity, R.id.link_to_login);
		assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
	}

	@Test
	public void logInStoresTheServersUserAndOpensMain() throws Exception {
		String contact = newContact();
		Activity signUp = signUp("Ravi", contact + "@mail.example", "secret2", contact);
		waitForStart(signUp);

		Activity activity = logIn("Ravi", "secret2", contact);
		assertEquals(MainActivity.class.getName(), waitForStart(activity));
		assertEquals("Ravi", prefs().getString(PreferenceConstants.NAME, null));
		assertEquals(contact + "@mail.example", prefs().getString(PreferenceConstants.USERNAME, null));
		assertEquals(contact, prefs().getString(PreferenceConstants.CONTACTNUMBER, null));
		// The password is not kept, while the server's user id is.
		assertNull(prefs().getString(PreferenceConstants.PASSWORD, null));
		assertFalse(prefs().getString(PreferenceConstants.USERID, "").isEmpty());
		assertTrue(prefs().getBoolean(PreferenceConstants.IS_LOGGED_IN, false));

		((LoginActivity) activity).new HTTPLOGIN().onPostExecute("");
		assertEquals("Login Failed", alert());
		assertNull(started(activity));
	}

	@Test
	public void logInRefusesBadFieldsAndUnknownUsers() throws Exception {
		// The checks run in this order: blank fields, password length, contact number, then the
		// server; each step below fixes the previous field.
		Activity activity = logIn("Ravi", "", "9876543210");
		assertEquals("Please Fill All Fields", alert());

		// Five characters, which isValidPassword also rejects; the field error comes without any
		// waiting.
		type(activity, R.id.password_et, "short");
		click(activity, R.id.login_btn);
		assertEquals("Invalid Password", ((EditText) activity.findViewById(R.id.password_et)).getError());

		type(activity, R.id.password_et, "secret3");
		// A ten-digit number led by 6 is rejected at once, with no wait for a request.
		type(activity, R.id.contactnumber_edt, "6876543210");
		click(activity, R.id.login_btn);
		assertEquals("Contact Number Is not Valid", alert());

		type(activity, R.id.contactnumber_edt, newContact());
		click(activity, R.id.login_btn);
		waitFor(() -> "Login Failed".equals(alert()));
		assertNull(started(activity));

		// The fields are still valid from the previous step, so only connectivity differs, and the
		// alert arrives at once.
		offline();
		click(activity, R.id.login_btn);
		assertEquals("Please check your internet connectivity", alert());
	}

	@Test
	public void facebookLoginPostsTheAccountAndOpensMain() throws Exception {
		Activity activity = Robolectric.setupActivity(LoginActivity.class);
		// No fields are typed; the name and e-mail stored come from the account this flow returns.
		click(activity, R.id.loginfb);
		assertEquals(MainActivity.class.getName(), waitForStart(activity));
		assertEquals("Stand-in Member", prefs().getString(PreferenceConstants.NAME, null));
		assertEquals("member@facebook.example", prefs().getString(PreferenceConstants.USERNAME, null));
		assertTrue(prefs().getBoolean(PreferenceConstants.IS_LOGGED_IN, false));
	}

	@Test
	public void passwordResetReachesTheServerForKnownAddressesOnly() throws Exception {
		String contact = newContact();
		String email = contact + "@mail.example";
		Activity signUp = signUp("Meena", email, "secret4", contact);
		waitForStart(signUp);

		Activity activity = Robolectric.setupActivity(ForgotPwdActivity.class);
		click(activity, R.id.forget_btn);
		// A blank field is refused with a toast, not a field error.
		assertEquals("Forget Password Can not be blank", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.forgetemail_et, "not-an-address");
		click(activity, R.id.forget_btn);
		assertEquals("Invalid Email", ((EditText) activity.findViewById(R.id.forgetemail_et)).getError());

		// Well-formed but unknown, so only the server can refuse it, hence the wait.
		type(activity, R.id.forgetemail_et, "x" + email);
		click(activity, R.id.forget_btn);
		waitFor(() -> "Invalid Email ID".equals(ShadowToast.getTextOfLatestToast()));

		type(activity, R.id.forgetemail_et, email);
		click(activity, R.id.forget_btn);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Your Reset Password Link"));
		// Reading the outbox file proves the server, not just the screen, handled the reset.
		assertTrue(Files.readString(OUTBOX).contains("To: " + email));

		((ForgotPwdActivity) activity).new HTTPFORGOTPWD().onPostExecute("");
		// An empty body here gives the list screens' generic problem toast rather than a reset
		// message.
		assertEquals(ListsTest.PROBLEM, ShadowToast.getTextOfLatestToast());
	}
}
