/*
 * Application subclass that, in onCreate, stores itself as the process-wide instance, opens the
 * ACache, starts the universal image loader with default settings and installs the push message
 * and notification-click handlers. Every static accessor goes through that stored instance, so
 * they work only after onCreate has run. The DaoSession is opened lazily on first request and then
 * shared. The two maps are handed out by reference, so every caller reads and changes the same
 * objects.
 */
package com.jalleto.carcare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.jalleto.carcare.db.DatabaseHelper;
import com.jalleto.carcare.tools.ACache;
import com.jalleto.dao.DaoMaster;
import com.jalleto.dao.DaoSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

public class MainApp extends Application {
	/**
	 * Set in onCreate and null before that, so e() and getDaoSession() fail if they are called
	 * earlier.
	 */
	private static MainApp instance;
	private static DaoSession daoSession;

	private ACache cache;
	/** 内存中的数据，例如推送的消息文本 */
	private Map<String, Object> dataMap = new HashMap<String, Object>();
	private Map<String, Object> cacheMap = new HashMap<String, Object>();
	/** 非空时界面显示调试提示 */
	private String debugTag;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		cache = ACache.get(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.setMessageHandler(new CustomMessageHandler(this));
		pushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
	}

	public static MainApp getInstance() {
		return instance;
	}

	/** 应用的 Context */
	public static Context e() {
		return instance.getApplicationContext();
	}

	public static Context getAppContext() {
		return e();
	}

	/**
	 * 第一次使用时打开数据库
	 */
	public static synchronized DaoSession getDaoSession() {
		// The synchronized method plus this null check create the helper and database once; later
		// calls reuse the same session.
		if (daoSession == null) {
			DatabaseHelper helper = new DatabaseHelper(instance, "carcare-db", null);
			daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
		}
		return daoSession;
	}

	/** 机型、系统版本和屏幕尺寸 */
	public static String getDeviceInfo(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
				+ ", " + metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public ACache getCache() {
		return cache;
	}

	public Map<String, Object> getDataMap() {
		return dataMap;
	}

	public Map<String, Object> getCacheMap() {
		return cacheMap;
	}

	public String getDebugTag() {
		return debugTag;
	}
}
