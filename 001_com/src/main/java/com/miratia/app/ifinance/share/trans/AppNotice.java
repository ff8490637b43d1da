/*
 * Describes one notice shown to the user: its text and colors, images, title and button label, how
 * a tap navigates (forward type, page name, bundle id, URL and parameters), and its notice and
 * module ids. Every field is private and reached through a getter and setter pair, none of which
 * validates or changes values. The type field holds a string that the two constants describe. No
 * code here forces it to be one of them. The class implements neither Serializable nor Parcelable.
 */
package com.miratia.app.ifinance.share.trans;

/**
* banner pojo
 *
 */
public class AppNotice {

    /**
     * 跳转方式
     */
    private Integer forwardType;

    /**
     * 对应的页面名称
     */
    private String androidClassName;

    /**
     * Stored and returned exactly as given. Nothing here links it to androidClassName or
     * forwardType, so callers set whichever of them a target needs.
     */
    private String bundleId;


    /**
     * 是否是私下方式加载的数据
     */
    private Integer topicIsSecret;

    /**
     广播类型
     */
    public static final String TYPE_MARQUEE = "1";

    /**
     广播类型
     */
    public static final String TYPE_DIALOG = "0";

    /**
     * 文字异常滚动显示处理提示信息
     */
    private String contents;

    /**
     * 文字字体颜色
     */
    private String fontColor;

    /**
     * 背景颜色
     */
    private String bgColor;

    /**
     * 跳转URL
     */
    private String url;

    /**
     * 图片跳转URL
     */
    private String contentImageUrl;

    /**
     * 首页浮层图片
     */
    private String imgUrl;


    /**
     * 首页浮层标题
     */
    private String title;

    /**
     * 广播类型
     */
    private String type;

    /**
     * 跳转并携带的参数
     */
    private String paramers;


    /**
     * 按钮文案
     */
    private String btnTxt;


    /**
     * 消息ID
     */
    private String noticeId;

    /**
     * 模块ID
     */
    private String moduleCode;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public void setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    /**
     * Returns the raw type string. Compare it with TYPE_MARQUEE ("1") or TYPE_DIALOG ("0") using
     * equals, since it is a String and is null until set.
     */
    public String getType() {
        return type;
    }

    /**
     * Accepts any string, including values other than the two type constants, and nothing rejects
     * them.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns every parameter packed into one string as stored; this class does no splitting or
     * parsing of it.
     */
    public String getParamers() {
        return paramers;
    }

    public void setParamers(String paramers) {
        this.paramers = paramers;
    }


    /**
     * An Integer, so it is null until set; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    public Integer getTopicIsSecret() {
        return topicIsSecret;
    }

    public void setTopicIsSecret(Integer topicIsSecret) {
        this.topicIsSecret = topicIsSecret;
    }

    /**
     * Also a boxed Integer that stays null until set, so check it before comparing with ==.
     */
    public Integer getForwardType() {
        return forwardType;
    }

    public void setForwardType(Integer forwardType) {
        this.forwardType = forwardType;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public void setAndroidClassName(String androidClassName) {
        this.androidClassName = androidClassName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
}
