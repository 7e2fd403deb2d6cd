/*
 * A shake-to-spin screen with four cyclic slot wheels that show digit images. onCreate builds the
 * title bar, sets all four wheels to index 0 in a disabled state, creates the vibrator and a
 * ShakeDetector with a callback, and then reads info_id from the intent. loadShakeInfo posts that
 * id with the session parameters, and its response listener is given the activity. showResult sets
 * a target item on each wheel and then starts a scroll on each one. onDestroy cancels the vibrator
 * and stops the detector, both of which must already exist from initViews.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ShakeInfoEntity;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.sensor.ShakeDetector;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.weel.WheelChangeListener;
import com.jalleto.carcare.ui.widgets.weel.WheelScrollListener;
import com.jalleto.carcare.ui.widgets.weel.WheelView;
import com.jalleto.carcare.ui.widgets.weel.adapters.AbstractWheelAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：摇一摇
 *
 */
public class ShakeActivity extends BaseActivity {

	private TitleBarView titleBar;

	Context context = this;
	ShakeDetector shakeDetector = null;
	Vibrator vibrator;
	/**
	 * isShaking is only initialized here.
	 */
	boolean isShaking = false;
	/**
	 * This listener and changeListener are created during construction and are later added to each
	 * of the four wheels in setupSlot.
	 */
	WheelScrollListener scrollListener = new ShakeWheelScrollListener(this);

	/**
	 * 功能：滚轮选中项改变时的监听
	 *
	 */
	private WheelChangeListener changeListener = new ShakeWheelItemListener(this);

	/**
	 * 功能：滚轮数字图片适配器
	 *
	 */
	private class SlotAdapter extends AbstractWheelAdapter {

		/**
		 * These are the pixel sizes every digit bitmap is scaled to.
		 */
		final int itemWidth = 90;
		final int itemHeight = 180;
		private final int[] imageIds = { R.drawable.nw0, R.drawable.nw1,
				R.drawable.nw2, R.drawable.nw3, R.drawable.nw4, R.drawable.nw5,
				R.drawable.nw6, R.drawable.nw7, R.drawable.nw8, R.drawable.nw9 };
		private Context context;
		private RelativeLayout.LayoutParams layoutParams;
		private List<SoftReference<Bitmap>> bitmaps;

		public SlotAdapter(Context context) {
			this.context = context;
			layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

			// Bitmaps are decoded eagerly in the constructor, one per image id, so
			// bitmaps.get(index) in getItem always finds an entry for indexes 0 to 9.
			bitmaps = new ArrayList<SoftReference<Bitmap>>(imageIds.length);
			for (int i : imageIds) {
				bitmaps.add(new SoftReference<Bitmap>(loadScaled(i)));
			}

		}

		/**
		 * Decodes the resource, scales it to itemWidth by itemHeight with filtering, and then
		 * releases the full-size decode.
		 */
		private Bitmap loadScaled(int id) {
			Bitmap raw = BitmapFactory.decodeResource(context.getResources(),
					id);
			Bitmap scaled = Bitmap.createScaledBitmap(raw, itemWidth,
					itemHeight, true);
			raw.recycle();

			return scaled;
		}

		@Override
		public int getItemsCount() {
			return imageIds.length;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			ImageView imageView;
			// A recycled view is assumed to be an ImageView, since this method only ever returns
			// ImageViews.
			if (convertView != null) {
				imageView = (ImageView) convertView;
			} else {
				imageView = new ImageView(context);
			}

			imageView.setLayoutParams(layoutParams);
			// A null result means the soft reference was cleared. The image is then rebuilt and
			// its entry replaced, so later calls reuse it.
			Bitmap bitmap = bitmaps.get(index).get();
			if (bitmap == null) {
				bitmap = loadScaled(imageIds[index]);
				bitmaps.set(index, new SoftReference<Bitmap>(bitmap));
			}
			imageView.setImageBitmap(bitmap);

			return imageView;
		}

	}

	private WheelView getSlot(int id) {
		return (WheelView) findViewById(id);
	}

	/**
	 * Each wheel gets its own SlotAdapter, which means its own ten bitmaps, plus the shared change
	 * and scroll listeners. It is made cyclic and disabled, then moved to defaultIndex.
	 */
	private void setupSlot(int viewId, int defaultIndex) {

		WheelView slot = getSlot(viewId);
		slot.setViewAdapter(new SlotAdapter(this));
		slot.addChangingListener(changeListener);
		slot.addScrollingListener(scrollListener);
		slot.setCyclic(true);
		slot.setEnabled(false);
		slot.setCurrentItem(defaultIndex);

	}

	private void setSlotItem(int viewId, int itemIndex) {
		WheelView slot = getSlot(viewId);
		slot.setCurrentItem(itemIndex);
	}

	private void startSpin(int viewId, int duration, int minDur) {
		WheelView slot = getSlot(viewId);
		slot.scroll(duration, minDur);
	}

	/**
	 * Each wheel's item is set first and the scrolls are started afterwards. Slot 1 gets the
	 * largest pair of values (110, 9000) and slot 4 the smallest (50, 3000); both are passed
	 * unchanged to WheelView.scroll.
	 */
	final void showResult(final int first, final int second,
						  final int third, final int forth) {
		setSlotItem(R.id.slot_1, first);
		setSlotItem(R.id.slot_2, second);
		setSlotItem(R.id.slot_3, third);
		setSlotItem(R.id.slot_4, forth);

		startSpin(R.id.slot_1, 110, 9000);
		startSpin(R.id.slot_2, 90, 7000);
		startSpin(R.id.slot_3, 70, 5000);
		startSpin(R.id.slot_4, 50, 3000);
	}

	ImageView outImage, midImage;

	protected String packageName;

	protected Resources resources;
	String infoId;

	void loadShakeInfo(String id) {
		Map<String, String> paramMap = UserSession.getInstance()
				.getSessionParams();
		paramMap.put("info_id", id);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.carservice.example/CarcareService/epoint/eprock", ShakeInfoEntity.class,
				new ShakeInfoResponseListener(this),
				new VolleyErrorListener(this), paramMap);

	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.shake_title_bar);
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText(R.string.shake);
		titleBar.setBtnLeftOnclickListener(new ShakeFinishClickListener(this));
		outImage = (ImageView) findViewById(R.id.img_shake_out);
		midImage = (ImageView) findViewById(R.id.img_shake_mid);

		// The wheels are set up before the shaker, and both happen inside initViews, which
		// onCreate calls before readInfoId.
		resetSlots();
		initShaker();


	}

	private void readInfoId() {
		// infoId is null when the starting intent has no "info_id" extra.
		infoId = getIntent().getStringExtra("info_id");
	}

	private void initShaker() {
		vibrator = (Vibrator) getApplication().getSystemService(
				Context.VIBRATOR_SERVICE);
		shakeDetector = new ShakeDetector(this);
		// The shake callback is given the activity.
		shakeDetector.setOnShakeListener(new ShakeAnimationCallback(this));
	}

	private void resetSlots() {

		setupSlot(R.id.slot_1, 0);
		setupSlot(R.id.slot_2, 0);
		setupSlot(R.id.slot_3, 0);
		setupSlot(R.id.slot_4, 0);
	}

	public void vibrate() {
		// A repeat index of -1 plays the pattern once. Its total length is 500 + 200 + 500 + 200 =
		// 1400 ms.
		long[] pattern = { 500, 200, 500, 200 }; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1);

	}

	int slotIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shake);

		// This push call runs right after the layout is set, before the views are set up.
		PushAgent.getInstance(this).onAppStart();

		resources = getResources();
		packageName = this.getPackageName();
		initViews();
		readInfoId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// vibrator and shakeDetector are created in initViews, so this assumes onCreate got that
		// far.
		vibrator.cancel();
		shakeDetector.stop();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The page name here must match the one in onResume so the analytics start and end pair
		// up.
		MobclickAgent.onPageEnd("SakeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SakeActivity");
		MobclickAgent.onResume(this);
	}
}
