/*
 * Checks the maintenance booking screen reached through the Shop helpers: where its city comes
 * from, the default price per type, the 预约 flow, and city and car choices delivered through
 * onNewIntent. Most tests use the backend started in setup; tests that need a record without a
 * city start their own from an edited seed copy, which the @After hook closes while also clearing
 * the amap.city property one test sets.
 */
package com.jalleto.carcare.ui.activitys;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.MaintainData;
import com.jalleto.carcare.entity.bopaicity.InfoEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** 保养信息填写: car and city from the server or the located city, type and price, 预约. */
@RunWith(RobolectricTestRunner.class)
public class VisitMaintainActivityTest {
	private Backend own;
	private static final String MAINTENANCE_INFO = "https://app1.service.example/CarcareService/Maintenance/maintenanceInfo";

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@After
	public void locateDefault() throws Exception {
		// Cleared after each test so a located city set by one test does not carry into the next.
		System.clearProperty("amap.city");
		if (own != null) {
			own.close();
		}
	}

	/** The main screen, from a backend whose maintenance record holds no city yet. */
	private MainActivity mainWithoutCity() throws Exception {
		// Removing the exact text of the two city fields leaves the record without a city; if the
		// seed's spacing or values change, replace finds nothing and the test runs against a
		// record that still holds 上海市.
		String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), UTF_8)
				.replace("\"bopaiCityID\": 1, \"bopaiCityName\": \"上海市\", ", "");
		Path file = Files.createTempFile("seed", ".json");
		Files.write(file, seed.getBytes(UTF_8));
		// Kept in own so the @After hook can close this extra backend.
		own = new Backend(0, file.toString()).installAsSystemProxy();
		return Shop.main();
	}

	private static Intent city(int id, String name) {
		InfoEntity city = new InfoEntity();
		city.setCityId(id);
		city.setCityName(name);
		// Builds the cityInfo extra in the form the city picker's return is given to onNewIntent
		// below.
		return new Intent().putExtra("cityInfo", city);
	}

	@Test
	public void showsTheServersCarAndCity() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		assertEquals("上海市", Jobs.text(visit, R.id.tvCityName));
		assertEquals("大众 朗逸 1.6L", Jobs.text(visit, R.id.tvBopaiCarTypeName));
	}

	@Test
	public void withoutServerCityTakesTheLocatedOne() throws Exception {
		final VisitMaintainActivity visit = Shop.visit(mainWithoutCity());
		Jobs.waitForText(visit, R.id.tvCityName, "上海市");
		assertEquals("上海市", Jobs.text(visit, R.id.tvCityName));
		Shop.pickType(visit, 0);
		assertEquals("286.00", Jobs.text(visit, R.id.tvBidMoney));
	}

	@Test
	public void locatedCityWithoutServiceIsRefused() throws Exception {
		// With the record's city removed the located city decides; 广州市 has no service, so the type
		// row shows the refusal and 预约 stays disabled.
		System.setProperty("amap.city", "广州市");
		final VisitMaintainActivity visit = Shop.visit(mainWithoutCity());
		Jobs.waitFor(() -> "当前城市暂无保养服务".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("当前城市暂无保养服务", Jobs.text(visit, R.id.tvMaintainType));
		assertFalse(visit.findViewById(R.id.tvBespoke).isEnabled());
	}

	@Test
	public void eachTypeGetsItsDefaultPartsAndPrice() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Shop.pickType(visit, 0);
		assertEquals("小保养", Jobs.text(visit, R.id.tvMaintainType));
		assertEquals("286.00", Jobs.text(visit, R.id.tvBidMoney));
		Shop.pickType(visit, 1);
		assertEquals("大保养", Jobs.text(visit, R.id.tvMaintainType));
		assertEquals("760.00", Jobs.text(visit, R.id.tvBidMoney));
	}

	@Test
	public void bookingWantsATypeThenOpensTheServiceAndSavesTheRecord() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.tvBespoke);
		assertEquals("请选择保养类型", ShadowToast.getTextOfLatestToast());
		Shop.pickType(visit, 0);
		Jobs.tap(visit, R.id.tvBespoke);
		Intent next = Shop.next(visit, MaintainServiceActivity.class);
		assertEquals(2, ((List<?>) next.getSerializableExtra("ware")).size());
		assertEquals("小保养[机油，机滤]", MaintainData.getSign().getMap().get("project"));
		// The record is saved after the booking has already moved on, so the test polls until the
		// new mileage appears, then reads it once more to check both fields.
		Jobs.waitFor(() -> Shop.post(MAINTENANCE_INFO, Shop.session()).contains("\"lastMaintenanceMile\":25797"));
		String record = Shop.post(MAINTENANCE_INFO, Shop.session());
		assertTrue(record, record.contains("\"lastMaintenanceMile\":25797") && record.contains("\"lastMaintenanceType\":2"));
		assertFalse(Jobs.sentInPlain("/CarcareService/Maintenance/maintenanceInfo") || Jobs.sentInPlain("/CarcareService/Maintenance/maintenanceInfoUpdate"));
	}

	@Test
	public void chosenCityAndCarComeBackToThisScreen() throws Exception {
		final VisitMaintainActivity visit = Shop.visit();
		ActivityInfo info = visit.getPackageManager().getActivityInfo(new ComponentName(visit, VisitMaintainActivity.class), 0);
		// The test calls onNewIntent directly; the singleTask launch mode is what lets the city
		// and car pickers return to this same instance.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
		Shop.pickType(visit, 0);
		visit.onNewIntent(city(2, "北京市"));
		Shop.loaded();
		assertEquals("北京市", Jobs.text(visit, R.id.tvCityName));
		visit.onNewIntent(new Intent().putExtra("modelId", "1021").putExtra("carName", "大众帕萨特1.8T"));
		Shop.loaded();
		assertEquals("大众帕萨特1.8T", Jobs.text(visit, R.id.tvBopaiCarTypeName));
		Jobs.tap(visit, R.id.tvBespoke);
		assertEquals("大众帕萨特1.8T", MaintainData.getSign().getMap().get("carName"));
		// Read after the car change, so the price reflects the newly chosen model in the newly
		// chosen city.
		assertEquals("120.0", MaintainData.getSign().getMap().get("servicePrice"));
		assertEquals("2", MaintainData.getSign().getMap().get("cityId"));
	}

	@Test
	public void carNotServedInTheCityIsRefused() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Shop.pickType(visit, 0);
		visit.onNewIntent(city(3, "杭州市"));
		visit.onNewIntent(new Intent().putExtra("modelId", "1021").putExtra("carName", "大众帕萨特1.8T"));
		Jobs.waitFor(() -> "暂不支持该车型保养".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("暂不支持该车型保养", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookingWithoutTheServerRecordStillOpensTheService() throws Exception {
		Jobs.login();
		Jobs.backend(); // the backend forgot the session: no maintenance record arrives
		VisitMaintainActivity visit = Jobs.start(VisitMaintainActivity.class);
		Jobs.answered();
		// City and car are supplied by hand because the refused session leaves no record to fill
		// them.
		visit.onNewIntent(city(1, "上海市"));
		visit.onNewIntent(new Intent().putExtra("modelId", "1011").putExtra("carName", "大众 朗逸 1.6L"));
		Shop.loaded();
		Shop.pickType(visit, 0);
		Jobs.tap(visit, R.id.tvBespoke);
		assertEquals(MaintainServiceActivity.class.getName(), Jobs.waitForStart(visit).getComponent().getClassName());
	}
}
