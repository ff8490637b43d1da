/*
 * Stored cache entry: app version, user id, positional request params and the response JSON.
 */
package com.miratia.client.thrpcservice.api.rpccache;

import java.io.Serializable;
import java.util.Map;

public class CacheObj implements Serializable {

    public String version;
    public int userId;
    public Map<String, Object> params;
    public String respJson;
}
