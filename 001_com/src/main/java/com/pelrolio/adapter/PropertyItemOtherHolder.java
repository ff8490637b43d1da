/*
 * Shows the "other" card of the property page, with share, help, customer service and settings
 * entries. Each entry has a layout, a title view and a summary view, all bound by ButterKnife in
 * the constructor. setData walks the card's sub cards and routes each one by its type number to
 * the matching trio of views. It also folds the subtitles into two shared summaries: share with
 * help, and customer service with settings. initData runs the base holder's item setup over the
 * same four layout and summary pairs.
 */
package com.pelrolio.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyItemOtherHolder extends PropertyItemBaseHolder {

    /**
     * These values are compared against MySubCard.subCardType in setData's switch; a sub card with
     * any other value is ignored.
     */
    public static final int SUB_TYPE_SHARE = 1;
    public static final int SUB_TYPE_HELP = 2;
    public static final int SUB_TYPE_CUSTOMER = 3;
    public static final int SUB_TYPE_SET = 4;
    @BindView(R.id.shareLayout)
    public RelativeLayout shareLayout;
    @BindView(R.id.shareTextView)
    MiratiaTextView shareTextView;
    @BindView(R.id.shareSummaryTextView)
    MiratiaTextView shareSummaryTextView;
    @BindView(R.id.helpLayout)
    public RelativeLayout helpLayout;
    @BindView(R.id.helpTextView)
    MiratiaTextView helpTextView;
    @BindView(R.id.helpSummaryTextView)
    MiratiaTextView helpSummaryTextView;
    @BindView(R.id.customerServiceLayout)
    public RelativeLayout customerServiceLayout;
    @BindView(R.id.customerServiceTextView)
    MiratiaTextView customerServiceTextView;
    @BindView(R.id.customerServiceSummaryTextView)
    MiratiaTextView customerServiceSummaryTextView;
    @BindView(R.id.setLayout)
    public RelativeLayout setLayout;
    @BindView(R.id.setTextView)
    MiratiaTextView setTextView;
    @BindView(R.id.setSummaryTextView)
    MiratiaTextView setSummaryTextView;

    /**
     * The views must be bound here, before setData or initData runs, because both read the bound
     * fields.
     */
    public PropertyItemOtherHolder(ViewGroup rootView) {
        super(CARD_TYPE_OTHER);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setData(MyCard myCard) {
        // When the list is null nothing is written, so the views keep whatever they showed before.
        if (myCard.mySubCards != null) {
            String shareSummary = null;
            String customerSummary = null;
            for (MySubCard mySubCard : myCard.mySubCards) {
                // Sub cards with a null type are skipped entirely, including the summary writes
                // below.
                if (mySubCard.subCardType != null) {
                    switch (mySubCard.subCardType) {
                        case SUB_TYPE_SHARE:
                            setSubCardItemData(shareTextView, shareSummaryTextView, shareLayout, mySubCard);
                            // An empty subtitle keeps the summary gathered so far instead of
                            // clearing it.
                            shareSummary = StringUtils.isEmpty(mySubCard.subTitle) ? shareSummary : mySubCard.subTitle;
                            break;
                        // The result depends on list order. With share "A" then help "B",
                        // shareSummary goes "A" and then "  ". With help "B" then share "A", help
                        // leaves it null and share sets "A".
                        case SUB_TYPE_HELP:
                            setSubCardItemData(helpTextView, helpSummaryTextView, helpLayout, mySubCard);
                            // both subtitles present: show a blank summary
                            shareSummary = StringUtils.isEmpty(mySubCard.subTitle)
                                    ? shareSummary
                                    : (StringUtils.isEmpty(shareSummary) ? shareSummary : "  ");
                            break;
                        case SUB_TYPE_CUSTOMER:
                            setSubCardItemData(customerServiceTextView, customerServiceSummaryTextView, customerServiceLayout, mySubCard);
                            customerSummary = StringUtils.isEmpty(mySubCard.subTitle) ? customerSummary : mySubCard.subTitle;
                            break;
                        case SUB_TYPE_SET:
                            setSubCardItemData(setTextView, setSummaryTextView, setLayout, mySubCard);
                            // Mirrors the help case for the customer-service summary: a non-empty
                            // settings subtitle turns a non-empty customerSummary into two spaces
                            // and leaves an empty one as it is.
                            customerSummary = StringUtils.isEmpty(mySubCard.subTitle)
                                    ? customerSummary
                                    : (StringUtils.isEmpty(customerSummary) ? customerSummary : "  ");
                            break;
                        default:
                            break;
                    }
                    // Runs after every typed sub card, so the text that remains is the value after
                    // the last such card in the list.
                    setTextViewValue(shareSummaryTextView, shareSummary);
                    setTextViewValue(customerServiceSummaryTextView, customerSummary);
                }
            }
        }
    }

    @Override
    public void initData() {
        // The four calls cover the same pairs setData fills, one per sub-card type.
        initItemData(shareLayout, shareSummaryTextView);
        initItemData(helpLayout, helpSummaryTextView);
        initItemData(customerServiceLayout, customerServiceSummaryTextView);
        initItemData(setLayout, setSummaryTextView);
    }
}
