/*
 * Stand-in for the OneSignal push client's state (see OneSignal.java): the system's notification
 * permission, and a subscription that never happens, as there is no push server.
 */
package com.onesignal;

public class OSPermissionSubscriptionState {
	
	private final PermissionState permissionStatus;
	private final SubscriptionState subscriptionStatus = new SubscriptionState();
	
	OSPermissionSubscriptionState(boolean _enabled) {
		permissionStatus = new PermissionState(_enabled);
	}
	
	public PermissionState getPermissionStatus() {
		return permissionStatus;
	}
	
	public SubscriptionState getSubscriptionStatus() {
		return subscriptionStatus;
	}
	
	public static class PermissionState {
		private final boolean enabled;
		
		PermissionState(boolean _enabled) {
			enabled = _enabled;
		}
		
		public boolean getEnabled() {
			return enabled;
		}
	}
	
	public static class SubscriptionState {
		
		/**
		 * This is always false here; the library reports whether the device is really subscribed.
		 */
		public boolean getSubscribed() {
			return false;
		}
		
		/** The user has not opted out: nothing here can. */
		public boolean getUserSubscriptionSetting() {
			return true;
		}
		
		public String getUserId() {
			return null;
		}
		
		public String getPushToken() {
			return null;
		}
	}
}
