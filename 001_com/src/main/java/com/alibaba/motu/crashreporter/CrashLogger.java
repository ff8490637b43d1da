/*
 * Formats any number of arguments into one string and writes it as an error entry under the fixed
 * "CrashReport" module with the caller's tag, turning maps into JSON text.
 */
package com.alibaba.motu.crashreporter;

import com.taobao.tao.log.TLog;

import java.util.Map;

import org.json.JSONObject;

public class CrashLogger {

    public static void log(String tag, Object... args) {
        // Any failure, including in formatting, is swallowed so logging never throws back into a
        // crash path.
        try {
            TLog.loge("CrashReport", tag, joinArgs(args));
        } catch (Throwable e) {

        }
    }

    private static String joinArgs(Object... args) {
        if (args == null || args.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Object o : args) {
            if (o == null) continue;
            String str;
            if (o instanceof Map) {
                str = mapToJson((Map) o);
            } else {
                str = o.toString();
            }
            // Each non-null value gets a "->" prefix, so ("a", null, 5) yields "->a->5".
            sb.append("->").append(str);
        }
        return sb.toString();
    }

    private static String mapToJson(Map map) {
        return (new JSONObject(map)).toString();
    }


}
