/*
 * Shows the signed-in user's profile from UserSession (name, login name, Alipay code, car style,
 * avatar and remaining reward count), blurs the avatar into the header background, and lets the
 * user replace the avatar. onCreate measures the status bar and wires the views, and onResume
 * re-reads the session and asks the server for the reward count each time the screen returns.
 * Avatar replacement goes camera or gallery (request 1 or 2), then crop (request 3), then a
 * multipart upload. Every step reads or writes the same appDirPath + "user_icon.jpg" file. When
 * the cached "Analoglogin" value marks a guest login, the profile rows show an alert instead of
 * opening anything.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.surplus_reward.InfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.ImageHelper;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.JsonUtil;
import com.jalleto.carcare.tools.SDCardUtils;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.ShowAlert;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.image.FastBlur;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.CircleImageView;
import com.jalleto.carcare.ui.widgets.JfbAccountPopupWindow;
import com.jalleto.carcare.ui.widgets.PhotoPickerPopupWindow;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements OnClickListener, JfbAccountPopupWindow.ResultCallback {

	/**
	 * Holds the activity itself; toasts, dialogs and getStatusBarHeight use it as their Context.
	 */
	Context 					context					=	this;

	private TitleBarView 		titleBar;
	ImageView 					headBgImage;
	private RelativeLayout 		userTelRoot,alipayRoot,shareRoot,rewardRoot,myAccountRoot;
	private ImageView			userNameArrow,alipayArrow;
	private TextView 			userTelText,alipayText,headUserNameText,userNameText,carStyleNameText,rewardCountText;
	private View 				personalLayout;
	private PhotoPickerPopupWindow  	photoPopup;
	CircleImageView 			userIconView;
	RelativeLayout 				headRootLayout;
	private JfbAccountPopupWindow alipayPopup;
	
	/**
	 * Directory on the SD card that holds user_icon.jpg: the camera writes it, the crop overwrites
	 * it, and uploadUserIcon reads it.
	 */
	String appDirPath = SDCardUtils.getSDCardPath() + "carcare/";
	
	/**
	 * 2 * 1024 * 1024 = 2097152 bytes, compared with the file length as a float; a file of exactly
	 * this size still passes because uploadFile tests strictly greater.
	 */
	private static float    MAX_UPLOAD_SIZE      = 2 * 1024 * 1024;//最大上传大2M
    /**
     * Result codes of uploadFile; UPLOAD_SUCCESS only means the request was dispatched, not that
     * the server accepted it.
     */
    private static int      UPLOAD_SUCCESS       = 0;
    private static int      UPLOAD_TOO_LARGE     = 1;
    private static int      UPLOAD_NOT_FOUND     = 2;
    
    /**
     * Read from SharedPreferences on every refresh, defaulting to 0 when never stored.
     */
    private int loginType;//判断是哪种登陆类型的数字
    /**
     * Computed once in onCreate and subtracted from the screen height to size the Alipay popup.
     */
    private int statusBarHeight;//状态栏高度

    ImageHelper imageLoader;
    
    /**
     * Stays null until the reward request returns a parsed entity, so the reward screen can be
     * opened with a null extra.
     */
    private InfoEntity 			rewardInfo;
	
	/**
	 * Equal to "Analoglogin" for a guest session; every profile-row click checks it before acting.
	 */
	private String 				loginMode;


	
	/**
     * 将图片缩小并模糊后设为view的背景
     */
    final void applyBlurBackground(Bitmap src, View view){
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (view.getMeasuredWidth() / 8.0F), 
        		(int) (view.getMeasuredHeight() / 8.0F), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.translate(-view.getLeft() / 8.0F,
        		-view.getTop() / 8.0F);
        canvas.scale(1 / 8.0F, 1 / 8.0F);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(src, 0, 0, paint);
        Bitmap blurBitmap = FastBlur.doBlur(scaledBitmap, 20, true);
        // View.setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < 16)
        {
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), blurBitmap));
        }
        else
        {
            view.setBackground(new BitmapDrawable(getResources(), blurBitmap));
        }
    }
    
    /**
     * Binds the layout, makes this activity the click handler for the avatar and five profile
     * rows, and builds both popups. Guest labels are set here and again in refreshUserInfo.
     */
    private void initViews()
	{
    	personalLayout = this.findViewById(R.id.layout_personal);
		titleBar = (TitleBarView)this.findViewById(R.id.user_title_bar);
		userIconView = (CircleImageView)this.findViewById(R.id.civ_user_icon);
		headRootLayout = (RelativeLayout)this.findViewById(R.id.rl_head_root);
		headBgImage = (ImageView)this.findViewById(R.id.img_head_bg);
		
		headUserNameText = (TextView)this.findViewById(R.id.tv_head_user_name);
		userNameText = (TextView)this.findViewById(R.id.tv_user_name);
		userTelText = (TextView)this.findViewById(R.id.tv_user_tel);
		alipayText = (TextView)this.findViewById(R.id.tv_user_alipay);
		carStyleNameText = (TextView)this.findViewById(R.id.tv_car_style_name);
		rewardCountText = (TextView)this.findViewById(R.id.tv_reward_count);
		
		//个人信息区域
		myAccountRoot = (RelativeLayout)this.findViewById(R.id.user_my_account_root);
		userTelRoot = (RelativeLayout)this.findViewById(R.id.user_tel_root);
		alipayRoot = (RelativeLayout)this.findViewById(R.id.user_alipay_root);
		
		shareRoot = (RelativeLayout)this.findViewById(R.id.user_share_root);
		rewardRoot = (RelativeLayout)this.findViewById(R.id.user_reward_root);
		
		userNameArrow = (ImageView)this.findViewById(R.id.user_name_arrow);
		alipayArrow = (ImageView)this.findViewById(R.id.user_aliplay_arrow);
		
		myAccountRoot.setOnClickListener(this);
		userTelRoot.setOnClickListener(this);
		alipayRoot.setOnClickListener(this);
		userIconView.setOnClickListener(this);
		shareRoot.setOnClickListener(this);
		rewardRoot.setOnClickListener(this);
		
		// The activity is passed as both context and listener, so the popup's photograph, album
		// and cancel buttons arrive in onClick.
		photoPopup = new PhotoPickerPopupWindow(this,this);
        // Reports its outcome back through onResult.
        alipayPopup = new JfbAccountPopupWindow(this, this, 0);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setTitleText(R.string.user_info);
        // Back recycles the avatar bitmap only when it is a live BitmapDrawable bitmap, then
        // finishes the screen.
        titleBar.setBtnLeftOnclickListener(new TitleBarView.OnClickListener(){
			@Override
			public void onClick() {
				if(null != userIconView && null != userIconView.getDrawable())
				{
					if(userIconView.getDrawable() instanceof BitmapDrawable)
					{
						BitmapDrawable drawable = (BitmapDrawable)userIconView.getDrawable();
						Bitmap headBmp = drawable.getBitmap();
						if(null != headBmp && !headBmp.isRecycled())
						{
							headBmp.recycle();
							headBmp = null;
						}
					}
				}
				UserInfoActivity.this.finish();
			}
		});
        // The cache value doubles as the guest flag: only the exact string "Analoglogin" switches
        // to guest mode.
        loginMode = MainApp.getInstance().getCache().getAsString("Analoglogin");
        if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){

        	userTelText.setText("游客登录");
			alipayText.setText("游客登录");
			
		}
	}
    
	/**
	 * Runs on every resume and after a successful Alipay submission. The pre-draw listener is
	 * armed first so the blur happens on the next frame, after the images below have been
	 * assigned. The reward request runs asynchronously and fills the count later.
	 */
	private void refreshUserInfo()
	{
		setHeadPreDrawListener();
		UserEntity tmpUser = UserSession.getInstance().getUser();
		loadRemainRewards();
		
		// SPUtils.get returns Object, so the stored value is cast to Integer with 0 as default.
		loginType = (Integer) SPUtils.get(this, "login_type", 0);
		DebugLog.i("loginType" + loginType);
			
		// The header keeps its previous text when the name is empty, while the name row below
		// falls back to "未设置".
		String headUserName = tmpUser.getUSER_NAME();
		if(!StringUtil.isNullOrEmpty(headUserName))
		{
			headUserNameText.setText(headUserName);
		}
		String carStyleName = tmpUser.getSTYLENAME();
		if(!StringUtil.isNullOrEmpty(carStyleName))
		{
			carStyleNameText.setText(carStyleName);
		}
		else
		{
			carStyleNameText.setText(carStyleName);
		}
		
		String userName = tmpUser.getUSER_NAME();
		if(!StringUtil.isNullOrEmpty(userName))
		{
			userNameText.setText(userName);
		}
		else
		{
			userNameText.setText("未设置");
		}
		
		if(!StringUtil.isNullOrEmpty(tmpUser.getLOGINNAME()))
		{
            userTelText.setText(tmpUser.getLOGINNAME());
		}
		
		// Once an Alipay code exists the row stops being clickable so the entry popup cannot be
		// reopened; an empty code keeps it clickable.
		String aliPayName = tmpUser.getALIPAY_CODE();
		if(!StringUtil.isNullOrEmpty(aliPayName))
		{
			alipayRoot.setClickable(false);
			alipayText.setText(aliPayName);
		}
		else
		{
			alipayText.setText("未设置");
			alipayRoot.setClickable(true);
		}
		
		// Guest labels are reapplied after the fields above, because the login-name branch would
		// otherwise overwrite them.
		if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){

	        	userTelText.setText("游客登录");
				alipayText.setText("游客登录");
				
			}
		
		String imgUrl = tmpUser.getIMAGE();
        // The default icon is supplied for every fallback slot, so a missing or failing URL still
        // shows it.
        imageLoader.displayImageWithFallback(imgUrl, userIconView, R.drawable.default_user_icon,
        		R.drawable.default_user_icon, R.drawable.default_user_icon);
		
		if(!StringUtil.isNullOrEmpty(imgUrl))
		{
			// The hidden header image only serves as the bitmap source for the blur in
			// setHeadPreDrawListener.
			imageLoader.displayImage(tmpUser.getIMAGE(), headBgImage, R.drawable.default_user_icon);
		}
		// INVISIBLE keeps the view in layout and holding its drawable, but never draws it; only
		// the blurred background is seen.
		headBgImage.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * One-shot listener: it removes itself on its first call, so each refresh blurs at most once.
	 * If headBgImage holds no live BitmapDrawable at that frame, nothing is blurred for this
	 * refresh.
	 */
	private void setHeadPreDrawListener()
	{
		headBgImage.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				headBgImage.getViewTreeObserver().removeOnPreDrawListener(this);
				if(null != headBgImage.getDrawable())
				{
					if(headBgImage.getDrawable() instanceof BitmapDrawable)
					{
						BitmapDrawable drawable = (BitmapDrawable)headBgImage.getDrawable();
						Bitmap headBmp = drawable.getBitmap();
						if(null != headBmp && !headBmp.isRecycled())
						{
							applyBlurBackground(headBmp, headRootLayout);
						}
					}
				}
				// Returning true lets the current frame proceed.
				return true;
			}
		});
	}
	
	/**
	 * Uploads the cropped avatar file. A file over the limit is deleted and reported, a missing
	 * file is reported, and a dispatched upload is left to UserInfoUploadCallback.
	 */
	private void uploadUserIcon(){
        String path = appDirPath + "user_icon.jpg";
        if (SDCardUtils.isSDCardEnable()){
            int flag = uploadFile("https://app1.service.example/CarcareService/setting/setImageFromAndroid", String.valueOf(UserSession.getInstance().getUser().getUSERID()), path);
            if (UPLOAD_TOO_LARGE == flag){
                FileUtils.deleteFileWithPath(path);
                ToastUtil.showShort(context, "文件太大！");
            }else if (UPLOAD_NOT_FOUND == flag){
                ToastUtil.showShort(context, "文件不存在！");
            }
        }
        else
        {  
            ToastUtil.showShort(context, "SD卡不存在！");
        }
    }
	
	/**
	 * 获得顶部状态栏高度
	 */
	private int getStatusBarHeight(){
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // status_bar_height is read as a static field, so Java ignores the instance passed to
            // get.
            int x = (Integer) field.get(o);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        return statusBarHeight;
    }
	    
	/**
     * 上传图片文件
     */
    public int uploadFile(String url, String userID, String filePath) {
        File file = new File(filePath);
        DebugLog.i("uploadFile:" + file.exists() + ", fileLength:" + file.length());
        if (!file.exists()) {
            return UPLOAD_NOT_FOUND;
        }
        DebugLog.i("");
        // file.length() is safe here because existence was checked first; a missing file would
        // report 0.
        float fileLength = file.length();
        if (MAX_UPLOAD_SIZE < fileLength){
            return UPLOAD_TOO_LARGE;
        }
        
        showLoading("正在上传...");
        
        RequestParams params = new RequestParams();
        params.b("userid", (String)UserSession.getInstance().getSessionParams().get("userid"));
        params.b("session", (String)UserSession.getInstance().getSessionParams().get("session"));
        params.addBodyParameter("file", file);
        DebugLog.i("uploadFile:" + filePath);
        HttpUtils http = new HttpUtils();
        // 5 * 60 * 1000 = 300000 ms, five minutes.
        http.a(5 * 60 * 1000L);
        http.send(HttpRequest.HttpMethod.POST, url, params, new UserInfoUploadCallback(this));

        return UPLOAD_SUCCESS;
    }
	
	/**
	 * Logs upload progress and, on success, refreshes the profile.
	 */
	private class UploadUserIconCallBack extends RequestCallBack<String>
    {
        @Override
        public void onCancelled()
        {
            super.onCancelled();
            DebugLog.i("上传终止");
        }
        
        @Override
        public void onFailure(HttpException error, String msg)
        {
            DebugLog.i(msg);
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo)
        {
            DebugLog.i(responseInfo.result);
            refreshUserInfo();
        }
        
        @Override
        public void onLoading(long total, long current, boolean isUploading)
        {
            // For 512 of 2048 bytes this gives 25; when total is 0, the double division yields NaN
            // or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            int value = (int)((double)current / (double)total * 100);
            DebugLog.i(value + "%");
        }
    }
	
	/**
	 * 获取剩余奖励
	 */
	public void loadRemainRewards()
	{
		Map<String, String> remainRewardsParams = UserSession.getInstance().getSessionParams();
		
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "https://app1.service.example/CarcareService/condition/remainRewards", new SurplusRewardListener(), new ErrorListener(), remainRewardsParams);
	}
	
	private class SurplusRewardListener implements Response.Listener<String> {

		@Override
		public void onResponse(String response) {
			if(response != null) {
				
				try {
					
					// A parse failure is caught and printed, so the reward count keeps its
					// previous text.
					InfoEntity entity = (InfoEntity)JsonUtil.fromJson(response, InfoEntity.class);
					
					showRewardInfo(entity);
					
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	private class ErrorListener implements Response.ErrorListener {

		@Override
		public void onErrorResponse(VolleyError error) {
			DebugLog.i(String.valueOf(error));
		}
		
	}

    @Override
    public void onResult(int result){
        if (1 == result){
            refreshUserInfo();
        }else if (2 == result){
            // 对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.prompt);
            builder.setMessage("提交失败");
            // The listener is empty, so the button only dismisses the dialog.
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which){
                }
            });
            builder.create().show();
        }
    }
	
	/**
	 * Requests a square 180x180 crop written back to user_icon.jpg instead of returned as intent
	 * data, under request code 3.
	 */
	public void startCrop(Uri uri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 180);
		intent.putExtra("outputY", 180);
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(new File(appDirPath, "user_icon.jpg")));
		startActivityForResult(intent, 3);
	}
	
	
	/**
	 * Adds drive and parking counts: 3 and 2 show "剩余5次", while 0 and 0 show the no_amount string.
	 * A null entity leaves both the text and rewardInfo unchanged.
	 */
	public void showRewardInfo(InfoEntity entity)
	{	
		if(entity!=null)
		{
			rewardInfo = entity;
			int totalRewards=entity.getmDriveTimes()+entity.getmParkingTimes();
			if (totalRewards==0){
				rewardCountText.setText(getResources().getString(R.string.no_amount));
			}else {
				rewardCountText.setText("剩余"+totalRewards+"次");
			}
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results go straight to super, so no crop or upload starts.
		if (resultCode != RESULT_OK)
		{
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		switch (requestCode)
		{
			// The camera was told to write to user_icon.jpg, so the crop is fed that file's Uri
			// instead of the returned intent.
			case 1:// 拍照返回
			{
				if(SDCardUtils.isSDCardEnable())
				{
					Uri uri = Uri.fromFile(new File(appDirPath + "user_icon.jpg"));
					startCrop(uri);
				}
				else
				{  
					ToastUtil.showShort(this, "SD卡不存在！");
				}
				break;
			}
			case 2:// 相册选择返回
			{
				if(data != null)
				{
					// The gallery returns the picked image's Uri in the intent data.
					startCrop(data.getData());
				}
				break;
			}
			case 3:// 裁剪返回
			{
				if(data != null)
				{
					// The upload reads the file the crop wrote; data only has to be non-null to
					// get here.
					uploadUserIcon();
				}
				break;
			}
			default:
				break;
				
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
    
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this, UserInfoEditActivity.class);
		switch (v.getId())
		{
			case R.id.civ_user_icon:
			{
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					photoPopup.showAtLocation(personalLayout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				break;
			}
			case R.id.user_my_account_root:
			{
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					intent.putExtra("page_type", 1);
					startActivity(intent);
				}
				
				break;
			}
			case R.id.user_tel_root:
			{
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					intent.putExtra("page_type", 2);
					startActivity(intent);
				}
				
				break;
			}
			case R.id.user_alipay_root:
			{
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					DisplayMetrics metric = new DisplayMetrics();  
					getWindowManager().getDefaultDisplay().getMetrics(metric);  
					// With a 1920 px display and a 75 px status bar the popup is 1845 px tall.
					int height = metric.heightPixels - statusBarHeight;
					alipayPopup.setHeight(height);
					alipayPopup.showAtLocation(personalLayout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				
				break;
			}
			case R.id.user_share_root:
			{
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					startActivity(new Intent(context, MyShareActivity.class));
				}
				
				break;
			}
			case R.id.user_reward_root:
			{
				
				if (!StringUtil.isNullOrEmpty(loginMode) && "Analoglogin".equals(loginMode)){
					ShowAlert dialog = ShowAlert.getInstance();
					dialog.setmContext(context);
					dialog.setConfirmButton(getResources().getString(R.string.confirm));
			        dialog.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
				}else {
					Intent rewardIntent = new Intent(context, MothReadActivity.class);
					// rewardInfo is still null if the reward request has not returned yet.
					rewardIntent.putExtra("infoEntity", rewardInfo);
					startActivity(rewardIntent);
				}
				break;
			}
			case R.id.btn_photograph:
			{
				photoPopup.dismiss();
				if(SDCardUtils.isSDCardEnable())
				{
					// The directory must exist before the camera is asked to write user_icon.jpg
					// into it.
					File appDir = new File(appDirPath);
					if(!appDir.exists()){
						appDir.mkdirs();
					}
					Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(appDirPath, "user_icon.jpg")));
					startActivityForResult(intentFromCapture, 1);
				}
				else
				{  
					ToastUtil.showShort(this, "SD卡不存在！");
				}
				break;
			}
			case R.id.btn_select_from_album:
			{
				photoPopup.dismiss();
				if(SDCardUtils.isSDCardEnable())
				{
					DebugLog.i("sdCardPath:" + SDCardUtils.getSDCardPath());
					File appDir = new File(appDirPath);
					if(!appDir.exists()){
						appDir.mkdirs();
					}
					// Picks from external image storage; the chosen Uri comes back under request
					// code 2.
					Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intentFromGallery, 2);
				}
				else
				{  
					ToastUtil.showShort(this, "SD卡不存在！");
				}
				break;
			}
			case R.id.btn_cancel:
			{
				photoPopup.dismiss();
				break;
			}
            default:
                break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		// imageLoader must exist before onResume calls refreshUserInfo.
		imageLoader = new ImageHelper();
		statusBarHeight = getStatusBarHeight();
		initViews();
	}
	
	 @Override
     protected void onPause()
     {
         super.onPause();
         //友盟页面统计代码
         MobclickAgent.onPageEnd("UserInfoActivity");
         MobclickAgent.onPause(this);
     }
     
     @Override
     protected void onResume()
     {
         super.onResume();
         //友盟统计代码
         MobclickAgent.onPageStart("UserInfoActivity");
         MobclickAgent.onResume(this);
         // Refreshing on every resume shows edits made in UserInfoEditActivity when the user
         // returns.
         refreshUserInfo();
     }
}
