/*
 * Base class that turns parallel arrays into AChartEngine datasets and renderers and applies
 * shared axis settings for subclass charts. Series i from buildDataset is drawn with renderer i
 * from buildRenderer, so callers must give titles and colors in the same order.
 */
package com.rallemex.analyzer_tv.bean;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.List;

/**
 * 图表基类: 构建数据集、渲染器并设置坐标轴参数。
 */
public abstract class AbstractChart {

	/**
	 * 构建数据集: 每个标题一条曲线, 点取自xValues.get(i)和yValues.get(i); 多出的数组不使用。
	 */
	protected XYMultipleSeriesDataset buildDataset(String[] titles, List<double[]> xValues,
			List<double[]> yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// titles.length sets the series count: xValues and yValues need at least that many
		// entries, or get(i) throws.
		for (int i = 0; i < titles.length; i++) {
			XYSeries series = new XYSeries(titles[i]);
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);
			// The x array sets the point count, so each y array must be at least as long. With x
			// {1,2,3} and y {5,6} the third point throws ArrayIndexOutOfBoundsException.
			for (int k = 0; k < xV.length; k++) {
				series.add(xV[k], yV[k]);
			}
			dataset.addSeries(series);
		}
		return dataset;
	}

	/**
	 * 构建渲染器: 每种颜色一个曲线渲染器, 使用对应的点样式。
	 */
	protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		for (int i = 0; i < colors.length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			// styles must be at least as long as colors.
			r.setPointStyle(styles[i]);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * 设置标题、坐标轴标题、坐标范围以及坐标轴和标签颜色。
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle,
			String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}
}
