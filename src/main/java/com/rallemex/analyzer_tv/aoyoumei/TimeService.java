/*
 * Service whose onBind returns null, so it cannot be bound.
 */
package com.rallemex.analyzer_tv.aoyoumei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 计时服务(应用中没有启动它)
 */
public class TimeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
