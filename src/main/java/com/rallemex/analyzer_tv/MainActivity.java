/*
 * Runs the main TV screen: a left panel shows one role from MyApp's shared perList, and four tabs
 * swap fragments into the content area. The up and down arrows and the D-pad keys on the person
 * panel move the role index with wraparound and play a short animation. After 300 ms a background
 * thread posts ANIM or ANIM_UP to mHandler, which writes the index back to MyApp, reloads
 * MyApp.allList for that role and broadcasts CHANGE_ROLE. After a login returns, one record
 * request is sent per role, and num counts the replies so the progress dialog closes once all have
 * arrived. The "register", "login", "tomain", "dialog" and "dismiss" broadcasts let other screens
 * drive the tabs and the dialog, and the exit paths clear today's local data, stop the services
 * and end the process.
 */
package com.rallemex.analyzer_tv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.analyzer_tv.aoyoumei.BluetoolUtil;
import com.rallemex.analyzer_tv.aoyoumei.PollingUtils;
import com.rallemex.analyzer_tv.aoyoumei.ScaneBluetoothService;
import com.rallemex.analyzer_tv.aoyoumei.TimeService;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.LoginResult;
import com.rallemex.analyzer_tv.bean.RecordResult;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.bean.User;
import com.rallemex.analyzer_tv.db.DataBaseHelper;
import com.rallemex.analyzer_tv.db.DataBaseOpenHelper;
import com.rallemex.analyzer_tv.fragment.ChartFragment;
import com.rallemex.analyzer_tv.fragment.LeftGuide;
import com.rallemex.analyzer_tv.fragment.RecordFragment;
import com.rallemex.analyzer_tv.fragment.RoleFragment;
import com.rallemex.analyzer_tv.fragment.TestFragment;
import com.rallemex.analyzer_tv.http.DataRequest;
import com.rallemex.analyzer_tv.util.CommonUtil;
import com.rallemex.analyzer_tv.util.ExitDialog;
import com.rallemex.analyzer_tv.util.ImageLoader;
import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.view.MyImageButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener  {
	
	/**
	 * Handler message codes: ANIM is posted after the index moves forward and ends with move_down,
	 * and ANIM_UP follows a backward move and ends with move_up. All codes handled by mHandler,
	 * including GET_RECORD, LOGIN and DataRequest.REQUEST_ERROR, must differ, since duplicate case
	 * labels in one switch do not compile.
	 */
	protected static final int ANIM_UP = 34;
	protected static final String TAG = "MainActivity";
	protected static final int ANIM = 17;
	private Button bt_exit,bt_help,bt_buy;
	private LinearLayout ll_person;
	private MyImageButton bt_test,bt_record,bt_chart,bt_role;
	private LinearLayout ll_perinfo;
	private ImageView iv_portrait,iv_up,iv_down;
	private TextView tv_name,tv_height,tv_weight,tv_type;
	/**
	 * Points at MyApp's list, not a copy of it; initData and the "login" and "tomain" broadcasts
	 * re-read it.
	 */
	private List<Role> perList;
	private Context mContext;
	private Role personInfo;
	/**
	 * Read once when the activity is built. initData, the "login" and "tomain" broadcasts and the
	 * role panel gaining focus read it again from MyApp, because other screens can change it.
	 */
	private int position=MyApp.getInstance().position;
	/**
	 * The tab that setButton last highlighted; it is null until the first call.
	 */
	private View currentButton;
	/**
	 * Role id taken in initData; onResult reloads the measurements for this id once every record
	 * reply has arrived.
	 */
	private String roleid;
	private static final int REQUEST_LOGIN = 41;
	private TextView textView;
	public static final String CHANGE_ROLE="changerole";
	/**
	 * Progress dialog from CommonUtil. Each showDialog call replaces it, and dismissDialog or the
	 * last record reply closes it.
	 */
	private ProgressDialog dialog;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy, so broadcasts reach it only while the
	 * activity exists.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("register".equals(intent.getAction())) {
				// performClick goes through onClick, so the role fragment is swapped in and its
				// tab highlighted exactly as for a user click.
				bt_role.performClick();
			}else if ("login".equals(intent.getAction())) {
				// Precondition: MyApp.perList must be non-null and MyApp.position must be in
				// range, or get throws.
				perList = MyApp.getInstance().perList;
				position= MyApp.getInstance().position;
				personInfo = perList.get(position);
				// Only a login marks the person panel with the selected background; "tomain" below
				// does the same work without it.
				ll_person.setBackgroundResource(R.drawable.left_top_bg_sele);
				showLeft(personInfo);
				bt_test.performClick();
			}else if ("tomain".equals(intent.getAction())) {
				perList = MyApp.getInstance().perList;
				position= MyApp.getInstance().position;
				personInfo = perList.get(position);
				showLeft(personInfo);
				bt_test.performClick();
			}else if ("dialog".equals(intent.getAction())) {
				
				showDialog();
				
			}else if ("dismiss".equals(intent.getAction())) {
				dismissDialog();
				
				
			}
		}
	};
	/**
	 * Sent as the strings "500" and "1" with every record request made after a login.
	 */
	int pageSize = 500;
	int pageIndex = 1;
	ImageLoader imageLoader;
	
	
	/**
	 * Created on the main thread, so the network replies and the delayed animation messages are
	 * all handled there, where views may be touched.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DataRequest.REQUEST_ERROR:
				
				// An error reply carries its message text in msg.obj, which is shown as-is.
				String error = (String) msg.obj;
				
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				
				break;
			case ANIM:
				// Writing the index back first lets other screens and later initData calls see the
				// role that was just chosen.
				MyApp.getInstance().position = position;
				Role pi= perList.get(position);
				showLeft(pi);
				
				DataBaseHelper baseHelper = new DataBaseHelper(mContext);
				// allList is replaced before CHANGE_ROLE is broadcast, so receivers read the new
				// role's data rather than the old one's.
				MyApp.getInstance().allList= baseHelper.findMeasureInfo(pi.roleid);
				Intent  intent = new Intent();
				intent.setAction(CHANGE_ROLE);
				sendBroadcast(intent);
				ll_perinfo.setVisibility(View.INVISIBLE);
	            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
	            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
	            animation.setFillAfter(true);
	            ll_perinfo.startAnimation(animation);
				
				break;
			// Same steps as ANIM; only the closing animation differs (move_up instead of
			// move_down).
			case ANIM_UP:
	            MyApp.getInstance().position = position;
	            Role pi2= perList.get(position);
	            showLeft(pi2);
	            
	            DataBaseHelper dataBaseHelper = new DataBaseHelper(mContext);
	            
	            MyApp.getInstance().allList=dataBaseHelper.findMeasureInfo(pi2.roleid);
	            
	            Intent  intent2 = new Intent();
	            intent2.setAction(CHANGE_ROLE);
	            sendBroadcast(intent2);
	            ll_perinfo.setVisibility(View.INVISIBLE);
	            Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.move_up);
	            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
	            animation2.setFillAfter(true);
	            ll_perinfo.startAnimation(animation2);
	            
				break;
			case GET_RECORD:
				
				// One GET_RECORD reply arrives for each role request sent in onActivityResult.
				RecordResult result = (RecordResult) msg.obj;
				onResult(result);
				break;
			case LOGIN:
				LoginResult info = (LoginResult) msg.obj;
				onLoginResult(info);
				
				break;
				

			default:
				break;
			}
		}
	};

	/**
	 * Acts on the server code: "1" stores the uid, the role list and the first role's id in MyApp,
	 * saves the user and roles locally, then redraws through initData. "2" stores the uid and
	 * opens RoleInfoActivity. "-2" shows a wrong phone or password toast and "-1" shows a
	 * parameter error toast. Any other code does nothing.
	 */
	private void onLoginResult(LoginResult info) {
		String code = info.code;
		if ("1".equals(code)) {
			List<Role> roleInfo = info.roleInfo;
			// When the code is "1", roleInfo must hold at least one role.
			Role personInfo = roleInfo.get(0);
			MyApp.getInstance().role_id=personInfo.roleid;
			MyApp.getInstance().uid=info.uid;
			MyApp.getInstance().perList=info.roleInfo;
			DataBaseHelper dbHelper = new DataBaseHelper(this);
			User user = new User();
			user.id=MyApp.getInstance().uid;
			user.phone=MyApp.getInstance().phone;
			user.pwd=MyApp.getInstance().pwd;
			dbHelper.saveUserInfo(user);
			dbHelper.saveRoleInfo(info.roleInfo);
			initData();
		}else if ("2".equals(code)) {
			MyApp.getInstance().uid=info.uid;
			Intent intent = new Intent();
            intent.setClass(mContext, RoleInfoActivity.class);
            startActivity(intent);
		}else if ("-2".equals(code)) {
			Toast.makeText(mContext, "手机号或密码错误", Toast.LENGTH_SHORT).show();
		}else if ("-1".equals(code)) {
			Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	

	private static final int GET_RECORD = 35;
	private static final int LOGIN = 50;

	/**
	 * Each reply raises num, and a non-empty list is saved locally. When num equals perList's
	 * size, the dialog closes and allList is reloaded for roleid. For example, with 3 roles the
	 * third reply makes num 3, which equals the size. perList and roleid are current here because
	 * onActivityResult calls initData before it returns, and replies through mHandler are handled
	 * only afterwards.
	 */
	private void onResult(RecordResult result) {
			++num;
			List<BodyInfo> list = result.data;
			if (list != null && list.size()>0) {
				DataBaseHelper dbHelper = new DataBaseHelper(mContext);
				dbHelper.saveMeasureList(list);
				
			}
			LogUtil.e(TAG, "num="+num);
			if(num==perList.size()){
				if(dialog!=null){
					dialog.dismiss();
				}
				DataBaseHelper baseHelper = new DataBaseHelper(mContext);
				MyApp.getInstance().allList = baseHelper.findMeasureInfo(roleid);
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case REQUEST_LOGIN:
    			ll_perinfo.setVisibility(View.VISIBLE);
    			textView.setVisibility(View.GONE);
    			bt_exit.setText("退出");
            	iv_up.setVisibility(View.VISIBLE);
    			iv_down.setVisibility(View.VISIBLE);
    			// The count must be reset before any request goes out, or onResult would compare
    			// against replies left over from an earlier login.
    			num = 0;
    			showDialog();
    			// One request goes out per role in MyApp's list, matching the perList size that
    			// onResult waits for.
    			for (Role role : MyApp.getInstance().perList) {
    				DataRequest.getInstance().getTvRecordData(role.roleid, pageSize + "", pageIndex + "", GET_RECORD, mHandler);
    			}
    			initData();
                break;

            default:
                break;
            }
        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		mContext = this;
		DataBaseOpenHelper openHelper = new DataBaseOpenHelper(mContext);
		// The database is opened once here, before initData or any handler code uses
		// DataBaseHelper.
		openHelper.getWritableDatabase();
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        float density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）

        // The screen metrics and app name are only written to the log.
        LogUtil.e("MainActivity", "width="+width+" height="+height+" densityDpi="+densityDpi);
        String name = getResources().getString(R.string.app_name);
        LogUtil.e("MainActivity", "name="+name);
		mContext = this;
		imageLoader = new ImageLoader(mContext);
		findView();
		// An empty uid means no one is logged in: the exit button reads "login", the arrows and
		// the person panel are hidden, and textView is shown in their place.
		if(TextUtils.isEmpty(MyApp.getInstance().uid)){
			bt_exit.setText("登录");
			iv_up.setVisibility(View.GONE);
			iv_down.setVisibility(View.GONE);
			ll_perinfo.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}else{
			bt_exit.setText("退出");
			ll_perinfo.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
			iv_up.setVisibility(View.VISIBLE);
			iv_down.setVisibility(View.VISIBLE);
			
			
		}
		// initData runs before the receiver is registered, so no broadcast can arrive while the
		// fields are still unset.
		initData();
		 IntentFilter inf = new IntentFilter();  
	      inf.addAction("register");  
	      inf.addAction("login");  
	      inf.addAction("tomain");  
	      inf.addAction("dialog"); 
	      inf.addAction("dismiss"); 
	      registerReceiver(receiver, inf);  
	      // performClick puts TestFragment into the content area, since initData only fills
	      // main_info1.
	      bt_test.performClick();
	      bt_test.requestFocus();
	}
	/**
	 * Binds the views, labels the four tabs and routes every click to onClick. The four tab focus
	 * listeners are identical: whenever any tab gains focus, all tabs, the person panel and the
	 * help, exit and buy buttons are made focusable again.
	 */
	private void findView() {
		bt_help = (Button) findViewById(R.id.bt_help);
		bt_exit = (Button) findViewById(R.id.bt_exit);
		ll_person = (LinearLayout) findViewById(R.id.ll_person);
		bt_test = (MyImageButton) findViewById(R.id.bt_test);
		bt_record = (MyImageButton) findViewById(R.id.bt_record);
		bt_chart = (MyImageButton) findViewById(R.id.bt_chart);
		bt_role = (MyImageButton) findViewById(R.id.bt_role);
		ll_perinfo = (LinearLayout) findViewById(R.id.ll_perinfo);
		iv_up = (ImageView) findViewById(R.id.iv_up);
		iv_down = (ImageView) findViewById(R.id.iv_down);
		bt_buy = (Button) findViewById(R.id.bt_buy);
		textView = (TextView) findViewById(R.id.textView);
		bt_test.setText("测量");
		bt_record.setText("记录");
		bt_chart.setText("曲线");
		bt_role.setText("角色");
		
		iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_height = (TextView) findViewById(R.id.tv_height);
		tv_weight = (TextView) findViewById(R.id.tv_weight);
		tv_type = (TextView) findViewById(R.id.tv_type);
		bt_help.setOnClickListener(this);
		bt_exit.setOnClickListener(this);
		bt_test.setOnClickListener(this);
		bt_record.setOnClickListener(this);
		bt_chart.setOnClickListener(this);
		bt_role.setOnClickListener(this);
		bt_buy.setOnClickListener(this);
		iv_up.setOnClickListener(this);
		iv_down.setOnClickListener(this);
		
		bt_test.requestFocus();
		bt_test.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					bt_record.setFocusable(true);
					bt_chart.setFocusable(true);
					bt_role.setFocusable(true);
					
					bt_test.setFocusable(true);
					ll_person.setFocusable(true);
					bt_exit.setFocusable(true);
					bt_help.setFocusable(true);
					bt_buy.setFocusable(true);
					
				}
			}
		});
		bt_record.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					
					
					bt_record.setFocusable(true);
					bt_chart.setFocusable(true);
					bt_role.setFocusable(true);
					
					bt_test.setFocusable(true);
					ll_person.setFocusable(true);
					bt_exit.setFocusable(true);
					bt_help.setFocusable(true);
					bt_buy.setFocusable(true);
					
				}
			}
		});
		bt_chart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					
					
					bt_record.setFocusable(true);
					bt_chart.setFocusable(true);
					bt_role.setFocusable(true);
					
					bt_test.setFocusable(true);
					ll_person.setFocusable(true);
					bt_exit.setFocusable(true);
					bt_help.setFocusable(true);
					bt_buy.setFocusable(true);
					
				}
			}
		});
		bt_role.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					bt_record.setFocusable(true);
					bt_chart.setFocusable(true);
					bt_role.setFocusable(true);
					
					bt_test.setFocusable(true);
					ll_person.setFocusable(true);
					bt_exit.setFocusable(true);
					bt_help.setFocusable(true);
					bt_buy.setFocusable(true);
					
				}
			}
		});
	}
	/**
	 * Record replies counted since the last login; onActivityResult resets it and onResult raises
	 * it.
	 */
	int num = 0;
	/**
	 * 本地读取
	 */
	private void initData() {
		// Only a non-empty list loads a role: the one at MyApp.position becomes personInfo and
		// roleid, the panel is drawn and listeners are set on ll_person. Each call replaces the
		// previous listeners rather than adding to them. In every case the test tab gets focus and
		// the highlight, and LeftGuide is placed in main_info1.
		perList = MyApp.getInstance().perList;
		if(perList!=null && perList.size()>0){
			
			position = MyApp.getInstance().position;
			personInfo = perList.get(position);
			roleid = personInfo.roleid;
			showLeft(personInfo);
			ll_person.setFocusable(true);
			// While the panel has focus both arrows show as selected, a hint that up and down
			// change the role.
			ll_person.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						// The role page may have moved the role in use (a delete) since the last step.
						position = MyApp.getInstance().position;
						iv_up.setSelected(true);
						iv_down.setSelected(true);
						
					}else{
						iv_up.setSelected(false);
						iv_down.setSelected(false);
					}
				}
			});
			
			// Acts on ACTION_DOWN only. Up and down are consumed by returning true; right returns
			// false so focus can move on; other keys fall through.
			ll_person.setOnKeyListener(new View.OnKeyListener() {  
		        
		        @Override  
		        public boolean onKey(View v, int keyCode, KeyEvent event) {  
		            if (event.getAction() == KeyEvent.ACTION_DOWN) {  
		                switch (keyCode) {  
		                case KeyEvent.KEYCODE_DPAD_UP:   
		                	
		                	// Wraps around: with 3 roles, up from index 2 goes to 0, and down from
		                	// index 0 (below) goes to 2.
		                	if (position==perList.size()-1) {
								position=0;
							}else{
								position++;
							}
		                	 Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.move_up_short);
				            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
				            anim.setFillAfter(true);
				            ll_perinfo.startAnimation(anim);
				            // The 300 ms wait runs off the main thread so the short animation can
				            // play first. The handler then reads position when it handles the
				            // message.
				            new Thread(){
				                public void run() 
				                {
				                	SystemClock.sleep(300);

				                	mHandler.sendEmptyMessage(ANIM);
				                }
				            }.start();
		                    return true;  
		                case KeyEvent.KEYCODE_DPAD_DOWN:  
		                	LogUtil.e("MainActivity", "down");
		                	if (position==0) {
								position=perList.size()-1;
							}else{
								position--;
							}
		                	 Animation animDown = AnimationUtils.loadAnimation(mContext, R.anim.move_down_short);
				            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
				            animDown.setFillAfter(true);
				            ll_perinfo.startAnimation(animDown);
				            new Thread(){
				                public void run() 
				                {
				                	SystemClock.sleep(300);

				                	mHandler.sendEmptyMessage(ANIM_UP);
				                }
				            }.start();
		                    return true;  
		                case KeyEvent.KEYCODE_DPAD_RIGHT:  
		                	LogUtil.e("MainActivity", "right");
		                    return false;  
		  
		                default:  
		                    break;  
		                }  
		            }  
		            return false;  
		        }  
		    });
			
			
		}
		bt_test.requestFocus();
		setButton(bt_test);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		LeftGuide left = new LeftGuide();
		ft.replace(R.id.main_info1, left);
		ft.commit();
	}

	/**
	 * Clears the portrait background and lets ImageLoader fetch pic. tv_weight is given the age
	 * with an age label. strengthen must be non-null: "0", "1" and "2" map to light, medium and
	 * heavy labour intensity, and any other value leaves the previous text.
	 */
	private void showLeft(Role personInfo) {
		String pic = personInfo.pic;
		iv_portrait.setBackground(null);
		imageLoader.DisplayImage(pic, iv_portrait, false);
		
		tv_name.setText(personInfo.name);
		tv_height.setText("身高: "+personInfo.height);
		tv_weight.setText("年龄: "+personInfo.age);
		String st = personInfo.strengthen;
		if (st.equals("0")) {
			tv_type.setText("劳动强度: 轻");
		}else if (st.equals("1")) {
			tv_type.setText("劳动强度: 中");
		}else if (st.equals("2")) {
			tv_type.setText("劳动强度: 重");
		}
		
	}

	@Override
	public void onClick(View v) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.bt_help:
			Intent intent = new Intent(this, HelpActivity.class);
			startActivity(intent);
			break;
		case R.id.bt_buy:
                
                Intent i = new Intent(mContext, BuyActivity.class);
        		startActivity(i);
               
                
                
		break;
		case R.id.bt_exit:
            // Started for a result with REQUEST_LOGIN, so onActivityResult can load the new
            // account.
            if(TextUtils.isEmpty(MyApp.getInstance().uid)){
            	Intent intent2 = new Intent();
		         intent2.setClass(mContext, LoginActivity.class);
		         startActivityForResult(intent2, REQUEST_LOGIN);
            }else{
            	exitDialog();
            	
            }
			
			break;
		case R.id.iv_up:
			// Same wraparound and delayed ANIM message as the D-pad handler in initData. The
			// arrows are visible only after a login, when perList is expected to hold roles.
			if (position==perList.size()-1) {
				position=0;
			}else{
				position++;
			}
			Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.move_up_short);
            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
            anim.setFillAfter(true);
            ll_perinfo.startAnimation(anim);
            new Thread(){
                public void run() 
                {
                	SystemClock.sleep(300);

                	mHandler.sendEmptyMessage(ANIM);
                }
            }.start();
            break;
		case R.id.iv_down:
			if (position==0) {
				position=perList.size()-1;
			}else{
				position--;
			}
			 Animation animDown = AnimationUtils.loadAnimation(mContext, R.anim.move_down_short);
            //设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
            animDown.setFillAfter(true);
            ll_perinfo.startAnimation(animDown);
            new Thread(){
                public void run() 
                {
                	SystemClock.sleep(300);

                	mHandler.sendEmptyMessage(ANIM_UP);
                }
            }.start();
            break;
		case R.id.bt_test:
			// A new fragment instance replaces whatever was in rl_content, so the tab's content is
			// rebuilt on every click.
			TestFragment testFragment = new TestFragment();
			ft.replace(R.id.rl_content, testFragment);
			ft.commit();
			setButton(v);
			
			break;
		case R.id.bt_record:
			RecordFragment recordFragment = new RecordFragment();
			ft.replace(R.id.rl_content, recordFragment);
			ft.commit();
			setButton(v);
			break;
		case R.id.bt_chart:
			ChartFragment chartFragment = new ChartFragment();
			ft.replace(R.id.rl_content, chartFragment);
			ft.commit();
			setButton(v);
			break;
		case R.id.bt_role:
			RoleFragment roleFragment = new RoleFragment();
			ft.replace(R.id.rl_content, roleFragment);
			ft.commit();
			setButton(v);
			break;
		}
		
	}
	
	/**
	 * Shows ExitDialog with three buttons. Exit shuts everything down and kills the process.
	 * Change opens LoginActivity again for REQUEST_LOGIN. Cancel only closes the dialog.
	 */
	private void exitDialog() {
		final Dialog dialog = new ExitDialog(this,R.style.ExitDialog);
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		window.setAttributes(lp);
		
		Button bt_exit = (Button) dialog.getWindow().findViewById(R.id.bt_exit);
		Button bt_change = (Button) dialog.getWindow().findViewById(R.id.bt_change);
		Button bt_cancle = (Button) dialog.getWindow().findViewById(R.id.bt_cancle);
		
		bt_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Local data for today's date, formatted yyyy-MM-dd, is deleted only when a user
				// is logged in.
				if(!TextUtils.isEmpty(MyApp.getInstance().uid)){
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String date = sdf.format(new Date());
					LogUtil.e(TAG, "date===="+date);
					DataBaseHelper baseHelper = new DataBaseHelper(mContext);
					baseHelper.deleteInfo(date);
					LogUtil.e(TAG, "close");
				}
				Intent serveIntent = new Intent(mContext, TimeService.class);
                mContext.stopService(serveIntent);
				// Besides stopping TimeService directly, ACTION_STOP_SERVICE is broadcast for any
				// receiver listening for it.
				Intent stopBroadcast = new Intent("ACTION_STOP_SERVICE");
				mContext.sendBroadcast(stopBroadcast);
				PollingUtils.stopPollingService(mContext, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
				if (BluetoolUtil.mBluetoothAdapter!=null) {
					BluetoolUtil.mBluetoothAdapter.disable();
				}
				finish();
				// Ends the whole process after finish, so no in-memory state survives to the next
				// launch.
				System.exit(0);
			}
		});
		
		bt_change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				startActivityForResult(intent, REQUEST_LOGIN);
			}
		});
		
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		
	}
	
	/**
	 * 按钮选中特效
	 */
	private void setButton(View v) {
		
		// Restores the previous tab unless it is the same view. The new tab is disabled, so it
		// ignores user clicks until another tab is chosen.
		if (currentButton!=null&&currentButton.getId()!=v.getId()) {
			currentButton.setEnabled(true);
			currentButton.setPressed(false);
			currentButton.setBackground(null);
		}
		v.setEnabled(false);
		v.setPressed(true);
		currentButton = v;
		v.setBackgroundResource(R.drawable.bt_sele);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean hasDown = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitDialog();
			hasDown = true;
			break;
		default:
			hasDown = super.onKeyDown(keyCode, event);
			break;
		}
		return hasDown;
	}
	
	/**
	 * An AlertDialog version of the confirm step, with the same shutdown as the exit button in
	 * exitDialog.
	 */
	private void exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				if (!TextUtils.isEmpty(MyApp.getInstance().uid)) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String date = sdf.format(new Date());
					LogUtil.e(TAG, "date===="+date);
					DataBaseHelper baseHelper = new DataBaseHelper(mContext);
					baseHelper.deleteInfo(date);
					LogUtil.e(TAG, "close");
				}
				Intent serveIntent = new Intent(mContext, TimeService.class);
                mContext.stopService(serveIntent);
				Intent stopBroadcast = new Intent("ACTION_STOP_SERVICE");
				mContext.sendBroadcast(stopBroadcast);
				PollingUtils.stopPollingService(mContext, ScaneBluetoothService.class, ScaneBluetoothService.ACTION);
				if (BluetoolUtil.mBluetoothAdapter!=null) {
					BluetoolUtil.mBluetoothAdapter.disable();
				}
				finish();
				System.exit(0);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	/**
	 * Keeps the dialog in the field so that dismissDialog and onResult can close it later.
	 */
	public void showDialog() {
		dialog = CommonUtil.getInstance().getDialog(mContext);
		dialog.show();
		
	}
	
	public void dismissDialog() {
		// The null check covers the case where no dialog has been shown yet.
		if(dialog!=null){
			dialog.dismiss();
		}
	}


}
