package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/** Stand-in for achartengine's XYSeriesRenderer (not served by any registry here): keeps how one series would be drawn. */
public class XYSeriesRenderer {

	/**
	 * Defaults to 0 here, not to blue as in the library.
	 */
	private int color;
	private PointStyle pointStyle = PointStyle.POINT;
	private boolean fillPoints;
	private float lineWidth = 1f;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}
}
