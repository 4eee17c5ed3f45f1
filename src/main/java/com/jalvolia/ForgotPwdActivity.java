/*
 * Lets a user ask for a password reset by email. The click handler checks that the field is
 * non-empty, that the connection detector reports internet, and that Utils.isEmailValid accepts
 * the address. It then shows a progress dialog and starts HTTPFORGOTPWD. That task posts the
 * address with Method=ForgotPassword as a form on a background thread and reads the whole response
 * body into a string. onPostExecute maps the body to one of three toasts and dismisses the shared
 * progressDialog that showLoading created before the task started.
 */
package com.jalvolia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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

public class ForgotPwdActivity extends Activity {
	private EditText forgetemail_et;
	private Button forget_btn;
	public ConnectionDetector connectiondetector;
	private ProgressDialog progressDialog;
	/**
	 * Boxed flag refreshed from the detector on every click, so connectivity is judged at the
	 * moment of the request.
	 */
	private Boolean isInternetPresent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.fragment_forgotpwd);
		connectiondetector = new ConnectionDetector(getApplicationContext());
		forgetemail_et = (EditText) findViewById(R.id.forgetemail_et);
		forget_btn = (Button) findViewById(R.id.forget_btn);
		forget_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String forgetpwd = forgetemail_et.getText().toString();
				isInternetPresent = connectiondetector
						.isConnectingToInternet();
				// Checks run in order: blank input, then connectivity, then address format, so a
				// blank field is reported even when offline. The test is an exact empty match, so
				// a field of spaces goes on to the format check.
				if (forgetpwd.equals("")) {
					Toast.makeText(ForgotPwdActivity.this,
							"Forget Password Can not be blank",
							Toast.LENGTH_LONG).show();

				} else if (isInternetPresent) {

					if (Utils.isEmailValid(forgetpwd) == false) {
						// A bad format is shown as an error on the field itself instead of a
						// toast, and nothing is sent.
						forgetemail_et.setError("Invalid Email");
					} else {
						showLoading();
						// The typed address becomes params[0]. The dialog is shown first so that
						// it exists when onPostExecute dismisses it.
						new HTTPFORGOTPWD().execute(forgetpwd);
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Check Internet Connection", Toast.LENGTH_SHORT)
							.show();
				}

			}

			private void showLoading() {
				progressDialog = ProgressDialog.show(ForgotPwdActivity.this,
						"", "Processing", true);
				// The back key can close the dialog, but the task keeps running and still shows
				// its toast when it finishes.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
		});
	}

	/**
	 * Non-static inner class, so it can reach progressDialog and use the activity as the toast
	 * context.
	 */
	class HTTPFORGOTPWD extends AsyncTask<String, String, String> {
		String forgetpwd;

		@Override
		protected String doInBackground(String... params) {
			forgetpwd = params[0];

			return postData(forgetpwd);
		}

		private String postData(String forgetpwd) {
			// Stays empty if any caught exception occurs, which onPostExecute reads as a failed
			// request.
			String responsestring = "";
			System.out.println("paramDeviceId" + forgetpwd);
			HttpClient httpClient = new DefaultHttpClient();
			// A new client is made per call, and its connection manager is shut down in the
			// finally below.
			HttpPost httpPost = new HttpPost("http://backend.example/api.php");

			BasicNameValuePair emailBasicNameValuePair = new BasicNameValuePair(
					"emailid", forgetpwd);
			BasicNameValuePair methodBasicNameValuePair = new BasicNameValuePair(
					"Method", "ForgotPassword");
			List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();

			nameValuePairList.add(emailBasicNameValuePair);
			nameValuePairList.add(methodBasicNameValuePair);
			try {

				UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(
						nameValuePairList);
				httpPost.setEntity(urlEncodedFormEntity);

				try {
					// Blocking network call, which is why it runs in doInBackground and not on the
					// UI thread.
					HttpResponse httpResponse = httpClient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputStreamReader);
					StringBuilder stringBuilder = new StringBuilder();
					String bufferedStrChunk = null;
					// readLine drops line breaks, so a multi-line body is joined without
					// separators; for example, lines a and b give ab.
					while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
						stringBuilder.append(bufferedStrChunk);
					}
					bufferedReader.close();
					responsestring = stringBuilder.toString();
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
					// Runs whether the request succeeded or threw, releasing this call's
					// connections.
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


		/**
		 * Runs on the UI thread after doInBackground, so showing toasts and dismissing the dialog
		 * here is allowed.
		 */
		@Override
		protected void onPostExecute(String result) {

			// An empty body means that the request failed. Any body containing the text false is
			// reported as an unknown address, and every other body as a sent link.
			if (result.equals("")) {
				Toast.makeText(ForgotPwdActivity.this,
						"We are facing problem, please check after sometime",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			} else if (result.contains("false")) {
				Toast.makeText(ForgotPwdActivity.this, "Invalid Email ID",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			} else {
				Toast.makeText(
						ForgotPwdActivity.this,
						"Your Reset Password Link Send Successfully,Plz Check Your Email..",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		}
	}
}
