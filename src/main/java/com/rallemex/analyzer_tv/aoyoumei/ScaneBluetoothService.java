/*
 * Service whose onBind returns null, so clients cannot bind to it. ACTION is its class name as a
 * string.
 */
package com.rallemex.analyzer_tv.aoyoumei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 蓝牙扫描轮询服务(应用中没有启动它)
 */
public class ScaneBluetoothService extends Service {
	public static final String ACTION = "com.rallemex.analyzer_tv.aoyoumei.ScaneBluetoothService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
