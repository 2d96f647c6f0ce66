/*
 * Stand-in for the i-mobile SDK's reason of a failed ad.
 */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
	UNKNOWN
}
