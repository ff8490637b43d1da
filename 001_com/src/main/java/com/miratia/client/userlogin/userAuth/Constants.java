/*
 * Holds the intent extra keys and the int codes for which personal-information section to
 * maintain, shared by the user-auth screens.
 */
package com.miratia.client.userlogin.userAuth;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 公共常量
 */
public class Constants {

    /**
     * With SOURCE retention, PersonalInfoType only lets tools check that annotated ints are one of
     * the three TYPE values. It is not kept at runtime, so no runtime check is made.
     */
    @IntDef({TYPE_ACCOUNT, TYPE_TRADE, TYPE_CRS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PersonalInfoType {};

    /**
     * 账户信息维护
     */
    public static final int TYPE_ACCOUNT = 0;

    /**
     * 交易账户信息
     */
    public static final int TYPE_TRADE = 1;

    /**
     * CRS信息维护
     */
    public static final int TYPE_CRS = 2;

    /**
     * 维护信息类型
     */
    public static final String EXTRA_KEY_PERSONAL_INFO_TYPE = "extra_key_type";

    public static final String EXTRA_BANK_CARD_INFO = "extra_bank_card_info";

    public static final String EXTRA_ID_CARD = "extra_id_card";

    /**
     * 实名是否需要设置交易密码
     */
    public static final String EXTRA_NEED_SET_PSW = "extra_need_set_password";

    /**
     * 实名的姓名
     */
    public static final String EXTRA_REAL_NAME = "extra_real_name";
}
