/*
 * Server addresses and image storage paths; sdPath is computed once when the class loads and,
 * unlike localPath, is not final.
 */
package com.rallemex.analyzer_tv;

import android.os.Environment;

public class Constant {
	/** 接口相关 **/
	// 服务器相关
	public static final String BASE_URL = "http://health-api.example/";
	// 各种链接
	public static final String SERVER_URL = BASE_URL + "api.php";
	
	
	/** 存储路径 */
	public static String sdPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/bodyanalyzer/image/";
	public static final String localPath = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/image/";
}
