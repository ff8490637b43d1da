/*
 * A clickable horizontal entry row with a bold title. Tapping anywhere on the row forwards the
 * click to the one registered listener, if there is one.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 资产记录
 */
public class PropertyAssetsRecordEntranceView extends LinearLayout implements View.OnClickListener {
    @BindView(com.miratia.client.R.id.text2)
    MiratiaTextView mTitleTv;

    private PropertyAssetsRecordEntranceListener mListener;

    public PropertyAssetsRecordEntranceView(Context context) {
        this(context, null);
    }

    public PropertyAssetsRecordEntranceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsRecordEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets_record_entrance, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this, this);
        mTitleTv.getPaint().setFakeBoldText(true);
        // The row is clickable from construction, so a tap before a listener is set does nothing.
        setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setPropertyAssetsRecordEntranceListenerListener(PropertyAssetsRecordEntranceListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onPropertyAssetsRecordEntranceClick();
        }
    }

    public interface PropertyAssetsRecordEntranceListener {
        void onPropertyAssetsRecordEntranceClick();
    }
}
