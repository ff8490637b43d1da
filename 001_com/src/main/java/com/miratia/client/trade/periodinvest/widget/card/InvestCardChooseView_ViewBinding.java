/*
 * Connects an InvestCardChooseView to its inflated layout and resources through ButterKnife. The
 * constructor fills the view fields and wires two clicks: the intro row calls
 * onChangeValidClicked(), and the card container calls onCardClick() with the tapped view. It then
 * resolves the colour fields against the context theme and loads the message strings. unbind()
 * clears the view fields and click listeners, but leaves the colour and string fields set. Every
 * view lookup is required, so a layout missing one of these ids fails during construction.
 */
package com.miratia.client.trade.periodinvest.widget.card;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class InvestCardChooseView_ViewBinding<T extends InvestCardChooseView> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind() can detach the click listeners from these two views.
     */
    private View unavailableIntroLayoutView;

    private View cardContainerView;

    @UiThread
    public InvestCardChooseView_ViewBinding(T target, View source) {
        this.target = target;

        // The first argument of each lookup is the root view, and the description string names the
        // field in the error raised when an id is missing.
        target.newTag = Utils.findRequiredView(source, R.id.newTag, "field 'newTag'");
        target.quoteTv = Utils.findRequiredViewAsType(source, R.id.quote_tv, "field 'quoteTv'", MiratiaTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
        target.unavailableIntro = Utils.findRequiredViewAsType(source, R.id.unavailable_intro, "field 'unavailableIntro'", MiratiaTextView.class);
        target.changeValid = Utils.findRequiredViewAsType(source, R.id.change_valid, "field 'changeValid'", MiratiaTextView.class);
        target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
        View view;
        // One view serves as both a field and a click target, so it is looked up once and then
        // cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.unavailable_intro_layout, "field 'unavailableIntroLayout' and method 'onChangeValidClicked'");
        target.unavailableIntroLayout = Utils.castView(view, R.id.unavailable_intro_layout, "field 'unavailableIntroLayout'", LinearLayout.class);
        unavailableIntroLayoutView = view;
        // The debouncing listener ignores extra taps that arrive in quick succession, so a double
        // tap gives one onChangeValidClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeValidClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_container, "method 'onCardClick'");
        cardContainerView = view;
        // The clicked view is passed on, so onCardClick() hands it to the delegate listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClick(p0);
            }
        });

        // Colours are resolved with the theme of the source view's context, so themed colour
        // resources use that theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();

        target.color3 = Utils.getColor(res, theme, R.color.text_secondary_light);
        target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
        target.colorPrimary = Utils.getColor(res, theme, R.color.primary);
        target.noEffectStr = res.getString(R.string.not_effect);
        target.hasEffectStr = res.getString(R.string.has_effect);
        target.inputInvalidCreateStr = res.getString(R.string.card_usage_input_invalid_create);
        target.inputInvalidModifyStr = res.getString(R.string.card_usage_input_invalid_modify);
        target.periodInvalidModifyStr = res.getString(R.string.card_usage_period_invalid_modify);
        target.periodInvalidCreateStr = res.getString(R.string.card_usage_period_invalid_create);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newTag = null;
        target.quoteTv = null;
        target.titleTv = null;
        target.unavailableIntro = null;
        target.changeValid = null;
        target.arrowIv = null;
        target.unavailableIntroLayout = null;
        unavailableIntroLayoutView.setOnClickListener(null);
        unavailableIntroLayoutView = null;
        cardContainerView.setOnClickListener(null);
        cardContainerView = null;

        this.target = null;
    }
}
