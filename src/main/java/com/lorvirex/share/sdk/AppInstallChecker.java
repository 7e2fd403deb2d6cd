/*
 * Checks whether an app package is installed on the device, with fixed package names for Weibo, QQ
 * and WeChat. Each public check calls one private method that fetches the installed-package list
 * from the PackageManager and compares package names exactly.
 */
package com.lorvirex.share.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class AppInstallChecker {

    /**
     * [是否安装新浪微博]
     *
     * @return true: 安装; false: 未安装;
     */
    public static boolean isWeiboInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    private static boolean isPackageInstalled(Context context, String identification) {
        // Flag 0 asks for no extra package details. The whole list is fetched and scanned from the
        // start on every call, so repeated checks repeat the query.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.applicationInfo.packageName.equals(identification)) {
                return true;
            }
        }
        return false;
    }

    /**
     * [是否安装QQ]
     *
     * @return true: 安装; false: 未安装;
     */
    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * [是否安装微信]
     *
     * @return true: 安装; false: 未安装;
     */
    public static boolean isWechatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

}
