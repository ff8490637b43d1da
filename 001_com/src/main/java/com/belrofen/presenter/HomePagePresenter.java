/*
 * Drives the home page by fetching data through the interactor and the RPC service, turning the
 * returned view cards into header beans, and pushing them into the two contract views.
 * queryIndexPageInfoCache binds the cached page and then always calls queryIndexPageInfo, so the
 * network result replaces the cached one. Each successful load runs the same seven header
 * processors before binding the list and showing content. The needShowGuide flag suppresses the
 * loading indicator and the immediate background bind, and it makes the guide appear after each
 * network load ends. Work from other threads reaches the views through a Handler created in the
 * constructor.
 */
package com.belrofen.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbeans.api.emergencyDialog.EmergencyDialogBean;
import com.miratia.client.thbeans.api.emergencyDialog.Payload;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.GuidePreferencesUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.msgcenter.MsgCenterNewMsgManager;
import com.miratia.client.thutils.api.msgcenter.NewMsgNum;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.contract.HomePageContract;
import com.belrofen.fixcard.FixPortalHeaderProvider;
import com.belrofen.fixcard.HotSpotHeaderProvider;
import com.belrofen.interactor.HomePageInteractor;
import com.belrofen.localbean.FloatImageData;
import com.belrofen.localbean.RemindHeaderData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomePagePresenter extends ThBasePresenter {

    private HomePageContract.HomePageView homePageView;
    private HomePageContract.NewMessageView newMessageView;
    /**
     * One interactor per presenter; the smart-reminder, cached-page and network-page queries all
     * go through it.
     */
    private HomePageInteractor interactor = new HomePageInteractor();

    /**
     * Bound to the Looper of the constructing thread; the OkHttp callbacks below post every view
     * call through it so those calls run on that thread.
     */
    private Handler handler;
    /**
     * When true, no loading indicator is shown, the background is not bound immediately, and the
     * guide layout is posted after the network page load succeeds or fails.
     */
    private boolean needShowGuide;
    private NewMsgNum mNewMsgNum;
    /**
     * Kept between calls so that setHomeBackground can bind the last loaded background item later,
     * when processHomeBackground skipped the bind.
     */
    private ViewCardItem cardItemHeaderBg;

    public HomePagePresenter(HomePageContract.HomePageView homePageView, HomePageContract.NewMessageView newMsgView, Context context) {
        this.homePageView = homePageView;
        this.newMessageView = newMsgView;
        // new Handler() needs a Looper on the current thread, so the presenter must be built on a
        // thread that has one.
        this.handler = new Handler();
        // The initial guide decision is read from preferences under this key; setNeedShowGuide can
        // replace it later.
        this.needShowGuide = GuidePreferencesUtils.getGuideDate(context, "guide_key_tablauncher_today");
    }

    /**
     * Changes the guide decision after construction; the next page load and the next background
     * processing read the new value.
     */
    public void setNeedShowGuide(boolean needShowGuide) {
        this.needShowGuide = needShowGuide;
    }

    /**
     * query new message count
     */
    public void queryMessage() {
        // Logged-out users never trigger the RPC; the badge is simply hidden.
        if(!UserManager.getInstance().getUserInfo().isHasLogin()){
            newMessageView.hideNewMessage();
        }else{
            addDisposable(HomeRpcService.loadMessageRemind(new RpcCallbackAdapter<PushMessageResp>() {
                @Override
                public void onRpcSuccess(PushMessageResp resp, boolean fromCache) {
                    // A null response clears the stored count and hides the badge.
                    if (resp == null) {
                        mNewMsgNum = null;
                        newMessageView.hideNewMessage();
                    } else {
                        // The raw remind value is converted to a count. A count of null or 0 hides
                        // the badge, while a count of 3, for example, shows 3.
                        mNewMsgNum = MsgCenterNewMsgManager.getInstance().getNewMsgNum(resp.messageRemind);
                        Integer msgNum = mNewMsgNum.getMsgNum();
                        if (msgNum == null || msgNum == 0) {
                            newMessageView.hideNewMessage();
                        } else {
                            newMessageView.showNewMessage(msgNum);
                        }
                    }
                }

                @Override
                public void onRpcFail(String errMsg) {
                    // On failure, the badge keeps whatever state it already had.
                    super.onRpcFail(errMsg);
                }

                @Override
                public boolean useDefaultToast() {
                    return false;
                }
            }, null));
        }

    }

    /**
     * query smart reminder
     */
    public void querySmartReminder() {
        // The request is passed to addDisposable, the counterpart of the dispose() call in
        // onDestroy.
        addDisposable(interactor.querySmartReminder(new HomePageContract.RemindRpcCallback() {
            @Override
            public void onSuccess(ViewCard toadyTopReminder) {
                processSmartRemind(toadyTopReminder);
            }
        }));
    }

    /**
     * query last time page info cache result and bind
     */
    public void queryIndexPageInfoCache() {
        interactor.queryIndexPageInfoCache(new HomePageContract.IndexCacheCallback() {
            @Override
            public void onCacheSuccess(Map<String, ViewCard> viewCardMap, List<ViewCard> list) {
                // The headers are bound before bindListData and showContentLayout, so they are
                // already in place when the content appears. The guide is not shown for cached
                // data.
                processSmartRemindIcon(viewCardMap);
                processAssetsHeader(viewCardMap);
                processHomeBackground(viewCardMap);
                processMarqueeHeader(viewCardMap);
                processPortalsHeader(viewCardMap);
                processHotSpotHeader(viewCardMap);
                processFloatImage(viewCardMap);
                homePageView.bindListData(list);
                homePageView.showContentLayout();
                // The network query follows whether or not the cache loaded, so fresh data
                // overwrites the cached binding.
                queryIndexPageInfo();
            }

            @Override
            public void onCacheFail() {
                // A cache miss goes straight to the network query without showing any content.
                queryIndexPageInfo();
            }
        });
    }

    /**
     * query index pageInfo
     */
    public void queryIndexPageInfo() {
        addDisposable(interactor.queryIndexPageInfo(new HomePageContract.IndexRpcCallback() {
            @Override
            public void onStart() {
                // Loading is shown only when no guide is pending. dismissLoading is still called
                // on both success and failure.
                if (!needShowGuide) {
                    homePageView.showLoading();
                }
            }

            @Override
            public void onSuccess(Map<String, ViewCard> viewCardMap, List<ViewCard> list) {
                // Same order as the cache path. Running it again replaces every header, and a
                // header whose card is now absent is rebound as null.
                processSmartRemindIcon(viewCardMap);
                processAssetsHeader(viewCardMap);
                processHomeBackground(viewCardMap);
                processMarqueeHeader(viewCardMap);
                processPortalsHeader(viewCardMap);
                processHotSpotHeader(viewCardMap);
                processFloatImage(viewCardMap);
                homePageView.bindListData(list);
                homePageView.showContentLayout();
                homePageView.dismissLoading();
                if (needShowGuide) {
                    // Posted rather than called directly, so the guide runs after the current
                    // message, once the list and content are already bound.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            homePageView.showGuideLayout();
                        }
                    });
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // A failed page load triggers the emergency-tip request. No headers or list are
                // rebound, so content bound earlier from the cache stays as it was.
                requestEmergencyDialog();
                homePageView.dismissLoading();
                if (needShowGuide) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            homePageView.showGuideLayout();
                        }
                    });
                }
            }
        }));

    }

    /**
     * process smart reminder
     */
    private void processSmartRemind(ViewCard toadyTopReminder) {
        // A null first item binds null to the reminder.
        ViewCardItem cardItem = HomePageUtils.getFirstCardItem(toadyTopReminder);
        if (cardItem == null) {
            homePageView.bindSmartRemind(null);
        } else {
            Map<String, String> extAttrMap = cardItem.extAttributes;

            RemindHeaderData remindHeaderData = new RemindHeaderData();
            // The reminder text comes from the item's secondaryTitle. Both icon values come from
            // the ext attributes and stay null when that map is null.
            remindHeaderData.content = cardItem.secondaryTitle;
            remindHeaderData.iconAnimationType = extAttrMap == null ? null : extAttrMap.get("iconAnimationType");
            remindHeaderData.adsIcon = extAttrMap == null ? null : extAttrMap.get("adsIcon");
            remindHeaderData.id = cardItem.cardItemId;
            remindHeaderData.forwardInfo = cardItem.forwardInfo;
            homePageView.bindSmartRemind(remindHeaderData);
        }
    }

    /**
     * process homePage background
     */
    private void processHomeBackground(Map<String, ViewCard> viewCardMap) {
        // Stored even when it is not bound, so a later setHomeBackground call uses the item from
        // this load.
        cardItemHeaderBg = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_background");
        if (!needShowGuide) {
            setHomeBackground();
        }
    }

    public void setHomeBackground() {
        // Binds three nulls when no item is stored. Otherwise it binds the item with its
        // backgroundColor and newBackgroundIcon attributes, each of which is null if the map is
        // null.
        if (cardItemHeaderBg == null) {
            homePageView.bindHeaderBackground(null, null, null);
        } else {
            Map<String, String> extAttrMap = cardItemHeaderBg.extAttributes;
            String backgroundColor = extAttrMap == null ? null : extAttrMap.get("backgroundColor");
            String newBackgroundIcon = extAttrMap == null ? null : extAttrMap.get("newBackgroundIcon");
            homePageView.bindHeaderBackground(cardItemHeaderBg, backgroundColor, newBackgroundIcon);
        }
    }

    /**
     * process marquee information
     */
    private void processMarqueeHeader(Map<String, ViewCard> viewCardMap) {
        List<ViewCardItem> cardItems = HomePageUtils.getCardItems(viewCardMap, "main_home_marquee");
        // An empty marquee binds null rather than an empty list.
        if (ListUtils.isEmpty(cardItems)) {
            homePageView.bindHeaderNotice(null);
        } else {
            List<CommonNoticeViewBean> list = new ArrayList<>();
            for (ViewCardItem item : cardItems) {
                CommonNoticeViewBean bean = new CommonNoticeViewBean();
                Map<String, String> extAttrMap = item.extAttributes;
                // The id becomes a string by concatenation, so a cardItemId of 42 becomes "42".
                // The notice title comes from the content attribute, not from the item's title.
                bean.id = "" + item.cardItemId;
                bean.title = extAttrMap == null ? null : extAttrMap.get("content");
                bean.iconUrl = extAttrMap == null ? null : extAttrMap.get("adsIcon");
                bean.forwardInfo = item.forwardInfo;
                list.add(bean);
            }
            homePageView.bindHeaderNotice(list);
        }
    }

    /**
     * process smartRemind it's icon information
     */
    private void processSmartRemindIcon(Map<String, ViewCard> viewCardMap) {
        ViewCardItem cardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_smart");
        // Passed through unchanged, including when it is null.
        homePageView.bindSmartRemindIcon(cardItem);
    }

    /**
     * process assets information
     */
    private void processAssetsHeader(Map<String, ViewCard> viewCardMap) {
        //资产
        ViewCardItem cardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_asset");
        AssetsCardItemData totalAssetsItem = new AssetsCardItemData("main_home_asset", cardItem);

        //引导
        ViewCardItem introCardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_intro");
        AssetsCardItemData introCardData = new AssetsCardItemData("main_home_intro", introCardItem);

        //钱包
        ViewCardItem walletCardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_newassetwallet");
        AssetsCardItemData walletCardData = new AssetsCardItemData("main_home_newassetwallet", walletCardItem);

        //固收
        ViewCardItem fixCardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_fixedincome");
        AssetsCardItemData fixData = new AssetsCardItemData("main_home_fixedincome", fixCardItem);

        //固收+
        ViewCardItem fixPlusItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_fixedincomeplus");
        AssetsCardItemData fixPlusItemData = new AssetsCardItemData("main_home_fixedincomeplus", fixPlusItem);

        //权益
        ViewCardItem stockCardItem = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_newequity");
        AssetsCardItemData stockData = new AssetsCardItemData("main_home_newequity", stockCardItem);

        // Each of the six slots gets an AssetsCardItemData even when its card item is null, so the
        // object bound here is never null.
        AssetsHeaderData data = new AssetsHeaderData();
        data.totalAssetsItem = totalAssetsItem;
        data.introItem = introCardData;
        data.walletItem = walletCardData;
        data.fixItem = fixData;
        data.fixPlusItem = fixPlusItemData;
        data.stockItem = stockData;
        homePageView.bindAssetsHeaderData(data);
    }

    /**
     * process portals information
     */
    private void processPortalsHeader(Map<String, ViewCard> viewCardMap) {
        List<ViewCardItem> cardItems = HomePageUtils.getCardItems(viewCardMap, "main_home_kong");
        // An empty list binds null. Otherwise each item maps to one FixPortalHeaderData, in list
        // order.
        if (ListUtils.isEmpty(cardItems)) {
            homePageView.bindPortalsHeaderData(null);
        } else {
            List<FixPortalHeaderProvider.FixPortalHeaderData> list = new ArrayList<>();
            for (ViewCardItem item : cardItems) {
                FixPortalHeaderProvider.FixPortalHeaderData data = new FixPortalHeaderProvider.FixPortalHeaderData();
                Map<String, String> extAttrMap = item.extAttributes;
                // The id and primaryTitle come from the item itself, while the three icon values
                // come from its ext attributes.
                data.id = "" + item.cardItemId;
                data.adsIcon = extAttrMap == null ? null : extAttrMap.get("adsIcon");
                data.bubbleIcon = extAttrMap == null ? null : extAttrMap.get("bubbleIcon");
                data.iconAnimationType = extAttrMap == null ? null : extAttrMap.get("iconAnimationType");
                data.forwardInfo = item.forwardInfo;
                data.primaryTitle = item.primaryTitle;
                list.add(data);
            }
            homePageView.bindPortalsHeaderData(list);
        }
    }

    /**
     * process hot information
     */
    private void processHotSpotHeader(Map<String, ViewCard> viewCardMap) {
        ViewCard card = HomePageUtils.getCard(viewCardMap, "main_home_news");
        // Two cases bind null: there is no main_home_news card, or the card has no items.
        if (card == null) {
            homePageView.bindHotSpotHeaderData(null);
        } else {
            List<ViewCardItem> itemList = HomePageUtils.getCardItems(card);
            if (ListUtils.isEmpty(itemList)) {
                homePageView.bindHotSpotHeaderData(null);
            } else {
                HotSpotHeaderProvider.HotSpotHeaderData data = new HotSpotHeaderProvider.HotSpotHeaderData();
                Map<String, String> extAttrMap = card.extAttributes;
                // The ads icon is read from the card's own ext attributes, not from any item's.
                data.adsIcon = extAttrMap == null ? null : extAttrMap.get("adsIcon");
                List<HotSpotHeaderProvider.HotSpotData> datas = new ArrayList<>();
                int len = itemList.size();
                // One HotSpotData is created per item, in order. Three items, for example, give a
                // three-entry list, each entry with the id, tag, title and desc of its own item.
                for (int i = 0; i < len; i++) {
                    HotSpotHeaderProvider.HotSpotData hotdata = new HotSpotHeaderProvider.HotSpotData();
                    ViewCardItem item = itemList.get(i);
                    Map<String, String> extAttr = item.extAttributes;
                    hotdata.id1 = "" + item.cardItemId;
                    hotdata.tag1 = extAttr == null ? null : extAttr.get("tag");
                    hotdata.title1 = extAttr == null ? null : extAttr.get("title");
                    hotdata.desc = extAttr == null ? null : extAttr.get("desc");
                    hotdata.forwardInfo1 = item.forwardInfo;
                    datas.add(hotdata);
                }
                data.datas = datas;
                homePageView.bindHotSpotHeaderData(data);
            }
        }
    }

    /**
     * process floatImage information
     */
    private void processFloatImage(Map<String, ViewCard> viewCardMap) {
        ViewCardItem item = HomePageUtils.getFirstCardItem(viewCardMap, "main_home_float");
        // A missing float item binds null. Otherwise the bean carries the item's forward info and
        // two ext attributes.
        if (item == null) {
            homePageView.bindFloatImage(null);
        } else {
            Map<String, String> extAttrMap = item.extAttributes;
            FloatImageData data = new FloatImageData();
            data.forwardInfo = item.forwardInfo;
            data.adsIcon = extAttrMap == null ? null : extAttrMap.get("adsIcon");
            data.iconAnimationType = extAttrMap == null ? null : extAttrMap.get("iconAnimationType");
            homePageView.bindFloatImage(data);
        }
    }

    /**
     * post emergencyDialog
     */
    @SuppressWarnings({"Constant Conditions", "unchecked"})
    private void requestEmergencyDialog() {
        // A new OkHttpClient is built on every call. The POST sends the form field versionCode=1
        // to SLBUrl.EMERGENCY_TIP.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("versionCode", "1")
                .build();
        final Request request = new Request.Builder()
                .url(SLBUrl.EMERGENCY_TIP)
                .post(body)
                .build();
        // enqueue is asynchronous, and its callbacks arrive on an OkHttp worker thread, so every
        // view call below is posted to handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only HTTP 200 is parsed; any other code just closes the response.
                if (response.code() == 200) {
                    // Any exception thrown while reading or parsing the body here is logged, and
                    // nothing is shown. The Payload casts run later inside the posted runnables,
                    // outside this try.
                    try {
                        String responseStr = response.body().string();
                        EmergencyDialogBean emergencyDialogBean = GsonUtils.fromJson(responseStr, EmergencyDialogBean.class);
                        // A retCode of "0" means success. Payload key "0" carries the dialog and
                        // key "1" carries a notice; both may be present, and each posts its own
                        // runnable.
                        if ("0".equals(emergencyDialogBean.getRetCode())) {
                            // The payload is a raw HashMap, so its values are cast to Payload when
                            // they are used.
                            final HashMap payload = emergencyDialogBean.getPayload();
                            if (payload != null && payload.containsKey("0") && payload.get("0") != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        homePageView.showEmergencyDialog((Payload) payload.get("0"));
                                    }
                                });
                            }
                            if (payload != null && payload.containsKey("1") && payload.get("1") != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Builds a one-item notice list from the payload's title,
                                        // forward info and icon URL. Unlike the marquee beans, it
                                        // sets no id.
                                        List<CommonNoticeViewBean> list = new ArrayList<>();
                                        Payload payloadTemp = (Payload) payload.get("1");
                                        CommonNoticeViewBean bean = new CommonNoticeViewBean();
                                        bean.title = payloadTemp.getTitle();
                                        bean.forwardInfo = payloadTemp.getForwardInfo();
                                        bean.iconUrl = payloadTemp.getIconUrl();
                                        list.add(bean);
                                        homePageView.bindEmergencyNotice(list);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        THLog.error("HomePagePresenter", "requestEmergencyDialog : " + e.toString());
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY, provided the presenter was added as its
     * observer. dispose() pairs with the addDisposable calls above.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

    /**
     * Returns the current guide flag, including any value set through setNeedShowGuide.
     */
    public boolean getNeesShowGuide() {
        return needShowGuide;
    }
}
