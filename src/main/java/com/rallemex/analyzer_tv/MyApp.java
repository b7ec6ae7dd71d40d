/*
 * Holds process-wide session state, such as uid, role, credentials and cached record lists, in
 * public fields that other screens reach through the static getInstance. onCreate stores the
 * instance and installs MyExceptionHandler as the default handler for uncaught exceptions on every
 * thread.
 */
package com.rallemex.analyzer_tv;

import android.app.Application;
import android.content.Context;

import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.bean.Role;
import com.rallemex.analyzer_tv.bean.UserInfo;
import com.rallemex.analyzer_tv.util.MyExceptionHandler;

import java.util.List;

public class MyApp extends Application {
	public static boolean open=false;
	public String sessionId = null;
	public String uid = null;
	public String role_id = null;
	public String nickname = null;
	public String phone = null;
	public String pwd = null;
	public String newpwd = null;
	public String authkey=null;
	/**
	 * LoginActivity clears perList and tvRecordList and resets position when the account changes,
	 * and drops allList when the login screen opens.
	 */
	public List<Role> perList;
	public List<BodyInfo> tvRecordList;
	public List<BodyInfo> allList;
	public List<BodyInfo> weekList;
	public List<BodyInfo> monthList;
	public List<BodyInfo> yearList;
	public List<BodyInfo> seasonList;
	public boolean iscanInsert = true;
	public int position = 0;
	private UserInfo user;
	private String local;
	public static boolean mConnect=false;
	private static MyApp myApp=null;
	public Context context;
	  @Override 
	    public void onCreate() { 
	        super.onCreate(); 
	        context = getApplicationContext(); // 获得context; 
	        myApp = this;
	        Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler.getInstance(getApplicationContext()));
	    } 
	  
	  /**
	   * Returns the instance stored by onCreate, or null if called before onCreate has run.
	   */
	  public static MyApp getInstance(){
		  return myApp;
	  }

	  
	public UserInfo getUserInfo() {
		return user;
	}
	public void setUser(UserInfo user) {
		this.user = user;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	
}
