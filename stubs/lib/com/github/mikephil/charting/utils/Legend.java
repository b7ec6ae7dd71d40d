package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart 1.x's Legend (not served by any registry here): only keeps the settings ChartFragment gives it. */
public class Legend {

	/**
	 * Only CIRCLE here; the library also has SQUARE and LINE.
	 */
	public enum LegendForm {
		CIRCLE
	}

	private LegendForm form = LegendForm.CIRCLE;
	private float formSize = 8f;
	private int textColor = Color.BLACK;
	private float offsetLeft;

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public void setFormSize(float formSize) {
		this.formSize = formSize;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}
}
