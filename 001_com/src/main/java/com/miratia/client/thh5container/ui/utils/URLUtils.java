/*
 * Rebuilds a URL so that its existing query parameters and a given parameter map end up in a
 * single query string. appendUrlParamsWithDismantling cuts the URL at its first '?' and merges
 * both parameter sets with splitParams. It then writes the result with appendUrlParams as
 * "?k=v&k=v". Keys and values are written as given, without encoding.
 */
package com.miratia.client.thh5container.ui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class URLUtils {
    /**
     * 追加url后面的参数，et: url=***?aaa=1,params={bbb=2,aaa=3},return=***?bbb=2&aaa=3
     */
    public static StringBuilder appendUrlParamsWithDismantling(String url, Map<String, String> params) {
        return appendUrlParamsWithDismantling(url, params, true);
    }

    /**
     * 追加url后面的参数
     *
     * @param preferDefault 是否优先使用传入的参数
     */
    public static StringBuilder appendUrlParamsWithDismantling(String url, Map<String, String> params, boolean preferDefault) {
        StringBuilder builder = null;
        // A null or empty URL yields an empty builder, and the params are dropped.
        if (url == null || "".equals(url)) {
            builder = new StringBuilder("");
        } else {
            int index = url.indexOf('?');
            // A '?' at position 0 is not treated as a separator, so the whole string is kept as
            // the base and the params are appended after it.
            if (index > 0) {
                // 如果URL中有参数，则进行拆分，重组全部参数
                String trueUrl = url.substring(0, index);
                params = splitParams(params, url.substring(index + 1, url.length()), preferDefault);
                url = trueUrl;
            }
            builder = appendUrlParams(url, params);
        }
        return builder;
    }

    /**
     * 合并参数
     */
    public static LinkedHashMap<String, String> splitParams(Map<String, String> defaultParams, String queryString, boolean preferDefault) {
        // Trace with query "aaa=1&ccc=4" and defaults {bbb=2, aaa=3}. With preferDefault true, aaa
        // is skipped and the result is {ccc=4, bbb=2, aaa=3}. With preferDefault false, aaa is
        // removed from the caller's map and the result is {aaa=1, ccc=4, bbb=2}.
        LinkedHashMap<String, String> relValues = new LinkedHashMap<String, String>(5);
        String[] paramSplit = queryString.split("&");
        if (paramSplit != null) {
            for (String param : paramSplit) {
                // The limit of 2 keeps any '=' inside a value. A piece with no '=' at all, such as
                // "flag", is dropped.
                String[] oneParam = param.split("=", 2);
                if (oneParam != null && oneParam.length >= 2) {
                    if (defaultParams != null && defaultParams.containsKey(oneParam[0])) {
                        if (preferDefault) {
                            // 优先使用默认参数
                            continue;
                        } else {
                            defaultParams.remove(oneParam[0]);
                        }
                    }
                    relValues.put(oneParam[0], oneParam[1]);
                }
            }
            if (defaultParams != null) {
                // Defaults go in after the query pairs, so they come last in iteration order and
                // overwrite any key that is already there.
                relValues.putAll(defaultParams);
            }
        }
        return relValues;
    }

    /**
     * 追加url后面的参数
     */
    public static StringBuilder appendUrlParams(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        if (params != null) {
            boolean isFirst = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                // Entries with a null or empty key are skipped. isFirst changes only when an entry
                // is written, so the '?' always comes before the first written pair.
                if (key != null && !"".equals(key)) {
                    if (isFirst) {
                        // url后拼接"?"号
                        isFirst = false;
                        builder.append("?");
                    } else {
                        // 参数之间用"&"连接
                        builder.append("&");
                    }
                    // 参数名与参数之间用"="连接
                    builder.append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
        }
        return builder;
    }
}
