/*
 * Collects name, email, password and contact number, checks them locally along with connectivity,
 * then posts them to a login endpoint on a background AsyncTask. The Facebook button instead
 * authorizes a session, reads the user's profile on a worker thread and posts the same form with
 * the Facebook id. Both paths meet in HTTPLOGIN, whose onPostExecute parses the JSON reply into
 * the default SharedPreferences through the shared editor and opens MainActivity. The GCM
 * registration id read in onCreate is sent as the device token by both paths.
 */
package com.jalvolia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.jalvolia.facebook.android.AsyncFacebookRunner;
import com.jalvolia.facebook.android.DialogError;
import com.jalvolia.facebook.android.Facebook;
import com.jalvolia.facebook.android.FacebookError;
import com.jalvolia.facebook.android.SessionStore;
import com.jalvolia.model.ConnectionDetector;
import com.jalvolia.util.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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
import org.json.JSONTokener;

public class LoginActivity extends Activity {

	/**
	 * Filled by getFb_uid's worker thread from the Facebook profile, then passed to HTTPLOGIN; a
	 * profile without "name" leaves the previous value in place.
	 */
	public String uid, name, email;
	private EditText username_et, password_et, name_edt, contact_edt;
	private Button login_btn;
	private ImageView loginfb;
	private ProgressDialog progressDialog, dialog;
	private TextView forgot_tv;
	public ConnectionDetector connectiondetector;
	/**
	 * Refreshed from ConnectionDetector on every login click, so it never reflects an older check.
	 */
	private Boolean isInternetPresent = false;
	String FILENAME = "AndroidSSO_data";
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private TextView signup_tv;
	/**
	 * Written by HTTPLOGIN.doInBackground from params[3], so it holds the token of the last
	 * request; deviceID below is read only once, in onCreate.
	 */
	private String deviceid;
	String deviceID;
	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String[] PERMISSIONS = new String[] {
	"publish_stream", "read_stream", "offline_access", "email",
			"user_location", "user_birthday", "user_likes", "publish_actions",
			"read_stream", "user_friends" };
	private Facebook mFacebook;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		// Must exist before the Facebook button listener can call isSessionValid or authorize on
		// it.
		mFacebook = new Facebook(APP_ID);
		generateFBKeyHash();
		
		connectiondetector = new ConnectionDetector(getApplicationContext());
		
		// Read once here; whatever this returns now is what both login paths send as the
		// devicetoken field.
		deviceID= GCMRegistrar.getRegistrationId(this);
		System.out.println("<<Lgin Device"+deviceID);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sharedPreferences.edit();

		name_edt = (EditText) findViewById(R.id.name_edt);
		username_et = (EditText) findViewById(R.id.email_et);
		// All three callbacks are empty, so typing in the email field triggers nothing.
		username_et.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {
			}

		});
		password_et = (EditText) findViewById(R.id.password_et);

		contact_edt = (EditText) findViewById(R.id.contactnumber_edt);

		login_btn = (Button) findViewById(R.id.login_btn);
		loginfb = (ImageView) findViewById(R.id.loginfb);
		loginfb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loginToFacebook();
			}

			private void loginToFacebook() {

				// Authorization starts only without a valid session; with one, the click does
				// nothing and no profile fetch happens.
				if (!mFacebook.isSessionValid()) {

					mFacebook.authorize(LoginActivity.this, PERMISSIONS,
							-1, new FbLoginDialogListener());
				}
			}
		});

		signup_tv = (TextView) findViewById(R.id.signup_tv);
		signup_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(LoginActivity.this,
						RegistrationActivity.class);
				startActivity(i);
			}
		});

		forgot_tv = (TextView) findViewById(R.id.forgetpwd_tv);
		forgot_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(LoginActivity.this,
						ForgotPwdActivity.class);
				startActivity(i);
			}
		});

		login_btn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				String name = name_edt.getText().toString();
				String username = username_et.getText().toString();
				String password = password_et.getText().toString();
				String contactnumber = contact_edt.getText().toString();
				isInternetPresent = connectiondetector.isConnectingToInternet();
			
				// Checks run in order: empty fields (email is not checked), connectivity, the
				// password rule in Utils.isValidPassword, then the contact number, which must be
				// ten digits starting with 7, 8 or 9. For example "9876543210" passes, while
				// "6876543210" and "987654321" fail.
				if (password.equals("") || name.equals("")|| contactnumber.equals("")) {
					showAlert("Please Fill All Fields");
				} else if (isInternetPresent) {
					if (!Utils.isValidPassword(password)) {
						password_et.setError("Invalid Password");
					}

					else if(contactnumber.matches("9[0-9]{9}")
	                        || contactnumber.matches("8[0-9]{9}")
	                        || contactnumber.matches("7[0-9]{9}"))
					{
						
						
						showLoading();
					// The argument order must match params[0..5] in doInBackground; the empty last
					// value means no Facebook id is sent.
					new HTTPLOGIN().execute(name,username, password,deviceID,contactnumber,"");
					editor.commit();
					}
							else {
						showAlert("Contact Number Is not Valid");
					}
				} else {
					showAlert("Please check your internet connectivity");
				}
			}

			// Stores the dialog in the progressDialog field so onPostExecute can dismiss it; back
			// can cancel it, but a touch outside cannot.
			private void showLoading() {
				progressDialog = ProgressDialog.show(LoginActivity.this, "",
						"Processing", true);
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}

		});

	}

	/**
	 * Created on the main thread with the activity, so handleMessage runs there. what is 0 only
	 * when getFb_uid finished without an exception, and msg.obj carries uid, which is saved
	 * through SessionStore.saveName; an empty id is saved as "No Name".
	 */
	private Handler mFbHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {

				String username = (String) msg.obj;
				if (username.equals(""))
					username = "No Name";
				SessionStore.saveName(username, LoginActivity.this);
				
				dialog = Utils.displayProgressDialog(LoginActivity.this);
				dialog.show();
				dialog.setCanceledOnTouchOutside(true);

				editor.commit();
			}
		}
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Sends the user to the home screen first; super.onBackPressed then finishes this
		// activity.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		super.onBackPressed();
	}

	/**
	 * The dialog has a single OK button with no action and cannot be cancelled, so it closes only
	 * when OK is tapped.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(message)
				.setTitle("Response")
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * The Class FbLoginDialogListener is a listener for Dialog Opearation of
	 * Facebook Login Process.
	 */
	private final class FbLoginDialogListener implements Facebook.DialogListener {
		/**
		 * Saves the new session before the profile fetch, which then uses it through mFacebook.
		 */
		public void onComplete(Bundle values) {
			SessionStore.save(mFacebook, LoginActivity.this);
			getFb_uid();
		}

		public void onFacebookError(FacebookError e) {
			Toast.makeText(LoginActivity.this, "Facebook connection failed",
					Toast.LENGTH_SHORT).show();
		}

		public void onError(DialogError e) {
			Toast.makeText(LoginActivity.this, "Facebook connection failed",
					Toast.LENGTH_SHORT).show();
		}

		public void onCancel() {
		}
	}

	/**
	 * The Class FbLogoutDialogListener is a listener for Facebook Logout
	 * Operation process
	 */
	private final class FbLogoutDialogListener implements AsyncFacebookRunner.RequestListener {

		public void onComplete(String response) {

		}

		public void onIOException(IOException e) {

		}

		public void onFileNotFoundException(FileNotFoundException e) {

		}

		public void onMalformedURLException(MalformedURLException e) {

		}

		public void onFacebookError(FacebookError e) {

		}
	}

	/**
	 * Runs on a plain thread because mFacebook.request blocks on the network. what starts at 1 and
	 * becomes 0 only if parsing and starting HTTPLOGIN did not throw; the message is sent in both
	 * cases.
	 */
	private void getFb_uid() {

		new Thread() {
			public void run() {
				int what = 1;

				try {
					String response = mFacebook.request("me");
					JSONObject jsonObj = (JSONObject) new JSONTokener(response)
							.nextValue();
					System.out.println(jsonObj.toString());
					System.out.println("Facebook Json Response "+ jsonObj.toString());
					if (jsonObj.has("id"))
						uid = jsonObj.getString("id");
					else
						uid = "";
					if (jsonObj.has("name"))
						name = jsonObj.getString("name");

					if (jsonObj.has("email"))
						email = jsonObj.getString("email");
					else
						email = "";
					
					// Password and contact are sent empty and the Facebook id goes into the last
					// slot, which postData sends as "facebookid".
					new HTTPLOGIN().execute(name, email, "",deviceID,"",uid);
									System.out.println("Name " + name + "Email" + email + "Id"+ uid);
				
										what = 0;
					

				} catch (Exception ex) {
					ex.printStackTrace();
				}
				mFbHandler.sendMessage(mFbHandler.obtainMessage(what, uid));
			}
		}.start();

	}
	
	/*Facebook HashKey Generation*/
	
	public void generateFBKeyHash() {
		// Computes a SHA digest of each signing certificate of package com.jalvolia and logs it in
		// Base64, the key-hash form Facebook app settings take; a missing package or algorithm is
		// silently ignored.
		try {
			PackageInfo info = getPackageManager().getPackageInfo("com.jalvolia", PackageManager.GET_SIGNATURES);

			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:",Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	}
	/**
	 * doInBackground copies the six parameters into fields and calls postData off the main thread;
	 * onPostExecute then runs on the main thread with the response body.
	 */
	class HTTPLOGIN extends AsyncTask<String, String, String>{
	  String name;
	  String username;
	  String password;
	  String accesstoken;
	String contactnumber;
			@Override
			protected String doInBackground(String... params) {
				name=params[0];
			username=params[1];
			password=params[2];
			deviceid=params[3];
			contactnumber=params[4];
			accesstoken=params[5];
				return postData(name,username, password,deviceid,contactnumber,accesstoken);
			}

			/**
			 * Builds a seven-field form with the constant Method=UserLogin and returns the
			 * response body; it returns "" when encoding or I/O fails.
			 */
			private String postData(String name,String username, String password, String devicetoken,String contactnumber,String accesstoken)
			{
				String responsestring="";
				System.out.println("*** doInBackground ** paramUsername "+username
						+"paramDeviceId"+devicetoken);

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://login.example/userlogin.php");

				BasicNameValuePair nameBasicNameValuePair=new BasicNameValuePair("name", name);
				BasicNameValuePair emailBasicNameValuePair = new BasicNameValuePair(
						"emailid", username);

				BasicNameValuePair passwordBasicNameValuePair = new BasicNameValuePair(
						"password", password);

				BasicNameValuePair devicetokenBasicNameValuePair = new BasicNameValuePair(
						"devicetoken", devicetoken);

				BasicNameValuePair methodBasicNameValuePair = new BasicNameValuePair(
						"Method", "UserLogin");
				BasicNameValuePair accesstokenBasicNameValuePair = new BasicNameValuePair(
						"facebookid", accesstoken);
				BasicNameValuePair contactBasicNameValuePair = new BasicNameValuePair(
						"contact", contactnumber);
				// The list order is the order the fields appear in the encoded body.
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				
				nameValuePairList.add(nameBasicNameValuePair);
				nameValuePairList.add(emailBasicNameValuePair);
				nameValuePairList.add(passwordBasicNameValuePair);
				nameValuePairList.add(devicetokenBasicNameValuePair);
				nameValuePairList.add(contactBasicNameValuePair);
				nameValuePairList.add(methodBasicNameValuePair);
				nameValuePairList.add(accesstokenBasicNameValuePair);
				
				try {
					UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(nameValuePairList);
					httpPost.setEntity(urlEncodedFormEntity);
					try
					{
						HttpResponse httpResponse = httpClient.execute(httpPost);
						HttpEntity httpEntity = httpResponse.getEntity();
						InputStream inputStream = httpEntity.getContent();
						InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
						BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
						StringBuilder stringBuilder = new StringBuilder();
						String bufferedStrChunk = null;
						// readLine drops line terminators, so a multi-line body is joined into one
						// line.
						while((bufferedStrChunk = bufferedReader.readLine()) != null)
						{
							stringBuilder.append(bufferedStrChunk);
						}
						bufferedReader.close();
						responsestring=stringBuilder.toString();
						
					}
					catch (ClientProtocolException cpe) {
						System.out.println("First Exception caz of HttpResponese :"+cpe);
						cpe.printStackTrace();
					}
					catch (IOException ioe)
					{
						System.out.println("Second Exception caz of HttpResponse :" + ioe);
						ioe.printStackTrace();
						return responsestring;
					}
					finally
					{
						httpClient.getConnectionManager().shutdown();
					}
				}
				catch (UnsupportedEncodingException uee)
				{
					System.out.println("An Exception given because of UrlEncodedFormEntity argument :" + uee);
					uee.printStackTrace();
					return responsestring;
				}
				System.out.println("<--- Response String " +responsestring);
				return responsestring;
			}

			@Override
			protected void onPostExecute(String result) 
			{
				// Any reply containing the substring "false" anywhere counts as failure, e.g.
				// {"success":"false"}. An empty reply does not contain it, so it goes on to the
				// JSON parse, which throws and shows "Login Failed".
				if(result.contains("false")){
					showAlert("Login Failed");
					if (progressDialog != null)
						progressDialog.dismiss();
				}
				else
					{
					if (progressDialog != null)
						progressDialog.dismiss();
					try
					{
						// The reply must hold a "result" object with Name, EmailId, mobileno and
						// UserId. A missing key throws, and values already put stay pending in the
						// shared editor until a later commit writes them.
						JSONObject json = new JSONObject(result);
						JSONObject jsonResult = json.getJSONObject("result");
						editor.putString("name", jsonResult.getString("Name"));
						// Keys are written exactly as spelled here, so code that reads them must
						// use the same strings.
						editor.putString("accoutn_username", jsonResult.getString("EmailId"));
						// Drops any stored password, so only profile fields and the logged-in flag
						// stay in preferences.
						editor.remove("account_password");
						editor.putString("account_contactnumber", jsonResult.getString("mobileno"));
						editor.putString("account_userid",jsonResult.getString("UserId"));
						editor.putBoolean("is_logged_in", true);
						editor.putString("Readcontact","false");
						editor.commit();
						
						
						
					}
						
				
					catch(JSONException e)
					{
					e.printStackTrace();
					showAlert("Login Failed");
					return;
					}
				
				// The success alert belongs to this activity while MainActivity starts on top of
				// it.
				showAlert("Login in Successfully");
				Intent i = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(i);
				super.onPostExecute(result);
				}
			}

		}

}
