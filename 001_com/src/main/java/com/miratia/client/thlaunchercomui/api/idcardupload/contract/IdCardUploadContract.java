/*
 * Groups the two interfaces of the ID card upload flow. A screen implements IdCardUploadView to
 * show per-side loading, errors and the chosen image file. The uploader reports start, failure and
 * the server response through UploadCallBack.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload.contract;

import com.miratia.client.thbeans.api.ResponseDao;

import java.io.File;

public class IdCardUploadContract {

    public interface IdCardUploadView {

        void showFrontLoading();

        void showUplaodFrontError(String msg);

        void dismissFrontLoading();

        void showBackLoading();

        void showUplaodBackError(String msg);

        void dismissBackLoading();

        void updateFrontImg(File filePath);

        void updateBackImg(File filePath);
    }

    public interface UploadCallBack {

        void onUploadStart ();

        void onUplaodFail();

        void onUploadSuccess(ResponseDao<String> res);

    }

}
