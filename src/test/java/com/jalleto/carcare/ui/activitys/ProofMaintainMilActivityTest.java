/*
 * Opens the mileage calibration screen from the maintenance screen's header, then checks its edit
 * rules and that saves reach the backend. Each save test posts the session to the maintenanceInfo
 * URL and looks for the saved field in the returned JSON text. Date rows go through their
 * DatePickerDialog via pick. That helper converts LocalDate's 1-based month to the picker's
 * 0-based one, and idles the main looper so the confirm's effects land before the asserts.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 校准当前里程: the entered mileage and dates are checked, then saved to the maintenance record. */
@RunWith(RobolectricTestRunner.class)
public class ProofMaintainMilActivityTest {
	/**
	 * The backend address the tests query to read back what the screen saved.
	 */
	private static final String MAINTENANCE_INFO = "http://app1.carservice.example/CarcareService/Maintenance/maintenanceInfo";

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	/** The screen as the maintenance screen's header starts it. */
	private static ProofMaintainMilActivity proof() throws Exception {
		MaintainActivity maintain = MaintainActivityTest.maintain();
		Jobs.tap(maintain, R.id.maintain_root);
		return Jobs.start(ProofMaintainMilActivity.class, Shop.next(maintain, ProofMaintainMilActivity.class));
	}

	/** Opens a date row's picker, sets the date and confirms it. */
	private static void pick(ProofMaintainMilActivity proof, int row, LocalDate date) {
		Jobs.tap(proof, row);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months run from 0, so March is passed as 2.
		dialog.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savesTheEnteredServiceMileage() throws Exception {
		ProofMaintainMilActivity proof = proof();
		assertEquals("25797", Jobs.text(proof, R.id.tvCurrentMil));
		assertEquals("20100", Jobs.text(proof, R.id.tvLastMil));
		// The screen opens with current 25797 and last 20100; 25000 is accepted because it does
		// not exceed the current mileage.
		Jobs.type(proof, R.id.tvLastMil, "25000");
		Jobs.tap(proof, R.id.butProof);
		Jobs.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(Shop.post(MAINTENANCE_INFO, Shop.session()).contains("\"lastMaintenanceMile\":25000"));
	}

	@Test
	public void savesTheChosenServiceType() throws Exception {
		ProofMaintainMilActivity proof = proof();
		Spinner type = (Spinner) proof.findViewById(R.id.spinner);
		assertEquals("大保养", type.getSelectedItem());
		// Selecting position 0 is saved as type 2, so the spinner index and the stored type code
		// are not the same number.
		type.setSelection(0);
		Jobs.tap(proof, R.id.butProof);
		Jobs.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Shop.post(MAINTENANCE_INFO, Shop.session()).contains("\"lastMaintenanceType\":2"));
	}

	@Test
	public void refusesAMissingOrTooLargeMileage() throws Exception {
		ProofMaintainMilActivity proof = proof();
		Jobs.type(proof, R.id.tvLastMil, "");
		Jobs.tap(proof, R.id.butProof);
		assertEquals("保养里程请填写完整", ShadowToast.getTextOfLatestToast());
		// 25798 is one above the current 25797 and fails the not-greater check, after the empty
		// entry has failed the completeness check.
		Jobs.type(proof, R.id.tvLastMil, "25798");
		Jobs.tap(proof, R.id.butProof);
		assertEquals("上次保养里程不能大于当前行驶里程", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseDateMayNotBeAfterToday() throws Exception {
		ProofMaintainMilActivity proof = proof();
		// A purchase date of tomorrow is refused and the shown date stays 2014-5-18. A past date
		// is taken and shown without zero padding, as 2015-3-1.
		pick(proof, R.id.rel_car_bay, LocalDate.now().plusDays(1));
		assertEquals("车辆购买时间不能大于今天", ShadowToast.getTextOfLatestToast());
		assertEquals("2014-5-18", Jobs.text(proof, R.id.tvBayTime));
		pick(proof, R.id.rel_car_bay, LocalDate.of(2015, 3, 1));
		assertEquals("2015-3-1", Jobs.text(proof, R.id.tvBayTime));
	}

	@Test
	public void serviceDateLiesBetweenPurchaseAndToday() throws Exception {
		ProofMaintainMilActivity proof = proof();
		// Purchase is 2014-5-18, so 2014-5-17, one day earlier, fails the lower bound. Tomorrow
		// fails the upper bound, and 2016-6-6 lies between and is saved in the same unpadded form.
		pick(proof, R.id.rel_car_maintain, LocalDate.of(2014, 5, 17));
		assertEquals("保养时间不能小于购买时间，请重新选择", ShadowToast.getTextOfLatestToast());
		pick(proof, R.id.rel_car_maintain, LocalDate.now().plusDays(1));
		assertEquals("上次保养时间不能大于今天", ShadowToast.getTextOfLatestToast());
		pick(proof, R.id.rel_car_maintain, LocalDate.of(2016, 6, 6));
		assertEquals("2016-6-6", Jobs.text(proof, R.id.tvLastTime));
		Jobs.tap(proof, R.id.butProof);
		// Polls the backend until the saved date appears, since the save completes asynchronously.
		Jobs.waitFor(() -> Shop.post(MAINTENANCE_INFO, Shop.session()).contains("\"lastMaintenanceTime\":\"2016-6-6\""));
		assertTrue(Shop.post(MAINTENANCE_INFO, Shop.session()).contains("\"lastMaintenanceTime\":\"2016-6-6\""));
	}
}
