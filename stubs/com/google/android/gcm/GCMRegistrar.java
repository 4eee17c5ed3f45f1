// Stand-in for the GCM client library, which no registry serves. Push registration is a service
// of Google's and is not rebuilt: nothing here registers, so the id is the stored one or "".
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

	public static String getRegistrationId(Context context) {
		// Skips GCM's check that clears the stored id after an app version change.
		return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("regId", "");
	}
}
