/*
 * Shows a line chart of one body measurement for the selected role, five records per page, on a
 * screen driven by the D-pad. onCreateView builds the view and loads records through initData only
 * when MyApp holds a non-empty uid; otherwise it shows a text view in place of the chart panel.
 * initData fills infoList and simulates a click on the weight button, so every draw goes through
 * onClick. onClick sets page, offset and itemNumber, then getData builds the LineData and
 * setupChart renders it. Two broadcast receivers rerun this path after a login and after a role
 * change.
 */
package com.rallemex.analyzer_tv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.db.DataBaseHelper;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.List;

public class ChartFragment extends Fragment implements View.OnClickListener{
	private static final String TAG = "ChartFragment";
	private static final int DATA=128;

	private Button bt_wei, bt_adi, bt_moi, bt_mus,bt_pre,bt_next;
	private TextView tv_page;
	private LineChart chart;
	private Context mContext;
	/**
	 * curTypeBtn is the measurement button that changeTypeBtn last selected and disabled; layout
	 * is the inflated root that findView and conReceiver search for views.
	 */
	private View layout,curTypeBtn;
	private LinearLayout linearlayout;
	private TextView textView;
	/**
	 * Sex code copied from the selected Role; getData compares it with "0" and "1" to choose
	 * reference values.
	 */
	private String sex;
	
	private int pageSize = 100;
	private int pageIndex = 1;

	/**
	 * page is the 1-based number shown in tv_page, and offset is the infoList index of the first
	 * record on that page; every change moves them together or resets both, so offset always
	 * equals (page - 1) * 5.
	 */
	int page=1;
	int offset=0;

	/**
	 * Measurement being charted (1 weight, 2 adiposerate, 3 moisture, 4 muscle), kept so the page
	 * buttons redraw the same measurement.
	 */
	private int itemNumber;
	
	/**
	 * Records being charted; when taken from MyApp.allList this is the same list object, not a
	 * copy.
	 */
	private List<BodyInfo> infoList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext=getActivity();
		layout = inflater.inflate(R.layout.fragment_chart, container, false);
		findView();
		// Without a uid, no data is loaded and the chart panel stays hidden until myReceiver gets
		// a login broadcast.
		if(!TextUtils.isEmpty(MyApp.getInstance().uid)){
			linearlayout.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			initData();
		}else{
			linearlayout.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
		IntentFilter myIntentFilter = new IntentFilter("com.login");
		// This receiver and conReceiver are registered on the activity context with each view and
		// unregistered in onDestroyView.
		mContext.registerReceiver(myReceiver, myIntentFilter);
		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mContext.unregisterReceiver(myReceiver);
		mContext.unregisterReceiver(conReceiver);
	}
	
	private void findView(){
		bt_wei= (Button) layout.findViewById(R.id.bt_wei);
		bt_adi= (Button) layout.findViewById(R.id.bt_adi);
		bt_moi= (Button) layout.findViewById(R.id.bt_moi);
		bt_mus= (Button) layout.findViewById(R.id.bt_mus);
		bt_pre= (Button) layout.findViewById(R.id.bt_pre);
		bt_next= (Button) layout.findViewById(R.id.bt_next);
		tv_page=(TextView) layout.findViewById(R.id.tv_page);
		linearlayout=(LinearLayout) layout.findViewById(R.id.linearlayout);
		textView=(TextView) layout.findViewById(R.id.textView);
		
		chart=(LineChart) layout.findViewById(R.id.chart);
		bt_wei.setOnClickListener(this);		
		bt_adi.setOnClickListener(this);		
		bt_moi.setOnClickListener(this);		
		bt_mus.setOnClickListener(this);
		bt_pre.setOnClickListener(this);
		bt_next.setOnClickListener(this);
		
		 // When the weight button takes focus, the activity's navigation views are made
		 // unfocusable so D-pad moves stay within this fragment.
		 bt_wei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					getActivity().findViewById(R.id.bt_test).setFocusable(false);
					getActivity().findViewById(R.id.bt_role).setFocusable(false);
					getActivity().findViewById(R.id.ll_person).setFocusable(false);
					getActivity().findViewById(R.id.bt_help).setFocusable(false);
					getActivity().findViewById(R.id.bt_exit).setFocusable(false);
					getActivity().findViewById(R.id.bt_buy).setFocusable(false);
				}
			}
		});
		 
		 // Consumes DPAD_LEFT key-down on the previous-page button, so focus cannot move left from
		 // it; other keys return false and are handled normally.
		 bt_pre.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {  
	                switch (keyCode)  {  
	                case KeyEvent.KEYCODE_DPAD_LEFT:{ 
	                	LogUtil.e(TAG, "left");
	                    return true;  
	                }  
	            	}
				}  
				return false;  
			}
		 });
		 
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("changerole");
		mContext.registerReceiver(conReceiver, myIntentFilter);
	}
	
	/**
	 * On a "com.login" broadcast, shows the chart panel and loads the current role's records.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {  
         @Override  
         public void onReceive(Context context, Intent intent) {  
        	linearlayout.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
        	initData();
        }  
   };  
   
	/**
	 * Picks the role at MyApp.position from perList, so position must be a valid index there. It
	 * then finds its records in MyApp.allList or the database and draws the weight chart, or
	 * clears the chart when there are none.
	 */
	private void initData(){
		int position = MyApp.getInstance().position;
		Role userData = MyApp.getInstance().perList.get(position);
		sex = userData.sex;

		//全局列表为空时，按roleid从数据库重新读取
		if (MyApp.getInstance().allList != null && MyApp.getInstance().allList.size() == 0) {
			DataBaseHelper dataBaseHelper = new DataBaseHelper(mContext);
			MyApp.getInstance().allList = dataBaseHelper.findMeasureInfo(userData.roleid);
		}

		infoList = MyApp.getInstance().allList;
		if (infoList != null && infoList.size() > 0) {
			// performClick runs onClick for bt_wei, which resets to page 1, charts weight and
			// marks bt_wei as selected.
			bt_wei.performClick();
		} else {
			DataBaseHelper dataBaseHelper = new DataBaseHelper(mContext);
			infoList = dataBaseHelper.findMeasureInfo(userData.roleid);
			if (infoList != null && infoList.size() > 0) {
				bt_wei.performClick();
			} else {
				chart.clear();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_pre:
			// Stops with a toast on the first page, so offset never goes below 0.
			if(page==1){
				Toast.makeText(mContext, "已经是第一页", Toast.LENGTH_SHORT).show();	
				return ;
			}
			page--;
			offset -= 5;
			tv_page.setText(page + "");
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			LogUtil.e(TAG, "j="+offset);
			break;
		case R.id.bt_next:
			int size = infoList.size();
			LogUtil.e(TAG, "size="+size);
			// A next page exists only when a record lies past the current window; with 12 records,
			// offsets 0 and 5 may advance, but at offset 10 (page 3, records 10 and 11) 12 <= 15
			// stops it.
			if(size<=offset+5){
				Toast.makeText(mContext, "已经是最后一页", Toast.LENGTH_SHORT).show();
				return ;
			}
			page++;
			tv_page.setText(page + "");
			offset += 5;
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			LogUtil.e(TAG, "j="+offset);		
			break;
		// Each measurement button restarts at page 1 and redraws from offset 0 before marking
		// itself as selected.
		case R.id.bt_wei:
			page = 1;
			tv_page.setText(page + "");
			offset=0;
			itemNumber = 1;
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			changeTypeBtn(v);
			break;
		case R.id.bt_adi:
			page = 1;
			tv_page.setText(page + "");
			offset=0;
			itemNumber = 2;
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			changeTypeBtn(v);
			break;
		case R.id.bt_moi:
			page = 1;
			tv_page.setText(page + "");
			offset=0;
			itemNumber = 3;
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			changeTypeBtn(v);
			break;
		case R.id.bt_mus:
			page = 1;
			tv_page.setText(page + "");
			offset=0;
			itemNumber = 4;
			data = getData(infoList, itemNumber);
			setupChart(chart, data);
			changeTypeBtn(v);
			break;
		}
	}

	/**
	 * Builds the chart data for the window of up to five records starting at offset. The x labels
	 * are their timestamps and the solid series holds the chosen measurement, parsed with
	 * Float.parseFloat, which throws on text that is not a number.
	 */
	private LineData getData(List<BodyInfo> infoList,int type) {
		int count = infoList.size();
		
		ArrayList<String> xVals=new ArrayList<String>();
		xVals.clear();
		// The loop ends at the list end, so the last page may hold fewer than five labels; with 7
		// records and offset 5, only indices 5 and 6 are used.
		for(int i=offset;i<offset+5;i++){
			if(i == infoList.size())
				break;
			String timestamp = infoList.get(i).timestamp;
			xVals.add(timestamp);
		}

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		yVals1.clear();
		
		
		if(type==1){
			int k=0;
			for (int i = offset; i < offset+5; i++) {
				if(i == infoList.size())
					break;
				float val=Float.parseFloat(infoList.get(i).weight);
				// x index k restarts at 0, so each point lines up with its timestamp at the same
				// position in xVals.
				yVals1.add(new Entry(val, k));
				k++;
			}
		}else if(type==2){
			int k=0;
			for (int i =offset; i < offset+5; i++) {
				if(i == infoList.size())
					break;
				float val=Float.parseFloat(infoList.get(i).adiposerate);
				yVals1.add(new Entry(val, k));
				k++;
			}
		}else if(type==3){
			int k=0;
			for (int i =offset; i < offset+5; i++) {
				if(i == infoList.size())
					break;
				float val=Float.parseFloat(infoList.get(i).moisture);
				yVals1.add(new Entry(val, k));
				k++;
			}
		}else if(type==4){
			int k=0;
			for (int i =offset; i < offset+5; i++) {
				if(i == infoList.size())
					break;
				float val=Float.parseFloat(infoList.get(i).muscle);
				yVals1.add(new Entry(val, k));
				k++;
			}
		}
		
		
		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(yVals1,"");

		set1.setLineWidth(2f);
		set1.setCircleSize(6f);

		set1.setColor(Color.RED);
		set1.setCircleColor(Color.WHITE);
		set1.setHighLightColor(Color.WHITE);

		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		yVals2.clear();

		
		// 第二条线的点
		for (int i = 0; i < count; i++) {
			float val=0;
			if(type==1){
				val = 0;
			}else if(type==2){
				if (sex.equals("0")) {
					val=30;
				} else if(sex.equals("1")){
					val=20;
				}
			}else if(type==3){
				if (sex.equals("0")) {
					val=65;
				} else if(sex.equals("1")){
					val=70;
				}
			}else if(type==4){
				if (sex.equals("0")) {
					val=40;
				} else if(sex.equals("1")){
					val=54;
				}
			}
			yVals2.add(new Entry(val, i));
		}

		// create a dataset and give it a type
		LineDataSet set2 = new LineDataSet(yVals2,"");
		set2.setLineWidth(1f);
		set2.setCircleSize(3f);
		set2.setColor(Color.rgb(19, 178, 34));
		set2.setDrawCircles(false);
		set2.enableDashedLine(10f, 10f, 10f); //设置虚线

		ArrayList<Entry> yVals3 = new ArrayList<Entry>();
		yVals3.clear();

		// Lower reference values follow the same scheme as the upper line, with smaller numbers
		// for each measurement and sex.
		for (int i = 0; i < count; i++) {
			float val=0;
			if(type==1){
				val = 0;
			}else if(type==2){
				if (sex.equals("0")) {
					val=20;
				} else if(sex.equals("1")){
					val=10;
				}
			}else if(type==3){
				if (sex.equals("0")) {
					val=45;
				} else if(sex.equals("1")){
					val=50;
				}
			}else if(type==4){
				if (sex.equals("0")) {
					val=34;
				} else if(sex.equals("1")){
					val=42;
				}
			}
			yVals3.add(new Entry(val, i));
		}

		// create a dataset and give it a type
		LineDataSet set3 = new LineDataSet(yVals3,"");
		set3.setLineWidth(1f);
		set3.setCircleSize(3f);
		set3.setColor(Color.rgb(19, 178, 34));
		set3.setDrawCircles(false);
		set3.enableDashedLine(10f, 10f, 10f); //设置虚线
		
		/**
		 * 参数一 x轴坐标，参数二y轴上的点
		 */
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.clear();
		dataSets.add(set1); //添加自己定义的点
		// The two dashed reference series are added only when type equals 100; otherwise the chart
		// holds just set1.
		if(type==100){
			dataSets.add(set2); //添加参考安全线
			dataSets.add(set3);
		}
		LineData data = new LineData( xVals, dataSets);
       return data;
	}
	
	/**
	 * Clears the chart and applies the display settings, then attaches the data and styles the
	 * legend and axis labels; a null data leaves the chart as it was.
	 */
	private void setupChart(LineChart chart, LineData data) {
		if (data != null) {
			chart.clear();

			/**
			 * 以0为开始坐标
			 */
			chart.setStartAtZero(true);
			chart.setDrawYValues(true);

			// 值的颜色
			chart.setValueTextColor(Color.WHITE);
			// 值的字体大小
			chart.setValueTextSize(15f);

			chart.setDrawBorder(true);
			chart.setDescription("");
			chart.setNoDataTextDescription("You need to provide data for the chart.");

			// 背景网格是否显示
			chart.setDrawVerticalGrid(false);
			chart.setDrawHorizontalGrid(false);
			chart.setDrawGridBackground(false);

			/**
			 * 格式线的颜色及宽度
			 */
			chart.setGridColor(0x70FFFFFF);
			chart.setGridWidth(1.25f);

			chart.setTouchEnabled(true);

			// 手势操作
			// if disabled, scaling can be done on x- and y-axis separately
			chart.setDragScaleEnabled(true);
			chart.setPinchZoom(false);

			chart.setBackgroundColor(Color.TRANSPARENT);
			chart.setClickable(false);

			// 点击值显示一条线
			chart.setHighlightIndicatorEnabled(false);

			// add data
			chart.setData(data);
			// get the legend (only possible after setting data)
			Legend l = chart.getLegend();

			// modify the legend ...
			l.setForm(Legend.LegendForm.CIRCLE);
			l.setFormSize(6f);
			l.setTextColor(Color.WHITE);

			// 边距
			l.setOffsetLeft(20f);

			YLabels y = chart.getYLabels();
			y.setTextColor(Color.WHITE);
			// 坐标数目
			y.setLabelCount(4);

			XLabels x = chart.getXLabels();
			x.setTextColor(Color.WHITE);
			x.setPosition(XLabels.XLabelPosition.BOTTOM);
			x.setAvoidFirstLastClipping(true);
			// 坐标数目
			y.setLabelCount(10);

		}
	}

	/**
	 * Re-enables the previously selected button and disables v, so the disabled button marks the
	 * chart shown; if v is already current it just stays disabled.
	 */
	private void changeTypeBtn(View v) {
		if (curTypeBtn != null && v.getId() != curTypeBtn.getId()) {
			curTypeBtn.setEnabled(true);
		}
		v.setEnabled(false);
		curTypeBtn = v;
	}
	
	/**
	 * On a "changerole" broadcast, resets paging, drops the old records and chart data, and
	 * reloads for the newly selected role.
	 */
	private BroadcastReceiver conReceiver = new BroadcastReceiver() {  
        @Override  
        public void onReceive(Context context, Intent intent) {  
       	 String action = intent.getAction();
       	 if(action.equals("changerole")){
       		LogUtil.e(TAG, "chart_change");
	   		    page=1;
	   		    offset=0;
	   		    
	   		    if(infoList!=null){
	   		    	// When infoList is MyApp.allList, this empties the shared list, so initData's
	   		    	// size-zero check reloads the new role's records from the database.
	   		    	infoList.clear();
	   		    	}
	   		    if(data!=null){
	   		    	data=null;
	   		    }
	   		    chart.clear();
	   		    chart=null;
	   		    // Looks the chart up again in layout, so it refers to the view in the current
	   		    // layout before initData draws into it.
	   		    chart=(LineChart) layout.findViewById(R.id.chart);
		   	    chart.invalidate();
		   	    initData();
       	 }
       }  
};  
	
	/**
	 * Shows msg.obj as a toast for messages with what == -1, running on the thread whose looper
	 * the handler was created on.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			
			case -1:
				String errMsg = (String) msg.obj;
				Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	/**
	 * Last LineData built by onClick; conReceiver sets it to null on a role change.
	 */
	LineData data=null;
}
