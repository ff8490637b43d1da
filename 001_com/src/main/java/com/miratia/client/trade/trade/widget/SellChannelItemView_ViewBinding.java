/*
 * Binds a SellChannelItemView to the views inside a given source view and undoes that binding. The
 * constructor looks up each required child by id and assigns it to the target's fields. It routes
 * clicks on the wallet and bank card layouts to the target's onViewClicked with the clicked view,
 * then reads four colors through the context's theme. unbind clears the view fields and the two
 * click listeners; it can run once per binding, and a second call throws IllegalStateException.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class SellChannelItemView_ViewBinding<T extends SellChannelItemView> implements Unbinder {
    protected T target;
    /**
     * Keeps the wallet account layout so unbind can remove the click listener set on it.
     */
    private View view7f070396;
    /**
     * Keeps the bank card account layout for the same reason.
     */
    private View view7f070093;

    @UiThread
    public SellChannelItemView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws with a message naming the field if the id is absent from
        // source or the view has another type, so a layout change surfaces here rather than as a
        // later null.
        target.sellToTv = Utils.findRequiredViewAsType(source, R.id.sell_to_tv, "field 'sellToTv'", MiratiaTextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", MiratiaTextView.class);
        target.accountDes = Utils.findRequiredViewAsType(source, R.id.account_des, "field 'accountDes'", MiratiaTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.wallet_account_layout, "field 'walletAccountLayout' and method 'onViewClicked'");
        target.walletAccountLayout = Utils.castView(view, R.id.wallet_account_layout, "field 'walletAccountLayout'", RelativeLayout.class);
        view7f070396 = view;
        // Both layouts share target.onViewClicked and pass the clicked view, so the target must
        // tell wallet from bank card by that view or its id; the debouncing listener filters rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bankicon = Utils.findRequiredViewAsType(source, R.id.bankicon, "field 'bankicon'", ImageView.class);
        target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bankAccountName'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.bankcard_account_layout, "field 'bankcardAccountLayout' and method 'onViewClicked'");
        target.bankcardAccountLayout = Utils.castView(view, R.id.bankcard_account_layout, "field 'bankcardAccountLayout'", RelativeLayout.class);
        view7f070093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colors resolve against the theme of the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.blackColor = Utils.getColor(res, theme, R.color.black_text);
        target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
        target.redColor = Utils.getColor(res, theme, R.color.alert_red);
        target.disableColor = Utils.getColor(res, theme, R.color.gray_input_hint);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellToTv = null;
        target.icon = null;
        target.accountName = null;
        target.accountDes = null;
        target.walletAccountLayout = null;
        target.bankicon = null;
        target.bankAccountName = null;
        target.bankcardAccountLayout = null;

        // The listener is removed before the reference is dropped so the layout no longer calls
        // into a cleared target; the int color fields are left unchanged.
        view7f070396.setOnClickListener(null);
        view7f070396 = null;
        view7f070093.setOnClickListener(null);
        view7f070093 = null;

        this.target = null;
    }
}
