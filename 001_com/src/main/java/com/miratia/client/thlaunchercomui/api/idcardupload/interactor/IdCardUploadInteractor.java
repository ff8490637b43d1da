/*
 * Uploads a photo of either side of an ID card as a picture post to a side-specific URL,
 * authenticating with the current user's customer token. Each method first calls onUploadStart on
 * the caller's thread, then builds a PostDataStruct and hands it to the shared UploadFileTask
 * instance. Its subscriber forwards completion to onUploadSuccess and errors to onUplaodFail. The
 * two methods differ in the target URL, and the front upload also adds the encriptFlag parameter.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload.interactor;

import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thlaunchercomui.api.idcardupload.contract.IdCardUploadContract;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.File;

public class IdCardUploadInteractor {

    /**
     * Parameter key and values; the front upload sets the key to ENCRIPT_FLAG_OPEN.
     */
    public static final String KEY_ENCRIPT_FLAG = "encriptFlag";
    public static final String ENCRIPT_FLAG_OPEN = "1";
    public static final String ENCRIPT_FLAG_CLOSE = "0";

    public void uploadFrontFile(File filePath, final IdCardUploadContract.UploadCallBack callBack) {
        // Runs before filePath is used, so a null filePath throws NullPointerException at
        // getAbsolutePath after onUploadStart has already fired.
        callBack.onUploadStart();
        final UploadFileTask.PostDataStruct frontTask = new UploadFileTask.PostDataStruct();
        frontTask.fileKey = "file";
        // The token is sent both as a user_token Cookie header and in the token field, and the
        // user info is fetched again on each read.
        frontTask.headParams.put("Cookie","user_token=" + UserManager.getInstance().getUserInfo().custToken);
        frontTask.filePath = filePath.getAbsolutePath();
        frontTask.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        frontTask.url = SLBUrl.UPLOAD_ID_FRONT_SIDE_URL;
        frontTask.needCookie = false;
        frontTask.token = UserManager.getInstance().getUserInfo().custToken;
        frontTask.params.put(KEY_ENCRIPT_FLAG,ENCRIPT_FLAG_OPEN);
        // A new outer UploadFileTask is created only to instantiate the inner subscriber class;
        // the request itself goes to the shared getInstance() task.
        UploadFileTask.getInstance().execute(frontTask, new UploadFileTask().new UploadFileSubscriber() {
            @Override
            protected void onUploadCompleted(ResponseDao<String> stringResponseDao) {
                callBack.onUploadSuccess(stringResponseDao);
            }

            @Override
            protected void onUploadError() {
                callBack.onUplaodFail();
            }
        });
    }

    /**
     * Same flow as uploadFrontFile, posting to the back-side URL.
     */
    public void uploadBackFile(File filePath, final IdCardUploadContract.UploadCallBack callBack) {
        callBack.onUploadStart();
        final UploadFileTask.PostDataStruct backTask = new UploadFileTask.PostDataStruct();
        backTask.fileKey = "file";
        backTask.headParams.put("Cookie","user_token=" + UserManager.getInstance().getUserInfo().custToken);
        backTask.filePath = filePath.getAbsolutePath();
        backTask.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        backTask.url = SLBUrl.UPLOAD_ID_BACK_SIDE_URL;
        backTask.needCookie = false;
        backTask.token = UserManager.getInstance().getUserInfo().custToken;
        UploadFileTask.getInstance().execute(backTask, new UploadFileTask().new UploadFileSubscriber() {
            @Override
            protected void onUploadCompleted(ResponseDao<String> stringResponseDao) {
                callBack.onUploadSuccess(stringResponseDao);
            }

            @Override
            protected void onUploadError() {
                callBack.onUplaodFail();
            }
        });
    }
}
