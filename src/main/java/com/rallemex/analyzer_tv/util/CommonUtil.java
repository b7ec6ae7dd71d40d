/*
 * Shared helpers: a loading dialog factory, a mainland mobile-number check and the root path for
 * stored files.
 */
package com.rallemex.analyzer_tv.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import com.rallemex.analyzer_tv.MyApp;

import java.util.regex.Pattern;

/**
 * 公共方法
 */
public class CommonUtil {
	private static final CommonUtil commonUtil = new CommonUtil();

	public static CommonUtil getInstance() {
		return commonUtil;
	}

	/**
	 * 加载对话框, 由调用者显示和关闭
	 */
	public ProgressDialog getDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("正在加载...");
		// Returned without being shown; the caller controls show and dismiss.
		return dialog;
	}

	/**
	 * 大陆手机号: 1开头, 第二位3-9, 共11位
	 */
	public static boolean isMobileNO(String mobiles) {
		// Pattern.matches must match the whole string: "13812345678" passes, and "12812345678" or
		// a 12-digit number fails. Null gives false instead of throwing.
		return mobiles != null && Pattern.matches("1[3-9]\\d{9}", mobiles);
	}

	/**
	 * 存储根目录: 有SD卡时在SD卡上, 否则在应用的files目录
	 */
	public static String getRootFilePath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/bodyanalyzer";
		}
		// Used when external storage is not mounted; the app-private directory needs no storage
		// permission.
		return MyApp.getInstance().getFilesDir().getAbsolutePath();
	}
}
