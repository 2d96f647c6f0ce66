/*
 * Stand-in for the Tapjoy SDK's connection callback.
 */
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
