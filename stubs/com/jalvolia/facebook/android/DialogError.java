// Part of the Facebook SDK stand-in (see Facebook.java).
package com.jalvolia.facebook.android;

public class DialogError extends Exception {
}
