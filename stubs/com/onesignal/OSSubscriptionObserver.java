/*
 * Stand-in for the OneSignal push client's subscription observer (see OneSignal.java).
 * MainActivity only declares a field of this type and calls nothing on it.
 */
package com.onesignal;

/**
 * This interface is empty here, while the library's interface declares onOSSubscriptionChanged.
 */
public interface OSSubscriptionObserver {
}
