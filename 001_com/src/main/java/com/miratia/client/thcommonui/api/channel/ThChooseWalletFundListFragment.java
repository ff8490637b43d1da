/*
 * Shows a bottom dialog that lists wallet funds for the user to pick, with a sell mode and a buy
 * mode. newInstance packs the fund list, the preselected fund key and the mode flag into the
 * fragment arguments. initExtraData reads them back, sets the title and bottom note for the mode,
 * and builds the list adapter. It uses the views found in bindView, so it must run after bindView.
 * Row clicks go to the listener set on this fragment if there is one, or else to the host activity
 * when it implements OnWalletFundClickListener.
 */
package com.miratia.client.thcommonui.api.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.ThWalletFundListAdapter;
import com.miratia.client.thcommonui.api.channel.interfaces.OnWalletFundClickListener;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThChooseWalletFundListFragment extends BaseBottomDialog implements View.OnClickListener{
    /**
     * Argument keys used by both newInstance and initExtraData, so the strings on each side must
     * stay the same.
     */
    private static final String KEY_FUNDLIST = "extra_funds";
    private static final String KEY_SELECTFUND = "extra_select_fund";
    private static final String KEY_STATE = "extra_state";

    private View mBtnClose;
    private MiratiaTextView titleTextView;
    private ImageView mImgTips;
    private ListView mList;
    private MiratiaTextView bottomQuote;

    /**
     * Starts empty and is replaced in initExtraData by the list from the arguments. It becomes
     * null there if the arguments carry no list under KEY_FUNDLIST.
     */
    private List<FundInfo> fundInfos = new ArrayList<>();
    /**
     * When null, initExtraData skips setSelectedFund on the adapter.
     */
    private String selectFundInfo;
    private boolean isSellState;
    private ThWalletFundListAdapter mAdapter;

    private OnWalletFundClickListener onWalletFundClickListener;

    public static ThChooseWalletFundListFragment newInstance(List<FundInfo> fundInfos, String selectFundInfo, boolean isSellState) {
        ThChooseWalletFundListFragment fragment = new ThChooseWalletFundListFragment();
        Bundle args = new Bundle();
        // The cast needs the caller's list to be Serializable, as ArrayList is; any other List
        // implementation throws ClassCastException here.
        args.putSerializable(KEY_FUNDLIST, (Serializable) fundInfos);
        args.putString(KEY_SELECTFUND, selectFundInfo);
        args.putBoolean(KEY_STATE, isSellState);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnWalletFundClickListener(OnWalletFundClickListener onWalletFundClickListener) {
        this.onWalletFundClickListener = onWalletFundClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wallet_fund_list;
    }

    @Override
    protected void bindView(View rootView) {
        // mRootView comes from the base dialog. Its clicks reach onClick, which acts only on the
        // close button, so a tap on the dialog body does nothing.
        mRootView.setOnClickListener(this);
        mBtnClose = rootView.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        titleTextView = (MiratiaTextView) rootView.findViewById(R.id.titleTextView);
        mList = (ListView) rootView.findViewById(R.id.listView);
        bottomQuote = (MiratiaTextView) rootView.findViewById(R.id.bottom_quote);
    }

    @Override
    protected void initExtraData() {
        Bundle args = getArguments();
        if (args != null) {
            fundInfos = (List<FundInfo>) args.getSerializable(KEY_FUNDLIST);
            selectFundInfo = args.getString(KEY_SELECTFUND);
            isSellState = args.getBoolean(KEY_STATE);
            // Sell mode shows the sell title and the bottom note; buy mode shows the buy title and
            // hides the note with GONE, so it takes no space.
            if (isSellState) {
                titleTextView.setText(getString(R.string.choose_sell_fund));
                bottomQuote.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setText(getString(R.string.choose_buy_fund));
                bottomQuote.setVisibility(View.GONE);
            }

            mAdapter = new ThWalletFundListAdapter(getActivity(), fundInfos, isSellState);
            if (selectFundInfo != null) {
                mAdapter.setSelectedFund(selectFundInfo);
            }

            // The listener must be set before initExtraData runs. A later
            // setOnWalletFundClickListener call only stores the field and is never passed to an
            // adapter that already exists.
            if (onWalletFundClickListener != null) {
                mAdapter.setOnWalletFundClickListener(onWalletFundClickListener);
            } else if (getActivity() instanceof OnWalletFundClickListener) {
                mAdapter.setOnWalletFundClickListener((OnWalletFundClickListener) getActivity());
            }

            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            closeSelf();
        }
    }

    /**
     * Depends on mAdapter from initExtraData. If called earlier, or when the arguments were null,
     * it throws NullPointerException.
     */
    public void setSelectedFund(String selectedFund) {
        mAdapter.setSelectedFund(selectedFund);
    }

    /**
     * 界面不能消失
     */
    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // dismissAllowingStateLoss lets the back press close the dialog even after the activity
        // has saved its state, where a plain dismiss would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

}
