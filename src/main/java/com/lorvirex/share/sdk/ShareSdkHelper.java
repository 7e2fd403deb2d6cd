/*
 * Builds ShareSDK share parameters from a ShareContent and sends them to one platform per method:
 * Weibo, QQ, QZone, WeChat friends or WeChat Moments. Each method copies title, text, URL and
 * image from the content into a ShareParams, looks up the platform by name and calls share. The
 * Weibo path first rewrites that platform's developer info to enable client sharing. The two
 * WeChat paths send a 150x150 bitmap instead of an image URL.
 */
package com.lorvirex.share.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorvirex.share.domain.ShareContent;

import java.util.HashMap;

public class ShareSdkHelper {

    /**
     * 分享到微博
     */
    public static void shareToWeibo(Context ctx, ShareContent content) {
        // Collects the full developer info that replaces Weibo's configuration further down.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(content.getTitle());
        // URL is appended straight after the text with no separator. A null URL appends nothing.
        sp.setText(content.getText() + (content.getUrl() == null ? "" : content.getUrl()));
        sp.setImageUrl(content.getImageUrl());

        // 复用已配置的微博参数，并改为通过客户端分享
        Platform wei = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Key, secret and redirect URL are copied from the current Weibo configuration so that
        // replacing the dev info keeps them. One variable is reused for all three values.
        String appkey = (String) wei.getDevinfo("AppKey");
        hashMap.put("AppKey", appkey);

        appkey = (String) wei.getDevinfo("AppSecret");
        hashMap.put("AppSecret", appkey);

        appkey = (String) wei.getDevinfo("RedirectUrl");
        hashMap.put("RedirectUrl", appkey);

        // These two flags are the only entries added beyond the copied values.
        hashMap.put("ShareByAppClient", true);
        hashMap.put("Enable", true);

        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, hashMap);

        // The platform is looked up again after the dev info is replaced, instead of reusing wei,
        // and only then is the share sent.
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }

    /**
     * 分享到QQ
     */
    public static void shareToQq(ShareContent content) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(content.getTitle());
        // QQ receives the link as the title URL, where the Weibo path appends it to the text
        // instead.
        sp.setTitleUrl(content.getUrl());
        sp.setText(content.getText());
        sp.setImageUrl(content.getImageUrl());

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * 分享到微信好友
     */
    public static void shareToWechat(Context ctx, ShareContent content) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE); // SHARE_TEXT 仅是文本信息; SHARE_WEBPAGE 是网页分享

        Bitmap res = null;
        // A null or empty image path skips decoding. decodeFile also returns null when the file
        // cannot be read or decoded.
        if (!TextUtils.isEmpty(content.getImagePath())) {
            res = BitmapFactory.decodeFile(content.getImagePath());
        }
        // When there is no usable image, a blank 150x150 ARGB_8888 bitmap is sent, so the image
        // data is never null.
        if (res == null) {
            Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            res = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        } else {
            // A decoded image is scaled with filtering to exactly 150x150, ignoring aspect ratio:
            // for example, a 600x300 picture is squashed to 150x150.
            res = Bitmap.createScaledBitmap(res, 150, 150, true);
        }
        sp.setImageData(res);

        sp.setTitle(content.getTitle());
        sp.setText(content.getText());
        sp.setUrl(content.getUrl());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * 分享到QQ空间
     */
    public static void shareToQzone(ShareContent content) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(content.getTitle());
        sp.setTitleUrl(content.getUrl());
        sp.setText(content.getText());
        sp.setImageUrl(content.getImageUrl());
        // The same content URL is used as both the title URL and the site URL.
        sp.setSiteUrl(content.getUrl());

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareToWechatMoments(Context ctx, ShareContent content) {
        // Same steps as shareToWechat. The only difference is that the platform looked up at the
        // end is WechatMoments.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE); // SHARE_TEXT 仅是文本信息; SHARE_WEBPAGE 是网页分享

        Bitmap res = null;
        if (!TextUtils.isEmpty(content.getImagePath())) {
            res = BitmapFactory.decodeFile(content.getImagePath());
        }
        if (res == null) {
            Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            res = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        } else {
            res = Bitmap.createScaledBitmap(res, 150, 150, true);
        }
        sp.setImageData(res);

        sp.setTitle(content.getTitle());
        sp.setText(content.getText());
        sp.setUrl(content.getUrl());

        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.share(sp);
    }


}
