/*
 * Tests IllegalActivity, the form for adding or editing a car before a violation query. pickCity
 * drives the city choice as a started-for-result activity: it takes the recorded request, runs
 * SelectCityActivity on it, clicks the matching province and feeds the result back. The form then
 * shows the fields that city asks for. A query tap either refuses with a toast or starts
 * IllegaDetailsActivity with a ParameterMap. Two tests reach the form from the saved-car list to
 * check editing.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.ListEntity;
import com.jalleto.carcare.entity.Illegal.ParameterMap;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding or editing a car for the violation query: city, the fields it asks for, the plate, the query. */
@RunWith(RobolectricTestRunner.class)
public class IllegalActivityTest {
	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	/** Taps the city row, picks the province on the city screen and hands its result back. */
	static void pickCity(IllegalActivity illegal, String name) throws Exception {
		Jobs.tap(illegal, R.id.rl_root_city);
		ShadowActivity.IntentForResult request = shadowOf(illegal).getNextStartedActivityForResult();
		// The form asks for a city with request code 1. The result is handed back below with the
		// same request intent.
		assertEquals(1, request.requestCode);
		// Robolectric also records the for-result start in the plain started-activity queue.
		// Taking it off here leaves later getNextStartedActivity calls seeing only the query's
		// start.
		shadowOf(illegal).getNextStartedActivity();
		SelectCityActivity select = Jobs.start(SelectCityActivity.class, request.intent);
		ListView provinces = (ListView) select.findViewById(R.id.proListView);
		Jobs.waitFor(() -> provinces.getAdapter() != null);
		// Clicks each province whose name matches. If none matches nothing is clicked, and the
		// city screen returns whatever result it holds.
		for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
			if (name.equals(((ListEntity) provinces.getAdapter().getItem(i)).getName())) {
				provinces.performItemClick(null, i, i);
			}
		}
		// Hands the city screen's result code and data back to the form, as onActivityResult would
		// receive them.
		shadowOf(illegal).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	private static String hint(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getHint().toString();
	}

	private static int shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void theCitysParamsDecideTheFields() throws Exception {
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		pickCity(illegal, "上海");
		assertEquals("上海", Jobs.text(illegal, R.id.tvCity));
		// 上海 asks for the last six digits of the engine and frame numbers and hides the owner and
		// site-account rows.
		assertEquals("请输入后6位发动机号", hint(illegal, R.id.edtMotorNumber));
		assertEquals("请输入后6位车架号", hint(illegal, R.id.edtCarJIa));
		assertEquals(View.GONE, shown(illegal, R.id.rel_carOwner));
		assertEquals(View.GONE, shown(illegal, R.id.rel_userName));

		// Picking a second city on the same form replaces the first. 天津 hides the engine row,
		// shows the owner row and asks for the account on the Tianjin traffic site.
		pickCity(illegal, "天津");
		assertEquals(View.GONE, shown(illegal, R.id.rel_fdj));
		assertEquals(View.VISIBLE, shown(illegal, R.id.rel_carOwner));
		assertEquals("请输入天津交管局官网账号", hint(illegal, R.id.edtUserName));
		// The bj7 control raises a dialog, and its positive button opens the city's traffic site
		// with a view intent. waitForStart polls until that intent is recorded.
		Jobs.tap(illegal, R.id.bj7);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Intent site = Jobs.waitForStart(illegal);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.tjits.cn", site.getDataString());
	}

	@Test
	public void queryOpensTheViolationsWithTheQueryMap() throws Exception {
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		pickCity(illegal, "上海");
		// Item 2 of the prefix popup grid gives 沪, and together with the lower-case plate typed
		// below it yields carno 沪A8K3M6.
		Jobs.tap(illegal, R.id.rl_jian);
		GridView prefixes = (GridView) shadowOf(illegal.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_car_num);
		prefixes.performItemClick(null, 2, 2);
		Jobs.type(illegal, R.id.edtCarNumber, "a8k3m6");
		Jobs.type(illegal, R.id.edtMotorNumber, "358271");
		Jobs.type(illegal, R.id.edtCarJIa, "123456");
		Jobs.tap(illegal, R.id.tb_take);
		Jobs.tap(illegal, R.id.butQuery);
		Intent next = shadowOf(illegal).getNextStartedActivity();
		assertEquals(IllegaDetailsActivity.class.getName(), next.getComponent().getClassName());
		Map<String, String> map = ((ParameterMap) next.getSerializableExtra("map")).getMap();
		assertEquals("沪A8K3M6", map.get("carno"));
		assertEquals("上海", map.get("city"));
		assertEquals("shanghai", map.get("eclicksCity"));
		assertEquals("358271", map.get("ecode"));
		assertEquals("123456", map.get("vcode"));
		assertEquals("1", map.get("isAuto"));
	}

	@Test
	public void queryRefusesMissingCityBadPlateAndEmptyFields() throws Exception {
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		// The checks stop at the first failure, in order: no city, then a five-character plate,
		// then an empty engine number. None of them starts a screen.
		Jobs.tap(illegal, R.id.butQuery);
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		pickCity(illegal, "上海");
		Jobs.type(illegal, R.id.edtCarNumber, "A8K3M");
		Jobs.tap(illegal, R.id.butQuery);
		assertEquals("车牌号不正确", ShadowToast.getTextOfLatestToast());
		Jobs.type(illegal, R.id.edtCarNumber, "A8K3M6");
		Jobs.tap(illegal, R.id.butQuery);
		assertEquals("发动机号不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(illegal).getNextStartedActivity());
	}

	@Test
	public void editShowsTheSavedCarAndQueriesItAgain() throws Exception {
		IllegaListActivity list = Jobs.start(IllegaListActivity.class);
		ListView cars = (ListView) list.findViewById(R.id.myListView);
		Jobs.waitFor(() -> cars.getAdapter() != null);
		// The edit icon inside row 0 opens the form filled with the saved car. Its query map keeps
		// the car's cid and full frame number, although the frame field was never typed.
		cars.getAdapter().getView(0, null, cars).findViewById(R.id.imgUpdate).performClick();
		IllegalActivity illegal = Jobs.start(IllegalActivity.class, shadowOf(list).getNextStartedActivity());
		assertEquals("上海", Jobs.text(illegal, R.id.tvCity));
		assertEquals("沪", Jobs.text(illegal, R.id.tvJianName));
		assertEquals("A8K3M6", Jobs.text(illegal, R.id.edtCarNumber));
		assertEquals("CEA358271", Jobs.text(illegal, R.id.edtMotorNumber));
		Jobs.tap(illegal, R.id.butQuery);
		Map<String, String> map = ((ParameterMap) shadowOf(illegal).getNextStartedActivity().getSerializableExtra("map")).getMap();
		assertEquals("1", map.get("cid"));
		assertEquals("LSVNV2182E2123456", map.get("vcode"));
		assertEquals("1", map.get("isAuto"));
	}

	@Test
	public void aQueriedTianjinCarKeepsItsSiteAccountForEditing() throws Exception {
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		pickCity(illegal, "天津");
		Jobs.type(illegal, R.id.edtCarNumber, "A12345");
		Jobs.type(illegal, R.id.edtCarJIa, "654321");
		Jobs.type(illegal, R.id.edtCarOwner, "王小车");
		Jobs.type(illegal, R.id.edtUserName, "tjuser");
		Jobs.type(illegal, R.id.edtUserPwd, "tjpwd");
		Jobs.tap(illegal, R.id.butQuery);
		// Running the query is what saves the car, so the details must load before the list is
		// reopened.
		IllegaDetailsActivity details = Jobs.start(IllegaDetailsActivity.class, shadowOf(illegal).getNextStartedActivity());
		Jobs.waitFor(() -> details.findViewById(R.id.rel_noData).getVisibility() == View.VISIBLE);

		IllegaListActivity list = Jobs.start(IllegaListActivity.class);
		ListView cars = (ListView) list.findViewById(R.id.myListView);
		// The list then holds the first saved car plus this new one at position 1.
		Jobs.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 2);
		cars.getAdapter().getView(1, null, cars).findViewById(R.id.imgUpdate).performClick();
		IllegalActivity edit = Jobs.start(IllegalActivity.class, shadowOf(list).getNextStartedActivity());
		// No prefix was picked for this car, and the saved plate reads 京A12345.
		assertEquals("京A12345", Jobs.text(edit, R.id.tvJianName) + Jobs.text(edit, R.id.edtCarNumber));
		assertEquals(View.VISIBLE, shown(edit, R.id.rel_userName));
		assertEquals("tjuser", Jobs.text(edit, R.id.edtUserName));
	}

	@Test
	public void demoLoginDisablesTheQuery() {
		// Putting Analoglogin into the app cache before start marks a demo login, and the form
		// then disables its query button.
		MainApp.getInstance().getCache().put("Analoglogin", "Analoglogin");
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		assertFalse(illegal.findViewById(R.id.butQuery).isEnabled());
	}
}
