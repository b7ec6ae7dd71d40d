package com.github.mikephil.charting.data;

import java.util.ArrayList;

/** Stand-in for MPAndroidChart 1.x's LineData (not served by any registry here): x labels and the line data sets. */
public class LineData {

	private final ArrayList<String> xVals;
	private final ArrayList<LineDataSet> dataSets;

	public LineData(ArrayList<String> xVals, ArrayList<LineDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public ArrayList<String> getXVals() {
		return xVals;
	}

	public ArrayList<LineDataSet> getDataSets() {
		return dataSets;
	}
}
