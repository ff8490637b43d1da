/*
 * Holds one push notification: a title, content and link, optional module fields (name, event and
 * JSON text params) filled together by setMoudleParams, and two Class objects a caller can attach.
 * The public constructors leave type at 0, while getNotInstance returns one shared object built
 * with type 2, which isNotInstance tells apart from ordinary messages.
 */
package com.miratia.client.thbeans.api;

import java.io.Serializable;

/**
 * 推送消息封装
 */
public class PushMessage implements Serializable {
    public static final String TAG = "PushMessage";
    public static final String KEY_MESSAGE_ID = "messageId";
    public static final String KEY_MESSAGE_CLICK_EVENTID = "clk_apppush_received_messageid";
    // 成长运营专用，用于区分推送消息是否是运营推送
    public static final String KEY_MESSAGE_PUSH_GROWTH = "growth_push_id";
    // 成长运营 的id
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_USER_ID_1 = "userId";
    // 成长运营 的用户名
    public static final String KEY_USER_NAME = "username";
    // 推送消息类型
    private int type = 0;

    public int getType() {
        return type;
    }

    private String moudleName;

    public String getMoudleName() {
        return moudleName;
    }

    private String moudleEvent;

    public String getMoudleEvent() {
        return moudleEvent;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    private String content;

    public String getContent() {
        return content;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    private Class<?> homeClazz;

    public Class<?> getHomeClazz() {
        return homeClazz;
    }

    public void setHomeClazz(Class<?> homeClazz) {
        this.homeClazz = homeClazz;
    }

    private Class<?> adClazz;

    public Class<?> getAdClazz() {
        return adClazz;
    }

    public void setAdClazz(Class<?> adClazz) {
        this.adClazz = adClazz;
    }

    private static PushMessage notInstance;

    private PushMessage(int type) {
        this.type = type;
    }

    /**
     * Builds the type 2 object on the first call and returns that same object on every later call.
     */
    public static PushMessage getNotInstance() {
        if (notInstance == null) {
            notInstance = new PushMessage(2);
        }
        return notInstance;
    }

    public PushMessage(String url) {
        this.url = url;
    }


    public PushMessage(String title, String content, String url) {
        super();
        this.title = title;
        this.content = content;
        this.url = url;
    }

    /**
     * Overwrites all three module fields at once, so a null argument clears the matching field.
     */
    public void setMoudleParams(String moudleName, String moudleEvent, String params) {
        this.moudleName = moudleName;
        this.moudleEvent = moudleEvent;
        this.params = params;
    }

    // jsonObject 字符串
    private String params;

    public String getParams() {
        return params;
    }

    /**
     * Returns false whenever no module name is set, even for a null argument, because the field is
     * null-checked before equals; e.g. a moudleName of "trade" matches only "trade",
     * case-sensitively.
     */
    public boolean isMatchName(String moudleName) {
        return this.moudleName != null && this.moudleName.equals(moudleName);
    }

    /**
     * Only the getNotInstance object reports true, since both public constructors keep the default
     * type 0.
     */
    public boolean isNotInstance() {
        return type != 0;
    }

    /**
     * Prints only type and the module fields; title, content, url and both classes are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PushMessage{");
        sb.append("type=").append(type);
        sb.append(", moudleName='").append(moudleName).append('\'');
        sb.append(", moudleEvent='").append(moudleEvent).append('\'');
        sb.append(", params='").append(params).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
