/*
 * Binds the bank-card step's widgets, two colors and two strings from an inflated view tree, and
 * releases the views again on unbind. The constructor fills nine view fields on the fragment. The
 * support-cards text and the next-step button each get a debounced click listener that calls a
 * no-argument handler on the fragment. unbind must follow construction exactly once; it nulls
 * every view field and detaches both listeners.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class UserAuthBankCardFragment310_ViewBinding<T extends UserAuthBankCardFragment310> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept in its own field because the shared local view variable is
     * reused for the second lookup, and unbind needs both to remove their listeners.
     */
    private View supportCardsClickView;
    private View nextStepClickView;

    @UiThread
    public UserAuthBankCardFragment310_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when its id is absent or of the wrong type, so binding fails
        // as soon as any one of these widgets is missing from the layout.
        target.mainLabel = Utils.findRequiredViewAsType(source, R.id.main_label, "field 'mainLabel'", MiratiaTextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", MiratiaTextView.class);
        target.inputCard = Utils.findRequiredViewAsType(source, R.id.input_card, "field 'inputCard'", ThEditTextWidget.class);
        View view = Utils.findRequiredView(source, R.id.support_cards, "field 'supportCards' and method 'onSupportCardsClicked'");
        target.supportCards = Utils.castView(view, R.id.support_cards, "field 'supportCards'", MiratiaTextView.class);
        supportCardsClickView = view;
        // Clicks are debounced, so rapid repeat taps do not call the handler several times; the
        // clicked view is discarded because onSupportCardsClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSupportCardsClicked();
            }
        });
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", MiratiaTextView.class);
        target.bankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'bankInfo'", MiratiaTextView.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ThEditTextWidget.class);
        // The local view is reassigned here, after supportCardsClickView has captured the first
        // one, so the earlier listener stays attached to the support-cards view.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", THLoadingButton.class);
        nextStepClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStepClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Both colors go through the context theme so that themed color resources resolve as they
        // do in the layout.
        target.greyColor = Utils.getColor(res, theme, R.color.text_secondary_light);
        target.redColor = Utils.getColor(res, theme, R.color.primary);

        // The strings are read once at bind time and are not cleared by unbind.
        target.verifyBankCardHintStr = res.getString(R.string.verify_bank_card_hint_text);
        target.supportCardText1 = res.getString(R.string.check_support_card_text_1);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainLabel = null;
        target.infoText = null;
        target.inputCard = null;
        target.supportCards = null;
        target.bankIcon = null;
        target.bankName = null;
        target.bankInfo = null;
        target.inputPhone = null;
        target.nextStep = null;

        // The listeners are detached through the stored views, since the fragment fields were
        // nulled just above.
        supportCardsClickView.setOnClickListener(null);
        supportCardsClickView = null;
        nextStepClickView.setOnClickListener(null);
        nextStepClickView = null;

        this.target = null;
    }
}
