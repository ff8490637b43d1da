/*
 * Uploads the front and back images of an ID card through IdCardUploadInteractor and turns each
 * JSON reply into view updates, while collecting the recognised fields into one shared OcrVo. Each
 * upload method passes an anonymous callback. The callback toggles the matching loading indicator,
 * parses the body for success, payload and retMsg, and then either shows the uploaded file or an
 * error message. setFrontData and setBackData merge their results into the same idCardInfo object
 * and write different fields, so the two uploads can finish in either order. getIdCardInfo returns
 * whatever has been filled so far.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thlaunchercomui.api.idcardupload.bean.IdCardBackInfo;
import com.miratia.client.thlaunchercomui.api.idcardupload.bean.IdCardFrontInfo;
import com.miratia.client.thlaunchercomui.api.idcardupload.contract.IdCardUploadContract;
import com.miratia.client.thlaunchercomui.api.idcardupload.interactor.IdCardUploadInteractor;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.security.AESUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardUploadPresenter extends ThBasePresenter {

    private IdCardUploadContract.IdCardUploadView mView;
    private IdCardUploadInteractor idCardUploadInteractor;
    /**
     * Single accumulator for both sides. It is created in the constructor and replaced only
     * through setIdCardInfo; if it is set to null, both merge methods skip writing.
     */
    private OcrVo idCardInfo;

    public IdCardUploadPresenter(IdCardUploadContract.IdCardUploadView view) {
        this.mView = view;
        idCardInfo = new OcrVo();
        idCardUploadInteractor = new IdCardUploadInteractor();
    }

    /**
     * onUploadStart shows the front spinner, and both the success and the failure callbacks hide
     * it before reporting a result.
     */
    public void uploadFrontImg(final File file) {
        idCardUploadInteractor.uploadFrontFile(file, new IdCardUploadContract.UploadCallBack() {
            @Override
            public void onUploadStart() {
                mView.showFrontLoading();
            }

            @Override
            public void onUploadSuccess(ResponseDao<String> result) {
                mView.dismissFrontLoading();
                THLog.debug("IdCardUploadPresenter", "upload result : " + result.toString());
                // Any state other than 200 is reported as an error with an empty message, and the
                // body is not read.
                if (result.getState() == 200) {
                    boolean hasError = false;
                    String payloadJson = "";
                    String failMsg = "";
                    try {
                        // A JSONException, for example from a body that is not JSON, is only
                        // printed. The locals keep what was read before it, so the error branch
                        // below shows the failMsg read so far, usually empty.
                        JSONObject jsonObject = new JSONObject(result.getT());
                        if (jsonObject.has("success")) {
                            // hasError receives the raw success value, so true here is what allows
                            // updateFrontImg below.
                            hasError = jsonObject.getBoolean("success");
                        }
                        if (jsonObject.has("payload")) {
                            payloadJson = jsonObject.getString("payload");
                            IdCardFrontInfo idCardFrontInfo = GsonUtils.fromJson(payloadJson,
                                    new TypeToken<IdCardFrontInfo>(){}.getType());
                            // Fields are decrypted in turn. If one throws, that field and the
                            // fields after it keep their received values, and setFrontData still
                            // runs.
                            try {
                                idCardFrontInfo.userName = AESUtil.decrypt(idCardFrontInfo.userName);
                                idCardFrontInfo.address = AESUtil.decrypt(idCardFrontInfo.address);
                                idCardFrontInfo.certNo = AESUtil.decrypt(idCardFrontInfo.certNo);
                                idCardFrontInfo.birth = AESUtil.decrypt(idCardFrontInfo.birth);
                            }catch (Exception e){
                                THLog.error("IdCardUploadPresenter.uploadFrontImg() decrypt idCardFrontInfo.birth ",e.toString());
                            }
                            setFrontData(idCardFrontInfo);

                        }
                        if (jsonObject.has("retMsg")) {
                            failMsg = jsonObject.getString("retMsg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Showing the image needs both success true and a non-empty payload. For
                    // example, success true with no payload key still shows an error carrying
                    // retMsg.
                    if(hasError && !TextUtils.isEmpty(payloadJson)) {
                        mView.updateFrontImg(file);
                    }else {
                        mView.showUplaodFrontError(failMsg);
                    }
                } else {
                    mView.showUplaodFrontError("");
                }
            }

            @Override
            public void onUplaodFail() {
                mView.dismissFrontLoading();
                mView.showUplaodFrontError("");
            }
        });
    }

    /**
     * Same flow as uploadFrontImg for the back side, except that the payload is not decrypted and
     * only the expiry date is merged.
     */
    public void uploadBackImg(final File file) {
        idCardUploadInteractor.uploadBackFile(file, new IdCardUploadContract.UploadCallBack() {
            @Override
            public void onUploadStart() {
                mView.showBackLoading();
            }

            @Override
            public void onUploadSuccess(ResponseDao<String> result) {
                mView.dismissBackLoading();
                THLog.debug("IdCardUploadPresenter", "upload result : " + result.toString());
                if (result.getState() == 200) {
                    boolean hasError = false;
                    String payloadJson = "";
                    String failMsg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(result.getT());
                        if (jsonObject.has("success")) {
                            hasError = jsonObject.getBoolean("success");
                        }
                        if (jsonObject.has("payload")) {
                            payloadJson = jsonObject.getString("payload");
                            IdCardBackInfo idCardBackInfo = GsonUtils.fromJson(payloadJson,
                                    new TypeToken<IdCardBackInfo>() {
                                    }.getType());
                            setBackData(idCardBackInfo);
                        }
                        if (jsonObject.has("retMsg")) {
                            failMsg = jsonObject.getString("retMsg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(hasError && !TextUtils.isEmpty(payloadJson)) {
                        mView.updateBackImg(file);
                    } else {
                        mView.showUplaodBackError(failMsg);
                    }

                } else {
                    mView.showUplaodBackError("");
                }
            }

            @Override
            public void onUplaodFail() {
                mView.dismissBackLoading();
                mView.showUplaodBackError("");
            }
        });
    }

    /**
     * Copies the decrypted front fields into idCardInfo; birth is decrypted upstream but not
     * copied here. Because equals is called on the literal, a null sex also yields "0".
     */
    private void setFrontData(IdCardFrontInfo idCardFrontInfo) {
        if (idCardInfo != null && idCardFrontInfo != null) {
            idCardInfo.userName = idCardFrontInfo.userName;
            idCardInfo.certNo = idCardFrontInfo.certNo;
            idCardInfo.address = idCardFrontInfo.address;
            // "1" for male, "0" otherwise
            if ("男".equals(idCardFrontInfo.sex)) {
                idCardInfo.sex = "1";
            } else {
                idCardInfo.sex = "0";
            }
        }
    }

    /**
     * Writes only validDate, so back results never overwrite front fields. A null endDate is
     * copied through as null.
     */
    private void setBackData(IdCardBackInfo idCardBackInfo) {
        if (idCardInfo != null && idCardBackInfo != null) {
            // "-1" marks a card without expiry date
            if ("长期".equals(idCardBackInfo.endDate)) {
                idCardInfo.validDate = "-1";
            } else {
                idCardInfo.validDate = idCardBackInfo.endDate;
            }
        }
    }

    /**
     * Returns the shared field itself, so a caller holding it sees merges that finish later.
     */
    public OcrVo getIdCardInfo() {
        return idCardInfo;
    }

    public void setIdCardInfo(OcrVo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }
}
