/*
 * Connects each view field of the header holder to a view inside a given root view, and
 * disconnects them again. The constructor looks every field up by id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws when the id is absent from source or the view has
 * another class. Unbind then nulls each of the nine fields and the target itself, so each binding
 * is meant to be unbound exactly once.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SmartInvestHoldingManagerAdapter$AssetsHeaderHolder_ViewBinding<T extends SmartInvestHoldingManagerAdapter.AssetsHeaderHolder> implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread, and source must contain every id listed below; when one is
     * missing, the quoted field name appears in the exception.
     */
    @UiThread
    public SmartInvestHoldingManagerAdapter$AssetsHeaderHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tradeRecordTextView = Utils.findRequiredViewAsType(source, R.id.tradeRecordTextView, "field 'tradeRecordTextView'", MiratiaTextView.class);
        target.totalAssetsTextView = Utils.findRequiredViewAsType(source, R.id.totalAssetsTextView, "field 'totalAssetsTextView'", MiratiaTextView.class);
        target.pendingAssetsTextView = Utils.findRequiredViewAsType(source, R.id.pendingAssetsTextView, "field 'pendingAssetsTextView'", MiratiaTextView.class);
        target.profitTotalTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalTextView, "field 'profitTotalTextView'", MiratiaTextView.class);
        target.profitNewTextView = Utils.findRequiredViewAsType(source, R.id.profitNewTextView, "field 'profitNewTextView'", MiratiaTextView.class);
        target.layoutDirectInvest = Utils.findRequiredViewAsType(source, R.id.layoutDirectInvest, "field 'layoutDirectInvest'", RelativeLayout.class);
        target.tvDirectInvestNum = Utils.findRequiredViewAsType(source, R.id.tvDirectInvestNum, "field 'tvDirectInvestNum'", MiratiaTextView.class);
        target.tvDirectInvestTip = Utils.findRequiredViewAsType(source, R.id.tvDirectInvestTip, "field 'tvDirectInvestTip'", MiratiaTextView.class);
        target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
    }

    /**
     * Subclasses overriding unbind have to call this version so the fields here are cleared too.
     */
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tradeRecordTextView = null;
        target.totalAssetsTextView = null;
        target.pendingAssetsTextView = null;
        target.profitTotalTextView = null;
        target.profitNewTextView = null;
        target.layoutDirectInvest = null;
        target.tvDirectInvestNum = null;
        target.tvDirectInvestTip = null;
        target.miratiaDataStateView = null;

        // Cleared after the fields so the null check above works on any later call, and so the
        // binding no longer holds the holder.
        this.target = null;
    }
}
