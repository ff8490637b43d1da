/*
 * Collects the module's shared constants in one class: paging defaults, picture limits, menu item
 * ids, parent status values, request and result codes for launched screens, keys for intent and
 * bundle extras, and a month label table. The menu item ids double as event ids that ParentFundApp
 * switches on when event-bus events arrive. The static block below fills the month table once,
 * when the class loads.
 */
package com.miratia.client.parentfund.app;

import android.util.SparseArray;

public class ActivityCode {
    public static final int MAX_PICTURE_COUNT = 6;//最大上传图片数
    public static final int PICTURE_NORMAL = 200;
    public static final int PICTURE_DELETE = 201;

    public static final int FIRST_PAGE = 1;//初始页码
    public static final int PAGE_SIZE = 10;//默认分页大小
    /**
     * Also used as event ids: ParentFundApp does nothing for an event with id 1001 and treats 1004
     * as a push message, which the top page either refreshes from or turns into a notification.
     */
    public static final int MENU_ITEM_ID_EDIT = 1001;
    public static final int MENU_ITEM_ID_DELETE = 1002;
    public static final int MENU_ITEM_ID_FINISH = 1003;
    public static final int MENU_ITEM_ID_SHARE = 1004;
    public static final int STATUS_PARENT_LIKE = 2;
    public static final int STATUS_PARENT_DISLIKE = 3;
    public static final int STATUS_PARENT_UNREAD = 4;
    public static final int STATUS_NOT_SHARE = 5;
    /**
     * 第一次启动页
     */
    public static final String EXTRA_NEED_SHOW_INVITATION = "extra_need_show_invitation";
    /**
     * 相册详情相关
     */
    // 拍照
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    // 从相册中选择
    public static final int PHOTO_REQUEST_GALLERY = 6;
    // 裁剪
    public static final int PHOTO_REQUEST_CUT = 7;
    // 返回码 从URI中选择头像
    public static final int REQUEST_IMAGE = 3;

    public static final String BUNDLE_KEY_ALBUM_ID = "bundle_key_album_id";

    public static final String BUNDLE_KEY_ALBUM = "bundle_key_album";

    /**
     * 请求码
     */
    public static final int RESULT_FOR_ADD_REMIND = 101;
    public static final int RESULT_FOR_HEADER_BG = 102;
    public static final int RESULT_FOR_FILIAL_RENAME = 103;
    public static final int RESULT_FOR_FILIAL_REMIND = 104;
    /**
     * Shares the value 105 with the result code CHANGED_BIND; the two stay apart as long as this
     * one is compared with the request code and CHANGED_BIND with the result code.
     */
    public static final int RESULT_FOR_FILIAL_PROPERTY = 105;
    public static final int RESULT_FOR_SELF_INFO = 106;
    public static final int RESULT_FOR_PARENT_INFO = 107;
    public static final int RESULT_FOR_FILIAL_UNBIND = 108;
    public static final int REQUEST_STORE_BANKCARDCHOOSE = 109;

    public static final int RESULT_FOR_FILIAL_GALLARY = 110;
    /**
     * 返回码
     */
    public static final int CHANGED_BIND = 105;
    /**
     * 头像地址
     */
    public static final String EXTRA_STRING_PORTRAIT = "extra_portrait_url";
    /**
     * 昵称值
     */
    public static final String EXTRA_STRING_NICKNAME = "extra_nickname_value";
    /**
     * 是否修改头像
     */
    public static final String EXTRA_BOOLEAN_PORTRAIT = "extra_boolean_portrait";
    /**
     * 是否修改昵称
     */
    public static final String EXTRA_BOOLEAN_NICKNAME = "extra_boolean_nickname";

    /**
     * 领取资产是否消息
     */
    public static final String EXTRA_BOOLEAN_NOTIFICATION = "extra_boolean_message";
    /**
     * 变更解绑原因
     */
    public static final String EXTRA_INT_CHANGED = "extra_int_changed";

    public static final int USERINFO_NICK = 12;
    /**
     * 汉语月份
     */
    public final static SparseArray<String> CHINESE_MONTH = new SparseArray<>();

    static {
        // Keys run from 0 to 11, the same zero-based range as the months of java.util.Calendar, so
        // key 0 gives the first month's label and a key outside that range makes SparseArray.get
        // return null.
        CHINESE_MONTH.put(0, "一月");
        CHINESE_MONTH.put(1, "二月");
        CHINESE_MONTH.put(2, "三月");
        CHINESE_MONTH.put(3, "四月");
        CHINESE_MONTH.put(4, "五月");
        CHINESE_MONTH.put(5, "六月");
        CHINESE_MONTH.put(6, "七月");
        CHINESE_MONTH.put(7, "八月");
        CHINESE_MONTH.put(8, "九月");
        CHINESE_MONTH.put(9, "十月");
        CHINESE_MONTH.put(10, "十一月");
        CHINESE_MONTH.put(11, "十二月");
    }
}
