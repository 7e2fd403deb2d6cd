package com.jalleto.carcare.tools.encrypt;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CarcareVeryfyTest {

	/** Store calls are signed: sorted k=v pairs without empty values or sign, plus the key, md5 hex. */
	@Test
	public void signsSortedNonEmptyParamsWithKey() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type_id", "0");
		params.put("cityId", "上海");
		params.put("comment", "");
		params.put("sign", "old");

		byte[] digest = MessageDigest.getInstance("MD5")
				.digest(("cityId=上海&type_id=0" + CarcareVeryfy.KEY).getBytes("UTF-8"));
		assertEquals(String.format("%032x", new BigInteger(1, digest)), CarcareVeryfy.getMySign(params));
	}
}
