package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart 1.x's XLabels (not served by any registry here): settings of the x axis labels. */
public class XLabels {

	/**
	 * Only BOTTOM here; the library also offers TOP and BOTH_SIDED.
	 */
	public enum XLabelPosition {
		BOTTOM
	}

	private int textColor = Color.BLACK;
	private XLabelPosition position = XLabelPosition.BOTTOM;
	private boolean avoidFirstLastClipping;

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setPosition(XLabelPosition position) {
		this.position = position;
	}

	public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) {
		this.avoidFirstLastClipping = avoidFirstLastClipping;
	}
}
