/*
 * Stand-in for the AppVador SDK's banner listener.
 */
package com.appvador.ad;

public interface AdListener {
	void adLoadSucceeded(AdResult result);

	void detachedFromWindow(AdResult result);

	void failedToReceiveAd(AdResult result);

	void adDidTap(AdResult result);
}
