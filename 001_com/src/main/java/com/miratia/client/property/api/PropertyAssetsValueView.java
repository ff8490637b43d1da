/*
 * Shows a single valuation hint, made of an icon for its level and a text, picked from a list of
 * description entries. setData picks the first matching entry, keeps it for onClick, and hides the
 * view when no entry matches. A tap reports that entry to the listener and then opens its URL
 * through the skip manager.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.resp.asset.DescriptionEnter;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class PropertyAssetsValueView extends LinearLayout implements View.OnClickListener {

    @BindView(com.miratia.client.R.id.action_menu_presenter)
    MiratiaImageView mIconIv;

    @BindView(com.miratia.client.R.id.homeAsUp)
    MiratiaTextView mValueTv;

    private OnPropertyAssetsValueListener mListener;
    private DescriptionEnter mValuationInfo;

    public interface OnPropertyAssetsValueListener {
        public void onPropertyAssetsValueClick(DescriptionEnter valuationInfo);
    }

    public PropertyAssetsValueView(Context context) {
        this(context, null);
    }

    public PropertyAssetsValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets_value, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, this);
        // The exposure event is logged once, when the view is built, not each time setData runs.
        UserEventAnalysis.onExposureEvent(context, this, "clk_hold_fund_valuemessage");
    }

    public void setData(List<DescriptionEnter> valuationList) {
        // Cleared first so that an earlier entry cannot survive a call whose list is empty or has
        // no match, and so that onClick does nothing after such a call.
        mValuationInfo = null;
        if (!ListUtils.isEmpty(valuationList)) {
            // entries of type "3" carry the valuation info
            for (DescriptionEnter info : valuationList) {
                if (info != null && "3".equals(info.type)) {
                    // Only the first non-null entry of that type is kept, and any later ones are
                    // ignored.
                    mValuationInfo = info;
                    break;
                }
            }

            if (mValuationInfo == null) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);
            mIconIv.setImageResource(getValuationDrawable(mValuationInfo.level));
            mValueTv.setText(StringUtils.isEmpty(mValuationInfo.text) ? "" : mValuationInfo.text);
            // The click listener is set only once a matching entry is shown. It stays set after
            // later calls hide the view, where the null check in onClick covers it.
            setOnClickListener(this);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnPropertyAssetsValueListener(OnPropertyAssetsValueListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing when there is no entry or its URL is empty. When a listener is set,
        // it is told before the page is opened.
        if (mValuationInfo != null && !StringUtils.isEmpty(mValuationInfo.getUrl())) {
            if (mListener != null) {
                mListener.onPropertyAssetsValueClick(mValuationInfo);
            }
            H5AndNativeSkipManager.getInstance().openIndexDetail(mValuationInfo.getUrl());
        }
    }

    // maps valuation level 1..5 to its icon, -1 for unknown levels
    private int getValuationDrawable(int level) {
        return 1 == level ? R.drawable.account_icon_lowp01 :
                2 == level ? R.drawable.account_icon_lowp02 :
                        3 == level ? R.drawable.account_icon_midp03 :
                                4 == level ? R.drawable.account_icon_highp04 :
                                        5 == level ? R.drawable.account_icon_highp05 : -1;
    }

}
