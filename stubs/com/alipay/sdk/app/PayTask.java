/*
 * Stand-in for the Alipay SDK's PayTask. No payment can be made here: pay() answers that the user
 * cancelled (resultStatus 6001). A test may call answerPaidForTest(true) to have it answer paid
 * (resultStatus 9000). The answer has the SDK's form
 * resultStatus={...};memo={...};result={...}, the result echoing the order info.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Test hook only: the app never calls it. */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
