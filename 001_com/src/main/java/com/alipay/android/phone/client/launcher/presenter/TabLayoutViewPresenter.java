/*
 * Feeds the bottom tab bar's view with icon, colour, label and header-image data, first from a
 * cached home-image response and then from a live request. Each source reports through its own
 * callback. Both paths sort the response's tab icons by index into four tab slots and hand each
 * filled slot to the matching view setter. They then pass the first main-home image to the view,
 * tagged with its source, so the view can keep a cached image from replacing one set by the
 * request. Failures and request start are ignored, so the view keeps whatever it already shows.
 */
package com.alipay.android.phone.client.launcher.presenter;

import com.alipay.android.phone.client.launcher.callback.TabLayoutViewCallBack;
import com.alipay.android.phone.client.launcher.interactor.TabLayoutViewInteractor;
import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.LottieUtil;

import java.util.List;

public class TabLayoutViewPresenter {



    /**
     * Receives every setter call; it is set once in the constructor and never replaced.
     */
    private TabLayoutViewCallBack.TabLayoutViewView mView;
    /**
     * Performs the live request used by requestTabIcon.
     */
    private TabLayoutViewInteractor mInteractor = new TabLayoutViewInteractor();

    public TabLayoutViewPresenter(TabLayoutViewCallBack.TabLayoutViewView tabLayoutViewView) {
        this.mView = tabLayoutViewView;
    }

    /**
     * If the cached response is null or has no tab icons, the header is still set to null with the
     * cache tag. So main-home images in a cache entry without tab icons are never used.
     */
    public void getTabIconCache(){
        RpcCacheUtils.homeImgInfoCache(new RpcCacheCallback<HomeImgResp>() {
            @Override
            public void onSuccess(HomeImgResp response) {
                if(response != null && !ListUtils.isEmpty(response.getTabIcons())){
                    setTabIconByList(response.getTabIcons());
                    setTodayImg(response.getMainHomeImages(),TabLayoutView.TODAY_IMG_FROM_CACHE);
                }else {
                    setTodayImg(null,TabLayoutView.TODAY_IMG_FROM_CACHE);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /********************
     * 请求返回数据后设置数据给View层
     ********************/
    private void setTabIconByList(List<TabIcon> tabIcons) {
        // Index 1 goes to today, 2 to fund, 3 to discovery and 4 to mine; any other index is
        // dropped, and a repeated index keeps the last entry. Example: indexes [2, 5, 2] set only
        // the fund tab, from the third entry. Slots left null do not touch their tab.
        TabIcon tabTodayIcon = null;
        TabIcon tabMimeIcon = null;
        TabIcon tabFundIcon = null;
        TabIcon tabDiscoveryIcon = null;
        int size = tabIcons.size();
        for (int i = 0; i < size; i++) {
            TabIcon tabIcon = tabIcons.get(i);
            switch (tabIcon.getIndex()) {
                case 1:
                    tabTodayIcon = tabIcon;
                    break;
                case 2:
                    tabFundIcon = tabIcon;
                    break;
                case 3:
                    tabDiscoveryIcon = tabIcon;
                    break;
                case 4:
                    tabMimeIcon = tabIcon;
                    break;
            }
        }
        if (tabTodayIcon != null) {
            // The default icon type is turned into a string and checked with
            // LottieUtil.isLottileAni. The resulting flag tells the tab whether to treat both URLs
            // as an animation or as static images.
            mView.setTabTodayIcon(LottieUtil.isLottileAni(String.valueOf(tabTodayIcon.getDefaultIconType())), tabTodayIcon.getSelectedColor(), tabTodayIcon.getDefaultColor(), tabTodayIcon.getTabTxt(), tabTodayIcon.getIconUrl(), tabTodayIcon.getSelectedIconUrl());
        }

        if (tabDiscoveryIcon != null) {
            mView.setTabDiscoveryIcon(LottieUtil.isLottileAni(String.valueOf(tabDiscoveryIcon.getDefaultIconType())), tabDiscoveryIcon.getSelectedColor(), tabDiscoveryIcon.getDefaultColor(), tabDiscoveryIcon.getTabTxt(), tabDiscoveryIcon.getIconUrl(), tabDiscoveryIcon.getSelectedIconUrl());
        }

        if (tabFundIcon != null) {
            mView.setTabFundIcon(LottieUtil.isLottileAni(String.valueOf(tabFundIcon.getDefaultIconType())), tabFundIcon.getSelectedColor(), tabFundIcon.getDefaultColor(), tabFundIcon.getTabTxt(), tabFundIcon.getIconUrl(), tabFundIcon.getSelectedIconUrl());
        }

        if (tabMimeIcon != null) {
            mView.setTabMimeIcon(LottieUtil.isLottileAni(String.valueOf(tabMimeIcon.getDefaultIconType())), tabMimeIcon.getSelectedColor(), tabMimeIcon.getDefaultColor(), tabMimeIcon.getTabTxt(), tabMimeIcon.getIconUrl(), tabMimeIcon.getSelectedIconUrl());

        }
    }


    /************************
     *请求数据
     * **********************/
    public void requestTabIcon() {
        // Unlike the cache path, a non-null response here always updates the header image, even
        // when its tab icon list is empty.
        mInteractor.homeImgInfo(new TabLayoutViewCallBack.RequestHomeImgInfoCallBack() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onRequestSuccess(HomeImgResp response) {
                if (response != null) {
                    if (!ListUtils.isEmpty(response.getTabIcons())) {
                        setTabIconByList(response.getTabIcons());
                    }
                    setTodayImg(response.getMainHomeImages(),TabLayoutView.TODAY_IMG_FROM_REQUEST);
                }
            }
        });
    }

    /**
     * Only the first image of the list is used; a null or empty list sends null to the view with
     * the same source tag.
     */
    public void setTodayImg(List<TabIcon> mainHomeImages,int iconFrom) {
        if (!ListUtils.isEmpty(mainHomeImages)) {
            TabIcon tabIcon = mainHomeImages.get(0);
            mView.setTodayHeaderBg(tabIcon,iconFrom);
        } else {
            mView.setTodayHeaderBg(null,iconFrom);
        }
    }
}
