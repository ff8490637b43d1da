/*
 * A header view for a portfolio holding detail screen. Each constructor inflates the layout into
 * this view, binds the child views through ButterKnife and attaches a target-fund list adapter.
 * setData fills the summary texts from combineHoldDetail.assetsInfo and gives targetFunds to the
 * adapter. If the response or either nested object is null, it switches to a placeholder state
 * instead. setFundCode should be called before the strategy row is tapped, because the click
 * handler builds the conversion-record intent from the stored code.
 */
package com.miratia.client.investportfolio.portfolioholding.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.PortfolioHoldTargetFundListAdapter;
import com.miratia.client.investportfolio.portfolioholding.ui.ConversionRecordActivity;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

/**
 * Portfolio hold header
 */
public class PortfolioHoldDetailsHeader extends RelativeLayout {
    /**
     * These fields are assigned by the generated ViewBinding when ButterKnife.bind runs in
     * initView. They are null before that call and again after unbind.
     */
    @BindView(R.id.newsProfitTextView)MiratiaTextView newsProfitTextView;
    @BindView(R.id.totalMoneyTextView)MiratiaTextView totalMoneyTextView;
    @BindView(R.id.total_income_tv)MiratiaTextView totalProtifTextView;
    @BindView(R.id.wait_confirm_tv)MiratiaTextView waitConfirmTv;
    @BindView(R.id.dateTextView)MiratiaTextView dateTextView;
    @BindView(R.id.statusTextView)MiratiaTextView statusTextView;
    @BindView(R.id.fundinfoTextView1)MiratiaTextView fundinfoTextView1;
    @BindView(R.id.fundinfoTextView2)MiratiaTextView fundinfoTextView2;
    @BindView(R.id.listView)NoScrollListView listView;
    @BindView(R.id.labelLayout)LinearLayout labelLayout;
    @BindView(R.id.whiteDivider)View whiteDivider;
    @BindView(R.id.tranStrategyLayout)RelativeLayout tranStrategyLayout;

    @ColorInt int greaterColor;//上涨色值（正数）
    @ColorInt int equalColor1;//无升跌黑色值
    @ColorInt int equalColor2;//无升跌黑色值
    @ColorInt int lowerColor;//下跌色值（负数）
    /**
     * Placeholder text loaded from text_nodata and shown by setDefalutValue in every value field.
     */
    private String mDefaultValue;

    private View rootView;
    private Context context;
    private PortfolioHoldTargetFundListAdapter mAdapter;
    /**
     * Null until setFundCode is called; passed unchanged to ConversionRecordActivity.newIntent on
     * click.
     */
    private String mFundCode;//用于跳转到转换记录界面

    /**
     * Every constructor ends in initView, so the header has the same working state however it is
     * created.
     */
    public PortfolioHoldDetailsHeader(Context context) {
        super(context);
        initView(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public PortfolioHoldDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortfolioHoldDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @TargetApi(21)
    public PortfolioHoldDetailsHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters here. Inflating with attachToRoot true places the layout under this
     * RelativeLayout, so bind(this) can find the children. listView stays null until bind runs, so
     * the adapter can only be set after it. The adapter starts with null data.
     */
    private void initView(Context context){
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_protfolio_hold_detail_header,this,true);
        ButterKnife.bind(this);
        mAdapter = new PortfolioHoldTargetFundListAdapter(context, null);
        listView.setAdapter(mAdapter);

        greaterColor= ContextCompat.getColor(context, R.color.light_orange);//上涨色值（正数）
        equalColor1=ContextCompat.getColor(context, R.color.black_text);//无升跌黑色值
        equalColor2=ContextCompat.getColor(context, R.color.black_text);;//无升跌黑色值
        lowerColor=ContextCompat.getColor(context, R.color.deficit_property);//下跌色值（负数）
        mDefaultValue = context.getString(R.string.text_nodata);

    }

    public void setFundCode(String fundCode) {
        this.mFundCode = fundCode;
    }

    public void setData(AssetsHoldDetailResp assetsHoldDetailResp){
        // All three levels must be non-null. A missing level resets the whole header rather than
        // filling only part of it.
        if (assetsHoldDetailResp != null && assetsHoldDetailResp.combineHoldDetail != null && assetsHoldDetailResp.combineHoldDetail.assetsInfo != null) {
            newsProfitTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetsHoldDetailResp.combineHoldDetail.assetsInfo.dayReturn), 1.0f));
            // Unlike the day return and position return, total assets is shown as plain decimal
            // text without the colour helper.
            totalMoneyTextView.setText(MathUtils.getDecimalString(assetsHoldDetailResp.combineHoldDetail.assetsInfo.totalAssets));

            String totalProfit = MathUtils.getDecimalString(assetsHoldDetailResp.combineHoldDetail.assetsInfo.positionReturn);
            totalProtifTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(totalProfit, 1.0f));

            // Made visible again because an earlier call to setDefalutValue may have hidden it.
            dateTextView.setVisibility(VISIBLE);
            // returnDate is read as a yyyyMMdd string, re-rendered as MM-dd, and appended to the
            // update_by label.
            dateTextView.setText(context.getString(R.string.update_by) + TimeUtils.changeTimeFormat(assetsHoldDetailResp.combineHoldDetail.assetsInfo.returnDate,"yyyyMMdd","MM-dd"));
            // The pending row appears only when perfund is non-empty and MathUtils.isEqualTo does
            // not match it to "0". For example, "0" hides the row, while "500" shows the
            // assets_pending label followed by 500.
            if(!StringUtils.isEmpty(assetsHoldDetailResp.combineHoldDetail.assetsInfo.perfund)
                    && !MathUtils.isEqualTo(assetsHoldDetailResp.combineHoldDetail.assetsInfo.perfund,"0")) {
                waitConfirmTv.setText(context.getString(R.string.assets_pending) + assetsHoldDetailResp.combineHoldDetail.assetsInfo.perfund);
                waitConfirmTv.setVisibility(VISIBLE);
            }else{
                waitConfirmTv.setVisibility(GONE);
            }

            // The unconfirmed-transaction text is shown verbatim; the status row is hidden when
            // that text is empty.
            if(!StringUtils.isEmpty(assetsHoldDetailResp.combineHoldDetail.assetsInfo.unconfirmTransNumText)) {
                statusTextView.setText(assetsHoldDetailResp.combineHoldDetail.assetsInfo.unconfirmTransNumText);
                statusTextView.setVisibility(VISIBLE);
            }else{
                statusTextView.setVisibility(GONE);
            }

            fundinfoTextView1.setText(MathUtils.getDecimalString(assetsHoldDetailResp.combineHoldDetail.assetsInfo.positionValue));

            // A percent sign is appended before colouring, so "1.25" becomes "1.25%". An empty
            // value shows "--" in equalColor2 instead.
            if(!StringUtils.isEmpty(assetsHoldDetailResp.combineHoldDetail.assetsInfo.dayInc)) {
                fundinfoTextView2.setText(TextStyleConvertUtils.getColorStringByNumValue(assetsHoldDetailResp.combineHoldDetail.assetsInfo.dayInc + "%", 1.0f));
            }else{
                fundinfoTextView2.setTextColor(equalColor2);
                fundinfoTextView2.setText("--");
            }
            // The label row and divider are restored here because the placeholder state hides
            // them.
            labelLayout.setVisibility(VISIBLE);
            whiteDivider.setVisibility(VISIBLE);
            // targetFunds goes to the adapter as-is, including when it is null.
            mAdapter.setData(assetsHoldDetailResp.combineHoldDetail.targetFunds);

        } else {
            setDefalutValue();
        }



    }

    /**
     * Wired by the generated binding through a debouncing listener. Starts
     * ConversionRecordActivity from the framework's top micro application, using whatever
     * mFundCode holds at that moment.
     */
    @OnClick(R.id.tranStrategyLayout)
    public void onViewClicked() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),ConversionRecordActivity.newIntent(mFundCode));

    }

    /**
     * Placeholder state: value texts show mDefaultValue, the optional rows, label row and divider
     * are hidden, and the adapter receives null.
     */
    private void setDefalutValue(){
        newsProfitTextView.setText(mDefaultValue);
        totalMoneyTextView.setText(mDefaultValue);
        totalProtifTextView.setText(mDefaultValue);
        dateTextView.setVisibility(GONE);
        waitConfirmTv.setVisibility(GONE);
        statusTextView.setVisibility(GONE);
        fundinfoTextView1.setText(mDefaultValue);
        fundinfoTextView2.setText(mDefaultValue);
        labelLayout.setVisibility(GONE);
        whiteDivider.setVisibility(GONE);
        mAdapter.setData(null);

    }
}
