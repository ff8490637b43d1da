/*
 * Shows a one-line dividend notice for a held asset and passes taps on to a registered listener.
 * The constructor inflates the row into the view itself and binds its title and message. setData
 * then decides visibility from the asset's dividend flag, and onClick forwards a tap only while a
 * listener is set.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsDividendView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.dividend_title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.dividend_msg_tv)
    MiratiaTextView mMsgTv;

    private OnPropertyAssetsDividendClickListener mListener;

    public PropertyAssetsDividendView(Context context) {
        this(context, null);
    }

    public PropertyAssetsDividendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsDividendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before binding, because binding looks up the title
        // and message among its children and fails if they are absent.
        inflate(context, R.layout.view_property_assets_dividend, this);

        setOrientation(HORIZONTAL);

        ButterKnife.bind(this, this);
        mTitleTv.getPaint().setFakeBoldText(true);
    }

    /**
     * assetsInfo must be non-null, because its flag is read without a check. The click listener is
     * attached only when the flag is set, and a view set to GONE receives no taps.
     */
    public void setData(AssetsHoldDetail assetsInfo) {
        if (assetsInfo.dividendFlag) {
            mMsgTv.setText(assetsInfo.dividendText);
            setVisibility(View.VISIBLE);
            setOnClickListener(this);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setOnPropertyAssetsDividendClickListener(OnPropertyAssetsDividendClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onPropertyAssetsDividendClick();
        }
    }

    public interface OnPropertyAssetsDividendClickListener {
        void onPropertyAssetsDividendClick();
    }
}
