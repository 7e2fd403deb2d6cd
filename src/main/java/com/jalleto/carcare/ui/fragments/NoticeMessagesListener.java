/*
 * Handles a notice-message response for the state fragment. On success it hands a batch of
 * messages to the fragment's autoRefresher handler, tagged with the load mode this listener was
 * built with. On failure it toasts the server's message. Both paths end by calling k() on the
 * refresh list.
 */
package com.jalleto.carcare.ui.fragments;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.NoticeMessageEntity;
import com.jalleto.carcare.tools.DebugLog;

class NoticeMessagesListener implements Response.Listener<NoticeMessageEntity> {
	
	final StateFragment stateFragment;
	final int loadMode;
	
	NoticeMessagesListener(final StateFragment stateFragment, final int loadMode){
		this.stateFragment = stateFragment;
		this.loadMode = loadMode;
	}

	@Override
	public void onResponse(NoticeMessageEntity arg0) {
		handleNoticeMessages(arg0);
	}
	
	public void handleNoticeMessages(NoticeMessageEntity arg0) {
		int errCode = arg0.getErrCode();
		DebugLog.i("errCode:" + errCode);
		String errMsg = arg0.getErrMsg();
		if (AppConstants.successCode == errCode) {
			int size = arg0.getInfolist().size();
			DebugLog.i("msg-->EntitySize:" + size);
			// Only batches of one to ten entries are forwarded. An empty list or, for example, 11
			// entries sends no message, but k() is still called below.
			if (size > 0 && size <= 10) { 
				Message msg = new Message();
				msg.what = arg0.getInfolist().size();
				msg.obj = arg0.getInfolist();
				// arg1 carries the loadMode given at construction, such as 2 or 3 from
				// StateRefreshListener, and what carries the entry count.
				msg.arg1 = loadMode;
				stateFragment.autoRefresher.sendMessage(msg);
			}  
			stateFragment.refreshListView.k();

			//首次加载完成
			if (stateFragment.page == 0) {
				// page is set to 1 right after, so g() runs only on the first successful response.
				stateFragment.refreshListView.g();
				stateFragment.page = 1;
			}

			DebugLog.i("messages:" + String.valueOf(stateFragment.messages));
		} else { 
			Toast.makeText(stateFragment.context, errMsg, Toast.LENGTH_SHORT).show(); 
			stateFragment.refreshListView.k();
			DebugLog.i("errMsg:" + errMsg);
		}
	} 
}
