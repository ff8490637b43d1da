/*
 * Shows the result screen after a fund investment plan is created, updated, recovered, paused or
 * stopped. newIntent packs the result type, the serialized plan response, the fund code and the
 * amount into extras. onCreate binds the views, initExtraData copies those extras into fields, and
 * initViews picks one init method by result type. Each init method sets the title icon, colour and
 * text, the detail lines and, through setDesTvValue, the summary, with wording for smart, profit
 * or ordinary plans. The confirm button opens the holding record list and closes this screen; on
 * the stop screen a help button opens a help dialog.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.contract.DirectedInvestResultContract;
import com.miratia.client.thcommonui.api.dialog.invest.InvestHelpDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaCustomAlertDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class DirectedInvestResultActivity extends DirectedInvestBaseActivity implements DirectedInvestResultContract.View
{
    /**
     * Extra keys shared by newIntent and initExtraData; both must use the same constant for each
     * value.
     */
    public static final String     EXTTA_DIRECT_RESULT_TYPE = "extra_direct_result_type";
    public static final String     EXTRA_DIRECT_PLAN_RESULT = "extra_direct_plan_result";
    public static final String     EXTRA_DIRECT_FUND_CODE   = "extra_direct_fund_code";
    public static final String     EXTRA_DIRECT_MONEY       = "extra_direct_money";

    /**
     * Result type codes stored under EXTTA_DIRECT_RESULT_TYPE; initViews switches on them and
     * onSure forwards them to the record list.
     */
    public static final int        CREATE                   = 0;
    public static final int        UPDATE                   = 1;
    public static final int        STOP                     = 2;
    public static final int        PAUSE                    = 3;
    public static final int        RECOVER                  = 4;

    @BindView(R.id.action_bar_title_tv)
    MiratiaTextView                 actionBarTitleTv;
    @BindView(R.id.action_bar_sub_title_tv)
    MiratiaTextView                 actionBarSubTitleTv;
    @BindView(R.id.action_bar_right_tv)
    MiratiaTextView                 actionBarRightTv;
    @BindView(R.id.title_iv)
    MiratiaImageView                titleIv;
    @BindView(R.id.title_tv)
    MiratiaTextView                 titleTv;
    @BindView(R.id.des_tv)
    MiratiaTextView                 desTv;
    @BindView(R.id.fund_name_tv)
    MiratiaTextView                 fundNameTv;
    @BindView(R.id.detail_content_tv)
    MiratiaTextView                 detailContentTv;
    @BindView(R.id.detail_des_tv)
    MiratiaTextView                 detailDesTv;
    @BindView(R.id.check_tv)
    MiratiaTextView                 checkTv;

    /**
     * These colours are injected by the generated binding when ButterKnife.bind runs, so they hold
     * zero until then.
     */
    @BindColor(R.color.primary_red)
    int                            mDetailContentDateColor;
    @BindColor(R.color.deficit_property)
    int                            mTitleSucceedColor;
    @BindColor(R.color.primary_orange_270)
    int                            mTitlePauseColor;
    @BindColor(R.color.gray_text_light)
    int                            mTitleStopColor;

    /**
     * Stays CREATE when the plan response extra is missing, because initExtraData reads the type
     * only inside its null check.
     */
    private int                    mResultType              = CREATE;
    private String                 mFundCode;
    private String                 mFundName;
    private String                 mMoney;
    private String                 mNextInvestDate;
    private String                 mActivityUrl;
    private String                 mInvestPeriodsText;

    /**
     * Holds the last dialog returned by the help helper; it is handed back on each call so the
     * helper receives the earlier instance.
     */
    private MiratiaCustomAlertDialog investHelpDialog;

    /**
     * Set from the plan's product code. Where both flags are true, smart wording wins in the title
     * branches because they test isSmartInvest first, but initRecoverView picks its detail text by
     * isProfitInvest alone.
     */
    private boolean                isProfitInvest;
    private boolean                isSmartInvest;
    /**
     * Percent text prepared by initExtraData and shown only in the profit-plan branch of
     * setDesTvValue.
     */
    private String                 targetRrofitRate;

    /**
     * Builds the launch intent on the application context, so callers need no activity. The plan
     * response travels as a Serializable and is cast back in initExtraData; a null or empty money
     * value is shown as an empty string.
     */
    public static Intent newIntent(int resultType, InvestPlanResp planResult, String fundCode, String money)
    {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                DirectedInvestResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTTA_DIRECT_RESULT_TYPE, resultType);
        bundle.putSerializable(EXTRA_DIRECT_PLAN_RESULT, planResult);
        bundle.putString(EXTRA_DIRECT_FUND_CODE, fundCode);
        bundle.putString(EXTRA_DIRECT_MONEY, money);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directed_invest_result);
        // 设置状态栏背景为白色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must come before initViews, which writes to the bound views and colours; before
        // it, they are null or zero.
        ButterKnife.bind(this);

        // Fields must be filled before initViews, since every init method reads them.
        initExtraData();
        initViews();

        String checkStr = getString(R.string.directed_invest_result_check);
        // The range from offset 8 to the end of the check string gets the blue colour and the
        // listener below. The listener repeats the empty-URL check, so a tap does nothing when no
        // activity URL came with the plan.
        TextStyleConvertUtils.setClickTextSpan(checkTv, checkStr, 8, checkStr.length(),
                ContextCompat.getColor(this, R.color.primary_blue), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (!StringUtils.isEmpty(mActivityUrl))
                        {
                            // Logs the reward click with the fund code before opening the page.
                            UserEventAnalysis.onCommenEvent(DirectedInvestResultActivity.this, "click",
                                    "clk_auto_invest_result_reward",
                                    "fundCode", mFundCode);
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                                    mActivityUrl);
                        }
                    }
                });
    }

    @Override
    protected void initExtraData()
    {
        super.initExtraData();
        // Requires the extras bundle that newIntent builds; the code reads from it without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        InvestPlanResp mPlanResult = (InvestPlanResp) bundle.getSerializable(EXTRA_DIRECT_PLAN_RESULT);
        // The result type, fund code and every other field are read only when the plan response is
        // present; otherwise they keep their defaults of CREATE, null strings and false flags.
        if (mPlanResult != null)
        {
            mInvestPeriodsText = mPlanResult.getInvestPeriodsText();
            // Null periods text becomes empty, so the summary templates never receive null.
            if (mInvestPeriodsText == null)
            {
                mInvestPeriodsText = "";
            }
            mNextInvestDate = mPlanResult.getNextInvestDate();
            mActivityUrl = mPlanResult.getActivityUrl();
            mResultType = bundle.getInt(EXTTA_DIRECT_RESULT_TYPE);
            mFundCode = bundle.getString(EXTRA_DIRECT_FUND_CODE);
            // The fund name is looked up from the code rather than passed in; both the action bar
            // and fundNameTv show it.
            mFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mFundCode);
            mMoney = bundle.getString(EXTRA_DIRECT_MONEY);
            // Null or empty money stays empty. Any other value is parsed to a double and rewritten
            // with 2 as the decimal count, so every result screen shows the amount in one format.
            if (StringUtils.isEmpty(mMoney))
            {
                mMoney = "";
            }
            else
            {
                double money = DataConvertUtils.stringToDouble(mMoney);
                mMoney = MathUtils.getDecimalString(money, 2);
            }

            // Whether the plan counts as a profit plan or a smart plan is decided from the product
            // code alone.
            String productCode = mPlanResult.getProductCode();
            isProfitInvest = TradeInfoManager.isProfitInvestByProductCode(productCode);
            isSmartInvest = TradeInfoManager.isSmartDirectInvestByProductCode(productCode);

            // The formatted rate is appended after the target_profit_rate label in setDesTvValue.
            targetRrofitRate = TextStyleConvertUtils.generatePercentFormatStringFromFloatValue(
                    mPlanResult.getTargetProfitRate(), 2, 2,
                    false);
        }
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        initActionBar();
        // Fake bold is applied to the summary for every result type, before the type-specific
        // setup.
        desTv.getPaint().setFakeBoldText(true);
        // There is no default branch, so an unknown type leaves the title, icon and detail views
        // as the layout defines them.
        switch (mResultType)
        {
            case CREATE:
                initCreateView();
                break;
            case UPDATE:
                initUpdateView();
                break;
            case RECOVER:
                initRecoverView();
                break;
            case PAUSE:
                initPauseView();
                break;
            case STOP:
                initStopView();
                break;
        }

        // The reward link row appears only when the plan response carried an activity URL.
        checkTv.setVisibility(StringUtils.isEmpty(mActivityUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initActionBar()
    {
        actionBarTitleTv.setText(mFundName);
        actionBarSubTitleTv.setText(mFundCode);
    }

    @Override
    public void initCreateView()
    {
        // Create and update share the success icon and colour; they differ in their title strings
        // and in the detail sentence resource.
        titleIv.setImageResource(R.drawable.ic_result_suc);
        titleTv.setTextColor(mTitleSucceedColor);
        if (isSmartInvest)
        {
            titleTv.setText(R.string.smart_invest_create);
            detailDesTv.setText(R.string.directed_invest_result_detail_des);
        }
        else if (isProfitInvest)
        {
            titleTv.setText(R.string.profit_invest_result_create_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_profitinvest_des);
        }
        else
        {
            titleTv.setText(R.string.directed_invest_result_create_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_des);
        }
        detailDesTv.setVisibility(View.VISIBLE);
        setDesTvValue();
        fundNameTv.setText(mFundName);

        // The next invest date arrives in yyyyMMdd form and is shown as yyyy-MM-dd. The same date
        // text is then coloured inside the detail sentence, so it must match the text that
        // getString inserts.
        String date = TimeUtils.changeTimeFormat(mNextInvestDate, "yyyyMMdd", "yyyy-MM-dd");
        String detailContent = getString(R.string.directed_invest_detail_content, date);
        detailContentTv.setText(
                TextStyleConvertUtils.buildPartColorSpanText(detailContent, date, mDetailContentDateColor));
    }

    @Override
    public void initUpdateView()
    {
        titleIv.setImageResource(R.drawable.ic_result_suc);
        titleTv.setTextColor(mTitleSucceedColor);
        if (isSmartInvest)
        {
            titleTv.setText(R.string.smart_invest_update);
            detailDesTv.setText(R.string.directed_invest_result_detail_des);
        }
        else if (isProfitInvest)
        {
            titleTv.setText(R.string.profit_invest_result_update_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_profitinvest_des);
        }
        else
        {
            titleTv.setText(R.string.directed_invest_result_update_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_des);
        }
        detailDesTv.setVisibility(View.VISIBLE);
        setDesTvValue();
        fundNameTv.setText(mFundName);

        String date = TimeUtils.changeTimeFormat(mNextInvestDate, "yyyyMMdd", "yyyy-MM-dd");
        // Update reuses the recover detail sentence, not the one used for create.
        String detailContent = getString(R.string.directed_invest_detail_content_recover, date);
        detailContentTv.setText(
                TextStyleConvertUtils.buildPartColorSpanText(detailContent, date, mDetailContentDateColor));
    }

    @Override
    public void initRecoverView()
    {
        // Recover has no profit-specific title: a profit plan gets the ordinary recover title and
        // only the profit detail text further down.
        titleIv.setImageResource(R.drawable.ic_result_suc);
        titleTv.setTextColor(mTitleSucceedColor);
        if (isSmartInvest)
        {
            titleTv.setText(R.string.smart_invest_recover);
        }
        else
        {
            titleTv.setText(R.string.directed_invest_result_recover_title);
        }
        setDesTvValue();
        fundNameTv.setText(mFundName);

        String date = TimeUtils.changeTimeFormat(mNextInvestDate, "yyyyMMdd", "yyyy-MM-dd");
        String detailContent = getString(R.string.directed_invest_detail_content_recover,
                date);
        detailContentTv.setText(
                TextStyleConvertUtils.buildPartColorSpanText(detailContent, date, mDetailContentDateColor));

        if (isProfitInvest)
        {
            detailDesTv.setText(R.string.directed_invest_result_detail_profitinvest_des);
        }
        else
        {
            detailDesTv.setText(R.string.directed_invest_result_detail_des);
        }

        detailDesTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPauseView()
    {
        // Pause shows no date. The detail description is visible only for profit plans that are
        // not smart.
        titleIv.setImageResource(R.drawable.ic_result_pause);
        titleTv.setTextColor(mTitlePauseColor);
        if (isSmartInvest)
        {
            titleTv.setText(R.string.smart_invest_pause);
            detailDesTv.setVisibility(View.GONE);
        }
        else if (isProfitInvest)
        {
            titleTv.setText(R.string.profit_invest_result_pause_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_profitinvest_pause_des);
            detailDesTv.setVisibility(View.VISIBLE);
        }
        else
        {
            titleTv.setText(R.string.directed_invest_result_pause_title);
            detailDesTv.setVisibility(View.GONE);
        }

        setDesTvValue();
        fundNameTv.setText(mFundName);

        detailContentTv.setText(R.string.directed_invest_detail_content_pause);
    }

    @Override
    public void initStopView()
    {
        // Stop is the only result here that reveals the help button, and onClickHelp requires that
        // button to be visible before it opens the dialog.
        titleIv.setImageResource(R.drawable.ic_result_stop);
        titleTv.setTextColor(mTitleStopColor);
        actionBarRightTv.setText(R.string.invest_help);
        actionBarRightTv.setVisibility(View.VISIBLE);
        if (isSmartInvest)
        {
            titleTv.setText(R.string.smart_invest_stop);
            detailDesTv.setVisibility(View.GONE);
        }
        else if (isProfitInvest)
        {
            titleTv.setText(R.string.profit_invest_result_stop_title);
            detailDesTv.setText(R.string.directed_invest_result_detail_profitinvest_pause_des);
            detailDesTv.setVisibility(View.VISIBLE);
        }
        else
        {
            titleTv.setText(R.string.directed_invest_result_stop_title);
            detailDesTv.setVisibility(View.GONE);
        }
        setDesTvValue();
        fundNameTv.setText(mFundName);

        detailContentTv.setText(R.string.directed_invest_detail_content_stop);
    }

    /**
     * Builds the summary from the periods text and the formatted money. Smart plans use their own
     * template, profit plans add a second line with the target rate label and value, and all
     * others use the plain template.
     */
    private void setDesTvValue()
    {
        if (isSmartInvest)
        {
            StringBuilder stringBuilder = new StringBuilder(
                    getString(R.string.directed_smart_invest_result_des, mInvestPeriodsText,
                            mMoney));
            desTv.setText(stringBuilder);
        }
        else if (isProfitInvest)
        {
            StringBuilder stringBuilder = new StringBuilder(
                    getString(R.string.directed_invest_result_des, mInvestPeriodsText,
                            mMoney));
            stringBuilder.append("\n");
            stringBuilder.append(getString(R.string.target_profit_rate));
            stringBuilder.append(targetRrofitRate);
            desTv.setText(stringBuilder);
        }
        else
        {
            desTv.setText(getString(R.string.directed_invest_result_des, mInvestPeriodsText,
                    mMoney));
        }
    }

    @OnClick(R.id.action_bar_right_tv)
    public void onClickHelp()
    {
        // Ignores clicks while the button is hidden; among these init methods, only initStopView
        // shows it.
        if (actionBarRightTv.getVisibility() == View.VISIBLE)
        {
            showInvestHelpDialog(true);
        }
    }

    private void showInvestHelpDialog(boolean invokeByUser)
    {
        // The helper receives 3 for smart plans and 1 for every other plan.
        int supportType = 1;
        if (isSmartInvest)
        {
            supportType = 3;
        }
        // Wraps the current dialog in an array for the helper and keeps whatever it returns for
        // the next call.
        investHelpDialog = InvestHelpDialogHelper.showInvestHelpDialog(this, new MiratiaCustomAlertDialog[]
                { investHelpDialog }, invokeByUser, supportType);

    }

    @OnClick(R.id.action_bar_back_iv)
    public void onBack(View view)
    {
        onBackPressed();
    }

    @OnClick(R.id.sure_btn)
    public void onSure(View view)
    {
        // The record list is started through the micro application context instead of this
        // activity's own startActivity.
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = new Intent(this, DirectedInvestHoldingRecordListActivity.class);
        // The fund code and result type are forwarded only for wallet funds or for results other
        // than CREATE. For example, a newly created plan on a non-wallet fund opens the list with
        // no extras.
        if (TradeInfoManager.isThWallet(mFundCode)
                || mResultType != CREATE)
        {
            intent.putExtra("fundCode", mFundCode);
            intent.putExtra("resultType", mResultType);
        }
        microContext.startActivity(getActivityApplication(), intent);
        // Closing after the launch means that pressing back in the list does not return to this
        // screen.
        finish();
    }
}
