/*
 * Builds and signs the parameter string for an Alipay authV2 login request. buildAuthInfoMap fills
 * the four request fields. buildOrderParam and getSign both walk the same map in sorted key order,
 * but they differ in what they produce. The first gives the URL-encoded query; the second signs
 * the unencoded key=value text with an RSA private key and returns it as a URL-encoded "sign="
 * pair.
 */
package com.miratia.client.thrpcservice.api.alipayAuthor;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼接并签名支付宝快捷登录授权(authV2)所需的授权参数。
 */
public class OrderInfoUtil2_0 {

    private static final String CHARSET = "UTF-8";

    /**
     * Only static helpers; no instances.
     */
    private OrderInfoUtil2_0() {
    }

    /**
     * 构造授权参数
     *
     * @param pid      签约账号的支付宝用户号
     * @param appId    应用ID
     * @param targetId 本次授权请求的唯一标识
     * @param rsa2     是否使用 RSA2 签名
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // HashMap order is irrelevant because both builders sort the keys before use.
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        keyValues.put("pid", pid);
        keyValues.put("target_id", targetId);
        // This value also picks the digest in sign, so it must match the rsa2 flag later passed to
        // getSign.
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * 按键名排序，拼成 key=URL编码(value) 并以 & 连接
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Sorted order for the map from buildAuthInfoMap is app_id, pid, sign_type, target_id.
        for (String key : sortedKeys(map)) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value becomes "key=" through encode, so the key still appears.
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * 对按键名排序后的 key=value 串签名，返回 "sign=URL编码(签名)"
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        // Values go in unencoded, unlike buildOrderParam; a null value is appended as the text
        // "null" here.
        for (String key : sortedKeys(map)) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(map.get(key));
        }
        String sign = sign(content.toString(), rsaKey, rsa2);
        // Base64 output can contain '+', '/' and '=', so it is URL-encoded to survive as a query
        // value.
        return "sign=" + encode(sign);
    }

    private static List<String> sortedKeys(Map<String, String> map) {
        // Sorts a copy of the keys in natural String order, leaving the caller's map untouched.
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        return keys;
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this fallback returns the raw
            // value only if encoding is reported unsupported.
            return value;
        }
    }

    /**
     * PKCS8 私钥签名，RSA2 为 SHA256WithRSA，RSA 为 SHA1WithRSA；失败抛出 IllegalStateException
     */
    private static String sign(String content, String privateKey, boolean rsa2) {
        try {
            // The key must be Base64 of a PKCS#8 DER private key; a malformed key fails here and
            // is wrapped below.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(CHARSET));
            // NO_WRAP keeps the signature on one line with no newlines.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, from key parsing to signing, becomes one unchecked exception, so
            // callers do not handle checked crypto exceptions.
            throw new IllegalStateException("RSA sign failed", e);
        }
    }
}
