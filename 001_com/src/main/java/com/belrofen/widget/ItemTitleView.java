/*
 * Header row for a home-page card: a bold main title, a subtitle and an optional "more" link,
 * aligned to the bottom. Every constructor runs init, which inflates the layout and binds the
 * three text views. Callers then set the texts and call setMore to show or hide the link.
 */
package com.belrofen.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class ItemTitleView extends RelativeLayout {
    @BindView(R.id.main_title)
    MiratiaTextView mainTitle;

    @BindView(R.id.sub_title)
    MiratiaTextView subTitle;

    @BindView(R.id.tvMore)
    MiratiaTextView tvMore;

    public ItemTitleView(Context context) {
        this(context, null);
    }

    public ItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This four-argument constructor uses the RelativeLayout super constructor that exists only
     * from API 21 (Lollipop).
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding finds the
     * text views among the inflated children.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_title,
                        this,
                        true);
        ButterKnife.bind(this,this);
        mainTitle.getPaint().setFakeBoldText(true);
        // Gravity bottom places the children at the bottom edge of this layout.
        setGravity(Gravity.BOTTOM);
    }
    public void setTitle(String title){
        mainTitle.setText(title);
    }
    public void setSubTitle(String title){
        subTitle.setText(title);
    }
    /**
     * A null forwardInfo hides the link. Otherwise the link's text comes from
     * forwardInfo.forwardDesc and a tap forwards, then logs the click.
     */
    public void setMore(final String cardCode,final ForwardInfo forwardInfo){
        if(forwardInfo != null) {
            tvMore.setText(forwardInfo.forwardDesc);
            tvMore.setVisibility(VISIBLE);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                    // A card code of "fund" yields the event name "clk_fund_more"; the exposure
                    // call below uses the same name.
                    UserEventAnalysis.onCommenEvent(
                            getContext(),
                            "click",
                            String.format("clk_%1$s_more",cardCode));
                }
            });
            // An exposure event is registered for the link on every call with non-null
            // forwardInfo, not just the first.
            UserEventAnalysis.onExposureEvent(getContext(), tvMore,String.format("clk_%1$s_more",cardCode));
        } else {
            tvMore.setVisibility(GONE);
        }
    }
}
