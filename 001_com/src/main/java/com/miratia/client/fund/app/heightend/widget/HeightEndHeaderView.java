/*
 * Builds the header for the high-end fund screen: a picture banner, a title, a state layout for
 * error and empty states, and two tappable entries. Every constructor runs init, which inflates
 * the layout into this view and binds the fields. It then wires the banner's image loader and
 * click handler. Callers pass banner items through setBannerData and switch the state layout with
 * the show methods. They pair onStart and onStop with their own lifecycle to start and stop banner
 * autoplay. Each tap records an analytics event before it opens another page.
 */
package com.miratia.client.fund.app.heightend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

public class HeightEndHeaderView extends LinearLayout {

    /**
     * The banner is typed to FundHomepageSubResult, so the image loader and the click handler both
     * receive those items.
     */
    @BindView(R.id.banner_view)
    ThBanner<FundHomepageSubResult> mBannerView;

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;

    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;

    /**
     * Holds the last non-empty list given to setBannerData and stays null until then. The banner
     * click handler looks up tapped positions here.
     */
    private List<FundHomepageSubResult> mBannerList;
    /**
     * Filled from resources by the binding class during ButterKnife.bind.
     */
    @BindColor(R.color.fund_private_reset_risk_btn)
    int mRestRiskBtnColor;

    public HeightEndHeaderView(Context context) {
        super(context);
        init(context);
    }

    public HeightEndHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeightEndHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this view as root must come before ButterKnife.bind, because binding looks
     * each child up inside this view and throws if one is missing.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_fund_private_header,this);
        ButterKnife.bind(this,this);
        setOrientation(VERTICAL);
        // Sixteen dp is converted to pixels for the current screen and used on all four sides.
        int padding = ViewCalculateUtils.getInstance().dip2px(context,16f);
        setPadding(padding,padding,padding,padding);
        mBannerView.setImageLoader(new ThBannerImageLoader<FundHomepageSubResult>(){

            @Override
            protected String getImageUrl(FundHomepageSubResult bannerInfo) {
                // Each slide loads the image at the item's icon URL.
                return bannerInfo.getIconURL();
            }
        });

        mBannerView.setIndicatorGravity(6);
        // The banner starts on an empty list so it can run before data arrives. setBannerData
        // later swaps in real items through update.
        mBannerView.setImages(new ArrayList<FundHomepageSubResult>()).start();
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores taps made before any data is set. The position indexes mBannerList,
                // which is the same list object that was handed to update.
                if(!ListUtils.isEmpty(mBannerList)){
                    FundHomepageSubResult item = mBannerList.get(position);

                    // 高端基金banner点击事件
                    UserEventAnalysis.onCommenEvent(getContext(),"click","clk_private_fund_banner");

                    // Where the tap leads depends only on the item's forward info.
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.getForwardInfo());
                }
            }
        });
        // Fake bold makes the title text look heavier without needing a bold typeface.
        mTitleTv.getPaint().setFakeBoldText(true);
        mStateLayout.setEmptyViewIco(R.drawable.ic_empty_concerns);
        mStateLayout.setEmptyViewText(R.string.fund_private_empty_tip);

    }

    /**
     * A null or empty list hides the banner and leaves mBannerList unchanged. Otherwise the list
     * is kept for click lookup and shown, so three items give a visible banner with three slides.
     */
    public void setBannerData(List<FundHomepageSubResult> bannerList) {
        if (ListUtils.isEmpty(bannerList)) {
            mBannerView.setVisibility(GONE);
        } else {
            mBannerList = bannerList;
            mBannerView.setVisibility(VISIBLE);
            mBannerView.update(bannerList);
        }
    }

    /**
     * Hides the whole state layout; the two show methods below make it visible again.
     */
    public void showContentView() {
        mStateLayout.setVisibility(GONE);
    }

    public void showNetErrorView() {
        mStateLayout.setVisibility(VISIBLE);
        mStateLayout.showNetErrorView();
    }

    public void showNoDataView() {
        mStateLayout.setVisibility(VISIBLE);
        mStateLayout.showEmptyView();
    }

    /**
     * Passes the listener to the state layout, which uses it for its network error view.
     */
    public void setNetErrorAction(OnClickListener listener) {
        mStateLayout.setNetErrorAction(listener);
    }

    /**
     * The null check covers calls made after unbind has cleared the banner field.
     */
    public void onStart() {
        if (mBannerView != null) {
            mBannerView.startAutoPlay();
        }
    }

    public void onStop() {
        if (mBannerView != null) {
            mBannerView.stopAutoPlay();
        }
    }

    /**
     * The binding class wires this to the all-fund entry. It logs the click first and then opens
     * the high-end fund list.
     */
    @OnClick(R.id.all_fund_layout)
    public void onAllFundClick(View v) {

        // 高端基金查看全部
        UserEventAnalysis.onCommenEvent(getContext(),"click","clk_private_fund_allfund");

        FundSkipInterface.toHeightEndFundList("100000001",99);
    }

    /**
     * The binding class wires this to the activity entry. It logs the click and then opens the
     * activity URL as an H5 page.
     */
    @OnClick(R.id.activity_layout)
    public void onActivityClick(View v) {

        // 高端基金活动
        UserEventAnalysis.onCommenEvent(getContext(),"click","clk_private_fund_activity");

        H5AndNativeSkipManager.getInstance().openNormalH5PageNoActionBar("100000001", SLBUrl.HEIGHT_END_ACTIVITY,true);
    }

}
