package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;

/** Stand-in for MPAndroidChart 1.x's LineDataSet (not served by any registry here): the entries of one line and how to draw it. */
public class LineDataSet {

	private final ArrayList<Entry> yVals;
	private final String label;
	private float lineWidth = 1f;
	private float circleSize = 4f;
	private int color = Color.BLACK;
	private int circleColor = Color.BLACK;
	private int highLightColor = Color.BLACK;
	private boolean drawCircles = true;
	private DashPathEffect dashPathEffect;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public ArrayList<Entry> getYVals() {
		return yVals;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setCircleSize(float circleSize) {
		this.circleSize = circleSize;
	}

	public float getCircleSize() {
		return circleSize;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setHighLightColor(int highLightColor) {
		this.highLightColor = highLightColor;
	}

	public void setDrawCircles(boolean drawCircles) {
		this.drawCircles = drawCircles;
	}

	public boolean isDrawCirclesEnabled() {
		return drawCircles;
	}

	/** Draws the line dashed: lineLength on, spaceLength off, starting phase into the pattern. */
	public void enableDashedLine(float lineLength, float spaceLength, float phase) {
		dashPathEffect = new DashPathEffect(new float[] { lineLength, spaceLength }, phase);
	}

	/** The dash effect set by enableDashedLine, or null for a solid line. */
	public DashPathEffect getDashPathEffect() {
		return dashPathEffect;
	}
}
