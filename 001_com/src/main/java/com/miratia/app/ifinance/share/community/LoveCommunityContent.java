package com.miratia.app.ifinance.share.community;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户申请加入爱心社区的内容
 *
 */
public class LoveCommunityContent implements Serializable {

    /**主键Id**/
    public Integer communityId;

    /**文案主标题（最多支持20个英文字母）**/
    public String title;

    /**Banner图片地址**/
    public String bannerUrl;

    /**跳转类型 0：跳转H5，1：小世界原生代码，2：APP原生代码**/
    public Integer forwardType;

    /**h5链接地址**/
    public String url;

    /**弹窗信息描述，请参考模板**/
    public String communityText;

    /**保留字段A**/
    public String reserveA;

    /**保留字段B**/
    public String reserveB;

    /**保留字段C**/
    public String reserveC;

    /**时间**/
    public Date modifyTime;

    /**bundleId**/
    public String bundleId;

    /**android类名**/
    public String androidClassName;

    /**ios类名**/
    public String iosClassName;

    /**参数**/
    public String params;

    /**是否需要小世界秘密标识  0：否，1：是**/
    public String isSecret;

    public static final String NOSECRET = "0"; //小世界秘密标识 0：否 不需要小世界秘密
    public static final String NEEDSECRET = "1"; //小世界秘密标识 1：是 需要小世界秘密
}
