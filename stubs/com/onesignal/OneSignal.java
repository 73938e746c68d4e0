/*
 * Stand-in for the OneSignal push client (not served here in a version this build can use): just
 * the members MainActivity calls. There is no push server, so the device is never subscribed and
 * has no user id or push token; the permission comes from the system's notification setting.
 */
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class OneSignal {
	
	public enum OSInFocusDisplayOption { Notification }
	
	private static Context context;
	
	public static Builder startInit(Context _context) {
		context = _context.getApplicationContext();
		return new Builder();
	}
	
	public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
		return new OSPermissionSubscriptionState(NotificationManagerCompat.from(context).areNotificationsEnabled());
	}
	
	public static class Builder {
		
		public Builder inFocusDisplaying(OSInFocusDisplayOption _option) {
			return this;
		}
		
		public Builder unsubscribeWhenNotificationsAreDisabled(boolean _set) {
			return this;
		}
		
		/**
		 * This is empty here; in the library, init starts the push client.
		 */
		public void init() {
		}
	}
}
