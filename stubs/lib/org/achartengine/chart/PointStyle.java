package org.achartengine.chart;

/** Stand-in for achartengine's PointStyle (not served by any registry here): the point styles BodyFatChart uses. */
public enum PointStyle {
	/**
	 * The library also has X, SQUARE, TRIANGLE and DIAMOND.
	 */
	POINT, CIRCLE
}
