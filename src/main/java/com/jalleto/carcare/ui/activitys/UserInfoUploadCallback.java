/*
 * Callback for the avatar upload. A reply body is parsed with Gson; when that yields an entity,
 * the returned head URL is stored on the session user and loaded into both the header background
 * and the avatar view. The local user_icon.jpg in the app directory is then deleted. A null result
 * or the HttpException override toasts an upload failure.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UploadEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;

class UserInfoUploadCallback extends com.lidroid.xutils.http.a.d<String> {
    final UserInfoActivity activity;

    UserInfoUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        DebugLog.i("conn...");
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // The progress override only logs the count, labelled by the isUploading flag.
        if (isUploading) {
            DebugLog.i("upload: " + current + "/" + total);
        } else {
            DebugLog.i("reply: " + current + "/" + total);
        }
    }

    @Override
    public void a(HttpException error, String msg) {
        activity.dismissLoading();
        DebugLog.i("uploadFile: " + msg);
        ToastUtil.showShort(activity.context, "上传失败！");
    }

    @Override
    public void a(com.lidroid.xutils.http.d<String> responseInfo) {
        DebugLog.i("reply: " + responseInfo.a);
        activity.dismissLoading();
        String json = responseInfo.a;
        Gson gson = new Gson();
        // Gson returns null for an empty body, which leads to the failure toast below; malformed
        // JSON throws here instead.
        UploadEntity uploadEntity = gson.fromJson(json, UploadEntity.class);
        DebugLog.i("uploadEntity: " + uploadEntity);
        // The path is built before the null check, but the file is deleted only after a reply that
        // parsed.
        String fileName = activity.appDirPath + "user_icon.jpg";
        if (uploadEntity != null) {
            String iconUrl = uploadEntity.getHead_URL();
            UserSession.getInstance().getUser().setIMAGE(iconUrl);
            activity.dismissLoading();
            activity.imageLoader.displayImage(iconUrl, activity.headBgImage, R.drawable.default_user_icon);
            // The avatar view passes default_user_icon for all three drawable arguments.
            activity.imageLoader.displayImageWithFallback(iconUrl, activity.userIconView, R.drawable.default_user_icon,
                    R.drawable.default_user_icon, R.drawable.default_user_icon);
            DebugLog.i("fileName:" + fileName);
            FileUtils.deleteFileWithPath(fileName);
        } else {
            ToastUtil.showShort(activity.context, "上传失败");
        }
    }
}
