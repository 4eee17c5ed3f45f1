/*
 * Collects a username, password, contact number and email on a sign-up form, checks them, and
 * posts them through the HTTPOST task as a URL-encoded form together with the push registration
 * id. The checks run in a fixed order: all fields non-empty, then connectivity, email, password
 * and contact number, and only the first failure is reported. The reply is read as JSON; on
 * success the returned name is saved in the default shared preferences and MainActivity is
 * started, otherwise an alert is shown. A checkbox switches the password field between masked and
 * plain text.
 */
package com.jalvolia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.jalvolia.model.ConnectionDetector;
import com.jalvolia.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends Activity{

	private EditText username_edt;
	private EditText password_edt;
	private EditText contactnumber_edt;
	private EditText email_edt;
	
	private TextView link_to_login;
	private Button register_btn;

	private CheckBox check;

	/**
	 * Shown by showLoading before the task starts and dismissed in onPostExecute.
	 */
	private ProgressDialog progressDialog;

	public ConnectionDetector connectiondetector;
	private Boolean isInternetPresent = false;
	
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	/**
	 * Written only by HTTPOST.doInBackground; the locals with the same name in onCreate and the
	 * click handler are separate variables.
	 */
	private String deviceid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.signup);

		connectiondetector = new ConnectionDetector(getApplicationContext());

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		editor = sharedPreferences.edit();
		
		 TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
         String deviceid = mngr.getDeviceId();
         System.out.println("<--- Device Id "+deviceid);

		username_edt = (EditText) findViewById(R.id.username_edt);
		password_edt = (EditText) findViewById(R.id.password_edt);
		email_edt = (EditText) findViewById(R.id.email_edt);
		contactnumber_edt = (EditText) findViewById(R.id.contactnumber_edt);
		
		register_btn = (Button) findViewById(R.id.register_btn);

		link_to_login = (TextView) findViewById(R.id.link_to_login);
		
		link_to_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(RegistrationActivity.this,
						LoginActivity.class);
				startActivity(i);
			}
		});

		register_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String username = username_edt.getText().toString();
				String password = password_edt.getText().toString();
				String contactnumber = contactnumber_edt.getText().toString();
				String mailid = email_edt.getText().toString();
				
				// Connectivity is checked on every click but only consulted once all fields are
				// non-empty.
				isInternetPresent = connectiondetector.isConnectingToInternet();

				// Only exact empty strings fail here, so whitespace-only input counts as filled.
				if (!username.equals("") && !password.equals("") && !contactnumber.equals("") && !mailid.equals("")) {
					if (isInternetPresent) {
						if (!Utils.isEmailValid(mailid)) { 
							email_edt.setError("Invalid Email");
						}
						
						else if (!Utils.isValidPassword(password)) {
							password_edt.setError("Invalid Password");
						}
						else if (!(contactnumber.matches("9[0-9]{9}")) && !(contactnumber.matches("8[0-9]{9}")) && !(contactnumber.matches("7[0-9]{9}")))
						{
							
							// Reached when the number is not ten digits starting with 9, 8 or 7:
							// "9876543210" passes, while "6876543210" and "987654321" fail.
							showAlert("Contact Number Is not Valid");
						}
						else {

							// The value sent as devicetoken is the push registration id, not the
							// telephony id read in onCreate.
							String deviceid = GCMRegistrar
									.getRegistrationId(RegistrationActivity.this);
							System.out.println("<--- Device Id "+deviceid);

							showLoading();
							// The argument order must match the params indices read in
							// doInBackground.
							new HTTPOST().execute(username, password,
									deviceid ,mailid,contactnumber);
						}
					} else {
						// Internet connection is not present
						// Ask user to connect to Internet
						showAlert("Please check your internet connectivity");
					}
				} else {

					showAlert("Please fill all fields");
				}
			}

			private void showLoading() {
				progressDialog = ProgressDialog.show(RegistrationActivity.this,
						"", "Processing", true);
				// Back can cancel the dialog but a touch outside it cannot; cancelling closes only
				// the dialog and does not stop the task.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
		});

		check = (CheckBox) findViewById(R.id.checkBox1);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Unchecked masks the password; checked shows it as plain text.
				if (!isChecked) {

					password_edt
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());

				} else {
					password_edt
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
				}
			}
		});
	}

	/**
	 * Non-cancelable alert whose OK button only closes it; used for both validation messages and
	 * server results.
	 */
	private void showAlert(String errormessage) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(errormessage)
				.setTitle("Response")
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener()

						{
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/***** HTTPOST to send the registration form *************/
	public class HTTPOST extends AsyncTask<String, String, String> {

		String username;
		String password;
		String emailid;
		String contactnumber;

		@Override
		protected String doInBackground(String... params) {

			// Indices follow the execute call: username, password, device id, email, contact
			// number.
			username = params[0];
			password = params[1];
			deviceid = params[2];
			emailid = params[3];
			contactnumber = params[4];
			

			return postData(username, password, deviceid,emailid,contactnumber);
		}

		@SuppressWarnings("deprecation")
		private String postData(String paramUsername, String paramPassword,
				String paramDeviceId,String paramEmail , String paramContactNumber) {
			// Starts empty, so any caught exception makes the method return "" rather than null.
			String responsestring = "";
			System.out.println("*** doInBackground ** paramUsername "
					+ paramUsername
					+ " paramDeviceId" + paramDeviceId);
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://api.newsportal.example/kapiltest.php");
			BasicNameValuePair usernameBasicNameValuePair = new BasicNameValuePair(
					"name", paramUsername);

			BasicNameValuePair emailBasicNameValuePair = new BasicNameValuePair(
					"emailid", paramEmail);
			
			BasicNameValuePair passwordBasicNameValuePair = new BasicNameValuePair(
					"password", paramPassword);
			
			BasicNameValuePair contactBasicNameValuePair = new BasicNameValuePair("contact", paramContactNumber);
			
			BasicNameValuePair devicetokenBasicNameValuePair = new BasicNameValuePair(
					"devicetoken", paramDeviceId);
			
			BasicNameValuePair methodBasicNameValuePair = new BasicNameValuePair(
					"Method", "UserRegistration");

			// Pairs are encoded in this list order, with a fixed Method value sent beside the form
			// fields.
			List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
			nameValuePairList.add(usernameBasicNameValuePair);
			nameValuePairList.add(contactBasicNameValuePair);
			nameValuePairList.add(emailBasicNameValuePair);			
			nameValuePairList.add(passwordBasicNameValuePair);
			nameValuePairList.add(devicetokenBasicNameValuePair);
			nameValuePairList.add(methodBasicNameValuePair);

			try {
				// Url Encoding the POST parameters
				UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(
						nameValuePairList);
				httpPost.setEntity(urlEncodedFormEntity);

				try {
					// Making HTTP Request
					HttpResponse httpResponse = httpClient.execute(httpPost);

					InputStream inputStream = httpResponse.getEntity()
							.getContent();
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputStreamReader);
					StringBuilder stringBuilder = new StringBuilder();
					String bufferedStrChunk = null;

					// readLine drops line breaks, so a multi-line body is joined with no
					// separators.
					while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
						stringBuilder.append(bufferedStrChunk);
					}

					bufferedReader.close();
					responsestring = stringBuilder.toString();
					return responsestring;

				} catch (ClientProtocolException cpe) {
					System.out
							.println("First Exception caz of HttpResponese :"
									+ cpe);
					cpe.printStackTrace();
				} catch (IOException ioe) {
					System.out
							.println("Second Exception caz of HttpResponse :"
									+ ioe);
					ioe.printStackTrace();
				} finally {
					// Runs even after the return above, so the connections are always shut down.
					httpClient.getConnectionManager().shutdown();
				}

			} catch (UnsupportedEncodingException uee) {
				System.out
						.println("An Exception given because of UrlEncodedFormEntity argument :"
								+ uee);
				uee.printStackTrace();
			}
			return responsestring;
		}

		@Override
		protected void onPostExecute(String result) {

			// Any reply containing "false" anywhere counts as failure; an empty reply from a
			// failed request skips this branch, and parsing "" then throws JSONException, which
			// shows "Login Failed".
			if (result.contains("false")) {
				showAlert("Login Failed");
				progressDialog.dismiss();

			} else {
				progressDialog.dismiss();
				try {
					JSONObject jobj = new JSONObject(result);
					
					// The reply must hold a "result" object with a "Name" string; that value is
					// stored under the key "name".
					JSONObject jsonResult = jobj.getJSONObject("result");

					editor.putString("name", jsonResult.getString("Name"));
					
					// commit writes the preference synchronously before the next screen opens.
					editor.commit();

				} catch (JSONException e) {
					e.printStackTrace();
					showAlert("Login Failed");
					return;
				}
				// The alert is shown and MainActivity is started right away, without waiting for
				// OK.
				showAlert("Login in Successfully");

				Intent i = new Intent(RegistrationActivity.this,
						MainActivity.class);
				startActivity(i);
			}

			super.onPostExecute(result);

		}
	}

}
