package com.miratia.client.thutils.api.security;

import java.nio.charset.Charset;

/**
 * Base64 text to UTF-8 strings, for fields the server sends encoded.
 */
public class Base64 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * null or empty input is returned as it is; text that is not valid Base64 is returned
     * unchanged.
     */
    public static String decodeToString(String encoded) {
        if (encoded == null || encoded.length() == 0) {
            return encoded;
        }
        try {
            return new String(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT), UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
