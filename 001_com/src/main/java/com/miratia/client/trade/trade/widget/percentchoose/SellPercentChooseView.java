/*
 * Input row for choosing how much to sell. The user can toggle a ProportionBtn with proportion
 * 1.0, or tap the percent text to open ChooseSellPercentFragment. Both routes store the choice in
 * redeemPercentInfo, forward it to the outer OnPercentSelectedListener and update the percent
 * text. The dialog route also syncs the button's selected look. The option list comes from
 * setPercentModelList and is handed to the dialog unchanged, together with the stored choice, so
 * the dialog can preselect it.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.thcommonui.api.edittext.numberinput.ProportionBtn;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;

import java.util.ArrayList;

public class SellPercentChooseView extends RelativeLayout {

    @BindColor(R.color.text_primary) int textPrimary;
    @BindColor(R.color.text_secondary_light) int textSecondaryLight;

    @BindString(R.string.choose_sell_percent_range) String defaultHint;

    @BindView(R2.id.all_right) ProportionBtn allRight;

    @BindView(R.id.unit_text) MiratiaTextView unitText;
    @BindView(R.id.percent) MiratiaTextView percent;

    private OnPercentSelectedListener mOnPercentSelectedListener;

    /**
     * Options passed to the dialog on each open; null until setPercentModelList is called.
     */
    private ArrayList<RedeemPercentInfo> mPercentModelList;

    /**
     * Current choice, or null when none. It is passed to the dialog so the dialog can preselect
     * the matching row.
     */
    private RedeemPercentInfo redeemPercentInfo;

    private ProportionBtn.OnProportionSelectedListener psRightListener =
        new ProportionBtn.OnProportionSelectedListener() {
            @Override public void onProportionSelected(ProportionBtn positionSelector,
                double proportion) {
                // Selecting the button stands for selling all, stored as a redeemPercent of "1".
                // This is the same value the dialog path compares against to mark the button
                // selected.
                RedeemPercentInfo redeemPercentInfo = new RedeemPercentInfo("1");

                SellPercentChooseView.this.redeemPercentInfo = redeemPercentInfo;

                if (mOnPercentSelectedListener != null) {
                    mOnPercentSelectedListener.onPercentSelected(redeemPercentInfo);
                }

                percent.setTextColor(textPrimary);
                percent.setText(R.string.one_hunderd_integer);
            }

            // Clearing the button leaves no choice, so the outer listener gets null and the text
            // falls back to the range hint.
            @Override public void onProportionUnselected(ProportionBtn positionSelector) {
                SellPercentChooseView.this.redeemPercentInfo = null;

                if (mOnPercentSelectedListener != null) {
                    mOnPercentSelectedListener.onPercentSelected(null);
                }

                percent.setTextColor(textSecondaryLight);
                percent.setText(defaultHint);
            }
        };

    public void setOnPercentSelectedListener(OnPercentSelectedListener mOnPercentSelectedListener) {
        this.mOnPercentSelectedListener = mOnPercentSelectedListener;
    }

    public SellPercentChooseView(Context context) {
        this(context, null);
    }

    public SellPercentChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellPercentChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SellPercentChooseView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
            .inflate(R.layout.layout_sell_percent_choose_input, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binds this view's annotated fields to its own inflated children, so allRight is set
        // before the next lines use it.
        ButterKnife.bind(this, this);

        allRight.setOnProportionSelectedListener(psRightListener);
        // The listener above ignores the proportion it is given and always stores "1", matching
        // this 1.0.
        allRight.setProportion(1.0);
    }

    public void setPercentModelList(ArrayList<RedeemPercentInfo> percentModelList) {
        this.mPercentModelList = percentModelList;
    }

    /**
     * Receives picks from the dialog, which forwards only non-null entries whose flag is true, so
     * info is not null here.
     */
    private OnPercentSelectedListener onPercentSelectedListener =
        new OnPercentSelectedListener() {
            @Override public void onPercentSelected(RedeemPercentInfo info) {
                SellPercentChooseView.this.redeemPercentInfo = info;

                if (mOnPercentSelectedListener != null) {
                    mOnPercentSelectedListener.onPercentSelected(info);
                }

                percent.setTextColor(textPrimary);
                // Shows the fraction as a whole percentage: "0.25" times "100" gives 25, which is
                // printed with 0 decimals as "25".
                percent.setText(MathUtils.getDecimalString(
                    MathUtils.mul(
                        info.redeemPercent, "100"), 0
                ));

                // Keeps the button's look in step with the list: picking 1 marks it selected, and
                // any other value unmarks it.
                if (MathUtils.isEqualTo(info.redeemPercent, "1")) {
                    allRight.setSelectedUI(true);
                } else {
                    allRight.setSelectedUI(false);
                }
            }
        };

    @OnClick(R.id.percent) public void showChoose() {
        // The dialog needs a FragmentActivity's support FragmentManager; in any other context the
        // tap does nothing.
        if (getContext() instanceof FragmentActivity) {
            ChooseSellPercentFragment f =
                ChooseSellPercentFragment.newInstance(mPercentModelList, redeemPercentInfo);
            f.setOnPercentSelectedListener(
                onPercentSelectedListener
            );
            f.show(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }
}
