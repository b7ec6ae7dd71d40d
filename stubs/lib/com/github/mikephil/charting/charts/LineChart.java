package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * Stand-in for MPAndroidChart 1.x's LineChart (not served by any registry here): only the members
 * ChartFragment calls. Draws each data set as a plain line with optional circles and values, and
 * the x labels below; the other settings are only kept.
 */
public class LineChart extends View {

	private static final float PADDING = 30f;
	private static final float LABEL_TEXT_SIZE = 20f;

	private final Legend legend = new Legend();
	private final XLabels xLabels = new XLabels();
	private final YLabels yLabels = new YLabels();
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	private LineData data;
	private boolean startAtZero;
	private boolean drawYValues;
	private int valueTextColor = Color.BLACK;
	private float valueTextSize = 20f;

	private boolean drawBorder;
	private String description;
	private String noDataTextDescription;
	private boolean drawVerticalGrid = true;
	private boolean drawHorizontalGrid = true;
	private boolean drawGridBackground = true;
	private int gridColor = Color.GRAY;
	private float gridWidth = 1f;
	private boolean touchEnabled = true;
	private boolean dragScaleEnabled = true;
	private boolean pinchZoom;
	private boolean highlightIndicatorEnabled = true;

	public LineChart(Context context) {
		super(context);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(LineData data) {
		this.data = data;
		invalidate();
	}

	public void clear() {
		data = null;
		invalidate();
	}

	public Legend getLegend() {
		return legend;
	}

	public XLabels getXLabels() {
		return xLabels;
	}

	public YLabels getYLabels() {
		return yLabels;
	}

	public void setStartAtZero(boolean startAtZero) {
		this.startAtZero = startAtZero;
		invalidate();
	}

	public void setDrawYValues(boolean drawYValues) {
		this.drawYValues = drawYValues;
		invalidate();
	}

	public void setValueTextColor(int valueTextColor) {
		this.valueTextColor = valueTextColor;
		invalidate();
	}

	public void setValueTextSize(float valueTextSize) {
		this.valueTextSize = valueTextSize;
		invalidate();
	}

	public void setDrawBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNoDataTextDescription(String noDataTextDescription) {
		this.noDataTextDescription = noDataTextDescription;
	}

	public void setDrawVerticalGrid(boolean drawVerticalGrid) {
		this.drawVerticalGrid = drawVerticalGrid;
	}

	public void setDrawHorizontalGrid(boolean drawHorizontalGrid) {
		this.drawHorizontalGrid = drawHorizontalGrid;
	}

	public void setDrawGridBackground(boolean drawGridBackground) {
		this.drawGridBackground = drawGridBackground;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public void setGridWidth(float gridWidth) {
		this.gridWidth = gridWidth;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setDragScaleEnabled(boolean dragScaleEnabled) {
		this.dragScaleEnabled = dragScaleEnabled;
	}

	public void setPinchZoom(boolean pinchZoom) {
		this.pinchZoom = pinchZoom;
	}

	public void setHighlightIndicatorEnabled(boolean highlightIndicatorEnabled) {
		this.highlightIndicatorEnabled = highlightIndicatorEnabled;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null) {
			return;
		}

		// Value range over all sets, and the number of x slots (labels or highest index + 1).
		float minY = Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		int count = data.getXVals().size();
		for (LineDataSet set : data.getDataSets()) {
			for (Entry e : set.getYVals()) {
				minY = Math.min(minY, e.getVal());
				maxY = Math.max(maxY, e.getVal());
				count = Math.max(count, e.getXIndex() + 1);
			}
		}
		if (minY > maxY) {
			return; // no entries at all
		}
		if (startAtZero) {
			minY = Math.min(minY, 0f);
			maxY = Math.max(maxY, 0f);
		}
		float yRange = maxY > minY ? maxY - minY : 1f;
		float xRange = count > 1 ? count - 1 : 1f;

		// Leave room for half of the widest x label at the sides, values on top and labels below.
		textPaint.setTextSize(LABEL_TEXT_SIZE);
		float side = PADDING;
		for (String label : data.getXVals()) {
			side = Math.max(side, textPaint.measureText(label) / 2f + 4f);
		}
		float left = side;
		float width = getWidth() - 2f * side;
		float top = PADDING + (drawYValues ? valueTextSize : 0f);
		float bottom = getHeight() - PADDING - LABEL_TEXT_SIZE;
		float height = bottom - top;

		for (LineDataSet set : data.getDataSets()) {
			if (set.getYVals().isEmpty()) {
				continue;
			}
			path.reset();
			boolean first = true;
			for (Entry e : set.getYVals()) {
				float x = left + e.getXIndex() * width / xRange;
				float y = bottom - (e.getVal() - minY) * height / yRange;
				if (first) {
					path.moveTo(x, y);
					first = false;
				} else {
					path.lineTo(x, y);
				}
			}
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setColor(set.getColor());
			linePaint.setStrokeWidth(set.getLineWidth());
			linePaint.setPathEffect(set.getDashPathEffect());
			canvas.drawPath(path, linePaint);

			linePaint.setStyle(Paint.Style.FILL);
			linePaint.setPathEffect(null);
			linePaint.setColor(set.getCircleColor());
			textPaint.setColor(valueTextColor);
			textPaint.setTextSize(valueTextSize);
			float radius = set.isDrawCirclesEnabled() ? set.getCircleSize() : 0f;
			for (Entry e : set.getYVals()) {
				float x = left + e.getXIndex() * width / xRange;
				float y = bottom - (e.getVal() - minY) * height / yRange;
				if (set.isDrawCirclesEnabled()) {
					canvas.drawCircle(x, y, radius, linePaint);
				}
				if (drawYValues) {
					canvas.drawText(String.valueOf(e.getVal()), x, y - radius - 6f, textPaint);
				}
			}
		}

		textPaint.setColor(xLabels.getTextColor());
		textPaint.setTextSize(LABEL_TEXT_SIZE);
		for (int i = 0; i < data.getXVals().size(); i++) {
			float x = left + i * width / xRange;
			canvas.drawText(data.getXVals().get(i), x, bottom + PADDING / 2f + LABEL_TEXT_SIZE, textPaint);
		}
	}
}
