/*
 * Screen for adding a role or editing an existing one through D-pad keys. Four PickerViews for
 * age, height, sex and strength type each write their current text into a String field, and
 * up/down keys on each focusable row step its picker. The confirm button turns those fields into
 * codes and calls DataRequest with this handler and a message code. The handler dismisses the
 * progress dialog and routes the reply to onResult or ModifiResult, which on success update
 * MyApp's shared role list, broadcast "change" and finish. onCreate must read the intent extras
 * before findView and initData, because both branch on isAdd and personInfo.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.bean.RegisterInfo;
import com.rallemex.analyzer_tv.bean.Result;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.CommonUtil;
import com.rallemex.analyzer_tv.util.ImageLoader;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.view.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改角色信息界面
 * 
 */
public class EditRoleActivity extends Activity {
	/**
	 * Holds the same text as the action broadcast on success; the broadcasts use the literal
	 * "change", so the two must stay equal.
	 */
	public static final String CHANGE = "change";
	private RelativeLayout rl_age;
	private RelativeLayout rl_height;
	private RelativeLayout rl_sex;
	private RelativeLayout rl_type;
	private TextView tv_portrait;
	private ImageView iv_portrait;
	private EditText et_name;
	private PickerView pick_age;
	private PickerView pick_height;
	private PickerView pick_sex;
	private PickerView pick_type;
	private TextView tv_exit;
	/**
	 * Picker text as displayed. sexCode and strengthCode are derived from it only when confirm is
	 * pressed, and those codes are what the server receives.
	 */
	private String age;
	private String height;
	private String sex;
	private String name;
	private String type;
	private String sexCode;
	private Role personInfo;
	/**
	 * Read from the "add" extra and false when absent. True creates a new role; false edits
	 * personInfo.
	 */
	private boolean isAdd;
	private Context context;
	protected static final String TAG = "showTypeDialog";
	/**
	 * The what codes passed to DataRequest; handleMessage's switch routes replies on them, so they
	 * must stay distinct.
	 */
	protected static final int UPLOAD = 34;
	private ProgressDialog dialog;
	protected static final int MODIFI = 51;
	//strengthCode 表示体力类型代码（0/1/2）
	private String strengthCode;

	/**
	 * A Handler made with no arguments binds to the Looper of the thread that creates it, which
	 * for an activity field is the main thread, so Toasts and finish() are safe here.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is dismissed before the switch, so any reply, even one with an unknown
			// code, takes the spinner down.
			if (dialog != null)
				dialog.dismiss();
			switch (msg.what) {
			case DataRequest.REQUEST_ERROR:
				String error = (String) msg.obj;
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
				break;
			case UPLOAD:
				RegisterInfo rInfo = (RegisterInfo) msg.obj;
				onResult(rInfo);
				break;
			case MODIFI:
				Result result = (Result) msg.obj;
				ModifiResult(result);
				break;

			default:
				break;
			}
		};
	};

	/**
	 * A "1" code updates the shared list and closes the screen, and "0" shows a failure toast; any
	 * other code shows nothing and leaves the screen open.
	 */
	private void ModifiResult(Result result) {
		String code = result.code;
		if (code.equals("1")) {
			Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
			// Changes the Role objects inside the shared list in place, matched by roleid, so
			// anything holding that list sees the new values. The portrait URL comes from the
			// server reply, not from local state.
			final List<Role> perList = MyApp.getInstance().perList;
			
			for (Role info : perList) {
				String roleid = info.roleid;
				if(personInfo.roleid.equals(roleid)){
					info.name=name;
					info.sex=sexCode;
					info.age=age;
					info.height=height;
					info.strengthen=strengthCode;
					info.pic=result.pic;
				}
			}
			
			for (Role info : perList) {
				String roleid = info.roleid;
				if(personInfo.roleid.equals(roleid)){
					LogUtil.e(TAG, "name="+info.name+"sex="+info.sex+"age="+info.age+"height="+info.height+"strengthen="+info.strengthen);
				}
			}
			
			
			// Receivers of "change" are notified only after the list has been updated, so a
			// refresh they run reads the new data.
			Intent intent = new Intent();
			intent.setAction("change");
			sendBroadcast(intent);
			finish();
		} else if (code.equals("0")) {
			Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds a new Role from the current fields plus the role_id and pic the server returned.
	 * Codes "-1" and "-2" get specific toasts; codes outside "1", "0", "-1" and "-2" are ignored.
	 */
	private void onResult(RegisterInfo rInfo) {
		String code = rInfo.code;
		if (code.equals("1")) {
			Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
			// This local shadows the field, which stays null in add mode.
			Role personInfo = new Role();
			personInfo.age = age;
			personInfo.sex = sexCode;
			personInfo.height = height;
			personInfo.pic = rInfo.pic;
			personInfo.name = name;
			personInfo.roleid = rInfo.role_id;
			personInfo.userId = MyApp.getInstance().uid;
			personInfo.strengthen = strengthCode;
			// Appended before the broadcast, so receivers already find the new role in the list.
			MyApp.getInstance().perList.add(personInfo);

			Intent intent = new Intent();
			intent.setAction("change");
			sendBroadcast(intent);
			finish();
		} else if (code.equals("0")) {
			Toast.makeText(context, "上传信息失败", Toast.LENGTH_SHORT).show();
		} else if (code.equals("-1")) {
			Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
		} else if (code.equals("-2")) {
			Toast.makeText(context, "昵称已经存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_shuxing);
		context = this;
		Intent intent = getIntent();
		// Can be null in add mode; findView reads personInfo.pic only when isAdd is false.
		personInfo = (Role) intent.getSerializableExtra("person");
		isAdd = intent.getBooleanExtra("add", false);
		findView();
		initData();
	};

	private void findView() {
		rl_age = (RelativeLayout) findViewById(R.id.rl_age);
		rl_height = (RelativeLayout) findViewById(R.id.rl_height);
		rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
		rl_type = (RelativeLayout) findViewById(R.id.rl_type);

		tv_portrait = (TextView) findViewById(R.id.tv_portrait);
		iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
		et_name = (EditText) findViewById(R.id.et_name);
		pick_age = (PickerView) findViewById(R.id.pick_age);
		pick_height = (PickerView) findViewById(R.id.pick_height);
		pick_sex = (PickerView) findViewById(R.id.pick_sex);
		pick_type = (PickerView) findViewById(R.id.pick_type);
		tv_exit = (TextView) findViewById(R.id.tv_exit);
		// The line breaks stack the two characters vertically, with a blank line between them.
		tv_exit.setText("确\r\n\r\n定");
		if (isAdd) {
			tv_portrait.setVisibility(View.GONE);
			iv_portrait.setVisibility(View.GONE);
		} else {
			tv_portrait.setVisibility(View.VISIBLE);
			iv_portrait.setVisibility(View.VISIBLE);
			ImageLoader imageLoader = new ImageLoader(context);
			imageLoader.DisplayImage(personInfo.pic, iv_portrait, false);
		}
	}

	private void initData() {
		List<String> ageList = new ArrayList<String>();
		List<String> heightList = new ArrayList<String>();
		List<String> sexList = new ArrayList<String>();
		List<String> typeList = new ArrayList<String>();
		// Ages run from 15 to 79 (65 entries) and heights from 150 to 189 (40 entries), all as
		// strings.
		for (int j = 15; j < 80; j++) {
			ageList.add(j + "");
		}
		for (int j = 150; j < 190; j++) {
			heightList.add(j + "");
		}
		// The sex list repeats 男/女 three times, so index 1 is 女 and index 2 is 男; initData relies
		// on those two indexes.
		sexList.add("男");
		sexList.add("女");
		sexList.add("男");
		sexList.add("女");
		sexList.add("男");
		sexList.add("女");

		typeList.add("轻体力");
		typeList.add("中体力");
		typeList.add("重体力");

		pick_age.setData(ageList);
		pick_height.setData(heightList);
		pick_sex.setData(sexList);
		pick_type.setData(typeList);

		// New-role defaults, set on both picker and field because confirm reads the fields. Index
		// 10 gives age "25", index 20 gives height "170", sex index 1 gives 女, and type index 1
		// gives 中体力.
		if (isAdd) {
			pick_age.setSelected(10);
			age = ageList.get(10);
			pick_height.setSelected(20);
			height = heightList.get(20);
			pick_sex.setSelected(1);
			sex = sexList.get(1);
			pick_type.setSelected(1);
			type="中体力";
		} else {
			// Age and height are copied as stored. If a stored value is not in the list, for
			// example age "12", no index matches, the picker keeps its first position, and the
			// stored value is sent back unchanged.
			if (personInfo != null) {
				String nn = personInfo.name;
				et_name.setText(nn);
				et_name.setSelection(nn.length());
				age = personInfo.age;
				height = personInfo.height;

				String strengthen = personInfo.strengthen;
				for (int i = 0; i < ageList.size(); i++) {
					if (ageList.get(i).equals(age)) {
						pick_age.setSelected(i);
						break;
					}
				}
				for (int i = 0; i < heightList.size(); i++) {
					if (heightList.get(i).equals(height)) {
						pick_height.setSelected(i);
						break;
					}
				}
				// A stored "0" shows 女 at index 1 and anything else shows 男 at index 2, mirroring
				// confirm's mapping of 男 to "1" and everything else to "0".
				if (personInfo.sex.equals("0")) {
					pick_sex.setSelected(1);
					sex = "女";
				} else {
					pick_sex.setSelected(2);
					sex = "男";
				}
				// A strength code other than "0", "1" or "2" leaves type null, and confirm then
				// treats it as 轻体力.
				if (strengthen.equals("0")) {
					pick_type.setSelected(0);
					type = "轻体力";
				} else if (strengthen.equals("1")) {
					pick_type.setSelected(1);
					type = "中体力";
				} else if (strengthen.equals("2")) {
					pick_type.setSelected(2);
					type = "重体力";
				}
			}
		}
		tv_exit.setFocusable(true);

		tv_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means a name made only of spaces counts as empty and is rejected.
				name = et_name.getText().toString().trim();

				if (TextUtils.isEmpty(name)) {
					Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT)
							.show();
				} else {
					if (sex.equals("男")) {
						sexCode = "1";
					} else {
						sexCode = "0";
					}
					// type can only be null here in edit mode with an unrecognised stored strength
					// code; the pickers always supply entries from typeList.
					if(type==null){
						type="轻体力";
					}

					if (type.equals("轻体力")) {
						strengthCode = "0";
					} else if (type.equals("中体力")) {
						strengthCode = "1";
					} else if (type.equals("重体力")) {
						strengthCode = "2";
					}

					// The dialog is shown before the request starts and is dismissed only by the
					// handler when a reply message arrives.
					dialog = CommonUtil.getInstance().getDialog(context);
					dialog.show();
					// Add sends the logged-in uid and gets UPLOAD back; modify sends the existing
					// roleid and gets MODIFI back.
					if (isAdd) {
						DataRequest.getInstance().addRole(name, sexCode, age, height,
								strengthCode, MyApp.getInstance().uid, handler, UPLOAD);
					} else {
						DataRequest.getInstance().modifiInfo(name, sexCode, age,
								height, strengthCode, personInfo.roleid, handler, MODIFI);
						LogUtil.e(TAG, "name="+name+"sex="+sexCode+"age="+age+"height="+height+"ty="+strengthCode);
						
						
					}
				}

			}
		});
		// Keeps the fields in step with picker movement, whether that movement comes from touch or
		// from the key listeners below.
		pick_age.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				age = text;
				LogUtil.e(TAG, "age=" + text);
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

		rl_age.setFocusable(true);
		// On key-down, D-pad up or down moves the picker by one and consumes the event. Right and
		// all other keys return false, so default focus navigation can still move between rows.
		rl_age.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int k, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					switch (k) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_age.doPrevious(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_age.doNext(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					}
				}

				return false;
			}
		});
		// Same key handling as the age row, applied to the height picker.
		rl_height.setFocusable(true);

		rl_height.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int k, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					switch (k) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_height.doPrevious(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_height.doNext(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					}
				}

				return false;
			}
		});
		// Same key handling, applied to the sex picker; stepping past index 2 reaches the repeated
		// 男/女 entries, which map to the same codes.
		rl_sex.setFocusable(true);
		rl_sex.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int k, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					switch (k) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_sex.doPrevious(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_sex.doNext(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					}
				}

				return false;
			}
		});
		// Same key handling for the strength picker, which has only three entries.
		rl_type.setFocusable(true);
		rl_type.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int k, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					switch (k) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_type.doPrevious(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_type.doNext(false);
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					}
				}

				return false;
			}
		});
	}

}
