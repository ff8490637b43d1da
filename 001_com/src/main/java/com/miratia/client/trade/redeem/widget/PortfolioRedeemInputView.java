/*
 * Lets the user choose a redeem percentage without typing. The read-only field opens
 * PortfolioRedeemPercentBottomDialog when tapped, and the All button jumps to the last entry of
 * the list. Both paths write the percentage as a whole number into the field. Each text change
 * then reports the matching RedeemPercentInfo, or null, to OnPercentChangeListener. setData must
 * first receive a non-empty list, because the All button and the field do nothing while mSelector
 * is null.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.edittext.numberinput.ProportionBtn;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class PortfolioRedeemInputView extends LinearLayout
        implements PortfolioRedeemPercentBottomDialog.OnPortfolioRedeemPercentListener {
    public PortfolioRedeemInputView(Context context) {
        this(context, null);
    }

    public PortfolioRedeemInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @BindView(R.id.value_et)
    MiratiaEditText mValueEt;
    @BindView(R.id.all_btn)
    ProportionBtn mAllBtn;
    /**
     * -1 in mSelectedPosition means nothing is chosen. It starts at 0 and is kept in step with the
     * dialog's single column.
     */
    private List<RedeemPercentInfo> mRedeemPercentInfoList;
    private int mSelectedPosition;
    private PortfolioRedeemPercentBottomDialog mSelector;
    private OnPercentChangeListener mListener;

    public PortfolioRedeemInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_portfolio_redeem_input, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
        // Removing the key listener blocks keyboard input, so the text only ever comes from
        // setText below.
        mValueEt.setKeyListener(null);
        mValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires for setText(""). In that case the position is -1 and the
                // listener receives null.
                if (mListener != null) {
                    RedeemPercentInfo info = mSelectedPosition < 0 ? null
                            : mRedeemPercentInfoList.get(mSelectedPosition);
                    mListener.onPercentChanged(info);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAllBtn.setProportion(1.0);
        mAllBtn.setOnProportionSelectedListener(new ProportionBtn.OnProportionSelectedListener() {
            @Override
            public void onProportionSelected(ProportionBtn indicator, double proportion) {
                if (mSelector == null) return;

                // "All" selects the last entry of the percent list
                mSelectedPosition = mRedeemPercentInfoList.size() - 1;
                RedeemPercentInfo info = mRedeemPercentInfoList.get(mSelectedPosition);
                mSelector.setSelectedPositions(new int[]{mSelectedPosition});
                String value = MathUtils.getDecimalString(MathUtils.mul(info.redeemPercent, "100"),
                        0);
                mValueEt.setText(value);
            }

            @Override
            public void onProportionUnselected(ProportionBtn indicator) {
                if (mSelector == null) return;

                // Clearing All resets the dialog to row 0 but leaves the local position at -1, so
                // the listener is told null.
                mSelectedPosition = -1;
                mSelector.setSelectedPositions(new int[]{0});
                mValueEt.setText("");
            }
        });
    }

    public String getText() {
        return mValueEt.getText().toString();
    }

    public void setData(List<RedeemPercentInfo> percentList) {
        // A null or empty list is ignored and any earlier selector is kept.
        if (ListUtils.isEmpty(percentList)) return;

        this.mRedeemPercentInfoList = percentList;
        // The cast needs an ArrayList, because the dialog carries the list in a Bundle.
        mSelector = PortfolioRedeemPercentBottomDialog
                .newInstance((ArrayList<RedeemPercentInfo>) mRedeemPercentInfoList);
        mSelector.setOnPortfolioRedeemPercentListener(this);
    }

    @OnClick(R.id.value_et)
    public void onShowSelector() {
        if (mSelector == null) return;

        // The dialog needs a fragment manager, so a tap does nothing unless the context is a
        // BaseFragmentActivity.
        if (getContext() instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity) getContext();
            mSelector.show(activity.getSupportFragmentManager(),
                    PortfolioRedeemPercentBottomDialog.class.getSimpleName());
        }
    }

    @Override
    public void onPortfolioRedeemPercentSelected(RedeemPercentInfo info) {
        // The dialog passes null for an out-of-range choice. Returning early leaves the current
        // text and position as they were.
        if (info == null) return;

        mSelectedPosition = mSelector.getSelectedItemPosition(0);
        // Picking the last entry in the dialog also marks All as selected, so both entry points
        // stay consistent.
        mAllBtn.setSelectedUI(
                info.redeemPercent.equals(mRedeemPercentInfoList.get(mRedeemPercentInfoList.size() - 1).redeemPercent));
        String value = MathUtils.getDecimalString(MathUtils.mul(info.redeemPercent, "100"), 0);
        // setText fires the text watcher, which passes the new selection on to mListener.
        mValueEt.setText(value);
    }

    public void setOnPercentChangeListener(OnPercentChangeListener listener) {
        mListener = listener;
    }

    public interface OnPercentChangeListener {
        void onPercentChanged(RedeemPercentInfo info);
    }
}
