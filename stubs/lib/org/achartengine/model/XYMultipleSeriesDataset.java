package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for achartengine's XYMultipleSeriesDataset (not served by any registry here): the series of one chart. */
public class XYMultipleSeriesDataset {

	private final List<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}
}
