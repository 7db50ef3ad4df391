/*
 * Each task performs one POST. The constructors build the body, either raw text or URL-encoded
 * form pairs, and set the content type. doInBackground resolves the server base, appends "/" and
 * the op number, and returns the response body as UTF-8 only on HTTP 200. onPostExecute passes
 * that string, or null on any failure, to the callback. TwPaySetting.setHead must have run first
 * for the head header to carry the game parameters.
 */
package com.qualatec.securitypay.common;

import android.os.AsyncTask;

import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.bean.TwPayConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 向 TW 支付服务端发送请求：execute(op) 把请求体 POST 到服务端地址 + op，
 * 请求头 head 带上 TwPaySetting.head；在主线程把返回的字符串（失败时为 null）交给 TwCallback.responseData。
 * 服务端地址取自支付配置的 sync url（系统属性 tw.server.url 可替换它）。
 */
public class HttpAsyncTask extends AsyncTask<Integer, Void, String> {
	private TwCallback callback;
	private String body;
	private String contentType;

	public HttpAsyncTask(TwCallback callback, String body) {
		this.callback = callback;
		// A null body is sent as an empty one.
		this.body = body == null ? "" : body;
		this.contentType = "text/plain; charset=UTF-8";
	}

	public HttpAsyncTask(TwCallback callback, HashMap<String, String> params) {
		this.callback = callback;
		StringBuilder sb = new StringBuilder();
		try {
			// HashMap order is not fixed, so the pair order in the body can vary. URLEncoder turns
			// a space into "+", so {a=1, b="x y"} gives "a=1&b=x+y" or "b=x+y&a=1".
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			// An encoding failure leaves the loop early, and the body keeps only the pairs encoded
			// before it.
			e.printStackTrace();
		}
		this.body = sb.toString();
		this.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** 服务端地址：支付配置 twpay.xml 的 sync url；一次运行可用系统属性 tw.server.url 替换它 */
	public static String getServerUrl() {
		// The system property wins over the config. If both are missing the result is null, and
		// doInBackground returns null without connecting.
		String url = System.getProperty("tw.server.url");
		TwPayConfig config = PaySettings.getInstance().getTwPayConfig();
		if (url == null && config != null) {
			url = config.getUrl();
		}
		return url;
	}

	@Override
	protected String doInBackground(Integer... ops) {
		HttpURLConnection conn = null;
		try {
			String server = getServerUrl();
			if (server == null) {
				return null;
			}
			// Only the first op is used. A base B and op 3 give B + "/3".
			conn = (HttpURLConnection) new URL(server + "/" + ops[0]).openConnection();
			// A connect taking longer than 10 s, or a read taking longer than 15 s, throws; the
			// exception is caught and the task returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType);
			conn.setRequestProperty("head", TwPaySetting.head);
			OutputStream os = conn.getOutputStream();
			os.write(body.getBytes("UTF-8"));
			os.close();
			// Any status other than 200, including other 2xx codes, counts as failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			System.out.println("HttpAsyncTask op " + ops[0] + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early returns and exceptions.
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread. The callback is not null-checked, and result is null for every
		// failure case above.
		callback.responseData(result);
	}
}
