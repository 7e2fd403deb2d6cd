/*
 * Builds a request signature in four steps. It drops empty values and any key named sign, sorts
 * the remaining keys, and joins the pairs as key=value with &. It then takes the MD5 of that
 * string with KEY appended.
 */
package com.jalleto.carcare.tools.encrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarcareVeryfy {

    public static final String KEY = "YOUR_SIGN_KEY";

    // 将map排序并拼接的值转为：a=value&bc=value
    public static String createLinkString(Map<String, String> paramMap) {
        // Keys are sorted in String natural order, which is case-sensitive with uppercase first,
        // so the output does not depend on HashMap order. For example, {b:2, a:1} gives "a=1&b=2",
        // and an empty map gives "".
        List<String> keys = new ArrayList<String>(paramMap.keySet());
        String result = "";
        Collections.sort(keys);
        String sign = "";
        String value = "";
        for (int i = 0; i < keys.size(); i++) {
            sign = keys.get(i);
            value = paramMap.get(sign);
            if (i == keys.size() - 1) {// 拼接时，不包括最后一个&字符
                result = result + sign + "=" + value;

            } else {
                result = result + sign + "=" + value + "&";
            }
        }

        return result;
    }

    /**
     * Example: {type_id:"0", sign:"x", memo:""} filters down to type_id only, so the string hashed
     * is "type_id=0" followed by KEY.
     */
    public static String getMySign(Map<String, String> paramValues) {
        String encodeText = createLinkString(paraFilter(paramValues));
        String mysign = MD5.sign(encodeText, KEY, "utf-8");
        return mysign;
    }

    public static void main(String[] args) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type_id", "0");
        System.out.println(getMySign(paramMap));
    }

    /**
     * 除去数组中的空值和签名参数
     * 
     * @param sArray 签名参数组
     * @return 去掉空值与签名参数后的新签名参数组
     */
    public static Map<String, String> paraFilter(Map<String, String> sArray) {

        Map<String, String> result = new HashMap<String, String>();

        if (sArray == null || sArray.size() <= 0) {
            return result;
        }

        for (String key : sArray.keySet()) {
            String value = sArray.get(key);
            // The key test ignores case, so "SIGN" and "Sign" are dropped as well.
            if (value == null || value.equals("") || key.equalsIgnoreCase("sign")) {
                continue;
            }
            result.put(key, value);
        }

        return result;
    }
}
