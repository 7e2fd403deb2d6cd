package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.UserSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.Scanner;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The maintenance-shop tests' way in: from the main screen's status tab on to the visit, service and order screens. */
final class Shop {
	private Shop() {
	}

	/** Logs in and starts the main screen; returns once it holds the mileage, the located city and the points. */
	static MainActivity main() throws Exception {
		EPCountHolder.getInstance().setCountEntity(null);
		final MainActivity main = Jobs.start(MainActivity.class, Jobs.login());
		Jobs.waitFor(() -> "25797".equals(Jobs.text(main, R.id.tv_current_mileage_num))
				&& MainApp.getInstance().getCache().getAsObject("select_about_4s") != null
				&& EPCountHolder.getInstance().getCountEntity() != null);
		return main;
	}

	/** The next screen the activity started, of the given class (skipping any other). */
	static Intent next(Activity activity, Class<?> screen) throws Exception {
		for (Intent next = Jobs.waitForStart(activity); next != null; next = Jobs.waitForStart(activity)) {
			if (screen.getName().equals(next.getComponent().getClassName())) {
				return next;
			}
		}
		return null;
	}

	/** The visit screen as the status tab's maintenance row starts it, with the server's car and city shown. */
	static VisitMaintainActivity visit() throws Exception {
		return visit(main());
	}

	static VisitMaintainActivity visit(MainActivity main) throws Exception {
		Jobs.tap(main, R.id.rel_maintain_root);
		final VisitMaintainActivity visit = Jobs.start(VisitMaintainActivity.class, next(main, VisitMaintainActivity.class));
		Jobs.waitFor(() -> visit.carJudgeEntity != null);
		return visit;
	}

	/** Picks a maintenance type in the visit screen's dialog (0 小保养, 1 大保养) and waits for its price. */
	static void pickType(final VisitMaintainActivity visit, int row) throws Exception {
		Jobs.tap(visit, R.id.rel_select_serviceid);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, row, row);
		loaded();
	}

	/** Books 小保养 on the visit screen; returns the intent it starts the service screen with. */
	static Intent service() throws Exception {
		VisitMaintainActivity visit = visit();
		pickType(visit, 0);
		Jobs.tap(visit, R.id.tvBespoke);
		return next(visit, MaintainServiceActivity.class);
	}

	/** Waits until the loading dialog the screen shows for its request is gone. */
	static void loaded() throws Exception {
		Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Taps the positive button of the app's confirm dialog; returns its message. */
	static String yes() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		String message = ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString();
		dialog.findViewById(R.id.alert_btn_pos).performClick();
		return message;
	}

	/** A list view by id, or the list inside a pull-to-refresh list. */
	static ListView list(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view instanceof ListView ? (ListView) view : ((PullToRefreshListView) view).getRefreshableView();
	}

	/** A freshly bound view of one row of a list. */
	static View row(Activity activity, int list, int row) {
		ListView view = list(activity, list);
		return view.getAdapter().getView(row, null, view);
	}

	/** The text of a view in one row of a list. */
	static String rowText(Activity activity, int list, int row, int id) {
		return ((TextView) row(activity, list, row).findViewById(id)).getText().toString();
	}

	/** The logged-in user's session parameters as a form. */
	static String session() {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		return "userid=" + params.get("userid") + "&session=" + params.get("session");
	}

	/** Taps the row of a list view. */
	static void tapRow(Activity activity, int list, int row) {
		list(activity, list).performItemClick(row(activity, list, row), row, row);
	}

	/** Long-presses the row of a list view. */
	static void longPressRow(Activity activity, int list, int row) {
		ListView view = list(activity, list);
		view.getOnItemLongClickListener().onItemLongClick(view, row(activity, list, row), row, row);
	}

	/** Places an unpaid 小保养 order for tomorrow morning, 286 yuan less the points, at the backend; returns its number. */
	static String order(int points) throws Exception {
		String reply = post("http://store.example/Maintenance/bopaiCreateOrder", "memberId=1001&cityId=1&carTypeId=1011"
				+ "&carTypeName=" + URLEncoder.encode("大众 朗逸 1.6L", "UTF-8") + "&userName=" + URLEncoder.encode("王小车", "UTF-8")
				+ "&serviceTime=" + URLEncoder.encode(LocalDate.now().plusDays(1) + "上午", "UTF-8") + "&cellPhone=13800138000"
				+ "&serviceAddress=" + URLEncoder.encode("上海市浦东新区陆家嘴环路1000号", "UTF-8")
				+ "&service=" + URLEncoder.encode("{\"3\":[\"P01\",\"F01\"]}", "UTF-8")
				+ "&orderDetail=" + URLEncoder.encode("小保养[机油，机滤]", "UTF-8") + "&price=286&type=1&source=1&pointNum=" + points
				+ "&priceMaintProduct=286&priceHomeService=50&priceHourService=80");
		return reply.replaceAll(".*\"orderNo\":\"(\\w+)\".*", "$1");
	}

	/** The member's orders as the backend lists them, newest first. */
	static String orders() throws Exception {
		return post("http://store.service.example/order/orderList", "endId=0&memberId=1001");
	}

	/** Posts a form to the backend stand-in (no screen shows it) and returns its answer. */
	static String post(String url, String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}
}
