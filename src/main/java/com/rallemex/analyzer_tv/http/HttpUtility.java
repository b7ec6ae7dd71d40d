/*
 * Runs blocking HTTP requests with HttpURLConnection and returns the response body as a UTF-8
 * string. Parameters are form-encoded once; GET appends them to the URL and POST writes them as
 * the request body. A non-200 status and any I/O failure both come back as SageException, and the
 * connection is disconnected on every path.
 */
package com.rallemex.analyzer_tv.http;

import com.rallemex.analyzer_tv.util.SageException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求: Post以UTF-8表单提交, Get把参数拼到地址后
 */
public class HttpUtility {
	private static final HttpUtility httpUtility = new HttpUtility();
	private static final int TIMEOUT = 10000;

	public static HttpUtility getInstance() {
		return httpUtility;
	}

	/**
	 * Blocks for up to two 10-second timeouts, so it must not be called on the main thread. params
	 * must be non-null.
	 */
	public String executeNormalTask(HttpMethod method, String url, Map<String, String> params) throws SageException {
		HttpURLConnection conn = null;
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (query.length() > 0) {
					query.append('&');
				}
				// Null values are sent as empty, and spaces become "+", so {a: "1 2"} gives
				// "a=1+2".
				query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
			if (method == HttpMethod.Get && query.length() > 0) {
				url += (url.contains("?") ? "&" : "?") + query;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (method == HttpMethod.Post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				// The body is written before getResponseCode, which is what sends the request.
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			}
			// Any status other than 200, including other 2xx codes, is treated as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new SageException("服务器异常(" + conn.getResponseCode() + ")");
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (IOException e) {
			// The IOException is kept as the cause so the underlying error stays available.
			throw new SageException("网络连接失败", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
