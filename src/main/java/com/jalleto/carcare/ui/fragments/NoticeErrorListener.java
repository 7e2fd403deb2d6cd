/*
 * Handles a failed notice request in three steps: it logs the error, shows a short toast with the
 * text VolleyErrorHelper derives from it, and calls k() on the fragment's list. k() is the same
 * call NoticeMessageListener makes on every path.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class NoticeErrorListener implements Response.ErrorListener {

    final NoticeStateFragment fragment;

    NoticeErrorListener(NoticeStateFragment noticeStateFragment) {
        this.fragment = noticeStateFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.i("Error.Response:" + error);
        ToastUtil.showShort(fragment.context,
                VolleyErrorHelper.getErrorMessage(error, fragment.context));
        fragment.pullRefreshListView.k();
    }
}
