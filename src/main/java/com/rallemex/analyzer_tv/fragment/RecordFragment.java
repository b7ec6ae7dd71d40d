/*
 * Shows the current role's measurement records in a table, five rows per page, with previous and
 * next buttons driven by a D-pad. onCreateView binds the views and shows the table only when MyApp
 * holds a non-empty uid. It also registers two receivers: a login broadcast and a role-change
 * broadcast each reset paging to page 1 and call initData. initData builds infoList from the
 * app-wide allList cache or the local database, reverses it, and hands it to addRows, which
 * renders the slice starting at offset. Both receivers are unregistered in onDestroyView.
 */
package com.rallemex.analyzer_tv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.RecordResult;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.db.DataBaseHelper;
import com.rallemex.analyzer_tv.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 记录页
 * 
 */
public class RecordFragment extends Fragment {
	protected static final String TAG = "RecordFragment";
	/**
	 * Message.what value that mHandler treats as a RecordResult payload and passes to onResult.
	 */
	private static final int DATA = 128;
	private View mView;
	private TableLayout tableLayout;
	private Button bt_pre;
	private Button bt_next;
	private Context mContext;
	private TextView tv_page;

	private TextView textView;
	private LinearLayout linear;
	private LinearLayout ll_bottom;
	private int pageSize = 100;
	private int pageIndex = 1;
	/**
	 * page is 1-based and offset stays equal to (page - 1) * mRowNumber: the paging buttons change
	 * both together, and both receivers reset them to 1 and 0.
	 */
	int page = 1;// 当前页
	int offset = 0;// 当前页的偏移量

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				RecordResult result = (RecordResult) msg.obj;
				onResult(result);
				break;
			// -1 carries an error message string in obj, which is shown as a short toast.
			case -1:
				String error = (String) msg.obj;
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * Replaced by initData on each load; addRows, the next button and onResult read or extend it
	 * by index and size.
	 */
	List<BodyInfo> infoList = new ArrayList<BodyInfo>();

	/**
	 * Rows per page, and also the step by which offset moves.
	 */
	int mRowNumber = 5;// 一页的数据量

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 登录成功的广播
			textView.setVisibility(View.INVISIBLE);
			linear.setVisibility(View.VISIBLE);// 左右切换
			ll_bottom.setVisibility(View.VISIBLE);// 显示底部
			tableLayout.setVisibility(View.VISIBLE);
			// Cleared before the reload, although initData then assigns a new list to infoList.
			if (infoList != null) {
				infoList.clear();
			}
			// 回到第一页
			page = 1;
			offset = 0;
			tv_page.setText(page + "");
			initData();// 显示数据

		}
	};

	private BroadcastReceiver conReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the changerole action is acted on, so the table returns to page 1 for the newly
			// selected role.
			if (intent.getAction().equals("changerole")) {
				// 回到第一页
				page = 1;
				offset = 0;
				tv_page.setText(page + "");

				initData();// 获取某个角色下，全部的测量数据

			}
		}

	};

	/**
	 * 方法描述：获取当前角色的全部测量数据并显示
	 */
	private void initData() {
		int position = MyApp.getInstance().position;
		List<Role> perList = MyApp.getInstance().perList;
		Role role = perList.get(position);

		// The database result is stored in the shared cache only when allList exists but is empty.
		// A non-empty cache is reused as it is, and a null cache stays null and is handled by the
		// fallback below.
		if (MyApp.getInstance().allList != null
				&& MyApp.getInstance().allList.size() == 0) {
			// 请求本地数据库
			DataBaseHelper baseHelper = new DataBaseHelper(mContext);
			MyApp.getInstance().allList = baseHelper
					.findMeasureInfo(role.roleid);
		}

		List<BodyInfo> allList = MyApp.getInstance().allList;
		// A fresh copy, so the reverse below does not reorder the shared allList.
		infoList = new ArrayList<BodyInfo>();
		if (allList != null && allList.size() > 0) {
			// 遍历
			for (BodyInfo bodyInfo : allList) {
				infoList.add(bodyInfo);
			}
		}
		Collections.reverse(infoList);

		// An empty copy falls back to a direct database query, and that result is not written to
		// the cache.
		if (infoList != null && infoList.size() > 0) {
			addRows();
		} else {
			// 请求本地数据库
			DataBaseHelper baseHelper = new DataBaseHelper(mContext);
			// Reversed like the cached path, so the last stored record comes first here too.
			infoList = baseHelper.findMeasureInfo(role.roleid);
			Collections.reverse(infoList);
			if (infoList != null && infoList.size() > 0) {
				addRows();
			} else {
				// With no records, the table is emptied so that rows shown earlier do not stay
				// visible.
				tableLayout.removeAllViews();
			}

		}

	}

	/**
	 * 方法描述：处理返回的数据
	 */
	private void onResult(RecordResult result) {
		List<BodyInfo> list = result.data;
		// Each non-empty batch is appended and drawn, then pageIndex++ and initData run. An empty
		// batch draws the rows and publishes infoList to MyApp.tvRecordList.
		if (list != null && list.size() > 0) {
			// 遍历
			for (BodyInfo bodyInfo : list) {
				infoList.add(bodyInfo);
			}
			// 添加行
			addRows();
			pageIndex++;
			initData();
		} else {
			// 添加行
			addRows();
			MyApp.getInstance().tvRecordList = infoList;
		}

	}

	/**
	 * 方法描述：显示当前页的数据行
	 */
	private void addRows() {
		// 清空表格中的数据
		tableLayout.removeAllViews();
		tableLayout.setStretchAllColumns(true);// 自动伸缩所有列
		TableLayout.LayoutParams tableLparams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		tableLparams.setMargins(0, 2, 0, 0);// 对应View坐标分别设置边距
		// Renders indices offset through offset + mRowNumber - 1 and stops at the end of the list.
		// With 12 records and offset 10, rows 10 and 11 are drawn and i = 12 breaks.
		for (int i = offset; i < offset + mRowNumber; i++) {
			// 添加一行
			TableRow tableRow = new TableRow(mContext);
			if (i == infoList.size()) {
				break;
			}
			BodyInfo bodyInfo = infoList.get(i);
			LayoutInflater inflater = LayoutInflater.from(mContext);
			LinearLayout item_record = (LinearLayout) inflater.inflate(
					R.layout.item_record, null);
			// The last row of a full page gets the item_record_last layout.
			if (i == offset + mRowNumber - 1) {
				item_record = (LinearLayout) inflater.inflate(
						R.layout.item_record_last, null);
			}
			// 找到控件并赋值
			TextView tv_time = (TextView) item_record.findViewById(R.id.tv_time);
			TextView tv_weight = (TextView) item_record
					.findViewById(R.id.tv_weight);
			TextView tv_adi = (TextView) item_record.findViewById(R.id.tv_adi);
			TextView tv_moi = (TextView) item_record.findViewById(R.id.tv_moi);
			TextView tv_mus = (TextView) item_record.findViewById(R.id.tv_mus);
			TextView tv_bmi = (TextView) item_record.findViewById(R.id.tv_bmi);
			TextView tv_vis = (TextView) item_record.findViewById(R.id.tv_vis);

			// 赋值
			tv_time.setText(bodyInfo.timestamp);
			// Weight gets a kg suffix and the percentage fields a % suffix; timestamp and bmi are
			// shown as stored.
			tv_weight.setText(bodyInfo.weight + "kg");
			tv_adi.setText(bodyInfo.adiposerate + "%");
			tv_moi.setText(bodyInfo.moisture + "%");
			tv_mus.setText(bodyInfo.muscle + "%");
			tv_bmi.setText(bodyInfo.bmi);
			tv_vis.setText(bodyInfo.visceralfat + "%");

			tableRow.addView(item_record);
			// Every row shares the same params: full width, wrapped height and a top margin of 2.
			tableLayout.addView(tableRow, tableLparams);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mView = inflater.inflate(R.layout.fragment_record, container, false);
		findView();
		// A non-empty uid counts as logged in. Otherwise only the prompt text is shown, and no
		// data loads until the login broadcast arrives.
		if (!TextUtils.isEmpty(MyApp.getInstance().uid)) {
			// 已登录
			textView.setVisibility(View.GONE);
			linear.setVisibility(View.VISIBLE);// 左右切换
			ll_bottom.setVisibility(View.VISIBLE);// 显示底部
			tableLayout.setVisibility(View.VISIBLE);
			// 显示数据
			initData();

		} else {
			// 没登陆
			textView.setVisibility(View.VISIBLE);
			linear.setVisibility(View.GONE);// 左右切换
			ll_bottom.setVisibility(View.GONE);// 隐藏底部
			tableLayout.setVisibility(View.GONE);

		}
		// 注册广播接收者
		IntentFilter filter = new IntentFilter("com.login");
		// Registered on the activity context on every view creation, as findView registers
		// conReceiver; both are unregistered in onDestroyView.
		mContext.registerReceiver(myReceiver, filter);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each onCreateView registers both receivers once, with conReceiver registered through
		// findView, so these calls keep each registration matched. Unregistering a receiver that
		// is not registered throws IllegalArgumentException.
		mContext.unregisterReceiver(myReceiver);
		mContext.unregisterReceiver(conReceiver);
	}

	private void findView() {
		tableLayout = (TableLayout) mView.findViewById(R.id.tableLayout);
		bt_pre = (Button) mView.findViewById(R.id.bt_pre);
		bt_next = (Button) mView.findViewById(R.id.bt_next);
		tv_page = (TextView) mView.findViewById(R.id.tv_page);
		textView = (TextView) mView.findViewById(R.id.textView);
		linear = (LinearLayout) mView.findViewById(R.id.linear);
		ll_bottom = (LinearLayout) mView.findViewById(R.id.ll_bottom);// 底部

		tv_page.setText(page + "");

		// While either paging button has focus, the activity's other navigation views are made
		// non-focusable so D-pad moves stay on the paging controls. This class does not make them
		// focusable again.
		bt_pre.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					getActivity().findViewById(R.id.bt_test).setFocusable(
							false);
					getActivity()
							.findViewById(R.id.bt_chart)
							.setFocusable(false);
					getActivity().findViewById(R.id.bt_role).setFocusable(
							false);
					getActivity().findViewById(R.id.ll_person).setFocusable(
							false);
					getActivity().findViewById(R.id.bt_help).setFocusable(
							false);
					getActivity().findViewById(R.id.bt_buy).setFocusable(false);

				}

			}
		});

		bt_next.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					getActivity().findViewById(R.id.bt_test).setFocusable(
							false);
					getActivity()
							.findViewById(R.id.bt_chart)
							.setFocusable(false);
					getActivity().findViewById(R.id.bt_role).setFocusable(
							false);
					getActivity().findViewById(R.id.ll_person).setFocusable(
							false);
					getActivity().findViewById(R.id.bt_help).setFocusable(
							false);
					getActivity().findViewById(R.id.bt_buy).setFocusable(false);

				}

			}
		});

		// Consumes left presses on the previous button so focus cannot leave it leftward; every
		// other key returns false and gets default handling.
		bt_pre.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_LEFT:

						LogUtil.e(TAG, "left");
						return true;

					default:
						break;
					}
				}
				return false;
			}
		});

		bt_pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Going back from page 3 with offset 10 gives page 2 with offset 5. addRows then
				// redraws from infoList without reloading.
				if (page == 1) {
					Toast.makeText(mContext, "已经是第一页", Toast.LENGTH_SHORT).show();
				} else {
					page--;
					offset -= mRowNumber;
					tv_page.setText(page + "");
					addRows();
					LogUtil.e(TAG, "j=" + offset);
				}

			}
		});

		bt_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int size = infoList.size();
				LogUtil.e(TAG, "size=" + size);
				// There is no next page once the current page reaches the end of the list. With 12
				// records, offset 5 gives 12 <= 10, which is false, so paging moves to offset 10.
				// At offset 10 the test is 12 <= 15, so the last-page toast is shown.
				if (size <= offset + mRowNumber) {
					Toast.makeText(mContext, "已经是最后一页", Toast.LENGTH_SHORT).show();
				} else {
					page++;
					tv_page.setText(page + "");
					offset += mRowNumber;
					addRows();
					LogUtil.e(TAG, "j=" + offset);
				}

			}
		});

		/** 注册切换角色的广播接收者 */
		IntentFilter filter = new IntentFilter();
		// conReceiver is registered here each time the view is created and is unregistered in
		// onDestroyView.
		filter.addAction("changerole");
		mContext.registerReceiver(conReceiver, filter);
	}
}
