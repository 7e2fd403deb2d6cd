package com.jalleto.carcare.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests go through the app's own queue and HttpClient to placeholder hosts, which the backend stand-in answers. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
	private String reply;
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
			return reply != null || entity != null || error != null;
		}
	};

	private UserIDEntity login(String password) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", "13800138000");
		params.put("password", password);
		reply = null;
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"https://api.service.example/CarcareService/autofun/login", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						reply = response;
					}
				}, errors, params);
		Jobs.waitFor(answered);
		assertNull(error);
		return JSON.parseObject(reply, UserIDEntity.class);
	}

	/** A login over https, then getuserinfo with the session it gave, returns the seeded user. */
	@Test
	public void loginThenUserInfo() throws Exception {
		UserIDEntity id = login("123456");
		assertEquals(AppConstants.flagOn, id.getErrFlag());
		UserSession.getInstance().saveSession(String.valueOf(id.getUserid()), id.getSession());
		reply = null;

		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"https://api.service.example/CarcareService/information/getuserinfo", UserInfoEntity.class,
				new Response.Listener<UserInfoEntity>() {
					@Override
					public void onResponse(UserInfoEntity response) {
						entity = response;
					}
				}, errors, UserSession.getInstance().getSessionParams());
		Jobs.waitFor(answered);

		UserInfoEntity info = (UserInfoEntity) entity;
		assertEquals(AppConstants.flagOn, info.getErrFlag());
		assertEquals("13800138000", info.getInfolist().getLOGINNAME());
		assertEquals("865067021234567", info.getInfolist().getVEHICLE_DATA());
	}

	/** A wrong password answers the app's failure flag. */
	@Test
	public void wrongPasswordFails() throws Exception {
		assertEquals(AppConstants.flagOff, login("654321").getErrFlag());
	}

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
