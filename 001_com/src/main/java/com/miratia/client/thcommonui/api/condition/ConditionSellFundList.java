/*
 * Bottom dialog that lists the funds of a ConditionFundResp; ConditionFundListHelper opens it for
 * "conditionRedeem". It works like ConditionBuyFundList but has its own layout and adapter and a
 * stricter tap rule. newInstance stores the response and current fund code as arguments,
 * initArguments restores them, and bindView sizes the list and attaches the adapter. A row can be
 * chosen only when its grayFlag is "1"; choosing it moves the mark, notifies the listener and
 * closes the dialog.
 */
package com.miratia.client.thcommonui.api.condition;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundResp;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;

public class ConditionSellFundList extends BaseBottomDialog {

    @BindView(R2.id.fund_list)
    RecyclerView fundList;
    Unbinder unbinder;
    private ConditionFundResp data;
    private ConditionSellFundListAdapter adapter;
    private String fundCode;
    private OnConditionFundSelectedListener onConditionFundSelectedListener;

    /**
     * Uses the same argument keys as ConditionBuyFundList. data must be non-null, because bindView
     * reads conditionFundList from it.
     */
    public static ConditionSellFundList newInstance(ConditionFundResp data, String fundCode) {
        ConditionSellFundList conditionSellFundList = new ConditionSellFundList();
        Bundle bundle = new Bundle();
        bundle.putString("extra_data_key_fund_code",fundCode);
        bundle.putSerializable("extra_data_key_fund_info_list", data);
        conditionSellFundList.setArguments(bundle);
        return conditionSellFundList;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_condition_sell_fund_list;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // Restores the two values stored by newInstance.
        if(bundle != null){
            fundCode = bundle.getString("extra_data_key_fund_code");
            data = (ConditionFundResp) bundle.getSerializable("extra_data_key_fund_info_list");
        }
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams layoutParams = fundList.getLayoutParams();
        // Half the screen height, e.g. 2340 px gives 1170.
        layoutParams.height = (int)(screenHeight * 0.5);
        fundList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the buy adapter, this adapter also receives the activity.
        adapter = new ConditionSellFundListAdapter(getActivity(),data.conditionFundList,fundCode);
        fundList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if(id == R.id.item_root){
                    ConditionFundInfo conditionFundInfo = ConditionSellFundList.this.adapter.getItem(position);
                    // The item is checked for null first. A row whose grayFlag is anything but
                    // "1", including null, ignores the tap and leaves the dialog open; "1".equals
                    // needs no separate null check on the flag.
                    if(conditionFundInfo != null && "1".equals(conditionFundInfo.grayFlag) && onConditionFundSelectedListener != null){
                        // The mark moves before the listener runs, and then closeSelf dismisses
                        // the dialog.
                        ConditionSellFundList.this.adapter.setSelectedFundCode(conditionFundInfo.fundCode);
                        onConditionFundSelectedListener.onConditionFundSelected(conditionFundInfo);
                        closeSelf();
                    }
                }
            }
        });
    }

    /**
     * Without a listener, no row can be chosen.
     */
    public void setOnConditionFundSelectedListener(OnConditionFundSelectedListener onConditionFundSelectedListener) {
        this.onConditionFundSelectedListener = onConditionFundSelectedListener;
    }

    @OnClick(R2.id.btn_close)
    public void onClose(){
        closeSelf();
    }

    @Override
    public boolean getBlockBackPress() {
        // Back press is not blocked; onBackPressed closes the dialog through closeSelf.
        return false;
    }

    @Override
    protected void onBackPressed() {
        closeSelf();
    }
}
