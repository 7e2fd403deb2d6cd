/*
 * Keeps one shared ListData of messages and merges each loaded batch into it. A RefreshHandler
 * created here receives load results, calls dispatchResult with the batch and a mode taken from
 * arg1, then passes the updated list to the caller's callback. Mode 1 replaces the list, mode 2
 * feeds a refresh batch to the front, and mode 3 appends a batch at the end.
 */
package com.jalleto.carcare.session;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.entity.ListData;
import com.jalleto.carcare.entity.MessageEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Iterator;
import java.util.LinkedList;

public class MessageManager {
	static volatile MessageManager instance = null;
	MainApp app;

	public interface ListCallback {
		void onLoaded(ListData data);
	}

	ListData listData = new ListData();

	private MessageManager() {
	}

	/**
	 * Double-checked locking on the volatile field creates the instance once under the class lock.
	 */
	public static MessageManager getInstance() {
		if (instance == null) {
			synchronized (MessageManager.class) {
				if (instance == null) {
					instance = new MessageManager();
					instance.app = MainApp.getInstance();
				}
			}
		}
		return instance;
	}

	/**
	 * result must be a LinkedList of MessageEntity. A nums value other than 1, 2 or 3 leaves the
	 * list unchanged.
	 */
	final void dispatchResult(int action, Object result, int nums, ListCallback c) {
		int size;
		LinkedList msgDatas = (LinkedList) result;
		size = msgDatas.size();
		switch (nums) {
		case 1:
			listData.setMessgeDatas(msgDatas);
			Iterator iterator=msgDatas.iterator();
			while(iterator.hasNext()){
				DebugLog.i("msg-->init:"+iterator.next());
			}
			return;
		case 2:
			DebugLog.i("msg-->mlist:"+msgDatas.size());
			// A refresh batch of more than 10 items is dropped. Otherwise each item goes through
			// addMessgeDataInFirst in list order.
			if(size <= 10){
				Iterator msgData=msgDatas.iterator();
				while(msgData.hasNext()){
					Object msg =msgData.next();
					DebugLog.i("msg-->refresh:"+msg);
					listData.addMessgeDataInFirst((MessageEntity)msg);
				}
			}
			break;
		case 3:
			DebugLog.i("msg-->oldDataSize:" + msgDatas);
			// Exactly 10 items are all appended, and more than 10 append nothing. A shorter batch
			// is appended until an item's ID equals the last item's ID; for example, 4 items with
			// distinct IDs all get appended and the return fires on the fourth.
			if(size == 10){
				Iterator msgData=msgDatas.iterator();
				while(msgData.hasNext()){
					Object msg =msgData.next();
					DebugLog.i("msg-->more:"+msg);
					listData.addMessgeDataInLast((MessageEntity)msg);
				}
			}else if(size < 10){
				Iterator msgData=msgDatas.iterator();
				while(msgData.hasNext()){
					Object msg =msgData.next();
					DebugLog.i("msg-->more:"+msg);
					listData.addMessgeDataInLast((MessageEntity)msg);
					if(((MessageEntity)msgDatas.getLast()).getID().equals(((MessageEntity)msg).getID())){
						return;
					}
				}
			}
			return;
		}
	}

	/**
	 * pages becomes the handler's lastPage limit.
	 */
	public Handler createHandler(PullToRefreshListView listView, BaseAdapter adapter, TextView emptyView, ListCallback c, int pages) {
		return new RefreshHandler(this, c, pages, listView, adapter);
	}

}
