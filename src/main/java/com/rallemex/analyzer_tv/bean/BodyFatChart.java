/*
 * Builds an achartengine line chart of one body measure over time, and adds a flat goal-weight
 * line when the measure is item 0. Callers fill the setters first: x values, y values, the item
 * index, a period string and a four-value limits array read as x minimum, x maximum, y minimum and
 * y maximum. execute puts the series together, and getRenderer styles them, picks the x label
 * count from the period and sets axis ranges and pan limits. The limits array is shared state,
 * because getRenderer widens its y bounds in place.
 */
package com.rallemex.analyzer_tv.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.util.DataAlgorithm;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.chart.XYChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BodyFatChart  extends AbstractChart {

	private double[] xAxis;//x轴数据
	private double[] mItemData;//y轴数据
	/**
	 * Either week, month, season or year, or else a number string that gives the x label count
	 * directly.
	 */
	private String choose;
	public int itemNumber;//item位置
	/**
	 * Read as {x min, x max, y min, y max}; index 1 also sets the length of the goal line, and
	 * getRenderer rewrites indexes 2 and 3.
	 */
	private double[] panLimits;//坐标

    public double getGoalNumber() {
		return goalNumber;
	}
	public void setGoalNumber(double goalNumber) {
		this.goalNumber = goalNumber;
	}
	private double goalNumber;//目标数值
	private boolean mKgOrLb = true;//kg/lb
    public boolean isNull;//数据是否为空
	public String getChoose() {
		return choose;
	}
	public void setChoose(String choose) {
		this.choose = choose;
	}

	
	public double[] getxAxis() {
		return xAxis;
	}

	public void setxAxis(double[] xAxis) {
		this.xAxis = xAxis;
	}

	public double[] getmItemData() {
		return mItemData;
	}
	public void setmItemData(double[] mItemData) {
		this.mItemData = mItemData;
	}
	public double[] getPanLimits() {
		return panLimits;
	}
	public void setPanLimits(double[] panLimits) {
		this.panLimits = panLimits;
	}
	public int getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(int itemNumber) {
		this.itemNumber = itemNumber;
	}


	// 纵坐标显示内容
	private String getYtitle(Context mContext){
		Resources r = mContext.getResources();
		String[] itemTitles = r.getStringArray(R.array.plantes);// 纵坐标参数
		String YTitle;
		// Item 0 gets a kg unit, items 1 to 3 a percent unit, and any other index the bare title;
		// the index must fall inside the plantes array or the lookup throws.
		if (itemNumber == 0) {
			YTitle = itemTitles[itemNumber] + " " + "(kg)";
		} else if (itemNumber == 1 || itemNumber == 2 || itemNumber == 3) {
			YTitle = itemTitles[itemNumber] + " " + "(%)";
		} else {
			YTitle = itemTitles[itemNumber];
		}
		
		return YTitle;
	}
	/**
	 * 执行方法,生成图表
	 */
	public XYChart execute(Context mContext) {
		String[] titles;
		// Item 0 gets a second title for the goal series added below.
		if(itemNumber == 0){
			titles  = new String[] { mContext.getString(R.string.trend),mContext.getString(R.string.hopeNumber)  };
		}else{
			titles  = new String[] { mContext.getString(R.string.trend) };
		}
		
		// x and values are parallel lists: entry i of each forms series i and pairs with
		// titles[i], so the goal series is added to both.
		List<double[]> x = new ArrayList<double[]>();
		x.add(xAxis);

		List<double[]> values = new ArrayList<double[]>();
		values.add(mItemData);

		// The unit flag comes from the app's user info: the goal weight is used as stored when the
		// flag is true, or passed through kgTolb when it is false.
		MyApp state = (MyApp) mContext.getApplicationContext();
		mKgOrLb = state.getUserInfo().isKgOrLb();
		if (itemNumber == 0) {// 目标数据线只在体重图中显示
			double goal;
			double goalX[];// 数据线
			if (mKgOrLb) {
				goal = Double.parseDouble(state.getUserInfo().getGoalWeight() + "");
			} else {
				goal = Double.parseDouble(DataAlgorithm.kgTolb(state.getUserInfo().getGoalWeight()) + "");
			}
			// The goal line runs from x = 0 to x max + 1 at one constant value. For example, x max
			// 6 gives 8 points at x 0 to 7, which covers the visible range of -0.5 to 6.5.
			goalX = new double[(int) panLimits[1] + 2];
			double data[] = new double[(int) panLimits[1] + 2];// 数据线
			for (int i = 0; i < goalX.length; i++) {
				goalX[i] = i;
			}
			x.add(goalX);
			for (int j = 0; j < goalX.length; j++) {
				data[j] = goal;
			}
			values.add(data);
		}

		return new LineChart(buildDataset(titles, x, values),getRenderer(mContext));
	}

	/**
	 * 获取绘图渲染器(Renderer)
	 */
	private XYMultipleSeriesRenderer getRenderer(Context mContext) {
		PointStyle[] styles;// 标识样式
		int[] colors;// 系列颜色
		// The line width is kept as a string resource and parsed, so a non-integer value there
		// throws NumberFormatException.
		int lineWidth = Integer.parseInt(mContext.getResources().getString(R.string.lineWidth));
		if(isNull){
			 colors = new int[] { Color.WHITE};
			 styles = new PointStyle[] { PointStyle.POINT };
		}else{
			  if(itemNumber == 0){
			    colors = new int[] { mContext.getResources().getColor(R.color.trendCol),Color.BLUE};
			    styles = new PointStyle[] {PointStyle.CIRCLE,PointStyle.POINT};	 
			  }else{
				  colors = new int[] { mContext.getResources().getColor(R.color.trendCol)};
				  styles = new PointStyle[] {PointStyle.CIRCLE};
			  }
		}
		XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);// 获得渲染器
        int length = renderer.getSeriesRendererCount();
		
        for (int i = 0; i < length; i++) {// 循环设置绘图渲染器
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setLineWidth(lineWidth);
		}
        
        // starty and endy are read before the padding below, so the visible y range stays unpadded
        // while panning may go 20 units past it.
        double starty = panLimits[2];
        double endy   = panLimits[3];
        String x_axis = mContext.getResources().getString(R.string.times);
	 
		// Every branch sets the same ranges and differs only in the x label count: 7 for week, 15
		// for month and season, and 12 for year.
		if(choose.equals("week")){
			// Half a unit of slack on each side keeps the first and last points off the edges;
			// with x from 0 to 6 the axis spans -0.5 to 6.5.
			setChartSettings(renderer, "", x_axis, getYtitle(mContext), panLimits[0] - 0.5, panLimits[1] + 0.5, starty,endy, Color.WHITE, Color.WHITE);
			
			renderer.setXLabels(7);
		}else if(choose.equals("month")){
			setChartSettings(renderer, "", x_axis, getYtitle(mContext), panLimits[0] - 0.5, panLimits[1] + 0.5, starty,endy, Color.WHITE, Color.WHITE);
			
			renderer.setXLabels(15);
		}else if(choose.equals("season")){
			setChartSettings(renderer, "", x_axis, getYtitle(mContext), panLimits[0] - 0.5, panLimits[1] + 0.5, starty,endy, Color.WHITE, Color.WHITE);
			
			renderer.setXLabels(15);
		}else if(choose.equals("year")){
			setChartSettings(renderer, "", x_axis, getYtitle(mContext), panLimits[0] - 0.5, panLimits[1] + 0.5, starty,endy, Color.WHITE, Color.WHITE);
			
			renderer.setXLabels(12);
		}else{
			// Any other value is parsed as a number and truncated, so "10.5" gives 10 labels; a
			// non-numeric string throws NumberFormatException.
			int ch = (int) Double.parseDouble(choose);
			setChartSettings(renderer, "", x_axis, getYtitle(mContext), panLimits[0] - 0.5, panLimits[1] + 0.5, starty,endy, Color.WHITE, Color.WHITE);
			
			renderer.setXLabels(ch);
		}
		
        renderer.setShowGrid(true); //绘制网格
        renderer.setGridColor(Color.GRAY); //网格颜色
        
        renderer.setYLabels(10);
        renderer.setLabelsTextSize(18);
        renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setZoomEnabled(false);
		renderer.setZoomButtonsVisible(false);
		// Pan limits get 20 units of padding below, clamped at 0, and 20 above. For example, y 50
		// to 80 becomes 30 to 100, and a y minimum of 10 becomes 0. The caller's array is changed,
		// so a second call pads it again.
		panLimits[2] = panLimits[2] - 20;//画面填充
		if(panLimits[2]<0){
			panLimits[2] = 0;
		}
		panLimits[3] = panLimits[3] + 20;//画面填充
		renderer.setPanLimits(panLimits);// 坐标轴限值设置
		// All-zero zoom limits, a zero zoom rate and zoom turned off leave horizontal panning as
		// the only interaction, as set below.
		renderer.setZoomLimits(new double[4]);// 放大缩小限值设置
		renderer.setZoomRate(0.0f);// 缩放速率

		renderer.setAxisTitleTextSize(22);
		renderer.setLegendTextSize(28);
		renderer.setChartTitleTextSize(18);
		renderer.setLabelsColor(Color.WHITE);
		renderer.setMarginsColor(Color.argb(0x00, 0xff, 0, 0));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setPanEnabled(true, false);// 设置是否允许滑动
				
		renderer.setAxesColor(mContext.getResources().getColor(R.color.white));
		// These resource sizes replace the axis title and label sizes set earlier, because the
		// later setter call wins.
		int lableTextSize = Integer.parseInt(mContext.getResources().getString(R.string.lableTextSize));
		renderer.setAxisTitleTextSize(lableTextSize);// 坐标轴
		renderer.setLabelsColor(mContext.getResources().getColor(R.color.white));
		renderer.setLabelsTextSize(lableTextSize);

		renderer.setFitLegend(false);
		
		// 对现的绘图范围大小及位置,setMargins(int[]{四个方向上的边距})
		renderer.setMargins(new int[] { 30, 60, 30, 10 });
        return renderer;
	}

}
