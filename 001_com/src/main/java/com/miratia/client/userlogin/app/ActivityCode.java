/*
 * Holds the int request codes passed when login module screens are started for a result, so that a
 * returned result can be matched to the screen or step that asked for it.
 */
package com.miratia.client.userlogin.app;

/**
 * @desc 项目中用到的requestCode
 */
public class ActivityCode {

    /**
     * Codes 5, 6 and 7 belong to the photo flow: camera, gallery and its result.
     */
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;// 拍照

    public static final int PHOTO_REQUEST_GALLERY = 6;// 从相册中选择

    public static final int PHOTO_REQUEST_CUT = 7;// 结果

    public static final int USERINFO_NICK = 12;// 昵称

    public static final int RESULT_FORGET_LOGIN_PASSWORD = 17;

    public static final int CODE_BIND_PHONE = 12;// 绑定手机号

    public static final int CODE_LOGIN_PASSWORD_CHECK = 11;// 重设密码

    public static final int CODE_LOGIN_PASSOWRD_RESET_FIRST = 13;// 手机验证重设密码

    public static final int CODE_LOGIN_PASSWORD_RESET = 14;// 手机验证重新设置密码

    public static final int CODE_LOGIN_PASSWORD_FORGET_FIRST = 15;

    public static final int CODE_LOGIN_PASSWORD_FORGET_RESET = 16;

}
