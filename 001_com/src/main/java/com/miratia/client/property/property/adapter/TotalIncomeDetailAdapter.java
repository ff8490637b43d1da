/*
 * Binds each AssetsInfo row of the holdings income list: the fund name, a colored income figure, a
 * sell-out tag and at most one label, each chosen from the row's fields. The public type field
 * picks which income field is shown, so set it before rows are bound. Tapping a row does something
 * only when the adapter's context is a FragmentActivity. The tap then shows a "cannot open"
 * dialog, shows a private-fund stop-sale dialog, or starts the holding detail screen through the
 * launcher's MicroApplicationContext.
 */
package com.miratia.client.property.property.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.PropertyHoldDetailActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class TotalIncomeDetailAdapter extends BaseQuickAdapter<AssetsInfo, BaseViewHolder> {

    /**
     * "1" shows the day return; any other value, including the default "2", shows the position
     * return.
     */
    public String type = "2";
    public TotalIncomeDetailAdapter(){
        super(R.layout.item_total_income_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, final AssetsInfo data) {
        String incomeData = "1".equals(type) ? data.dayReturn : data.positionReturn;

        helper.setText(R.id.fund_name, data.fundName);
        // TextStyleConvertUtils picks the text color from the numeric value of the chosen income
        // string.
        helper.setText(R.id.income_value, TextStyleConvertUtils.getColorStringByNumValue(incomeData, 1.0F));

        // setGone(id, true) makes the tag visible, so the tag shows only when isSellOut is exactly
        // "1"; null or any other value hides it.
        if("1".equals(data.isSellOut)){
            helper.setGone(R.id.sell_out_tag, true);
        }else{
            helper.setGone(R.id.sell_out_tag, false);
        }

        // The checks run in order, so template "5" or "6" wins over a fund status of "1". For
        // example, template "5" with status "1" shows the profit label. With no match the label is
        // hidden, which also clears a label left over on a recycled row.
        if ("5".equals(data.fundTemplate)) {
            helper.setText(R.id.labelTv, R.string.profit_invest);
            helper.setGone(R.id.labelTv, true);
        } else if ("6".equals(data.fundTemplate)) {
            helper.setText(R.id.labelTv, R.string.smartdirect_invest);
            helper.setGone(R.id.labelTv, true);
        } else if ("1".equals(data.getFundStatus())) {
            //预约申购
            helper.setText(R.id.labelTv, R.string.insubcribed);
            helper.setGone(R.id.labelTv, true);
        }else {
            helper.setGone(R.id.labelTv, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other context the tap does nothing; this check also covers the
                // FragmentActivity cast inside showSelloutDialog.
                if(mContext instanceof FragmentActivity){
                    //根据匹配的模板去判断是否要跳转
                    String fundTemplate = data.getFundTemplate();
                    // Templates "0" and "8" never open the detail page, whatever the fund type.
                    if("0".equals(fundTemplate) || "8".equals(fundTemplate)){
                        //不跳转
                        showNoSkipDialog();
                    }else{
                        //判断是否是私募
                        if(TradeInfoManager.isPrivate(data.getFundModule())){
                            // Private funds whose isSellOut is "2" get the row's own sellOutText
                            // in a dialog, and the detail page is not opened.
                            if("2".equals(data.getIsSellOut())){  //私募停售状态提示
                                showSelloutDialog(data.sellOutText);
                                return;
                            }
                        }
                        // The detail page is started from the launcher's top application, not from
                        // mContext.
                        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),           //跳转持有详情页面
                                PropertyHoldDetailActivity.newIntent(data));
                    }

                }
            }
        });

    }

    //提示该产品不支持跳转
    private void showNoSkipDialog() {
        // Nothing is shown unless the context is a BaseFragmentActivity; the dialog has a title,
        // centered text and a single OK button.
        if(mContext instanceof BaseFragmentActivity){
            BaseFragmentActivity activity = (BaseFragmentActivity) mContext;
            ThAlertDialogHelper.Builder builder = ThAlertDialogHelper.build(activity);
            builder.title(activity.getString(R.string.service_tip));
            builder.content(activity.getString(R.string.portfolio_cantskip_tip));
            builder.contentGravity(Gravity.CENTER_HORIZONTAL);
            builder.showCancel(false);
            builder.confirmText(activity.getString(R.string.ok));
            new ThAlertDialogHelper(builder).show();
        }

    }

    /**
     * Callers reach this only after the FragmentActivity check in onClick. The dialog has no
     * title, uses text as its body, and has one confirm button that dismisses it.
     */
    private void showSelloutDialog(String text) {
        ThAlertDialogHelper
                .build((FragmentActivity) mContext)
                .confirmText(mContext.getString(R.string.ok))
                .showConfirm(true)
                .showCancel(false)
                .autoDismissOnConfirm(true)
                .autoDismissOnCancel(false)
                .content(text)
                .create()
                .show();
    }
}
