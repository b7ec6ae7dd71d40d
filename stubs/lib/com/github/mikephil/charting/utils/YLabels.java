package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart 1.x's YLabels (not served by any registry here): only keeps the settings ChartFragment gives it. */
public class YLabels {

	private int textColor = Color.BLACK;
	private int labelCount = 6;

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setLabelCount(int labelCount) {
		this.labelCount = labelCount;
	}
}
