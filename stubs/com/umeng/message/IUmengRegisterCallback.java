/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
