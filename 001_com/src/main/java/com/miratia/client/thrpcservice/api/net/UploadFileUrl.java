package com.miratia.client.thrpcservice.api.net;

import com.miratia.client.thutils.api.netenv.MiratiaUrl;

public class UploadFileUrl {
    /**
     * These fields are static and not final. UPLOAD_PIC_URL is built from MiratiaUrl once, when the
     * class is initialised.
     */
    public static String UPLOAD_PIC_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/upload/uploadImage";//上传照片
    public static String FILIALFUND_PHOTO_FOLDER = "app_filialFundPhotoFolder";
    public static String FILIALFUND_BG_FOLDER = "app_filialFundBgFolder";
    public static String LOVEFUND_TALK_FOLDER = "app_loveTalkFolder";//爱基聊天图片

    public static String PIC_FILE_KEY = "image";
}
