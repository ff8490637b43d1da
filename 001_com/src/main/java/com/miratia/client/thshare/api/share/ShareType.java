/*
 * Integer codes for share targets in which every nonzero code is a distinct bit, so codes can be
 * combined with bitwise OR and tested with AND.
 */
package com.miratia.client.thshare.api.share;

/**
 * {@link ShareType}每个平台的类型，跟具体SDK的桥接。
 */

public class ShareType {

    public static final int NONE = 0x00;
    public static final int DEFAULT = 0x01;
    public static final int SMS = 0x02;
    public static final int WEIBO = 0x04;
    public static final int WEIXIN = 0x08;
    /**
     * 0x010 is 16, the bit between WEIXIN (0x08) and LINKCOPY (0x20).
     */
    public static final int WEIXIN_TIMELINE = 0x010;
    public static final int LAIWANG = 0x40;
    public static final int LAIWANG_TIMELINE = 0x80;
    public static final int LINKCOPY = 0x20;
    public static final int QZONE = 0x100;
    public static final int QQ = 0x200;
    public static final int CONTACT = 0x400;
    public static final int SAVE_LOCAL = 0x800;
    /**
     * The OR of every bit from DEFAULT (0x01) up to SAVE_LOCAL (0x800).
     */
    public static final int ALL = 0xFFF;


}
