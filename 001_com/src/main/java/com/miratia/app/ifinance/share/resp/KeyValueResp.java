/*
 * Response with two lists: key-value pairs as a public field without a getter, and fund type names
 * that are public and also returned by getFundTypePairs.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 键值对列表响应体
 */
public class KeyValueResp extends Response implements Serializable {

    /**
     * 键值对列表
     */
    public List<KeyValuePair> keyValuePairs;

    /**
     * 基金类型名称列表
     */
    public List<String> fundTypePairs;

    public List<String> getFundTypePairs() {
        return fundTypePairs;
    }
}
