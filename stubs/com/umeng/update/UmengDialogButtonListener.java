/*
 * Stand-in for the Umeng update SDK's UmengDialogButtonListener (status 6 = the user declined).
 */
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
