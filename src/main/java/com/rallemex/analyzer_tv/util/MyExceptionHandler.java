/*
 * Crash handler that sends the stack trace of an uncaught exception to the server, then hands the
 * exception to the handler that was the default before it.
 */
package com.rallemex.analyzer_tv.util;

import android.content.Context;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.http.DataRequest;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常: 上传错误日志, 再交给原来的默认处理器
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
	private static MyExceptionHandler myExceptionHandler;
	private final Thread.UncaughtExceptionHandler mDefaultHandler;

	private MyExceptionHandler() {
		// Recorded when the instance is created, so it must be created before it is installed as
		// the default, or it would chain to itself.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * Synchronized so concurrent first calls still create exactly one instance.
	 */
	public static synchronized MyExceptionHandler getInstance(Context context) {
		if (myExceptionHandler == null) {
			myExceptionHandler = new MyExceptionHandler();
		}
		return myExceptionHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter writer = new StringWriter();
		ex.printStackTrace(new PrintWriter(writer));
		// No handler and a what of 0 are passed, so no reply is delivered here.
		DataRequest.getInstance().uploadError(MyApp.getInstance().uid, writer.toString(), null, 0);
		if (mDefaultHandler != null) {
			// Delegating lets the usual crash handling run after the upload.
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			ex.printStackTrace();
		}
	}
}
