package com.jalleto.carcare.tools.network;

import com.jalleto.carcare.tools.DebugLog;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class HttpUtils {

	/**
	 * method 1 为 POST（参数作为表单提交），其他为 GET（参数拼在URL后）。失败返回null
	 */
	public static String getHttpEntity(String url, List<NameValuePair> params, int method) {
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (NameValuePair pair : params) {
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
				}
			}
			boolean post = method == 1;
			String target = post || form.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + form;
			HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			DebugLog.e("getHttpEntity " + url + ": " + e);
			return null;
		}
	}
}
