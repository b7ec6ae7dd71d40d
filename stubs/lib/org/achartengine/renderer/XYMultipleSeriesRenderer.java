/*
 * Every setter in this stub only overwrites its field, and nothing reads those fields back except
 * the series renderer list through the count and index getters; achartengine's renderer also
 * offers getters for these chart-wide settings so its charts can draw with them, so here titles,
 * axis ranges, colours, zoom and pan settings set by callers have no visible effect.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for achartengine's XYMultipleSeriesRenderer (not served by any registry here): the series
 * renderers plus the chart-wide settings BodyFatChart and AbstractChart set, only kept in fields.
 */
public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	private String chartTitle = "";
	private String xTitle = "";
	private String yTitle = "";
	private double xAxisMin;
	private double xAxisMax;
	private double yAxisMin;
	private double yAxisMax;
	private int xLabels;
	private int yLabels;
	private boolean showGrid;
	private int gridColor;
	private float labelsTextSize;
	private int backgroundColor;
	private Paint.Align xLabelsAlign = Paint.Align.CENTER;
	private Paint.Align yLabelsAlign = Paint.Align.CENTER;
	private boolean zoomEnabled = true;
	private boolean zoomButtonsVisible;
	private double[] panLimits;
	private double[] zoomLimits;
	private float zoomRate;
	private float axisTitleTextSize;
	private float legendTextSize;
	private float chartTitleTextSize;
	private int labelsColor;
	private int marginsColor;
	private boolean panXEnabled = true;
	private boolean panYEnabled = true;
	private int axesColor;
	private boolean fitLegend;
	private int[] margins;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public void setXTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public void setYTitle(String yTitle) {
		this.yTitle = yTitle;
	}

	public void setXAxisMin(double xAxisMin) {
		this.xAxisMin = xAxisMin;
	}

	public void setXAxisMax(double xAxisMax) {
		this.xAxisMax = xAxisMax;
	}

	public void setYAxisMin(double yAxisMin) {
		this.yAxisMin = yAxisMin;
	}

	public void setYAxisMax(double yAxisMax) {
		this.yAxisMax = yAxisMax;
	}

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public void setYLabels(int yLabels) {
		this.yLabels = yLabels;
	}

	public void setShowGrid(boolean showGrid) {
		this.showGrid = showGrid;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public void setLabelsTextSize(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setXLabelsAlign(Paint.Align xLabelsAlign) {
		this.xLabelsAlign = xLabelsAlign;
	}

	public void setYLabelsAlign(Paint.Align yLabelsAlign) {
		this.yLabelsAlign = yLabelsAlign;
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	public void setZoomButtonsVisible(boolean zoomButtonsVisible) {
		this.zoomButtonsVisible = zoomButtonsVisible;
	}

	public void setPanLimits(double[] panLimits) {
		this.panLimits = panLimits;
	}

	public void setZoomLimits(double[] zoomLimits) {
		this.zoomLimits = zoomLimits;
	}

	public void setZoomRate(float zoomRate) {
		this.zoomRate = zoomRate;
	}

	public void setAxisTitleTextSize(float axisTitleTextSize) {
		this.axisTitleTextSize = axisTitleTextSize;
	}

	public void setLegendTextSize(float legendTextSize) {
		this.legendTextSize = legendTextSize;
	}

	public void setChartTitleTextSize(float chartTitleTextSize) {
		this.chartTitleTextSize = chartTitleTextSize;
	}

	public void setLabelsColor(int labelsColor) {
		this.labelsColor = labelsColor;
	}

	public void setMarginsColor(int marginsColor) {
		this.marginsColor = marginsColor;
	}

	public void setPanEnabled(boolean panXEnabled, boolean panYEnabled) {
		this.panXEnabled = panXEnabled;
		this.panYEnabled = panYEnabled;
	}

	public void setAxesColor(int axesColor) {
		this.axesColor = axesColor;
	}

	public void setFitLegend(boolean fitLegend) {
		this.fitLegend = fitLegend;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}
}
