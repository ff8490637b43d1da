/*
 * Bottom dialog that lists the funds of a ConditionFundResp and ticks the one currently chosen;
 * ConditionFundListHelper opens it for "conditionApply". newInstance packs the response and fund
 * code into arguments, initArguments reads them back, and bindView builds the sized list and its
 * adapter from them. Tapping a row moves the tick, hands the fund to the listener and closes the
 * dialog; the close button and back press also close it.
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

public class ConditionBuyFundList extends BaseBottomDialog {

    @BindView(R2.id.fund_list)
    RecyclerView fundList;
    Unbinder unbinder;
    private ConditionFundResp data;
    private ConditionBuyFundListAdapter adapter;
    private String fundCode;
    private OnConditionFundSelectedListener onCondtionFundSelectedListener;

    /**
     * The fund code marks the row ticked at first. data must be non-null, since bindView reads its
     * conditionFundList directly.
     */
    public static ConditionBuyFundList newInstance(ConditionFundResp data, String fundCode) {
        ConditionBuyFundList conditionBuyFundList = new ConditionBuyFundList();
        Bundle bundle = new Bundle();
        bundle.putString("extra_data_key_fund_code", fundCode);
        bundle.putSerializable("extra_data_key_fund_info_list", data);
        conditionBuyFundList.setArguments(bundle);
        return conditionBuyFundList;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_condition_buy_fund_list;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // Restores the two values stored by newInstance under the same keys.
        if(bundle != null){
            fundCode = bundle.getString("extra_data_key_fund_code");
            data = (ConditionFundResp) bundle.getSerializable("extra_data_key_fund_info_list");
        }
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Fixes the list at half the screen height, e.g. 1920 px gives 960; the int cast drops any
        // fraction.
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams layoutParams = fundList.getLayoutParams();
        layoutParams.height = (int)(screenHeight * 0.5);
        fundList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConditionBuyFundListAdapter(data.conditionFundList,fundCode);
        fundList.setAdapter(adapter);
        // Row taps arrive here as child clicks, because the adapter's convert registers item_root
        // for them.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if(id == R.id.item_root){
                    ConditionFundInfo conditionFundInfo = ConditionBuyFundList.this.adapter.getItem(position);
                    // With no listener a tap does nothing and the dialog stays open. Otherwise the
                    // tick moves to the tapped fund before the listener runs, and then the dialog
                    // closes.
                    if(onCondtionFundSelectedListener != null && conditionFundInfo != null){
                        ConditionBuyFundList.this.adapter.setSelectedFundCode(conditionFundInfo.fundCode);
                        onCondtionFundSelectedListener.onConditionFundSelected(conditionFundInfo);
                        closeSelf();
                    }
                }
            }
        });
    }

    /**
     * Must be set before a row is tapped, or the tap is ignored.
     */
    public void setOnConditionFundSelectedListener(OnConditionFundSelectedListener onCondtionFundSelectedListener) {
        this.onCondtionFundSelectedListener = onCondtionFundSelectedListener;
    }

    @OnClick(R2.id.btn_close)
    public void onClose(){
        closeSelf();
    }

    @Override
    public boolean getBlockBackPress() {
        // Back press is not blocked; onBackPressed below closes the dialog through closeSelf.
        return false;
    }

    @Override
    protected void onBackPressed() {
        closeSelf();
    }
}
