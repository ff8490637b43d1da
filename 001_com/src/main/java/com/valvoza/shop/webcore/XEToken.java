package com.valvoza.shop.webcore;

/**
 * The shop's login token, written to the page as the cookie tokenKey=tokenValue.
 */
public class XEToken {

    private String tokenKey;
    private String tokenValue;

    public XEToken(String tokenKey, String tokenValue) {
        this.tokenKey = tokenKey;
        this.tokenValue = tokenValue;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }
}
