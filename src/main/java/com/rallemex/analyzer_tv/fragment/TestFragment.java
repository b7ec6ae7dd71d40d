/*
 * Runs one measurement: the test button broadcasts "dialog" and starts the Bluetooth scan with
 * this fragment's Handler. When the reading arrives, onMeasure computes the BMI and score for the
 * selected role, stores the record in the local database, uploads it and fills in the text and bar
 * views. A "com.login" broadcast swaps the login hint for the result panel, and the receiver is
 * registered in onCreateView and unregistered in onDestroyView. The circle tap shows a standards
 * dialog built from the last stored result.
 */
package com.rallemex.analyzer_tv.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.Common;
import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.aoyoumei.BluetoolUtil;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.db.DataBaseHelper;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.ChangeScore;
import com.rallemex.analyzer_tv.util.ChangeValueView;
import com.rallemex.analyzer_tv.view.FatView;
import com.rallemex.analyzer_tv.view.MoiView;
import com.rallemex.analyzer_tv.view.MusView;
import com.rallemex.analyzer_tv.view.WeiView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 测量页: 接收秤的数据, 算出BMI和得分, 保存到本地并上传
 */
public class TestFragment extends Fragment {
	protected static final String TAG = "TestFragment";
	/**
	 * Passed to uploadData as the what code for the upload reply.
	 */
	private static final int UPLOAD = 129;
	private View mView;
	private Context mContext;
	private TextView textView, tv_score, tv_wei, tv_fat, tv_moi, tv_mus;
	private View linearlayout;
	private WeiView weiView;
	private FatView fatView;
	private MoiView moiView;
	private MusView musView;
	/** 最近一次的测量结果 */
	private BodyInfo bodyInfo;

	/**
	 * Created on the thread that builds the fragment, so messages from the scan callback are
	 * handled on that thread and can touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Common.DZC_WEIGHT:
				// Sends "dismiss", the counterpart of the "dialog" broadcast sent when the test
				// starts.
				mContext.sendBroadcast(new Intent("dismiss"));
				onMeasure((BodyInfo) msg.obj, msg.arg1);
				break;
			case DataRequest.REQUEST_ERROR:
				// Request errors also dismiss the waiting dialog, then show the message text
				// carried in obj.
				mContext.sendBroadcast(new Intent("dismiss"));
				Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/** 登录成功的广播 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			textView.setVisibility(View.GONE);
			linearlayout.setVisibility(View.VISIBLE);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		mView = inflater.inflate(R.layout.fragment_test, container, false);
		textView = (TextView) mView.findViewById(R.id.textView);
		linearlayout = mView.findViewById(R.id.linearlayout);
		tv_score = (TextView) mView.findViewById(R.id.tv_score);
		tv_wei = (TextView) mView.findViewById(R.id.tv_wei);
		tv_fat = (TextView) mView.findViewById(R.id.tv_fat);
		tv_moi = (TextView) mView.findViewById(R.id.tv_moi);
		tv_mus = (TextView) mView.findViewById(R.id.tv_mus);
		weiView = (WeiView) mView.findViewById(R.id.weiView);
		fatView = (FatView) mView.findViewById(R.id.fatView);
		moiView = (MoiView) mView.findViewById(R.id.moiView);
		musView = (MusView) mView.findViewById(R.id.musView);
		// An empty uid counts as logged out: only the hint text is shown until the login broadcast
		// arrives.
		if (TextUtils.isEmpty(MyApp.getInstance().uid)) {
			textView.setVisibility(View.VISIBLE);
			linearlayout.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.GONE);
			linearlayout.setVisibility(View.VISIBLE);
		}
		((Button) mView.findViewById(R.id.btn_test)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.sendBroadcast(new Intent("dialog"));
				// The same mHandler receives both the scale reading and, through onMeasure, the
				// upload reply.
				BluetoolUtil.startScan(mHandler);
			}
		});
		mView.findViewById(R.id.iv_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStandard();
			}
		});
		// Must stay paired with unregisterReceiver in onDestroyView, or a recreated view registers
		// a second receiver.
		mContext.registerReceiver(myReceiver, new IntentFilter("com.login"));
		return mView;
	}

	/**
	 * 补全一次测量: BMI, 得分, 角色和时间, 保存, 上传并显示
	 */
	private void onMeasure(BodyInfo info, int impedance) {
		// Uses the role currently selected in MyApp; the index must be valid for perList.
		Role role = MyApp.getInstance().perList.get(MyApp.getInstance().position);
		float weight = Float.parseFloat(info.weight);
		// role.height is in centimetres; "175" becomes 1.75 m.
		float height = Float.parseFloat(role.height) / 100;
		// 70.0 kg and 1.75 m give 70 / 3.0625 = 22.857, stored as "22.9".
		float bmi = weight / (height * height);
		info.bmi = String.format(Locale.US, "%.1f", bmi);
		// Non-numeric sex, height or weight strings make parseInt or parseFloat throw here.
		int sex = Integer.parseInt(role.sex);
		// Each input is truncated to int before scoring, so a BMI of 22.9 is scored as 22 and a
		// fat rate of 18.7 as 18.
		int sum = ChangeScore.getBmiValue((int) bmi) + ChangeScore.getWeiValue((int) weight)
				+ ChangeScore.getAdiposerate(sex, (int) Float.parseFloat(info.adiposerate))
				+ ChangeScore.getMuscle(sex, (int) Float.parseFloat(info.muscle))
				+ ChangeScore.getMoisture(sex, (int) Float.parseFloat(info.moisture))
				+ ChangeScore.getVisceralfat((int) Float.parseFloat(info.visceralfat));
		// Average of the six sub-scores: a sum of 500 gives 83.33, rounded to "83".
		info.score = String.valueOf(Math.round(sum / 6f));
		info.roleId = role.roleid;
		info.steel = role.strengthen;
		// ctime and stamp share one value in Unix seconds.
		info.ctime = info.stamp = String.valueOf(System.currentTimeMillis() / 1000);
		// Split at "-" into year, month and day; the date uses the device's current time.
		info.timestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String[] date = info.timestamp.split("-");
		info.year = date[0];
		info.month = date[1];
		info.day = date[2];

		DataBaseHelper dbHelper = new DataBaseHelper(mContext);
		// Saved before the list is reloaded, so allList already contains this measurement.
		dbHelper.saveMeasureData(info);
		MyApp.getInstance().allList = dbHelper.findMeasureInfo(role.roleid);
		// Impedance is only uploaded, not saved on info, so the database record does not hold it.
		DataRequest.getInstance().uploadData(MyApp.getInstance().uid, role.roleid, info.weight, info.muscle,
				info.adiposerate, info.visceralfat, info.moisture, info.bone, info.thermal, impedance + "",
				info.bmi, info.stamp, info.score, info.steel, mHandler, UPLOAD);

		bodyInfo = info;
		tv_score.setText(info.score);
		tv_wei.setText(info.weight + "kg");
		tv_fat.setText(info.adiposerate + "%");
		tv_moi.setText(info.moisture + "%");
		tv_mus.setText(info.muscle + "%");
		weiView.setFirstLine(number(R.string.weiLineX));
		// The second segment is the view width minus the first line's x, both read from string
		// resources.
		weiView.setSenondLine(number(R.string.weiWid) - number(R.string.weiLineX));
		fatView.setFirstLine(number(R.string.fatLineX));
		fatView.setSenondLine(number(R.string.fatWid) - number(R.string.fatLineX));
		moiView.setFirstLine(number(R.string.moiLineX));
		moiView.setSenondLine(number(R.string.moiWid) - number(R.string.moiLineX));
		musView.setFirstLine(number(R.string.musLineX));
		musView.setSenondLine(number(R.string.musWid) - number(R.string.musLineX));
	}

	private int number(int id) {
		// The resource must hold a plain integer string, or NumberFormatException is thrown.
		return Integer.parseInt(getResources().getString(id));
	}

	/** 标准对照表 */
	private void showStandard() {
		if (bodyInfo == null) {
			Toast.makeText(mContext, "还没有测量数据", Toast.LENGTH_SHORT).show();
			return;
		}
		// Inflated with no parent because the Dialog becomes its container.
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_test_standard, null);
		ChangeValueView.circleView(view, bodyInfo, mContext);
		Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the scan and clears its handler, so a late reading is not posted to this Handler
		// after the view is gone.
		BluetoolUtil.stopScan();
		mContext.unregisterReceiver(myReceiver);
	}
}
