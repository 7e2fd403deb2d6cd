package com.jalleto.carcare.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.session.UserSession;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests go through the app's own HttpClient to a placeholder host, which only the JVM proxy
 * (a local server here) can answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
	private HttpServer proxy;
	private volatile String reply;
	private volatile String form;
	private volatile String requestLine;
	private EPCountEntity entity;
	private VolleyError error;

	@Before
	public void startProxy() throws Exception {
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				for (int b; (b = in.read()) >= 0; ) {
					body.write(b);
				}
				form = body.toString("UTF-8");
				byte[] out = reply.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, out.length);
				OutputStream os = exchange.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
	}

	@After
	public void stopProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		proxy.stop(0);
	}

	private void postEPCount() throws InterruptedException {
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/epoint/getEPcount", EPCountEntity.class,
				new Response.Listener<EPCountEntity>() {
					@Override
					public void onResponse(EPCountEntity response) {
						entity = response;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError e) {
						error = e;
					}
				}, UserSession.getInstance().getSessionParams());
		for (int i = 0; i < 100 && entity == null && error == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** The saved login's session goes out as form fields, and the JSON reply comes back as the entity. */
	@Test
	public void postsSessionAndParsesReply() throws Exception {
		UserSession.getInstance().clearSession();
		UserSession.getInstance().saveSession("12", "s-34");
		reply = "{\"errFlag\":1,\"errMsg\":\"成功\",\"CURR_SCORE\":1200,\"TOTAL_SCORE\":5000}";

		postEPCount();

		assertNull(error);
		assertNotNull(entity);
		assertEquals(1, entity.getErrFlag());
		assertEquals("成功", entity.getErrMsg());
		assertEquals(1200, entity.getCURR_SCORE());
		assertEquals("POST http://app1.service.example/CarcareService/epoint/getEPcount", requestLine);
		assertTrue(form, form.contains("userid=12") && form.contains("session=s-34"));
	}

	/** A reply that is not JSON reaches the error listener, not the response listener. */
	@Test
	public void nonJsonReplyIsAnError() throws Exception {
		reply = "<html>502</html>";

		postEPCount();

		assertNull(entity);
		assertNotNull(error);
	}
}
