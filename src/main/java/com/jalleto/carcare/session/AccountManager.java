package com.jalleto.carcare.session;

import android.content.Context;
import android.content.Intent;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.ui.activitys.LoginActivity;

/**
 * 账户：退出登录后回到登录页
 */
public class AccountManager {
	private static AccountManager instance = new AccountManager();

	private AccountManager() {
	}

	public static AccountManager getInstance() {
		return instance;
	}

	/**
	 * Drops the session and shows the login screen in a new task, so the earlier screens are gone.
	 */
	public void logout() {
		UserSession.getInstance().clearSession();
		Context context = MainApp.getAppContext();
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
