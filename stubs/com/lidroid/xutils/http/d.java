// Stand-in for xUtils' ResponseInfo under its obfuscated name com.lidroid.xutils.http.d: the
// answer handed to a com.lidroid.xutils.http.a.d callback, its body in a.
package com.lidroid.xutils.http;

public class d<T> extends ResponseInfo<T> {

    public final T a;

    public d(T result) {
        super(result);
        a = result;
    }
}
