// Stand-in for the Heyzap SDK: no service is reached; a check-in writes its message to the log.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {
	public static void load(final Context pContext, final boolean pShowNotification) {
	}

	public static void checkin(final Context pContext, final String pMessage) {
		Log.i("HeyzapLib", "checkin: " + pMessage);
	}
}
