/*
 * Loads images by URL into ImageViews through three levels: a static in-memory map, a file named
 * by the URL's hash code, and then a network download. A miss in memory sets the placeholder at
 * once and queues the rest on ThreadPool. The bitmap is posted back to the main thread, so only
 * the main thread touches the view.
 */
package com.rallemex.analyzer_tv.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.rallemex.analyzer_tv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 头像加载: 内存缓存 + 文件缓存(FileManager.getSaveFilePath()), 后台下载, 主线程显示
 */
public class ImageLoader {
	/**
	 * Static and synchronized because background tasks from every loader instance put into it.
	 * Entries are never removed.
	 */
	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 不使用context
	 */
	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView, boolean flag) {
		if (TextUtils.isEmpty(url)) {
			// An empty or null URL shows the placeholder and never reaches the network.
			imageView.setImageResource(R.drawable.touxiang);
			return;
		}
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Set before the async load, so the view never keeps an older image while waiting.
		imageView.setImageResource(R.drawable.touxiang);
		ThreadPool.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				final Bitmap bmp = getBitmap(url);
				if (bmp == null) {
					return;
				}
				// Only bitmaps that decoded are cached, so a failed URL is retried on the next
				// call.
				memoryCache.put(url, bmp);
				handler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bmp);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		// The file name is the decimal hash code, which keeps the name valid for any URL
		// characters.
		File file = new File(FileManager.getSaveFilePath(), String.valueOf(url.hashCode()));
		// decodeFile returns null for a missing or unreadable file, which falls through to the
		// download.
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		if (bitmap != null) {
			return bitmap;
		}
		try {
			// Creates the cache directory the first time.
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.close();
			is.close();
			conn.disconnect();
			// Decoded from the saved file, so the bytes are read once from the network and reused
			// from disk later.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			LogUtil.e("ImageLoader", "load " + url + " failed: " + e);
			// Every failure, whether network, file or a malformed URL, comes back as null, and the
			// caller then keeps the placeholder.
			return null;
		}
	}
}
