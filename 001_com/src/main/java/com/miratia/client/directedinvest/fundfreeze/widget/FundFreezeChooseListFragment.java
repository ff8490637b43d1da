/*
 * A bottom dialog that lists freeze tasks from the FreezeTasksResp stored in its arguments under
 * "extra_freeze_info". bindView finds the views and registers this class as the click handler.
 * initExtraData reads the arguments and calls setData, which fills the available amount, the
 * notice, the buy button's visibility, and either the list or the empty state. The listener set
 * through setOnFreezeChooseLitener receives buy clicks and is handed to the list adapter when
 * setData runs. The tips icon opens a help URL, and close and back dismiss the dialog.
 */
package com.miratia.client.directedinvest.fundfreeze.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.fundfreeze.adapter.FundFreezeChooseListAdapter;
import com.miratia.client.directedinvest.fundfreeze.interfaces.OnFreezeChoosetListener;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class FundFreezeChooseListFragment extends BaseBottomDialog implements View.OnClickListener {
    private ImageView mImgTips;
    private View mNoticeLayout;
    private MarqueeTextView mNoticeTextView;
    private View mBtnClose;
    private ListView mList;
    private View mBuyButton;
    private FundFreezeChooseListAdapter mAdapter;
    private OnFreezeChoosetListener onFreezeChoosetListener;
    private FreezeTasksResp freezeTasksResp;
    private TextView mTotalHoldTextView;
    private THDataStateLayout thDataStateLayout;

    public FundFreezeChooseListFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The response travels through the arguments bundle, so initExtraData reads it back from there
     * later.
     */
    public static FundFreezeChooseListFragment newInstance(FreezeTasksResp freezeTasks) {
        FundFreezeChooseListFragment fragment = new FundFreezeChooseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_freeze_info", freezeTasks);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fund_freeze_choose_list;
    }

    @Override
    protected void bindView(View v) {
        mRootView.setOnClickListener(this);
        mImgTips = (ImageView) v.findViewById(R.id.imgTips);
        mBtnClose = v.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        mImgTips = (ImageView) v.findViewById(R.id.imgTips);
        mImgTips.setOnClickListener(this);
        mNoticeLayout = v.findViewById(R.id.noticeLayout);
        mNoticeTextView = (MarqueeTextView) v.findViewById(R.id.noticeTextView);
        mBuyButton = (MiratiaButton) v.findViewById(R.id.buyButton);
        mBuyButton.setOnClickListener(this);
        thDataStateLayout = (THDataStateLayout) v.findViewById(R.id.noDataOrNetErrorView);
        mTotalHoldTextView = (TextView) v.findViewById(R.id.totalHoldTextView);
        mList = (ListView) v.findViewById(R.id.listView);
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            freezeTasksResp = (FreezeTasksResp) bundle.getSerializable("extra_freeze_info");
            // setData writes into views found in bindView, so bindView must have run before this
            // point.
            setData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Matches by identity against the views stored in bindView. The root view and any other
        // view fall through with no action.
        if (v == mBtnClose) {
            closeSelf();
        } else if (v == mImgTips) {
            skipToUserTipsActivity();
        } else if (v == mBuyButton) {
            // With no listener set, buy clicks do nothing.
            if (onFreezeChoosetListener != null) {
                onFreezeChoosetListener.OnBuyBtnClick();
            }
        }
    }

    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // dismissAllowingStateLoss does not throw when it is called after the host's state has
        // been saved, unlike dismiss.
        dismissAllowingStateLoss();
    }

    /**
     * Hides the notice, shows the empty image and text, and detaches any adapter so no stale rows
     * remain.
     */
    public void showEmptyDataView() {
        mNoticeLayout.setVisibility(View.GONE);
        thDataStateLayout.showEmptyView(R.drawable.img_freeze_emtas, R.string.no_task_info);
        mList.setAdapter(null);
    }

    // 设置对应的数据
    private void setData() {
        if (freezeTasksResp != null) {
            // The formatted amount is passed both inside the full string and as the span target,
            // so only that part of the text is colored primary_orange.
            String freezeAmountBalanceString = MathUtils.getDecimalString(freezeTasksResp.getFreezeAmtAvailable());
            mTotalHoldTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.can_freeze_money, freezeAmountBalanceString), freezeAmountBalanceString, getResources().getColor(R.color.primary_orange)));
            if (!StringUtils.isEmpty(freezeTasksResp.getPrompt())) {
                mNoticeLayout.setVisibility(View.VISIBLE);
                mNoticeTextView.setText(freezeTasksResp.getPrompt());
            } else {
                mNoticeLayout.setVisibility(View.GONE);
            }
            // Only "1" hides the buy button. Any other value, including null, shows the button and
            // forces the notice layout visible, even when the prompt was empty and the block above
            // hid it.
            if ("1".equals(freezeTasksResp.getIsChannelAvailable())) {
                mBuyButton.setVisibility(View.GONE);
            } else {
                mNoticeLayout.setVisibility(View.VISIBLE);
                mBuyButton.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every call and receives the listener as it stands at that
            // moment. A listener set later reaches buy clicks but not the adapter.
            if (!ListUtils.isEmpty(freezeTasksResp.getListFreezeTasks())) {
                thDataStateLayout.showContentView();
                mAdapter = new FundFreezeChooseListAdapter(getActivity(), freezeTasksResp.getListFreezeTasks());
                mAdapter.setOnFreezeChoosetListener(onFreezeChoosetListener);
                mList.setAdapter(mAdapter);
            } else {
                showEmptyDataView();
            }
        } else {
            showEmptyDataView();
        }
    }

    public void setOnFreezeChooseLitener(OnFreezeChoosetListener listener) {
        onFreezeChoosetListener = listener;
    }

    /**
     * Opens the help page through UserLoginSkipInterface, passing the app id of the current top
     * micro-application as the bundle id.
     */
    private void skipToUserTipsActivity() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        String bundleId = microApplicationContext.getTopApplication().getAppId();
        UserLoginSkipInterface.toUserLoginBundle(bundleId, 5,
                SLBUrl.FUND_FREEZE_HELP_URL);
    }
}
