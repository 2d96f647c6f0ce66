/*
 * Stand-in for the Tapjoy SDK's earned tap points callback.
 */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
