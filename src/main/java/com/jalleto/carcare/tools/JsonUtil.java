/*
 * Static helpers that convert between JSON text and objects, using a new Gson for each call. The
 * Type overload handles generic types, such as typed lists, that a Class cannot express.
 */
package com.jalleto.carcare.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json,cls);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json,typeOfT);
    }

    public static String toJson(Object src) {
        Gson gson = new Gson();
        return gson.toJson(src);
    }
}
