/*
 * Holds the numeric codes and intent keys shared by the lovefund screens, in groups: result codes
 * 101 to 114, request codes 1 to 5, two boolean extra keys, photo request codes, picture action
 * flags and upload status values. Values are unique only within a group. For example,
 * REQUEST_REFRESH and PHOTO_REQUEST_TAKEPHOTO are both 5, so a result handler must know which
 * group it is checking.
 */
package com.miratia.client.lovefund.app;

/**
 * 功能描述：请求码、结果码、通用变量控制
 */
public class ActivityCode {
    //************************结果码******************
    //商盟
    public static final int RESULT_FOR_STORE = 101;
    //商盟取消绑定
    public static final int RESULT_FOR_UNBIND = 102;
    //恋基金属性
    public static final int RESULT_FOR_LOVE_PROPERTY = 103;
    //恋基金重命名
    public static final int RESULT_FOR_LOVE_RENAME = 104;
    //恋基金更换背景
    public static final int RESULT_FOR_LOVE_BG = 105;
    /**
     * Result codes 106 to 114 continue the sequence above, one code per returning screen.
     */
    public static final int RESULT_FOR_NICK_CHANGE = 106;
    public static final int RESULT_FOR_BIND = 107;
    public static final int RESULT_FOR_MOOD = 108;
    public static final int RESULT_FOR_SCORE = 109;
    public static final int RESULT_FOR_SCORE_DETAILS = 110;
    public static final int RESULT_FOR_HEAD_PORTRAIT = 111;
    public static final int RESULT_FOR_TODO = 112;
    public static final int RESULT_FOR_NOTIFICATION = 113;
    public static final int RESULT_FOR_TASK = 114;
    //**********************请求码********************
    //商盟银行卡选择
    public static final int REQUEST_STORE_BANKCARDCHOOSE = 1;
    //商盟渠道选择
    public static final int REQUEST_STORE_CHANNELCHOOSE = 2;
    //晒生活照片选择
    public static final int REQUEST_IMAGE = 3;
    //晒生活定位选择
    public static final int REQUEST_LOCATION = 4;
    //晒生活刷新标识
    public static final int REQUEST_REFRESH = 5;
    //**********************通用变量********************
    //传递是否来自相册
    public static final String EXTRA_BOOLEAN_PORTRAIT = "extra_boolean_portrait";
    /**
     * The key string is "extra_boolean_message". The sender and the reader must both use this
     * constant, not the text of its name.
     */
    public static final String EXTRA_BOOLEAN_NOTIFICATION = "extra_boolean_message";
    //**********************拍照公用回调********************
    //获取图片
    public static final int PHOTO_REQUEST_GALLERY = 6;
    //拍照
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    //裁剪
    public static final int PHOTO_REQUEST_CUT = 7;
    //个人信息昵称修改
    public static final int USERINFO_NICK = 12;
    //最大选择图片数量
    public static final int MAX_PICTURE_COUNT = 6;
    //晒生活拍照和删除
    public static final int PICTURE_NORMAL = 200;
    /**
     * PICTURE_NORMAL and PICTURE_DELETE tell apart the two picture actions, taking a photo or
     * deleting one.
     */
    public static final int PICTURE_DELETE = 201;
    //恋小驿
    public static final int STATUS_UPDATE_FILE = 1;
    /**
     * The status values run from 1 to 6 in the order of the upload flow and end with
     * STATUS_FINISH.
     */
    public static final int STATUS_STOREING = 2;
    public static final int STATUS_SAVE_LOVE_EVENT = 3;
    public static final int STATUS_UPDATE_ERROR = 4;
    public static final int STATUS_ERROR_RPC = 5;
    public static final int STATUS_FINISH = 6;
}
