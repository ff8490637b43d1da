/*
 * Shows a portfolio strategy card: a title block and one recommended fund with its percentage
 * change, change label, name and tip, and opens that fund's forward target on tap. Every
 * constructor ends in the three-argument one, which inflates the layout into this view and binds
 * the fields and colors through ButterKnife. setData then fills them from a
 * FundHomepageFundResult.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.fund.FundRecommend;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.widget.CardTitleView;

public class PortfolioStrategyView extends LinearLayout {

    @BindView(R.id.card_title_view)
    CardTitleView cardTitleView;

    @BindView(R.id.fund_container)
    LinearLayout fundContainer;

    @BindView(R.id.fund_increase_container)
    LinearLayout fundIncreaseContainer;

    @BindView(R.id.fund_increase_tv)
    MiratiaTextView fundIncreaseTv;

    @BindView(R.id.fund_des_tv)
    MiratiaTextView fundDesTv;

    @BindView(R.id.fund_name_tv)
    MiratiaTextView fundNameTv;

    @BindView(R.id.fund_tips_tv)
    MiratiaTextView fundTipsTv;

    /**
     * The three colors are resolved from resources when the binding runs, so they are ready before
     * setData reads them.
     */
    @BindColor(R.color.primary_red)
    int gainColor;

    @BindColor(R.color.deficit_property)
    int deficitColor;

    @BindColor(R.color.black_text_22)
    int defaultColor;

    public PortfolioStrategyView(Context context) {
        this(context,null);
    }

    public PortfolioStrategyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PortfolioStrategyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout; bind must come after it, or the bound views would not exist yet.
        inflate(getContext(), R.layout.view_portfolio_strategy, this);
        ButterKnife.bind(this);

        // Fake bold is set on the text paint, so the name draws bold without a bold typeface.
        fundNameTv.getPaint().setFakeBoldText(true);
    }

    /**
     * The argument must be non-null, since its title is read without a check. Title and subtitle
     * are always updated, but the fund rows change only when ListUtils finds the recommend list
     * non-empty; otherwise the previous fund texts and click listener stay in place.
     */
    public void setData(FundHomepageFundResult fundHomepageFundResult) {
        cardTitleView.setTitle(fundHomepageFundResult.getTitle());
        cardTitleView.setSubTitle(fundHomepageFundResult.getSubTitle());

        if (!ListUtils.isEmpty(fundHomepageFundResult.getFundRecommend())) {
            // Only the first recommendation is shown and any further entries are ignored; it is
            // final so the click listener below can capture it.
            final FundRecommend fundRecommend = fundHomepageFundResult.getFundRecommend().get(0);
            // The change value, the factor and the deficit, gain and default colors go to the
            // formatter in this order, and its styled result replaces the text.
            fundIncreaseTv.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(
                    fundRecommend.getIncreate(), 0.6666667f,deficitColor, gainColor, defaultColor));
            fundDesTv.setText(fundRecommend.getIncreateType());
            fundNameTv.setText(fundRecommend.getTitle());
            fundTipsTv.setText(fundRecommend.getSubTitle());

            // A new listener replaces the one from any earlier setData call, so a tap always acts
            // on the fund last shown. The event is logged with the fund code before navigation
            // starts.
            fundContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(),"click","clk_invest_zuhe_recoId", "fundCode",
                            fundRecommend.getFundCode());
                    H5AndNativeSkipManager.getInstance().skipByInfo(fundRecommend.getForwardInfo());
                }
            });
        }
    }
}
