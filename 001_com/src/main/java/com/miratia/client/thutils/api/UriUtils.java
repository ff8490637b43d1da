/*
 * Splits a URI's raw query into key=value pairs by hand and maps them onto a ForwardInfo or into a
 * JSON object. parseForwardInfo copies six known keys into ForwardInfo fields and collects every
 * other key as a TopicParam, serialising that list into the params field. parseParams2Json puts
 * all pairs into a map and serialises the map. Values stay percent-encoded because the encoded
 * query is read.
 */
package com.miratia.client.thutils.api;

import android.net.Uri;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.thbeans.api.ZhuantiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriUtils {

    private final static String PARAMETER_SEPARATE = "&";
    private final static String PARAMETER_KEYVALUE_SEPARATE = "=";
    private final static String PARAMETER_KEY_TITLE = "title";
    private final static String PARAMETER_KEY_TARGET_URL = "targetUrl";
    private final static String PARAMETER_KEY_TOPIC_IS_SECRET = "topicIsSecret";
    private final static String PARAMETER_KEY_FORWARD_TYPE = "forwardType";
    private final static String PARAMETER_KEY_ANDROID_CLASS_NAME = "androidClassName";
    private final static String PARAMETER_KEY_BUNDLE_ID = "bundleId";

    public static ForwardInfo parseForwardInfo(String forwardUrl) {
        Uri uri = Uri.parse(forwardUrl);
        return parseForwardInfo(uri);
    }

    public static ForwardInfo parseForwardInfo(Uri uri){
        ForwardInfo info = new ForwardInfo();
        String key = null;
        String value = null;
        List<ZhuantiBean.TopicParam> list = new ArrayList<>();
        // When the query is empty, no pair is read and params is never set.
        String encodeQuery = uri.getEncodedQuery();
        if (!StringUtils.isEmpty(encodeQuery)) {
            String[] keyValueList = encodeQuery.split(PARAMETER_SEPARATE);
            if (!ArrayUtils.isEmpty(keyValueList)) {
                for (String keyValuePair : keyValueList) {
                    if(!StringUtils.isEmpty(keyValuePair) && keyValuePair.contains(PARAMETER_KEYVALUE_SEPARATE)) {
                        // A pair needs at least two split parts, so "key=" is skipped because
                        // split drops the trailing empty part. The value is cut after the first
                        // '=' only, so "a=b=c" gives key a and value "b=c".
                        String[] keyValue = keyValuePair.split(PARAMETER_KEYVALUE_SEPARATE);
                        if (keyValue != null && keyValue.length >= 2) {
                            key = keyValue[0];
                            value = keyValuePair.substring(key.length() + PARAMETER_KEYVALUE_SEPARATE.length());
                            // A repeated known key overwrites the field, so its last occurrence
                            // wins. topicIsSecret and forwardType are converted to int.
                            if(PARAMETER_KEY_TITLE.equals(key)){
                                info.setTitle(value);
                            } else if(PARAMETER_KEY_TARGET_URL.equals(key)){
                                info.setTargetUrl(value);
                            } else if(PARAMETER_KEY_TOPIC_IS_SECRET.equals(key)){
                                info.setTopicIsSecret(DataConvertUtils.stringToInt(value));
                            } else if(PARAMETER_KEY_FORWARD_TYPE.equals(key)){
                                info.setForwardType(DataConvertUtils.stringToInt(value));
                            } else if(PARAMETER_KEY_ANDROID_CLASS_NAME.equals(key)){
                                info.setAndroidClassName(value);
                            } else if(PARAMETER_KEY_BUNDLE_ID.equals(key)){
                                info.setBundleId(value);
                            } else if(!StringUtils.isEmpty(key)) {
                                ZhuantiBean zhuantiBean = new ZhuantiBean();
                                ZhuantiBean.TopicParam topicParam = zhuantiBean.new TopicParam(key, value);
                                list.add(topicParam);
                            }
                        }
                    }
                }
            }
            // Runs whenever the query is non-empty, so params is set even when no unknown keys
            // were collected.
            String paramsJson = GsonUtils.toJson(list);
            info.setParams(paramsJson);
        }
        return info;
    }

    /**
     * Uses the same pair rules as parseForwardInfo, but every key goes into a HashMap. A repeated
     * key keeps its last value, and key order is not kept. Returns "" when the query is empty.
     */
    public static String parseParams2Json(Uri uri) {
        String key = null;
        String value = null;
        String json = "";
        Map<String, String> map = null;
        String encodeQuery = uri.getEncodedQuery();
        if (!StringUtils.isEmpty(encodeQuery)) {
            String[] paramList = encodeQuery.split(PARAMETER_SEPARATE);
            if (!ArrayUtils.isEmpty(paramList)) {
                map = new HashMap<>();
                for (String param : paramList) {
                    if(!StringUtils.isEmpty(param) && param.contains(PARAMETER_KEYVALUE_SEPARATE)) {
                        String[] keyValue = param.split(PARAMETER_KEYVALUE_SEPARATE);
                        if (keyValue != null && keyValue.length >= 2) {
                            key = keyValue[0];
                            value = param.substring(key.length() + PARAMETER_KEYVALUE_SEPARATE.length());
                            map.put(key, value);
                        }
                    }
                }
                json = GsonUtils.toJson(map);
            }
        }
        return json;
    }
}
