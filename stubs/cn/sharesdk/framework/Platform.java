/*
 * Stand-in for ShareSDK's Platform: a sharing target (Weibo, QQ, WeChat...). No platform client
 * or network is reachable here, so share() hands the content nowhere (the app sets no
 * result listener to tell).
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    final Map<String, Object> devInfo = new HashMap<String, Object>();

    public String getDevinfo(String key) {
        Object value = devInfo.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void share(ShareParams params) {
    }

    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setShareType(int shareType) {
        }
    }
}
