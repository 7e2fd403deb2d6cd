package com.jalleto.carcare.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.entity.EPCountEntity;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests go through the app's own queue and HttpClient to placeholder hosts, which the backend stand-in answers. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
	private Object entity;
	private VolleyError error;

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	private final Response.ErrorListener errors = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError e) {
			error = e;
		}
	};

	private final Callable<Boolean> answered = new Callable<Boolean>() {
		@Override
		public Boolean call() {
			return entity != null || error != null;
		}
	};

	/** A reply that is not JSON (a plain-text body) reaches the error listener, not the response listener. */
	@Test
	public void nonJsonReplyIsAnError() throws Exception {
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/gpsfence/modify", EPCountEntity.class,
				new Response.Listener<EPCountEntity>() {
					@Override
					public void onResponse(EPCountEntity response) {
						entity = response;
					}
				}, errors, new HashMap<String, String>());
		Jobs.waitFor(answered);

		assertNull(entity);
		assertNotNull(error);
	}
}
