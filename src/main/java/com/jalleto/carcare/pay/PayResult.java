/*
 * Splits the raw result on semicolons, keeps the resultStatus and result values and drops the
 * rest. A null input leaves both fields null, and so does a missing or malformed part.
 */
package com.jalleto.carcare.pay;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的 resultStatus={...};result={...};memo={...}（memo 不用）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus has to be tested first, because it also starts with "result"; in the
            // other order its value would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    // key={value} 中取出 value
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        // Strips the key prefix and the closing brace, e.g. "result={ok}" gives "ok".
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
