/*
 * Binds the fund card holder's seven views by id from its item layout and fills its percent-sign
 * string, then clears the views on unbind. The constructor must run before bindData is used, since
 * every setter in the holder writes to these fields.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HeightEndAdapter$FundViewHolder_ViewBinding<T extends HeightEndAdapter.FundViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HeightEndAdapter$FundViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the item layout or the view is not of the
        // given class, so layout and field types must stay in step.
        target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", MiratiaTextView.class);
        target.mRateLabelTv = Utils.findRequiredViewAsType(source, R.id.rate_label_tv, "field 'mRateLabelTv'", MiratiaTextView.class);
        target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
        target.mTagsTv = Utils.findRequiredViewAsType(source, R.id.tags_tv, "field 'mTagsTv'", MiratiaTextView.class);
        target.mCacheLimitTv = Utils.findRequiredViewAsType(source, R.id.cache_limit_tv, "field 'mCacheLimitTv'", MiratiaTextView.class);
        target.mApplyLimitTv = Utils.findRequiredViewAsType(source, R.id.apply_limit_tv, "field 'mApplyLimitTv'", MiratiaTextView.class);
        target.mLabelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'mLabelIv'", MiratiaImageView.class);

        // mSymbolPercent is a plain string, not a view, so it is read once from the row view's
        // resources and unbind leaves it set.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mSymbolPercent = res.getString(R.string.symbol_percent);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only the first unbind succeeds; a repeat throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRateTv = null;
        target.mRateLabelTv = null;
        target.mFundNameTv = null;
        target.mTagsTv = null;
        target.mCacheLimitTv = null;
        target.mApplyLimitTv = null;
        target.mLabelIv = null;

        this.target = null;
    }
}
