/*
 * Parses the map returned by an Alipay auth call into typed fields. The status and memo are copied
 * as they are, while the "result" string is split into key=value pairs, of which only result_code,
 * auth_code and alipay_open_id are kept, with optional stripping of surrounding quotes.
 */
package com.miratia.client.thrpcservice.api.alipayAuthor;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果，由 AuthTask.authV2 返回的结果 Map 解析而来。
 * "result" 部分形如 success=true&result_code=200&auth_code=xxx&alipay_open_id=xxx&user_id=xxx
 */
public class AuthResult {

    private static final String KEY_RESULT_STATUS = "resultStatus";
    private static final String KEY_RESULT = "result";
    private static final String KEY_MEMO = "memo";

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param rawResult      AuthTask 返回的结果
     * @param removeBrackets 是否去掉结果值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null rather than failing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get(KEY_RESULT_STATUS);
        result = rawResult.get(KEY_RESULT);
        memo = rawResult.get(KEY_MEMO);

        // With an empty result only status and memo are set; the three parsed fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Skips pairs with no '=' and pairs with an empty key, e.g. "=x".
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // Splits at the first '=', so "auth_code=a=b" keeps "a=b" as the value.
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // Other keys such as success or user_id are dropped; for a repeated key the last pair
            // wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    /**
     * Strips at most one quote from each end independently: "\"200\"" becomes "200", "\"200"
     * becomes "200", and a lone quote becomes empty.
     */
    private static String removeBrackets(String value) {
        String ret = value;
        if (ret.startsWith("\"")) {
            ret = ret.substring(1);
        }
        if (ret.endsWith("\"")) {
            ret = ret.substring(0, ret.length() - 1);
        }
        return ret;
    }

    /**
     * "9000" 表示请求处理成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" 表示授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        // Prints the raw result string, not the parsed fields.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
