/*
 * Reads and saves the like and comment push switches. currentLike and currentComment hold the last
 * values confirmed by the server. Each save sends both switches, taking the other one from these
 * fields so it is not overwritten, and updates its own field only after success. A failed save
 * flips the view's switch back.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.PushConfigVo;
import com.miratia.app.ifinance.share.resp.config.QueryPushConfigResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.userlogin.userCenter.contract.PushConfigSettingContract;
import com.miratia.client.userlogin.userCenter.interactor.PushConfigSettingInteractor;

/**
 * 推送设置 presenter
 */

public class PushConfigSettingPresenter extends ThBasePresenter {

    private PushConfigSettingContract.View mView;
    private PushConfigSettingInteractor mInteractor;
    /**
     * Both fields start false and are replaced by queryPushConfig. A save made before that query
     * finishes sends false for the other switch.
     */
    private boolean currentLike;
    private boolean currentComment;

    public PushConfigSettingPresenter(PushConfigSettingContract.View view,
                                      PushConfigSettingInteractor interactor){
        mView = view;
        mInteractor = interactor;
    }

    public void queryPushConfig(){
        addDisposable(mInteractor.queryPushConfig(new PushConfigSettingContract.QueryCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(QueryPushConfigResp response) {
                mView.dismissLoadingDialog();
                // If the response carries no config, the switches and the cached values stay as
                // they were.
                if(response.getPushConfigVo()!=null){
                    currentLike = DataConvertUtils.objectToBoolean(response.getPushConfigVo().getLikeMsgSwitch());
                    currentComment = DataConvertUtils.objectToBoolean(response.getPushConfigVo().getCommentMsgSwitch());
                    mView.setSwitchStateLike(currentLike);
                    mView.setSwitchStateComment(currentComment);
                }

            }

            @Override
            public void onRequestFail(String errorMsg) {
                mView.dismissLoadingDialog();
            }
        }));
    }

    /**
     * 赞
     * @param isOpen
     */
    public void savePushConfigLike(final boolean isOpen){
        PushConfigVo vo = new PushConfigVo();
        // For example, with currentComment true and isOpen false, the request carries like CLOSE
        // and comment OPEN.
        vo.setLikeMsgSwitch(isOpen?PushConfigVo.OPEN:PushConfigVo.CLOSE);
        vo.setCommentMsgSwitch(currentComment?PushConfigVo.OPEN:PushConfigVo.CLOSE);
        addDisposable(mInteractor.savePushConfig(new PushConfigSettingContract.SaveCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoadingDialog();
                // The cached value changes only here, after the server accepted the save.
                currentLike = isOpen;
            }

            @Override
            public void onRequestFail(String errorMsg) {
                mView.dismissLoadingDialog();
                // Resets the like switch to its state before the tap; currentLike is left
                // unchanged.
                mView.setSwitchStateLike(!isOpen);
            }
        },vo));
    }

    /**
     * 评论
     * @param isOpen
     */
    public void savePushConfigComment(final boolean isOpen){
        PushConfigVo vo = new PushConfigVo();
        vo.setCommentMsgSwitch(isOpen?PushConfigVo.OPEN:PushConfigVo.CLOSE);
        // Mirrors savePushConfigLike, with the like value taken from the cached field.
        vo.setLikeMsgSwitch(currentLike?PushConfigVo.OPEN:PushConfigVo.CLOSE);
        addDisposable(mInteractor.savePushConfig(new PushConfigSettingContract.SaveCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoadingDialog();
                // Updated only after success, so a later like save sends this confirmed comment
                // state.
                currentComment = isOpen;
            }

            @Override
            public void onRequestFail(String errorMsg) {
                mView.dismissLoadingDialog();
                // Resets the comment switch to the value it had before the user changed it.
                mView.setSwitchStateComment(!isOpen);
            }
        },vo));
    }

}
