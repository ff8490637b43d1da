/*
 * Presenter for a personal tax and CRS information screen. It loads the vocation list, queries
 * stored personal and CRS data and OCR status, and submits additions or edits, each through the
 * interactor. The RPC callbacks show and dismiss the view's loading dialog and then hand the
 * result to the view. Query results are cached in fields before the view is notified, so the view
 * can read them back through the getters from inside its callback. getVocation also records the
 * matched entry as the current selection. The origin strings are plain holders for the caller.
 * Each RPC subscription goes to addDisposable, and the destroy hook calls dispose().
 */
package com.miratia.client.userlogin.userAuth.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalTaxInfoContract;
import com.miratia.client.userlogin.userAuth.interactor.UserPersonalTaxInfoInteractor;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;

public class UserPersonalTaxInfoPresenter extends ThBasePresenter {

    /**
     * Receives every UI callback below; it is set once in the constructor and never replaced.
     */
    private UserPersonalTaxInfoContract.UserPersonalTaxInfoView view;
    private UserPersonalTaxInfoInteractor interactor;

    public UserPersonalTaxInfoPresenter(UserPersonalTaxInfoContract.UserPersonalTaxInfoView view) {
        this.view = view;
        interactor = new UserPersonalTaxInfoInteractor();
    }

    /**
     * Fires only if this presenter has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner lifecycleOwner) {
        //触发销毁
        dispose();
    }

    //加载职业配置
    public void loadVocationConfig() {
        // When the config is already loaded, success is reported at once and no loading dialog is
        // shown.
        if (VocationConfigManager.SINGLE.vocationConfigLoaded()) {
            view.onLoadVocationConfigSuccess();
        } else {
            view.showLoadingDialog();
            // Both outcomes dismiss the dialog before notifying the view. The failure path drops
            // errorMsg, so the view only learns that loading failed.
            VocationConfigManager.SINGLE.loadVocationConfig(new VocationConfigManager.VocationConfigCallback() {
                @Override
                public void onSuccess() {
                    view.dismissLoadingDialog();
                    view.onLoadVocationConfigSuccess();
                }

                @Override
                public void onFail(String errorMsg) {
                    view.dismissLoadingDialog();
                    view.onLoadVocationConfigFail();

                }
            });
        }
    }

    //查询个人信息与CRS
    public void queryPersonalTaxInfo() {
        // The loading dialog is shown from onRpcStart rather than here. On failure the dialog is
        // dismissed but mCrsResp keeps whatever an earlier successful query stored.
        addDisposable(interactor.queryPersonalAndCRS(new UserPersonalTaxInfoContract.QueryPersonalAndCRSCallback() {
            @Override
            public void onSuccess(CRSResp response) {
                view.dismissLoadingDialog();
                // The response is cached before the view is notified, so getCrsResp already
                // returns it inside onQueryPersonalTaxInfoSuccess.
                mCrsResp = response;
                view.onQueryPersonalTaxInfoSuccess(response);
            }

            @Override
            public void onRpcStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onRpcFail() {
                view.dismissLoadingDialog();
            }
        }));
    }

    public void addOrModifyOcrPersonalAndCRS(OcrPersonalCrsVo ocrPersonalCrsVo) {
        // On success the locally cached UserInfo is patched to match what was just submitted, and
        // it is saved before the events are posted and the view is told. Listeners that reread the
        // user therefore see the new flags.
        addDisposable(interactor.addOrModifyOcrPersonalAndCRS(ocrPersonalCrsVo, new UserPersonalTaxInfoContract.AddOrModifyPersonalTaxInfoCallback() {
            @Override
            public void onSuccess(Response response) {
                view.dismissLoadingDialog();
                //存储用户信息
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setHasPersonalInfo(true);
                userInfo.setCertDateValid(true);
                userInfo.setHasCRS(true);
                // The request object is captured by the callback, so its personalInfo must still
                // be non-null when success arrives; sex is converted with stringToInt to fill the
                // gender field.
                userInfo.setGender(DataConvertUtils.stringToInt(ocrPersonalCrsVo.personalInfo.sex));
                UserManager.getInstance().saveUserInfo(userInfo);
                //更改用户信息
                EventBusUtils.post(new EventBusUtils.CommonEvent(1079));
                THBusinessBus.getInstance().post(1092);
                view.onUpdateSuccess();
            }

            @Override
            public void onRpcStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onRpcFail() {
                view.dismissLoadingDialog();
            }
        }));
    }

    //根据职业key找到value
    public String getVocation(String vocationKey) {
        // Returns "" for an empty key. If the key equals the "other" entry's value, that same
        // value comes back and the selection is left unchanged. Otherwise the config is scanned
        // for the first entry whose key matches, which becomes selectVocation and whose value is
        // returned. Example: with the config [("01","Teacher")], key "01" returns "Teacher" and
        // selects that pair, while key "99" finds nothing and returns "" without touching the
        // selection.
        String vocationContent = "";
        if (StringUtils.isEmpty(vocationKey)) {
            return vocationContent;
        }
        //如果是其他，返回其他的那项
        if (VocationConfigManager.SINGLE.getOtherVocation() != null
                && vocationKey.equals(VocationConfigManager.SINGLE.getOtherVocation().getValue())) {
            vocationContent = VocationConfigManager.SINGLE.getOtherVocation().getValue();
        } else if (!ListUtils.isEmpty(VocationConfigManager.SINGLE.getVocationConfig())) {
            // The list is fetched from the manager again on each pass, and null entries are
            // skipped rather than ending the search.
            for (int i = 0; i < VocationConfigManager.SINGLE.getVocationConfig().size(); i++) {
                KeyValuePair keyValuePair = VocationConfigManager.SINGLE.getVocationConfig().get(i);
                if (keyValuePair != null && vocationKey.equals(keyValuePair.getKey())) {
                    selectVocation = keyValuePair;
                    return keyValuePair.getValue();
                }
            }
        }

        return vocationContent;
    }

    public void queryOcrStatus() {
        // The same start, fail and success pattern as the CRS query. A failed call leaves the
        // earlier mOcrStatusResponse in place.
        addDisposable(interactor.queryOcrStatus(new UserPersonalTaxInfoContract.QueryOcrStatusCallback() {
            @Override
            public void onRpcStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onRpcFail() {
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(OcrStatusResponse ocrStatusResponse) {
                view.dismissLoadingDialog();
                mOcrStatusResponse = ocrStatusResponse;
                view.onQueryOcrStatusSuccess(ocrStatusResponse);
            }
        }));
    }

    /**
     * The cached fields stay null until their success callback or setter runs. selectVocation is
     * written by getVocation on a key match or by setSelectVocation.
     */
    private CRSResp mCrsResp; //查到的表里的数据
    private OcrStatusResponse mOcrStatusResponse; //获取ocr状态的返回值
    private KeyValuePair selectVocation; //选择的职业
    /**
     * Only read and written through its accessors; no method in this class uses it itself.
     */
    private OcrVo mOcrVo;

    public CRSResp getCrsResp() {
        return mCrsResp;
    }

    public OcrStatusResponse getOcrStatusResponse() {
        return mOcrStatusResponse;
    }

    public KeyValuePair getSelectVocation() {
        return selectVocation;
    }

    public void setSelectVocation(KeyValuePair selectVocation) {
        this.selectVocation = selectVocation;
    }

    public OcrVo getOcrVo() {
        return mOcrVo;
    }

    public void setOcrVo(OcrVo ocrVo) {
        this.mOcrVo = ocrVo;
    }

    /**
     * Passes the current selection so the dialog can show it. If loading fails, the error text
     * goes to showError, unlike loadVocationConfig.
     */
    public void showVocationDialog() {
        //加载职业
        if (VocationConfigManager.SINGLE.vocationConfigLoaded()) {
            view.showVocationDialog(selectVocation);
        } else {
            view.showLoadingDialog();
            VocationConfigManager.SINGLE.loadVocationConfig(new VocationConfigManager.VocationConfigCallback() {
                @Override
                public void onSuccess() {
                    view.dismissLoadingDialog();
                    // selectVocation is read when loading completes, not when the dialog was
                    // requested, so a selection changed in between is the one shown.
                    view.showVocationDialog(selectVocation);
                }

                @Override
                public void onFail(String errorMsg) {
                    view.dismissLoadingDialog();
                    view.showError(errorMsg);
                }
            });
        }
    }

    /**
     * These origin strings are only stored and returned; nothing in this class sets or compares
     * them except the accessors.
     */
    private String originAdressStr;
    private String originValidDateStr;
    private String originVocationStr;
    private String originContactInfoStr;

    private String originControllerStr;
    private String originBeneficiaryStr;
    private String originBadRecordStr;
    private String originBadRecordDetailStr;
    private String originTaxInfoStr;


    public String getOriginAdressStr() {
        return originAdressStr;
    }

    public void setOriginAdressStr(String originAdressStr) {
        this.originAdressStr = originAdressStr;
    }

    public String getOriginValidDateStr() {
        return originValidDateStr;
    }

    public void setOriginValidDateStr(String originValidDateStr) {
        this.originValidDateStr = originValidDateStr;
    }

    public String getOriginVocationStr() {
        return originVocationStr;
    }

    public void setOriginVocationStr(String originVocationStr) {
        this.originVocationStr = originVocationStr;
    }

    public String getOriginContactInfoStr() {
        return originContactInfoStr;
    }

    public void setOriginContactInfoStr(String originContactInfoStr) {
        this.originContactInfoStr = originContactInfoStr;
    }

    public String getOriginControllerStr() {
        return originControllerStr;
    }

    public void setOriginControllerStr(String originControllerStr) {
        this.originControllerStr = originControllerStr;
    }

    public String getOriginBeneficiaryStr() {
        return originBeneficiaryStr;
    }

    public void setOriginBeneficiaryStr(String originBeneficiaryStr) {
        this.originBeneficiaryStr = originBeneficiaryStr;
    }

    public String getOriginBadRecordStr() {
        return originBadRecordStr;
    }

    public void setOriginBadRecordStr(String originBadRecordStr) {
        this.originBadRecordStr = originBadRecordStr;
    }

    public String getOriginBadRecordDetailStr() {
        return originBadRecordDetailStr;
    }

    public void setOriginBadRecordDetailStr(String originBadRecordDetailStr) {
        this.originBadRecordDetailStr = originBadRecordDetailStr;
    }

    public String getOriginTaxInfoStr() {
        return originTaxInfoStr;
    }

    public void setOriginTaxInfoStr(String originTaxInfoStr) {
        this.originTaxInfoStr = originTaxInfoStr;
    }
}
