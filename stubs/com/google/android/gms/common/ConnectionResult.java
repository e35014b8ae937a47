/*
 * Stand-in for Google Play services' ConnectionResult (Play services are not served here): the
 * result codes that GooglePlayServicesUtil's stand-in returns.
 */
package com.google.android.gms.common;

/**
 * Only these two of Play services' result codes exist here.
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
