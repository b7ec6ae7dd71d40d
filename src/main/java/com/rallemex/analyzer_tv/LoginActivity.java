/*
 * Drives a login screen and a register panel that swap in place. Each request goes through
 * DataRequest with mHandler and a message code, and the reply is routed back by that code. A
 * progress dialog is shown before most requests; each handler message dismisses it, then hands the
 * result to onLoginResult, onResult, onVresult or onRResult. Successful replies write credentials
 * and uid to MySharedPreferences and session fields on MyApp. They then either finish with
 * RESULT_OK plus a "com.login" broadcast or open RoleInfoActivity, whose OK result finishes the
 * same way in onActivityResult.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.bean.LoginResult;
import com.rallemex.analyzer_tv.bean.RegisterInfo;
import com.rallemex.analyzer_tv.bean.Resend;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.bean.User;
import com.rallemex.analyzer_tv.bean.Verify;
import com.rallemex.analyzer_tv.db.DataBaseHelper;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.CommonUtil;
import com.rallemex.analyzer_tv.util.CountDownButtonHelper;
import com.rallemex.analyzer_tv.util.MainAnimation;
import com.rallemex.analyzer_tv.util.MySharedPreferences;

import java.util.List;

/**
 * 登录.
 */
public class LoginActivity extends Activity {
	protected static final String TAG = "LoginFragment";

	// 登录
	private TextView tv_login;
	private LinearLayout ll_main, ll_register;
	private TextView tv_register;
	// 注册
	private TextView bt_register;

	private EditText et_login_phone, et_login_pwd;
	private Context mContext;
	/**
	 * Trimmed values from the last login click; onLoginResult stores these rather than the current
	 * field text.
	 */
	private String phoneNum, userpwd;
	/**
	 * A new dialog is assigned for each request, and mHandler dismisses whichever one is current
	 * when a reply arrives.
	 */
	private ProgressDialog dialog;
	private SharedPreferences sp;

	/**
	 * Message codes for mHandler's switch; each request hands one back, and the object type in
	 * msg.obj depends on it (String for CHECK_PHONE, LoginResult for LOGIN, and so on).
	 */
	protected static final int CHECK_PHONE = 22;

	// 注册user信息
	protected static final int REGISGER = 17;
	// 登录msg
	protected static final int LOGIN = 18;
	/**
	 * Request code for RoleInfoActivity; onActivityResult reacts to this code only.
	 */
	protected static final int REQUEST_ADD = 23;

	/**
	 * Assigned only by the register button, yet used by verify and resend, so before any register
	 * click those requests pass null.
	 */
	private String regPhoneNum;
	private EditText et_register_phone, et_register_pwd, et_confirm_pwd;
	private TextView tv_show;
	private LinearLayout ckeck_num_lay;
	private Button bt_back;
	private EditText edit_checkNum;
	protected static final int VERIFY = 19;
	protected static final int RESEND = 20;
	private Button tv_check;
	private Button tv_resend;
	/**
	 * onRResult starts it on code "1" and cancels it on a negative code; onVresult cancels it once
	 * the code is accepted.
	 */
	private CountDownButtonHelper countDownButtonHelper;

	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates the
	 * activity (the main thread), so the result methods below can touch views directly.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Dismissing before the switch covers every code, including REQUEST_ERROR and codes
			// not listed, so no reply leaves the spinner up.
			if (dialog != null) {
				dialog.dismiss();
			}

			switch (msg.what) {
			case DataRequest.REQUEST_ERROR:
				String error = (String) msg.obj;
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				break;
			case RESEND:
				Resend rResult = (Resend) msg.obj;
				onRResult(rResult);
				break;
			case VERIFY:
				Verify vResult = (Verify) msg.obj;
				onVresult(vResult);
				break;
			case REGISGER:
				RegisterInfo registerInfo = (RegisterInfo) msg.obj;
				onResult(registerInfo);
				break;
			case CHECK_PHONE:
				String result = (String) msg.obj;
				// Only "0" marks the number as taken; any other reply leaves tv_show unchanged,
				// and the TextWatcher hides it once the number stops being valid.
				if (result.equals("0")) {
					Toast.makeText(mContext, "手机号已经注册", Toast.LENGTH_SHORT)
							.show();
					tv_show.setText("该手机号已注册");
					tv_show.setVisibility(View.VISIBLE);
				}
				break;
			case LOGIN:
				LoginResult loginInfo = (LoginResult) msg.obj;
				onLoginResult(loginInfo);
				break;
			}

		};

		// Only "1" starts the countdown; any other code is parsed as an integer, so "-1" cancels
		// it and shows the SMS failure, while "0" or "2" change nothing.
		private void onRResult(Resend rResult) {
			String code = rResult.code;
			if ("1".equals(code)) {
				countDownButtonHelper.start();
			} else {
				if (Integer.parseInt(code) < 0) {
					countDownButtonHelper.cancel();
					Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
				}
			}
		};

		// Code "1" means the SMS code was accepted: the new uid becomes the session, the number is
		// stored with an empty password, cached lists are cleared, and the user is saved locally
		// before a role is chosen. "0", "-1" and "-2" each show a message; other codes are
		// ignored.
		private void onVresult(Verify vResult) {
			String code = vResult.code;
			if ("1".equals(code)) {
				countDownButtonHelper.cancel();
				// 成功
				MyApp.getInstance().uid = vResult.uid;
				MySharedPreferences sp = new MySharedPreferences(mContext);
				sp.setInfo(sp.USER_NAME, regPhoneNum);
				sp.setInfo(sp.PASSWORD, "");
				// Lists and position are reset only when tvRecordList exists.
				if (MyApp.getInstance().tvRecordList != null) {
					MyApp.getInstance().tvRecordList.clear();
					MyApp.getInstance().position = 0;
					MyApp.getInstance().perList.clear();
				}
				DataBaseHelper dbHelper = new DataBaseHelper(LoginActivity.this);
				User user=new User();
				user.id=MyApp.getInstance().uid;
				// phone and pwd come from MyApp, not from the register fields.
				user.phone=MyApp.getInstance().phone;
				user.pwd=MyApp.getInstance().pwd;
				dbHelper.saveUserInfo(user);
				Intent intent = new Intent();
				intent.setClass(mContext, RoleInfoActivity.class);
				startActivityForResult(intent, REQUEST_ADD);
			} else {
				if ("0".equals(code)) {
					Toast.makeText(mContext, "修改用户状态失败", Toast.LENGTH_SHORT)
							.show();
				} else if ("-1".equals(code)) {
					Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
				} else if ("-2".equals(code)) {
					Toast.makeText(mContext, "验证码过期", Toast.LENGTH_SHORT).show();
				}
			}
		};

	};

	/**
	 * On each touch it opens the managed dialog with the stored id, and it returns false so the
	 * view still handles the touch itself.
	 */
	private class EditTextOnTouchListener implements OnTouchListener {

		private int dialogId = 0;

		public EditTextOnTouchListener(int dialogId) {
			this.dialogId = dialogId;
		}

		public boolean onTouch(View v, MotionEvent event) {
			showDialog(dialogId);
			return false;
		}
	}

	/**
	 * Code "1" completes login and closes the screen. "2" stores the account but sends the user to
	 * RoleInfoActivity first. "-2" and "-1" show errors, and other codes do nothing.
	 */
	private void onLoginResult(LoginResult info) {
		String code = info.code;
		if ("1".equals(code)) {
			Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
			MySharedPreferences sp = new MySharedPreferences(mContext);
			sp.setInfo(sp.USER_NAME, phoneNum);
			sp.setInfo(sp.PASSWORD, userpwd);

			// 每次再登陆，都应该用上次的uid与新的uid比较
			String userid = sp.getInfo(sp.UID);
			MyApp.getInstance().uid = info.uid;
			Log.e("123456", "sp.uid=" + sp.getInfo(sp.UID));
			if(!MyApp.getInstance().uid.equals(userid)){
				if (MyApp.getInstance().tvRecordList != null) {
					MyApp.getInstance().tvRecordList.clear();					
				}
				MyApp.getInstance().position = 0;
			}
			// The first role becomes role_id, so a "1" reply is expected to carry at least one
			// role; the whole list becomes perList.
			List<Role> roleInfo = info.roleInfo;
			Role person = roleInfo.get(0);
			sp.setInfo(sp.UID, info.uid);
			MyApp.getInstance().role_id = person.roleid;
			MyApp.getInstance().uid = info.uid;
			MyApp.getInstance().perList= info.roleInfo;
			// RESULT_OK tells the caller that login succeeded; the "com.login" broadcast reaches
			// any receiver registered for that action.
			setResult(Activity.RESULT_OK);
			// send broadcast
			Intent intent = new Intent("com.login");
			sendBroadcast(intent);

			finish();
		} else {
			if ("2".equals(code)) {
				MySharedPreferences sp = new MySharedPreferences(mContext);
				sp.setInfo(sp.USER_NAME, phoneNum);
				sp.setInfo(sp.PASSWORD, userpwd);
				MyApp.getInstance().uid = info.uid;
				sp.setInfo(sp.UID, info.uid);
				Intent intent = new Intent();
				intent.setClass(mContext, RoleInfoActivity.class);
				startActivityForResult(intent, REQUEST_ADD);

			} else

			if ("-2".equals(code)) {
				Toast.makeText(mContext, "手机号或密码错误", Toast.LENGTH_SHORT).show();
			} else if ("-1".equals(code)) {
				Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * "1" opens RoleInfoActivity directly; each negative code shows why registration was refused,
	 * and other codes are ignored.
	 */
	private void onResult(RegisterInfo registerInfo) {
		String code = registerInfo.code;
		if ("1".equals(code)) {
			Intent intent = new Intent();
			intent.setClass(mContext, RoleInfoActivity.class);
			startActivityForResult(intent, REQUEST_ADD);
		} else if ("-1".equals(code)) {
			Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
		} else if ("-2".equals(code)) {
			Toast.makeText(mContext, "手机或密码为空", Toast.LENGTH_SHORT).show();
		} else if ("-3".equals(code)) {
			Toast.makeText(mContext, "手机已存在", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_login);
		// perList is emptied and allList dropped, so lists from an earlier session are not reused
		// after returning to login.
		if (MyApp.getInstance().perList != null) {
			MyApp.getInstance().perList.clear();
		}
		if (MyApp.getInstance().allList != null) {
			MyApp.getInstance().allList = null;
		}
		// findView must run first, because zhuce attaches listeners to the views it looks up.
		findView();
		zhuce();
	}

	/**
	 * Looks up the views, builds the resend countdown helper on tv_resend, pre-fills the login
	 * fields from stored credentials and watches the register phone field.
	 */
	private void findView() {
		ll_main = (LinearLayout) findViewById(R.id.ll_main);
		ll_register = (LinearLayout) findViewById(R.id.ll_register);
		ckeck_num_lay = (LinearLayout) findViewById(R.id.main_getcheck_num);

		bt_register = (TextView) findViewById(R.id.bt_register);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_check = (Button) findViewById(R.id.get_check_ok);

		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);
		tv_resend = (Button) findViewById(R.id.tv_resend);
		countDownButtonHelper = new CountDownButtonHelper(tv_resend, "重新发送", 60, 1);
		edit_checkNum = (EditText) findViewById(R.id.check_num);
		et_register_phone = (EditText) findViewById(R.id.et_register_phone);
		et_register_pwd = (EditText) findViewById(R.id.et_register_pwd);
		et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);

		tv_show = (TextView) findViewById(R.id.tv_show);

		bt_back = (Button) findViewById(R.id.bt_back);
		MySharedPreferences sp = new MySharedPreferences(mContext);
		String name = sp.getInfo(sp.USER_NAME);
		String pw = sp.getInfo(sp.PASSWORD);
		et_login_phone.setText(name);
		et_login_pwd.setText(pw);
		et_login_phone.setFocusable(true);
		// Places the cursor after the pre-filled password.
		et_login_pwd.setSelection(et_login_pwd.getText().toString().length());
		// 验证手机是否注册过
		et_register_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String phone = s.toString();
				// Every edit that produces a valid number sends its own check request, without a
				// progress dialog.
				if (CommonUtil.isMobileNO(phone)) {// 合法
					DataRequest.getInstance().checkPhone(phone, mHandler,
							CHECK_PHONE);
				} else {
					tv_show.setVisibility(View.INVISIBLE);// INVISIBLE表示不显示，但会占位
				}
			}
		});
		tv_login.requestFocus();

	}

	/**
	 * 登陆
	 */
	private void zhuce() {
		// Sets the login panel visible, then wires login, the panel switch, registration, code
		// check and resend.
		ll_main.setVisibility(View.VISIBLE);
		// 回车变色
		tv_login.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The text turns white only when focus is lost; nothing here sets a color on focus
				// gain, and the other focus listeners below do the same.
				if (!hasFocus) {
					tv_login.setTextColor(Color.WHITE);
				}
			}
		});
		// 登陆按钮
		tv_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				phoneNum = et_login_phone.getText().toString().trim();
				userpwd = et_login_pwd.getText().toString().trim();

				// Checks stop at the first failure: empty number, bad format, then empty password;
				// only when all pass is a dialog shown and the request sent.
				if (TextUtils.isEmpty(phoneNum)) {
					Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (!CommonUtil.isMobileNO(phoneNum)) {
					Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT)
							.show();
				} else if (TextUtils.isEmpty(userpwd)) {
					Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else {
					dialog = CommonUtil.getInstance().getDialog(mContext);
					dialog.show();
					// 调用方法请求
					DataRequest.getInstance().login(phoneNum, userpwd, mHandler,
							LOGIN);
				}
			}
		});
		// 回车变色
		bt_register.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					bt_register.setTextColor(Color.WHITE);
				}
			}
		});
		// 这是注册按钮
		bt_register.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Hides the main panel and shows the register one; each runs an 800 ms
				// MainAnimation held at its end state by setFillAfter.
				ll_main.setVisibility(View.INVISIBLE);
				ll_register.setVisibility(View.VISIBLE);
				et_register_phone.requestFocus();
				MainAnimation ma1 = new MainAnimation(-90, 0);
				ma1.setDuration(800);
				ma1.setFillAfter(true);
				ll_register.startAnimation(ma1);
				MainAnimation ma2 = new MainAnimation(0, 90);
				ma2.setDuration(800);
				ma2.setFillAfter(true);
				ll_main.startAnimation(ma2);
			}
		});
		// 回车变色
		tv_register.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					tv_register.setTextColor(Color.WHITE);
				}
			}
		});
		// 注册按钮
		tv_register.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				regPhoneNum = et_register_phone.getText().toString().trim();
				String newpassword = et_register_pwd.getText().toString()
						.trim();
				String surepassword = et_confirm_pwd.getText().toString()
						.trim();
				// Same order as login, plus two rules: the password needs at least 6 characters
				// ("12345" fails, "123456" passes), and the confirmation must match it.
				if (TextUtils.isEmpty(regPhoneNum)) {
					Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (!CommonUtil.isMobileNO(regPhoneNum)) {
					Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT)
							.show();
				} else if (TextUtils.isEmpty(newpassword)) {
					Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (newpassword.length() < 6) {
					Toast.makeText(mContext, "密码长度必须大于5", Toast.LENGTH_SHORT)
							.show();
				} else if (TextUtils.isEmpty(surepassword)) {
					Toast.makeText(mContext, "确认密码不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (!newpassword.equals(surepassword)) {
					Toast.makeText(mContext, "两次输入的密码不同", Toast.LENGTH_SHORT)
							.show();
				} else if (newpassword.equals(surepassword)) {
					dialog = CommonUtil.getInstance().getDialog(mContext);
					dialog.show();
					// The confirmation is sent; by this point it equals the password.
					DataRequest.getInstance().register(regPhoneNum,
							surepassword, mHandler, REGISGER);
				}
			}
		});

		bt_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Undoes the register-button switch, giving each panel's MainAnimation its two
				// arguments in reverse order.
				ll_register.setVisibility(View.INVISIBLE);
				MainAnimation ma2 = new MainAnimation(0, -90);
				ma2.setDuration(800);
				ma2.setFillAfter(true);
				ll_register.startAnimation(ma2);
				ll_main.setVisibility(View.VISIBLE);
				MainAnimation ma1 = new MainAnimation(90, 0);
				ma1.setDuration(800);
				ma1.setFillAfter(true);
				ll_main.startAnimation(ma1);
			}
		});

		tv_check.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					tv_check.setTextColor(Color.WHITE);
				}
			}
		});
		// 确认
		tv_check.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// 网络验证后
				String verify = edit_checkNum.getText().toString().trim();
				if (TextUtils.isEmpty(verify)) {
					Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT)
							.show();
				} else {
					dialog = CommonUtil.getInstance().getDialog(mContext);
					dialog.show();

					DataRequest.getInstance().register_verify(verify,
							regPhoneNum, mHandler, VERIFY);
				}
			}
		});

		tv_resend.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					tv_resend.setTextColor(Color.WHITE);
				}
			}
		});
		// 重新发送验证码
		tv_resend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clears the entered code before asking for a new one; the RESEND reply goes to
				// onRResult.
				edit_checkNum.setText("");
				Toast.makeText(mContext, "正在发送请求..", Toast.LENGTH_SHORT).show();
				dialog = CommonUtil.getInstance().getDialog(mContext);
				dialog.show();
				DataRequest.getInstance().resend_verify(regPhoneNum, mHandler,
						RESEND);

			}

		});

	}

	/**
	 * Asks for confirmation; confirming ends the process with System.exit(0), and cancelling only
	 * closes the dialog.
	 */
	private void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
				LoginActivity.this.finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK from RoleInfoActivity completes login, with the same result, broadcast and
		// finish as code "1"; any other result keeps this screen open.
		if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
			setResult(Activity.RESULT_OK);
			sendBroadcast(new Intent("com.login"));
			finish();
		}
	}

}
