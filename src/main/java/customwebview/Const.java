/*
 * Holds fixed string values for the web view package: a log tag and several key names, all public
 * compile-time constants.
 */
package customwebview;

public final class Const {
	public static final String TAG = "CustomWebView";
	public static final String TARGET = "FY";
	public static final String SENDUNITY = "TARGETOBJECT";
	public static final String URLSTRING = "GOTOURL";
	public static final String CODE = "CODE";
	public static final String JSACTIVESTRING = "USEJAVASCRIPT";
	public static final String AIMINGSMARTICTNOENTRY = "AimingSmartictNoEntry";
}
