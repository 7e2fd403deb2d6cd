/*
 * Runs one HTTP request on a new thread through HttpUtils and hands the response string to an
 * INetComplete callback through a Handler. execute first checks connectivity: when offline it
 * shows a toast and calls complete(null) at once. Otherwise it stores the URL, the worker thread
 * calls doInBackground, and the result is posted as a Message whose handleMessage passes it to the
 * callback. The no-argument Handler binds to the Looper of the thread that builds the task, so the
 * task must be constructed on a thread with a Looper, such as the UI thread.
 */
package com.jalleto.carcare.tools.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalleto.carcare.tools.ToastUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;

public class GetTravelsTask {
	private Context context;
	private List<NameValuePair> mParams;
	private Class mClazz;
	private Type mType;
	private String mUrl;
	private int mMethod = 1;
	INetComplete mNetComplete;

	/**
	 * Leaves the class, type and progress slots null; method is passed straight to HttpUtils.
	 */
	public GetTravelsTask(Context context, List<NameValuePair> params,
			INetComplete mINetComplete, int method) {
		this(context, params, null, null, null, mINetComplete, method, false);
	}

	private GetTravelsTask(Context context, List<NameValuePair> param,
			Class<?> clazz, Type type, INetProgress netProgress,
			INetComplete iLoadComplete, int method, boolean isPostFile) {
		this.context = context;
		this.mParams = param;
		this.mClazz = clazz;
		this.mType = type;
		mNetComplete = iLoadComplete;
		this.mMethod = method;
	}

	/**
	 * Ignores its varargs and reads mUrl, so execute must set the field before the thread starts.
	 */
	protected String doInBackground(String... urlTemp) {
		final String content = HttpUtils.getHttpEntity(mUrl, mParams, mMethod);
		if (mParams != null) {
			System.out.println("params:" + Arrays.toString(mParams.toArray()));
		}
		Log.e("get_from_Services", content);
		return content;
	}

	public void execute(final String url) {
		if (!NetWorkCheck.checkNetWork(context)) {
			ToastUtil.showShort(context, "网络处于断开状态，请连接");
			mNetComplete.complete(null);
		} else {
			mUrl = url;
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = doInBackground(url);
					// With no callback the result is dropped and no message is posted.
					if (mNetComplete != null) {
						Message message = new Message();
						message.obj = result;
						handler.sendMessage(message);
					}
				}
			}).start();

		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Exceptions thrown by the callback are caught and printed, so they do not escape
			// handleMessage.
			try {
				mNetComplete.complete((String) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.handleMessage(msg);
		}
	};

	public interface INetComplete {
		public void complete(String result);
	}

	public interface INetProgress {
		public void progress();
	}
}
