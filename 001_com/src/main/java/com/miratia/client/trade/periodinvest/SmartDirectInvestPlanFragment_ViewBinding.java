/*
 * Binds a fragment's layout into its fields: it looks up thirteen views by id and casts each to
 * its declared type, attaches debounced click listeners to five views that forward to handler
 * methods on the fragment, and copies three colors and six strings from resources into fields. The
 * constructor needs the inflated layout as source and is marked for the UI thread, and unbind
 * reverses the view and listener parts. The binding keeps the target and the five clicked views,
 * and unbind drops all of them, so a second unbind throws.
 */
package com.miratia.client.trade.periodinvest;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.PayChannelItemView;

/**
 * Generic over the fragment type so that a subclass of SmartDirectInvestPlanFragment can be bound
 * by the same code. The target field is protected, so a subclass binding can still read it before
 * calling super.unbind.
 */
public class SmartDirectInvestPlanFragment_ViewBinding<T extends SmartDirectInvestPlanFragment> implements Unbinder {
    protected T target;
    /**
     * The five views below carry click listeners and are kept only so unbind can remove those
     * listeners. The other views need no cleanup beyond nulling the fragment's fields.
     */
    private View view89;
    private View view1f5;
    private View view8f;
    private View view192;
    private View viewf3;

    @UiThread
    public SmartDirectInvestPlanFragment_ViewBinding(final T target, View source) {
        // Every lookup goes through a findRequired method, so a layout lacking any of these ids
        // fails here with an IllegalStateException quoting the description string, rather than
        // leaving a null field to fail later.
        this.target = target;

        target.buyAmountRadioDescribeView = Utils.findRequiredViewAsType(source, R.id.buy_amount_radio_describe_view, "field 'buyAmountRadioDescribeView'", MiratiaTextView.class);
        View view;
        // The view is found once and then used twice, cast into the field and given the click
        // listener, so the field and the handler always refer to the same instance.
        view = Utils.findRequiredView(source, R.id.discribtionRadioButton, "field 'discribtionRadioButton' and method 'onClickDiscribtionRadioButton'");
        target.discribtionRadioButton = Utils.castView(view, R.id.discribtionRadioButton, "field 'discribtionRadioButton'", MiratiaTextView.class);
        view89 = view;
        // Butter Knife's debouncing listener ignores further clicks until the next frame, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                // This handler takes no argument, unlike the other four, which receive the clicked
                // view.
                target.onClickDiscribtionRadioButton();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.investNickNameTv = Utils.findRequiredViewAsType(source, R.id.invest_nick_name_tv, "field 'investNickNameTv'", MiratiaEditText.class);
        target.fundLimitTv = Utils.findRequiredViewAsType(source, R.id.fund_limit_tv, "field 'fundLimitTv'", MiratiaTextView.class);
        target.payChannelView = Utils.findRequiredViewAsType(source, R.id.pay_channel_view, "field 'payChannelView'", PayChannelItemView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.buy_amount_input_view, "field 'inputView'", BuyAmountInputView.class);
        target.investPeriodTv = Utils.findRequiredViewAsType(source, R.id.invest_period_tv, "field 'investPeriodTv'", MiratiaTextView.class);
        target.investDateTv = Utils.findRequiredViewAsType(source, R.id.invest_date_tv, "field 'investDateTv'", MiratiaTextView.class);
        target.nextInvestDateTipTv = Utils.findRequiredViewAsType(source, R.id.next_invest_date_tip_tv, "field 'nextInvestDateTipTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
        target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", ImageView.class);
        view1f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onContract(p0);
            }
        });
        target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStepBtn' and method 'onNextStep'");
        target.nextStepBtn = Utils.castView(view, R.id.next_step, "field 'nextStepBtn'", MiratiaButton.class);
        view8f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onNextStep(p0);
            }
        });
        // Bound for its click only: the fragment has no field for this layout, so view192 is the
        // binding's only reference to it.
        view = Utils.findRequiredView(source, R.id.invest_period_layout, "method 'onInvestPeriod'");
        view192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onInvestPeriod(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invest_date_layout, "method 'onInvestDate'");
        viewf3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onInvestDate(p0);
            }
        });

        // Colors are resolved with the context's theme as well as its resources. They are read
        // once here, so the fields keep the values current at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
        target.redColor = Utils.getColor(res, theme, R.color.alert_red);
        target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);

        // Strings are copied as plain text at bind time. Like the colors, unbind leaves them on
        // the fragment.
        target.nextInvestTimeStr = res.getString(R.string.next_invest_time);
        target.mInvestContract = res.getString(R.string.invest_contract);
        target.mNotAmericanAgreement = res.getString(R.string.notamerican_agreenment);
        target.mHongKongAgreement = res.getString(R.string.hongkong_agreenment);
        target.mHighRiskAgreement = res.getString(R.string.highriskfund_agreenment);
        target.mAgreeString = res.getString(R.string.agree);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Marked CallSuper: a subclass binding that overrides unbind must call this one, or these
     * fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, since its last step clears the field, so a
        // second call fails fast instead of touching views that were dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.buyAmountRadioDescribeView = null;
        target.discribtionRadioButton = null;
        target.scrollView = null;
        target.investNickNameTv = null;
        target.fundLimitTv = null;
        target.payChannelView = null;
        target.inputView = null;
        target.investPeriodTv = null;
        target.investDateTv = null;
        target.nextInvestDateTipTv = null;
        target.contractIv = null;
        target.contractTv = null;
        target.nextStepBtn = null;

        // Each listener is an anonymous class that captured the constructor's target parameter. It
        // is removed before the view reference is dropped so that a view outliving this binding no
        // longer reaches the fragment.
        view89.setOnClickListener(null);
        view89 = null;
        view1f5.setOnClickListener(null);
        view1f5 = null;
        view8f.setOnClickListener(null);
        view8f = null;
        view192.setOnClickListener(null);
        view192 = null;
        viewf3.setOnClickListener(null );
        viewf3 = null;
        // Cleared last, which is what makes a later unbind throw at the check above.
        this.target = null;
    }
}
