/*
 * Supplies the picture-upload request for each file and turns each successful response into a
 * BitmapUtils.Image carrying the server's payload path, which the base task collects and reports.
 */
package com.miratia.client.thrpcservice.api.net.multiImageUpload;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.net.UploadFileUrl;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用图片上传任务
 */
public class CommonMultiImageUploadTask extends BaseMultiImageUploadTask<BitmapUtils.Image>{
    public CommonMultiImageUploadTask(BaseFragmentActivity context, ArrayList<String> imagePaths, MultiImageUploadListener multiImageUploadListener) {
        super(context, imagePaths, multiImageUploadListener);
    }

    @Override
    protected UploadFileTask.PostDataStruct createPostDataStruct(String filePath) {
        // Every file goes to the same picture URL and folder, without cookies, with the token from
        // the stored user info.
        UploadFileTask.PostDataStruct postDataStruct = new UploadFileTask.PostDataStruct();
        postDataStruct.fileKey = UploadFileUrl.PIC_FILE_KEY;
        postDataStruct.filePath = filePath;
        postDataStruct.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        postDataStruct.url = UploadFileUrl.UPLOAD_PIC_URL;
        postDataStruct.needCookie = false;
        postDataStruct.token = PreferencesUtils.getUserInfo().custToken;
        postDataStruct.params.put("folderName", UploadFileUrl.FILIALFUND_PHOTO_FOLDER);
        return postDataStruct;
    }

    @Override
    protected void doOnUploadSingleImageSuccess(String imagePath, String responseData) throws JSONException {
        // 上传的响应信息
        // 例如{"sucFlag":"1","msgTip":"成功!","dealCode":"0","payload":"uploadPhotos/02.jpg"}
        JSONObject jsonObject = new JSONObject(responseData);
        // A response without a non-empty payload adds no image and reports no failure, so the
        // batch later reports allUploaded false; malformed JSON throws, and the base task reports
        // that as a failure.
        if (jsonObject.has("payload")) {
            String payload = jsonObject.getString("payload");
            // Note: 这里可能会存在payload没有的情况，做一个空值判断
            if (!StringUtils.isEmpty(payload)) {
                BitmapUtils.Image image = BitmapUtils.getImageWithSize(imagePath);
                // Size comes from the local file, but imagePath is replaced by the server path, so
                // the listener receives remote paths.
                image.imagePath = payload;
                mUploadedImages.add(image);
            }
        }
    }
}
