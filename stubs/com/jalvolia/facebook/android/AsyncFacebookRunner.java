// Part of the Facebook SDK stand-in (see Facebook.java): the app only names the listener type.
package com.jalvolia.facebook.android;

public class AsyncFacebookRunner {

	/**
	 * Declares no callbacks, while the SDK's listener declares onComplete and error methods.
	 */
	public interface RequestListener {
	}
}
