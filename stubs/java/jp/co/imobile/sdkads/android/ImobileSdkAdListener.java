/*
 * Stand-in for the i-mobile SDK's ad listener: callbacks that do nothing until overridden.
 */
package jp.co.imobile.sdkads.android;

public class ImobileSdkAdListener {
	public void onAdReadyCompleted() {
	}

	public void onAdShowCompleted() {
	}

	public void onAdCliclkCompleted() {
	}

	public void onAdCloseCompleted() {
	}

	public void onFailed(FailNotificationReason reason) {
	}
}
