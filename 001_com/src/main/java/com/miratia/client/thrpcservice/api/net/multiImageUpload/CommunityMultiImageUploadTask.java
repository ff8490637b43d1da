/*
 * Supplies the community forum details for the shared multi-image upload flow: how each image is
 * posted and what is kept from each server reply. For every image it builds a post to the
 * community forumupload endpoint with the user token, the saved cookie, the member uid and the
 * upload hash given at construction. On success it keeps the first number found in the reply.
 */
package com.miratia.client.thrpcservice.api.net.multiImageUpload;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.MiratiaUrl;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 类描述:  多图上传   社区
 */
public class CommunityMultiImageUploadTask extends BaseMultiImageUploadTask<String> {
    /**
     * Matches a run of one or more ASCII digits.
     */
    private static final String DIGIT_PATTERN = "\\d+";//数字过滤模式
    /**
     * Sent as the hash parameter with every image and fixed for the life of the task.
     */
    private String mUploadHash;

    /**
     * @param uploadHash 图片上传钥匙
     */
    public CommunityMultiImageUploadTask(BaseFragmentActivity activity, ArrayList<String> images, MultiImageUploadListener listener, String uploadHash) {
        super(activity, images, listener);
        mUploadHash = uploadHash;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    @Override
    protected UploadFileTask.PostDataStruct createPostDataStruct(String imagePath) {
        UploadFileTask.PostDataStruct pdt = new UploadFileTask.PostDataStruct();
        pdt.fileKey = "Filedata";
        pdt.filePath = imagePath;
        pdt.url = MiratiaUrl.COMMUNITY_ROOTURL() + "api/mobile/index.php?version=4&module=forumupload&fid=2";
        pdt.needCookie = true;
        pdt.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        // Token, cookie and uid are read from preferences each time a post is built, so each image
        // uses the values current at that moment.
        pdt.token = PreferencesUtils.getUserInfo().custToken;
        pdt.cookie = PreferencesUtils.getCookieInfo().getCookie();
        // The same cookie goes into the cookie field and, prefixed with cookie=, into the request
        // header.
        pdt.headParams.put("cookie", "cookie=" + pdt.cookie);
        pdt.params.put("uid", PreferencesUtils.getCookieInfo().getMemberUid());
        pdt.params.put("hash", mUploadHash);

        pdt.isNeedDZInfo = true;
        return pdt;
    }

    @Override
    protected void doOnUploadSingleImageSuccess(String path, String result) throws JSONException {
        // Only the first run of digits is kept: a reply of abc 42 x 7 yields 42. A reply with no
        // digits yields an empty string, and then nothing is added to mUploadedImages for that
        // image.
        String newResult = digitFilter(result);
        if (!TextUtils.isEmpty(newResult)) {
            mUploadedImages.add(newResult);
        }
    }


    /**
     * str must not be null, because Pattern.matcher throws NullPointerException on null.
     */
    private String digitFilter(String str) {
        Pattern p = Pattern.compile(DIGIT_PATTERN);
        Matcher matcher = p.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

}
