/*
 * Carries string status codes for an OCR check, an image upload and a manual review. The constants
 * list the code values for these fields.
 */
package com.miratia.app.ifinance.share.resp.auth;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class OcrStatusResponse extends Response implements Serializable {

    public final static String UN_APPROVE_STATUS = "0";//ocr认证状态 未认证
    public final static String APPROVING_STATUS = "1";//ocr认证状态 认证中
    /**
     * Same value as APPROVING_STATUS and ID_UPLOAD, so an equals check cannot tell these constants
     * apart; the field being compared decides the meaning.
     */
    public final static String APPROVE_ONLINE_STATUS = "1";//人工认证在途
    public final static String APPROVE_SUCC_STATUS = "2";//ocr认证状态 认证成功
    public final static String APPROVE_FAIL_STATUS = "3";//ocr认证状态 认证失败
    public final static String ID_UPLOAD = "1";//验证证件的ocr面全部上传

    /** 认证状态 */
    public String approveStatus;


    /** 影像上传状态 */
    public String uploadStatus;


    /** 人工审核状态 */
    public String approveOnlineStatus;

}
