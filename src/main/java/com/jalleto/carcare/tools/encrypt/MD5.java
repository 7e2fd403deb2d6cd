/*
 * Computes the lowercase hex MD5 of the content with the key appended. The text is encoded in the
 * given charset, or in the platform default when that charset is null or empty.
 */
package com.jalleto.carcare.tools.encrypt;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {

	private static byte[] getContentBytes(String content, String charset) {
		byte[] bytes = null;
		if (charset == null || "".equals(charset)) {
			bytes = content.getBytes();
		} else {
			try {
				bytes = content.getBytes(charset);
			} catch (UnsupportedEncodingException e) {
				// An unknown charset name is turned into an unchecked RuntimeException whose
				// message includes the charset given.
				throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:"
						+ charset);
			}
		}
		return bytes;
	}

	public static String sign(String content, String key, String input_charset) {
		content = content + key;
		byte[] bytes = getContentBytes(content, input_charset);
		String md5 = DigestUtils.md5Hex(bytes);
		return md5;
	}

}
