/*
 * Shows the holding's list of asset cards in a lottery-style notice view and hides itself when
 * there is nothing to show. Clicking a card forwards its forward info to the shared
 * H5AndNativeSkipManager and records a click event. setData only toggles visibility and hands the
 * card list to the notice view.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsCardInfo;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

public class PropertyAssetsBonusView extends LinearLayout {
    @BindView(com.miratia.client.R.id.item_touch_helper_previous_elevation)
    PropertyDetailLotteryView mLotteryView;

    public PropertyAssetsBonusView(Context context) {
        this(context, null);
    }

    public PropertyAssetsBonusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsBonusView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets_bonus, this);

        setOrientation(VERTICAL);

        // Binding must follow the inflate, because mLotteryView is looked up among the inflated
        // children and used just below.
        ButterKnife.bind(this, this);

        mLotteryView.setOnNoticeClickListener(new BaseNoticeView.OnNoticeClickListener<AssetsCardInfo>() {
            @Override
            public void onNoticeClick(AssetsCardInfo data) {
                // A null card is ignored, so neither navigation nor the event happens.
                if (data != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                    UserEventAnalysis.onCommenEvent(context, "click", "clk_hold_fund_card");
                }
            }
        });
    }

    public void setData(AssetsInfo info) {
        // A null info or an empty card list hides the view and leaves the notice view's previous
        // data in place.
        if (info == null || ListUtils.isEmpty(info.assetsCardInfoList)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        mLotteryView.setData(info.assetsCardInfoList);
    }
}
