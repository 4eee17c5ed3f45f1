/*
 * Holds shared constants (string keys, integer request and notification codes, and full endpoint
 * addresses) so other classes can refer to one definition instead of repeating literals.
 */
package com.jalvolia.util;

public class PreferenceConstants {


	public static final String CONN_STARTUP = "connstartup";
	public static final String IMAGE_TRANSFER = "image";
	
	 /**
	  * The two request codes differ (100 and 200), so code comparing a returned request code can
	  * tell the camera result from the gallery result.
	  */
	 public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	 public static final int REQUEST_CODE_GALLERY = 200;
	 public static final int NOTIFICATION_MESSAGE = 1111;
	 /**
	  * Each address carries its full host, so moving servers means editing every entry.
	  */
	 public static final String FILE_UPLOAD_URL_WITHOUTIMAGE = "https://api.server.example/insertnews.php";
	 public static final String REGISTRATION_API = "https://api.server.example/usertest.php";
	 public static final String GETALLNEWS_API ="https://api.server.example/getAllNews.php";
	 public static final String GETALLSAINTS_API ="https://api.server.example/getAllSant.php";
	 public static final String GETALLEVENTS_API ="https://api.server.example/getAllEvent.php";
	 
	 /**
	  * Changing any key string below makes lookups under the new string miss values stored under
	  * the old one.
	  */
	 public static final String NAME="name";
	 public static final String CONTACTNUMBER="account_contactnumber";
	 public static final String PASSWORD ="account_password";
	 public static final String IS_LOGGED_IN = "is_logged_in";
	 public static final String USERID="account_userid";
	 public static final String USERNAME="accoutn_username";
	 public static final String READ_CONTACT="Readcontact";

}
