/*
 * Collects a new role's nickname, age, height, sex and activity level on a remote-driven screen
 * and uploads it. Four picker views hold fixed option lists, and their select listeners copy each
 * choice into fields. The confirm click turns sex and activity level into numeric codes, shows a
 * progress dialog and calls DataRequest.addRole with this activity's handler. handleMessage
 * dismisses the dialog and passes a RegisterInfo reply to onResult. onResult stores the new role
 * in MyApp and finishes with RESULT_OK. The back key asks for confirmation before closing.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.bean.RegisterInfo;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.CommonUtil;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.view.PickerView;

import java.util.ArrayList;
import java.util.List;

public class RoleInfoActivity extends Activity {

	/**
	 * Each picker sits inside one of the rl_ layouts, which take focus and D-pad keys and forward
	 * them to their picker.
	 */
	private PickerView pick_age, pick_height, pick_sex, pick_type;
	private RelativeLayout rl_age, rl_height, rl_sex, rl_type;
	private TextView tv_exit;
	protected static final String TAG = "RoleInfoActivity";
	/**
	 * Current selections as display labels, plus the trimmed nickname; initData seeds them, the
	 * onSelect listeners overwrite them, and the confirm click and onResult read them.
	 */
	private String age, height, sex, type, name;
	private EditText et_name;
	/**
	 * Progress dialog shown while addRole is pending; handleMessage dismisses it before
	 * dispatching any message, success or error.
	 */
	private ProgressDialog dialog;
	/**
	 * Message code passed to addRole; handleMessage's case for it expects msg.obj to be a
	 * RegisterInfo.
	 */
	protected static final int UPLOAD = 0x22;
	private Context mContext;

	/**
	 * Runs on the thread that created the activity, so onResult and the toasts may touch the UI;
	 * REQUEST_ERROR replies carry a String shown as a toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (dialog != null){
				dialog.dismiss();
			}

			switch (msg.what) {
			case UPLOAD:
				RegisterInfo rInfo = (RegisterInfo) msg.obj;

				onResult(rInfo);

				break;
			case DataRequest.REQUEST_ERROR:
				String error = (String) msg.obj;
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		};
	};
	/**
	 * Codes derived in the confirm click from sex and type, kept as fields so onResult can put
	 * them into the Role.
	 */
	String sexCode, strengthCode;

	/**
	 * Handles the reply codes. "1" records the returned role_id and builds a Role from the local
	 * selections and the reply's role_id and pic. "0" and "-1" only show a toast and leave the
	 * screen open for a retry. Any other code does nothing.
	 */
	private void onResult(RegisterInfo rInfo) {
		String code = rInfo.code;

		if (code.equals("1")) {// 上传成功
			MyApp.getInstance().role_id = rInfo.role_id;
			Role personInfo = new Role();
			personInfo.age = age;
			personInfo.height = height;
			personInfo.name = name;
			personInfo.roleid = rInfo.role_id;
			personInfo.userId = MyApp.getInstance().uid;
			personInfo.strengthen = strengthCode;
			personInfo.pic = rInfo.pic;
			personInfo.sex = sexCode;
			// perList is replaced, not appended to, so after a successful upload it holds only
			// this role.
			MyApp.getInstance().perList = new ArrayList<Role>();
			MyApp.getInstance().perList.add(personInfo);

			// RESULT_OK lets the activity that started this screen for a result know that a role
			// was created.
			setResult(RESULT_OK);
			finish();
		} else if (code.equals("0")) {// 上传信息失败
			Toast.makeText(mContext, "上传信息失败", Toast.LENGTH_SHORT).show();
		} else if (code.equals("-1")) {
			Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roleinfo);
		mContext = this;
		// findView must run before initData, which uses the pickers and layouts it assigns.
		findView();
		initData();
	}

	private void findView() {
		rl_age = (RelativeLayout) findViewById(R.id.rl_age);
		rl_height = (RelativeLayout) findViewById(R.id.rl_height);
		rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
		rl_type = (RelativeLayout) findViewById(R.id.rl_type);
		et_name = (EditText) findViewById(R.id.et_name);
		pick_age = (PickerView) findViewById(R.id.pick_age);
		pick_height = (PickerView) findViewById(R.id.pick_height);
		pick_sex = (PickerView) findViewById(R.id.pick_sex);
		pick_type = (PickerView) findViewById(R.id.pick_type);

		tv_exit = (TextView) findViewById(R.id.tv_exit);
		// The \r\n pairs stack the two-character label vertically, one character per line.
		tv_exit.setText("确\r\n\r\n定");
		tv_exit.setFocusable(true);
		// Validates the nickname, derives the codes, then starts the upload; an empty or
		// whitespace-only name stops here with a toast and sends nothing.
		tv_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name = et_name.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// Only the label 男 gives "1"; anything else, including 女, gives "0".
				if (sex.equals("男")) {
					sexCode = "1";
				} else {
					sexCode = "0";
				}
				// Example: the default selection 中体力 gives "1".
				if (type.equals("轻体力")) {
					strengthCode = "0";
				} else if (type.equals("中体力")) {
					strengthCode = "1";
				} else if (type.equals("重体力")) {
					strengthCode = "2";
				}
				// Kept in a field so handleMessage can dismiss it when the reply arrives.
				dialog = CommonUtil.getInstance().getDialog(mContext);
				DataRequest.getInstance().addRole(name, sexCode, age, height,
						strengthCode, MyApp.getInstance().uid, handler, UPLOAD);
			}
		});
	}

	private void initData() {
		List<String> ageList = new ArrayList<String>();
		List<String> heightList = new ArrayList<String>();
		List<String> sexList = new ArrayList<String>();
		List<String> typeList = new ArrayList<String>();

		// Bounds are exclusive: ages 15 to 79 (65 entries) and heights 150 to 189 (40 entries),
		// stored as strings.
		for (int i = 15; i < 80; i++) {
			ageList.add(i + "");
		}
		for (int i = 150; i < 190; i++) {
			heightList.add(i + "");
		}
		sexList.add("男");
		sexList.add("女");
		sexList.add("男");
		sexList.add("女");
		typeList.add("轻体力");
		typeList.add("中体力");
		typeList.add("重体力");

		// Each picker gets a starting index, and its field is read from the same list at that
		// index, so the fields hold valid values before any onSelect fires. Index 10 gives age
		// "25", index 20 gives height "170", index 3 gives sex "女" and index 1 gives type "中体力".
		pick_age.setData(ageList);
		pick_age.setSelected(10);
		age = ageList.get(10);
		pick_height.setData(heightList);
		pick_height.setSelected(20);
		height = heightList.get(20);
		pick_sex.setData(sexList);
		pick_sex.setSelected(3);
		sex = sexList.get(3);
		pick_type.setData(typeList);
		pick_type.setSelected(1);
		type = typeList.get(1);

		// These listeners keep the fields in step with the pickers, so the confirm click sends
		// whatever is currently shown.
		pick_age.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "age=" + text);
				age = text;
			}
		});
		pick_height.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "height=" + text);
				height = text;
			}
		});
		pick_sex.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "sex=" + text);
				sex = text;
			}
		});
		pick_type.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "type=" + text);
				type = text;
			}
		});

		// On key-down, UP and DOWN step the picker and return true so focus stays put. RIGHT only
		// logs, then falls through to return false, so the system still moves focus. All other
		// keys and key-up events are also left unhandled. The same pattern repeats for height, sex
		// and type.
		rl_age.setFocusable(true);
		rl_age.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_age.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_age.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		rl_height.setFocusable(true);
		rl_height.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_height.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_height.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		rl_sex.setFocusable(true);
		rl_sex.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_sex.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_sex.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		rl_type.setFocusable(true);
		rl_type.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_type.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_type.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Back is consumed so the confirm dialog appears instead of the default finish; every other
	 * key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exit();
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Confirm finishes the activity without calling setResult, so only a successful upload reports
	 * RESULT_OK; cancel just closes the dialog.
	 */
	private void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						RoleInfoActivity.this.finish();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
