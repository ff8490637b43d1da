/*
 * Drives the Yeb screen. It fetches assets and apply-page content through YebInteractor, caches
 * the assets response, deposit limit and view card, and decides whether the view shows the
 * available or unavailable state, the limit dialog or recharge step 1. A successful assets
 * response first sets the limit fields in getAssetsAndProfit, then triggers queryYebCanApplySts,
 * whose decision reads those fields through showLimitDialog. The isByUser flag separates
 * user-initiated checks, which may open a dialog or the recharge step, from background refreshes.
 */
package com.miratia.client.property.yuebao.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.app.ifinance.share.resp.config.YebCanApplySts;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.property.yuebao.contract.YebContract;
import com.miratia.client.property.yuebao.interactor.YebInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YebPresenter extends ThBasePresenter {

    private YebContract.YebActivityView yebActivityView;
    private YebInteractor mInteractor;

   private String depositLimitStr;
   private String depositLimitTitle;
   /**
    * A value of -1 marks the limit as unknown, which makes showLimitDialog() return false. The
    * field keeps its last value when a later response has an empty limit.
    */
   private double depositLimit = -1d;
   /**
    * Parsed from the first asset's position value and compared against depositLimit.
    */
   private double positionValue = 0d;

   /**
    * While this holds a response, requestYebAssets skips the RPC unless forced.
    */
   private AssetsInfoResp assetsInfo ;
   public ViewCard viewCard;

    public YebPresenter(YebContract.YebActivityView yebActivityView, YebInteractor interactor) {
        this.yebActivityView = yebActivityView;
        this.mInteractor = interactor;
    }

    /**
     * Requires a logged-in user whose Yeb flag is "1", plus at least one of the online or link
     * flags equal to "1". For example, yebFlag "1", yebZxFlag "0" and linkFlag "1" passes, while
     * any user with yebFlag "0" fails.
     */
    private boolean checkUserStateForYebAssets(UserInfo userInfo){
        boolean need = false;
        if(userInfo.isHasLogin() && "1".equals(userInfo.getYebFlag())){
            boolean onlineState =  "1".equals(userInfo.getYebZxFlag());
            boolean linkState = "1".equals(userInfo.getLinkFlag());
            if(onlineState || linkState){
                need = true;
            }
        }
        return need;
    }

    /**
     * When the user fails checkUserStateForYebAssets, no request is sent and nothing is reported
     * to the view, so neither the refresh indicator nor the apply status changes.
     */
    public void requestYebAssets(final boolean force,final boolean isByUser){
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Reuse cached assets unless a refresh is forced
        if(force || null == assetsInfo) {
            if(checkUserStateForYebAssets(userInfo)) {
                mInteractor.requestYEBAssets(userInfo.getCustToken(), new YebContract.RequestYEBAssetsCallBack() {
                    @Override
                    public void onRequestStart() {
                        yebActivityView.setRefreshing(true);
                    }

                    @Override
                    public void onRequestSucceed(AssetsInfoResp value) {
                        assetsInfo = value;
                        // The limit fields must be updated before queryYebCanApplySts runs,
                        // because its decision reads them.
                        getAssetsAndProfit(value);
                        queryYebCanApplySts(isByUser);
                        yebActivityView.setRefreshing(false);
                    }

                    @Override
                    public void onRequestFail() {
                        yebActivityView.setRefreshing(false);
                        yebActivityView.onRequestYebAssetsFail();
                    }
                });
            }
        }else{
            // With cached assets, only the apply status is queried again; the limit fields still
            // hold the values from the cached response.
            queryYebCanApplySts(isByUser);
        }
    }

    /**
     * Stores the limit description, title and numeric limit, then formats the first asset's
     * position value to two decimals with thousands separators. An empty list or a null first
     * element is reported as an assets failure instead, and positionValue is left unchanged.
     */
    private void getAssetsAndProfit(AssetsInfoResp value){
        String assetsStr;
        depositLimitStr = value.getYebDepositLimitDesc();
        depositLimitTitle = value.getHintTitle();
        if(!StringUtils.isEmpty(value.getYebDepositLimit())){
            depositLimit = DataConvertUtils.stringToDouble(value.getYebDepositLimit());
        }
        List<AssetsInfo> assetsInfos = value.assestsInfos;
        if(ListUtils.isEmpty(assetsInfos) || null == assetsInfos.get(0)){
            yebActivityView.onRequestYebAssetsFail();
        }else{
            String  assets = assetsInfos.get(0).getPositionValue();
            positionValue = DataConvertUtils.stringToDouble(assets);
            if(!StringUtils.isEmpty(assets)) {
                assets = MathUtils.getDecimalString(assets, 2);
                assets = DataConvertUtils.formatWithComma(DataConvertUtils.stringToDouble(assets));
            }else{
                assets = mInteractor.getYebAssetsErrorString();
            }
            assetsStr = assets;
            yebActivityView.onRequestYebAssetsSuccess(assetsStr);
        }
    }


    /**
     * Builds the limit-dialog product from the first view card item only. Returns null until an
     * apply page with at least one item has loaded.
     */
    public SingleProductData getLimitDialogProduct(){
        SingleProductData productData = null;
        if(null != viewCard && !ListUtils.isEmpty(viewCard.viewCardItems)){
            ViewCardItem cardItem = viewCard.viewCardItems.get(0);
            productData = convertData(cardItem);
        }
        return productData;
    }

    /**
     * Copies the titles and forward info directly and reads the other fields from extAttributes by
     * key. A null map or a missing key leaves the field null.
     */
    private  SingleProductData convertData(ViewCardItem cardItem){
        SingleProductData data = new SingleProductData();
        data.primaryTitle = cardItem.primaryTitle;
        data.secondaryTitle = cardItem.secondaryTitle;
        data.forwardInfo = cardItem.forwardInfo;
        Map<String ,String> attributeMap = cardItem.extAttributes;
        data.buttonText = null == attributeMap ? null:attributeMap.get("buttonText");
        data.cornerMark = null == attributeMap?null:attributeMap.get("cornerMark");
        data.bubbleIcon = null == attributeMap?null:attributeMap.get("bubbleIcon");
        data.increaseTypeDesc = null == attributeMap?null:attributeMap.get("increaseTypeDesc");
        data.showIncreaseIcon = null == attributeMap?null:attributeMap.get("showIncreaseIcon");
        data.increaseIcon = null == attributeMap?null:attributeMap.get("increaseIcon");
        data.fundCode = null == attributeMap?null:attributeMap.get("fundCode");
        data.increaseValue = null == attributeMap?null:attributeMap.get("increaseValue");
        data.tags = null == attributeMap ? null:attributeMap.get("tags");
        return data;
    }

    /**
     * Sets viewCard before notifying the view, so anything the view does in
     * onRequestYebApplyPageSuccess already sees the new card through getLimitDialogProduct. The
     * box is shown exactly when the response carries a box doc.
     */
    public void requestYebApplyPage(){
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        mInteractor.requestYebApplyPage(userInfo.getCustToken(), new YebContract.RequestYebApplyPageCallBack() {
            @Override
            public void onRequestSucceed(YebApplyPageResp resp) {
                viewCard = resp.viewCard;
                yebActivityView.onRequestYebApplyPageSuccess(resp.getRedeemStrategyUrl(), resp.getYebUsers());
                UserEquityProfile boxDoc = resp.getBoxDoc();
                if (null != boxDoc) {
                    yebActivityView.setYebBoxVisible(true, boxDoc);
                } else {
                    yebActivityView.setYebBoxVisible(false, boxDoc);
                }
            }
        });
    }

    /**
     * Only the loading dialog reacts to signing; a success does not reload the assets here.
     */
    public void signYeb(){
        mInteractor.signYeb(new YebContract.SignYebCallBack() {
            @Override
            public void onRequestStart() {
                yebActivityView.showLoadingDialog();
            }

            @Override
            public void onRequestFailed() {
                yebActivityView.dismissLoadingDialog();
            }

            @Override
            public void onRequestSucceed() {
                yebActivityView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Because the subscription is sticky, the latest matching event posted before registration is
     * still delivered once this presenter registers. For any of the four listed ids it forces an
     * assets reload with isByUser false, so no dialog or recharge step opens, and it also reloads
     * the apply page and the auth tip. Other ids are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateYebAssets(EventBusUtils.CommonEvent event){
        switch (event.id){
            case 1001:
            case 1039:
            case 1021:
            case 1036:
                requestYebAssets(true,false);
                requestYebApplyPage();
                yebActivityView.refreshYebAuthTipView();
                break;
        }
    }

    public AssetsInfoResp getAssetsInfo(){
        return assetsInfo;
    }

    /**
     * Returns true only when a limit is known and the position value has reached it. For example,
     * a limit of 50000 with a position of 60000 or 50000 gives true, a position of 30000 gives
     * false, and a limit of -1 always gives false.
     */
    public boolean showLimitDialog(){
        boolean shouldShow = true;
        if(depositLimit < 0){
            shouldShow = false;
        }else if(depositLimit > positionValue){
            shouldShow = false;
        }
        return shouldShow;
    }

    public String getDepositLimitStr() {
        return depositLimitStr;
    }


    public String getDepositLimitTitle() {
        return depositLimitTitle;
    }

    public void queryYebCanApplySts(final boolean isByUser){
        ConfigManagerRpcService.queryYebCanApplySts(new RpcCallbackAdapter<YebCanApplySts>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                yebActivityView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(YebCanApplySts value, boolean isFromLocal) {
                super.onRpcSuccess(value, isFromLocal);
                yebActivityView.dismissLoadingDialog();
                // Keeps only notices whose module code is "yuebao_marquee". If none match, an
                // empty list is passed; a missing or empty notice list passes null.
                if(!ListUtils.isEmpty(value.getNoticeList())){
                    List<AppNotice> marqueeList = new ArrayList<>();
                    for(AppNotice notice:value.getNoticeList()){
                        if("yuebao_marquee".equals(notice.getModuleCode()))
                            marqueeList.add(notice);
                    }
                    yebActivityView.showNoticeView(marqueeList);
                }else{
                    yebActivityView.showNoticeView(null);
                }
                // A status of 0 means applying is allowed, yet even then a position at or above
                // the deposit limit shows the unavailable view. In either unavailable case a
                // user-initiated call opens the limit dialog. Only an allowed status with the
                // position under the limit opens recharge step 1.
                boolean yebAvaliable = (0 == value.getCanApplySts());
                if(!yebAvaliable){
                    yebActivityView.showYebUnavailableView();
                    if(isByUser){
                        yebActivityView.showLimitDialog(getDepositLimitStr(),
                                getDepositLimitTitle());
                    }
                }else{
                    if(showLimitDialog()){
                        yebActivityView.showYebUnavailableView();
                        if(isByUser){
                            yebActivityView.showLimitDialog(getDepositLimitStr(),
                                    getDepositLimitTitle());
                        }
                    }else{
                        yebActivityView.showYebAvailableView();
                        if(isByUser){
                            yebActivityView.openRechargeStep1();
                        }
                    }
                }
            }

            // When the status query fails, the screen falls back to the available view. A
            // user-initiated call still applies the deposit-limit check before it opens recharge
            // step 1.
            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                yebActivityView.dismissLoadingDialog();
                yebActivityView.showYebAvailableView();
                if(isByUser){
                    if(showLimitDialog()){
                        yebActivityView.showLimitDialog(getDepositLimitStr(),
                                getDepositLimitTitle());
                    }else{
                        yebActivityView.openRechargeStep1();
                    }
                }
            }
        });
    }
}
