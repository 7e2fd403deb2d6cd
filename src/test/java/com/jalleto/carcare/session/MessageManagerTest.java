package com.jalleto.carcare.session;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.jalleto.carcare.entity.ListData;
import com.jalleto.carcare.entity.NoticeMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {

	private static NoticeMessageEntity page(int firstId, int count) {
		StringBuilder json = new StringBuilder("{\"errCode\":10001,\"infolist\":[");
		for (int i = 0; i < count; i++) {
			json.append(i == 0 ? "" : ",").append("{\"ID\":\"").append(firstId - i).append("\"}");
		}
		return new Gson().fromJson(json.append("]}").toString(), NoticeMessageEntity.class);
	}

	/** A last, partial page of older notices is appended whole after the first page. */
	@Test
	public void appendsPartialOlderPage() {
		MessageManager manager = MessageManager.getInstance();
		manager.dispatchResult(10, page(20, 10).getInfolist(), 1, null);
		manager.dispatchResult(3, page(10, 3).getInfolist(), 3, null);

		ListData data = manager.listData;
		assertEquals(13, data.getMessgeDatasSize());
		assertEquals("8", data.getMessgeDatas().getLast().getID());
	}
}
