// Stand-in for xUtils' RequestCallBack under its obfuscated name com.lidroid.xutils.http.a.d:
// a() is onStart, a(long, long, boolean) onLoading, a(HttpException, String) onFailure and
// a(http.d) onSuccess.
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class d<T> extends RequestCallBack<T> {

    public void a() {
    }

    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(HttpException error, String msg);

    public abstract void a(com.lidroid.xutils.http.d<T> responseInfo);

    @Override
    public final void onStart() {
        a();
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading) {
        a(total, current, isUploading);
    }

    @Override
    public final void onSuccess(ResponseInfo<T> responseInfo) {
        a(new com.lidroid.xutils.http.d<T>(responseInfo.result));
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        a(error, msg);
    }
}
