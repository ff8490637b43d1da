/*
 * Binds PortfolioHoldDetailsHeader's fields in the ButterKnife manner. The constructor looks up
 * each required child of the source view by id, casts it, and stores it in the header's
 * package-visible fields. It then routes clicks on the strategy row to onViewClicked through a
 * debouncing listener. unbind reverses this by nulling every field and detaching the listener. A
 * second unbind throws, because the target has already been cleared.
 */
package com.miratia.client.investportfolio.portfolioholding.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PortfolioHoldDetailsHeader_ViewBinding<T extends PortfolioHoldDetailsHeader> implements Unbinder {
    /**
     * Set to null by unbind; that null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept separately so unbind can detach the click listener after the header's own field has
     * been nulled.
     */
    private View tranStrategyClickView;

    @UiThread
    public PortfolioHoldDetailsHeader_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // description string names the field in that error message.
        target.newsProfitTextView = Utils.findRequiredViewAsType(source, R.id.newsProfitTextView, "field 'newsProfitTextView'", MiratiaTextView.class);
        target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", MiratiaTextView.class);
        target.totalProtifTextView = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalProtifTextView'", MiratiaTextView.class);
        target.waitConfirmTv = Utils.findRequiredViewAsType(source, R.id.wait_confirm_tv, "field 'waitConfirmTv'", MiratiaTextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", MiratiaTextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", MiratiaTextView.class);
        target.fundinfoTextView1 = Utils.findRequiredViewAsType(source, R.id.fundinfoTextView1, "field 'fundinfoTextView1'", MiratiaTextView.class);
        target.fundinfoTextView2 = Utils.findRequiredViewAsType(source, R.id.fundinfoTextView2, "field 'fundinfoTextView2'", MiratiaTextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        target.whiteDivider = Utils.findRequiredView(source, R.id.whiteDivider, "field 'whiteDivider'");

        View view;
        // The lookup description names both the field and the click method, since this one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.tranStrategyLayout, "field 'tranStrategyLayout' and method 'onViewClicked'");
        target.tranStrategyLayout = Utils.castView(view, R.id.tranStrategyLayout, "field 'tranStrategyLayout'", RelativeLayout.class);
        tranStrategyClickView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick, so a fast double tap does not start the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, which would otherwise null the fields of a header that
        // is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newsProfitTextView = null;
        target.totalMoneyTextView = null;
        target.totalProtifTextView = null;
        target.waitConfirmTv = null;
        target.dateTextView = null;

        target.statusTextView = null;
        target.fundinfoTextView1 = null;

        target.fundinfoTextView2 = null;
        target.labelLayout = null;
        target.listView = null;
        target.whiteDivider = null;
        target.tranStrategyLayout = null;

        // The anonymous listener captures the final target, so removing it stops the view from
        // keeping the header reachable after unbinding.
        tranStrategyClickView.setOnClickListener(null);
        tranStrategyClickView = null;

        this.target = null;
    }
}
