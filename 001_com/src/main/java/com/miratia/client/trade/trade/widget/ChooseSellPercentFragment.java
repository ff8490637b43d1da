/*
 * Shows a bottom dialog with a wheel of redeem percentages and reports the chosen
 * RedeemPercentInfo to a listener when finish is tapped. newInstance puts the list and a type into
 * the arguments. bindView binds the views and colours and hooks the wheel's selection callback.
 * initExtraData, which needs those bound views, reads the list back and fills the wheel with one
 * percent string per entry, so a wheel index is also a list index. Each selection goes through
 * handlePercentChange, which keeps the index only for entries whose flag is true.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.wheelview.WheelViewNoCyclic;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择赎回份额比例
 */

public class ChooseSellPercentFragment extends BaseBottomDialog {

    public static final int TYPE_COMMON = 1;
    public static final int TYPE_SALARY = 2;

    @BindView(R.id.percent_alert)
    MiratiaTextView percentAlert;

    @BindView(R.id.wheel)
    WheelViewNoCyclic wheel;

    @BindView(R.id.title)
    MiratiaTextView title;

    /**
     * -1 means nothing sellable is chosen. Otherwise it is an index into mPercentModelList whose
     * entry has flag true.
     */
    private int mSelectedIndex = -1;
    private List<RedeemPercentInfo> mPercentModelList = new ArrayList<>();
    private int mType = TYPE_COMMON;

    /**
     * The list is stored under EXTRA_SELL_PERCENT_LIST and type under EXTRA_BUSINESS_TYPE;
     * initExtraData reads both back from these keys.
     */
    public static ChooseSellPercentFragment newInstance(ArrayList<RedeemPercentInfo> list, int type) {
        ChooseSellPercentFragment chooseSellPercentFragment = new ChooseSellPercentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_BUSINESS_TYPE, type);
        bundle.putParcelableArrayList(EXTRA_SELL_PERCENT_LIST, list);
        chooseSellPercentFragment.setArguments(bundle);
        return chooseSellPercentFragment;
    }

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views and button
     * listeners.
     */
    Unbinder unbinder;

    @ColorInt
    @BindColor(R.color.black_text_gray)
    int grayColor;

    @ColorInt
    @BindColor(R.color.black_text)
    int blackGrayColor;

    @ColorInt
    @BindColor(R.color.gray_unselected)
    int grayUnselectedColor;

    @ColorInt
    @BindColor(R.color.gray_divider_line)
    int grayLineColor;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_sell_percent;
    }

    @Override
    protected void bindView(View view) {
        // Must run first: the wheel, text views and colour fields used below stay null or 0 until
        // binding fills them.
        unbinder = ButterKnife.bind(this, view);
        mRootView.requestFocus();
        // config wheel
        wheel.setTextColor(grayColor, blackGrayColor);
        wheel.setLineColor(grayLineColor);
        wheel.setOnWheelViewListener(new WheelViewNoCyclic.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // selectedIndex indexes the wheel items, which buildPercentModel creates in the
                // same order as mPercentModelList.
                handlePercentChange(selectedIndex);
            }
        });
    }

    private void handlePercentChange(int selectedIndex) {
        RedeemPercentInfo model = mPercentModelList.get(selectedIndex);
        // A blocked entry shows its msg and greys the text. It also resets mSelectedIndex, so a
        // later finish sends nothing even if an earlier entry was sellable.
        if (!model.flag) {
            wheel.setTextColor(grayUnselectedColor, grayColor);
            wheel.refreshItemView();
            percentAlert.setVisibility(View.VISIBLE);
            percentAlert.setText(model.msg);
            mSelectedIndex = -1;
        } else {
            wheel.setTextColor(grayUnselectedColor, blackGrayColor);
            wheel.refreshItemView();
            percentAlert.setVisibility(View.GONE);
            // Only a sellable entry's index survives here, which onBtnFinishClicked relies on.
            mSelectedIndex = selectedIndex;
        }
    }

    @Override
    protected void initExtraData() {
        mType = getArguments().getInt(EXTRA_BUSINESS_TYPE);
        title.setText(R.string.choose_sell_percent);
        // 获取份额比例列表，不可卖的比例在选中时展示不可卖原因
        mPercentModelList = getArguments().getParcelableArrayList(EXTRA_SELL_PERCENT_LIST);
        // One string per entry in list order keeps wheel positions aligned with mPercentModelList.
        ArrayList<String> percentList = buildPercentModel(mPercentModelList);
        wheel.setItems(percentList);
    }

    /**
     * Converts each redeemPercent with DataConvertUtils.decimalToPercent; an empty list gives an
     * empty wheel.
     */
    private ArrayList<String> buildPercentModel(List<RedeemPercentInfo> mPercentModelList) {
        ArrayList<String> percentList = new ArrayList<>();
        for (RedeemPercentInfo item : mPercentModelList) {
            percentList.add(DataConvertUtils.decimalToPercent(item.redeemPercent));
        }
        return percentList;
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        closeSelf();
    }

    @OnClick(R.id.btn_finish)
    public void onBtnFinishClicked() {
        // model stays null when no selection has happened or the last one was blocked. In that
        // case the listener is skipped but the dialog still closes.
        RedeemPercentInfo model = null;
        if (mSelectedIndex != -1) {
            model = mPercentModelList.get(mSelectedIndex);
        }
        if (mOnClickFinishListener != null && model != null) {
            mOnClickFinishListener.onClickFinish(model);
        }
        closeSelf();
    }

    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    /**
     * Back dismisses the dialog without calling the finish listener.
     */
    @Override
    protected void onBackPressed() {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public void closeSelf() {
        dismissAllowingStateLoss();
    }

    /**
     * May be null; onBtnFinishClicked checks it before calling.
     */
    private OnClickFinishListener mOnClickFinishListener;

    public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
        mOnClickFinishListener = onClickFinishListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in bindView; the binding's unbind throws if it is called a
        // second time.
        unbinder.unbind();
    }

    public interface OnClickFinishListener {
        void onClickFinish(RedeemPercentInfo model);
    }

    /**
     * Argument keys shared by newInstance and initExtraData.
     */
    public static final String EXTRA_SELL_PERCENT_LIST = "extra_sell_percent_list";
    public static final String EXTRA_BUSINESS_TYPE = "extra_business_type";

}
