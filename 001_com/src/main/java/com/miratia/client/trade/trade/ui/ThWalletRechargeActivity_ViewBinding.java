/*
 * Wires a recharge screen's views, click handlers and resources into the activity it is given. The
 * constructor looks up each required view under source by id and casts it into a field of the
 * target. Five views also get debounced click listeners that call the matching handler on the
 * target. It then reads two colors and five strings from the source view's context. unbind undoes
 * this: it nulls every view field on the target, detaches the five listeners and drops its own
 * target reference, so a second call throws IllegalStateException; the color and string fields
 * stay as set.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseView;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;

public class ThWalletRechargeActivity_ViewBinding<T extends ThWalletRechargeActivity>
        implements Unbinder {
    /**
     * Held so unbind can reach the fields later; a null value means the binding has already been
     * released.
     */
    protected T target;

    /**
     * The clickable views are kept here as well as on the target so unbind can still remove their
     * listeners; ruleTvView is the only reference to that view, since the target has no field for
     * it.
     */
    private View imgBackView;
    private View imgChangeView;
    private View bigMoneyView;
    private View nextStepView;
    private View ruleTvView;

    @UiThread
    public ThWalletRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, and the description
        // string names the field and method in that error, so a layout missing imgBack fails here
        // instead of later.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onBackClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-thread pass, so a second quick tap on any of these
        // views is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        target.miratiaNoDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.miratiaNoDataOrNetErrorView, "field 'miratiaNoDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
        target.noticeWithExitButtonView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeWithExitButtonView'", CommonNoticeView.class);
        target.fundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'fundName'", MiratiaTextView.class);
        target.holdMoney = Utils.findRequiredViewAsType(source, R.id.hold_money, "field 'holdMoney'", MiratiaTextView.class);
        // One lookup serves both the field and the click listener, so imgChange must exist and be
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.imgChange, "field 'imgChange' and method 'onChangeClicked'");
        target.imgChange = Utils.castView(view, R.id.imgChange, "field 'imgChange'", ImageView.class);
        imgChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeClicked();
            }
        });
        target.buyAmountLabel = Utils.findRequiredViewAsType(source, R.id.buyAmountLabel, "field 'buyAmountLabel'", MiratiaTextView.class);
        target.payLabel = Utils.findRequiredViewAsType(source, R.id.payLabel, "field 'payLabel'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.bigMoneyTv, "field 'bigMoneyTv' and method 'onBigMoneyClicked'");
        target.bigMoneyTv = Utils.castView(view, R.id.bigMoneyTv, "field 'bigMoneyTv'", MiratiaTextView.class);
        bigMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBigMoneyClicked();
            }
        });
        target.buyAmountInput = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'buyAmountInput'", AmountInput.class);
        target.tradeRateView = Utils.findRequiredViewAsType(source, R.id.tradeRateView, "field 'tradeRateView'", TradeRatioInfoView.class);
        target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
        target.lotteryCardChoose = Utils.findRequiredViewAsType(source, R.id.lottery_card_choose, "field 'lotteryCardChoose'", LotteryCardChooseView.class);
        target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ApplyContractView.class);
        // nextStep must be a THLoadingButton, otherwise castView throws with the field name in the
        // message.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", THLoadingButton.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStepClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mSubscribeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscribe_explain_tv, "field 'mSubscribeExplainTv'", MiratiaTextView.class);
        // ruleTv is bound only for its click, so the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.ruleTv, "method 'onRuleTvClicked'");
        ruleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRuleTvClicked();
            }
        });

        // Colors are resolved with the source context's theme, so theme-dependent color resources
        // follow the activity's theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.redColor = Utils.getColor(res, theme, R.color.primary);
        target.whiteColor = Utils.getColor(res, theme, R.color.white);
        target.groupApplyTip = res.getString(R.string.less_than_groupapplyamout);
        target.sevenDayRatioStr = res.getString(R.string.seven_day_ratio);
        target.dontConsiderStr = res.getString(R.string.dont_consider);
        target.tryBigMoneyStr = res.getString(R.string.try_big_money);
        target.bigMoneyTipsStr = res.getString(R.string.big_money_tips);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the view fields stops the activity from holding views after the binding is
        // released.
        target.imgBack = null;
        target.miratiaNoDataOrNetErrorView = null;
        target.noticeWithExitButtonView = null;
        target.fundName = null;
        target.holdMoney = null;
        target.imgChange = null;
        target.buyAmountLabel = null;
        target.payLabel = null;
        target.bigMoneyTv = null;
        target.buyAmountInput = null;
        target.tradeRateView = null;
        target.paymentAccount = null;
        target.lotteryCardChoose = null;
        target.mContractView = null;
        target.nextStep = null;
        target.scrollView = null;
        target.mSubscribeExplainTv = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgChangeView.setOnClickListener(null);
        imgChangeView = null;
        bigMoneyView.setOnClickListener(null);
        bigMoneyView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        ruleTvView.setOnClickListener(null);
        ruleTvView = null;

        // Cleared last, so any later unbind call reaches the guard above.
        this.target = null;
    }
}
