/*
 * Stand-in for the Millennial Media SDK's request listener, with an implementation that does
 * nothing until overridden.
 */
package com.millennialmedia.android;

public interface RequestListener {
	void MMAdOverlayClosed(MMAd ad);

	class RequestListenerImpl implements RequestListener {
		public void MMAdOverlayClosed(MMAd ad) {
		}
	}
}
