/*
 * Stand-in for the i-mobile SDK's icon ad settings.
 */
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {
	int number, size;

	public void setIconNumber(int number) {
		this.number = number;
	}

	public void setIconSize(int size) {
		this.size = size;
	}

	public void setIconTitleEnable(boolean enable) {
	}

	public void setIconTitleFontColor(String color) {
	}
}
