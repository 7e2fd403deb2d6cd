/*
 * Handles a notice list reply for the notice fragment. On success the entries go to
 * fragment.handler in a Message and k() is called on the list, and the first successful reply also
 * calls g() once. A failure shows errMsg in a toast and calls k().
 */
package com.jalleto.carcare.ui.fragments;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.NoticeMessageEntity;
import com.jalleto.carcare.tools.DebugLog;

/**
 * 通知响应监听
 * 
 */
class NoticeMessageListener implements Response.Listener<NoticeMessageEntity> {

    final NoticeStateFragment fragment;
    /**
     * Copied into msg.arg1 of each posted Message; its meaning is left to the handler.
     */
    final int position;

    NoticeMessageListener(NoticeStateFragment noticeStateFragment,
            int position) {
        this.fragment = noticeStateFragment;
        this.position = position;
    }

    @Override
    public void onResponse(NoticeMessageEntity nme) {
        handleNoticeMessages(nme);
    }

    public void handleNoticeMessages(NoticeMessageEntity noticeMessageEntity) {
        int errCode = noticeMessageEntity.getErrCode();
        DebugLog.i("errCode:" + errCode);
        String errMsg = noticeMessageEntity.getErrMsg();
        if (AppConstants.successCode == errCode) {
            int size = noticeMessageEntity.getInfolist().size();
            DebugLog.i("msg-->EntitySize:" + size);
            // Only batches of 1 to 10 entries are posted. An empty list or a list of 11 entries
            // sends nothing, though k() below still runs.
            if (size > 0 && size <= 10) {
                Message msg = new Message();
                msg.what = noticeMessageEntity.getInfolist().size();
                msg.obj = noticeMessageEntity.getInfolist();
                msg.arg1 = position;
                fragment.handler.sendMessage(msg);
            }
            fragment.pullRefreshListView.k();
            // 仅在第一次加载完成后执行一次
            if (fragment.offset == 0) {
                fragment.pullRefreshListView.g();
                fragment.offset = 1;
            }
            DebugLog.i("messages:" + String.valueOf(fragment.messages));
        } else {
            Toast.makeText(fragment.context, errMsg, Toast.LENGTH_SHORT)
                    .show();
            fragment.pullRefreshListView.k();
            DebugLog.i("errMsg:" + errMsg);

        }
    }
}
