/*
 * Holds the community API endpoint URL and the base URL for smiley images as constants.
 */
package com.miratia.client.thrpcservice.api.net;

/**
 * 社区的接口常量
 */

public class CommunityUrl {
    public static final String COMMUNITYURL = "http://203.0.113.4/api/mobile/index.php";
    public static final String SMILEYURL = "http://203.0.113.4/static/image/smiley/";
}
