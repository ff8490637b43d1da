/*
 * Binds the bonus item holder's fields for Butter Knife: it looks up each view by id in the item
 * view, casts it to the field's type, and resolves two colors against the context theme. unbind
 * nulls only the view fields, because the color ints hold no view references, and may run once per
 * binding.
 */
package com.miratia.client.directedinvest.normalfundInvest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * The type parameter lets one binding serve the holder and any subclass of it.
 */
public class DirectedInvestBonusAdapter$DirectedInvestBonusAdapterViewHolder_ViewBinding<T extends DirectedInvestBonusAdapter.DirectedInvestBonusAdapterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DirectedInvestBonusAdapter$DirectedInvestBonusAdapterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the id is missing or the
        // view has the wrong type.
        target.layoutBonus = Utils.findRequiredViewAsType(source, R.id.layoutBonus, "field 'layoutBonus'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", MiratiaTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", MiratiaTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MiratiaTextView.class);
        target.dividerBottomLeft = Utils.findRequiredView(source, R.id.dividerBottomLeft, "field 'dividerBottomLeft'");
        target.dividerBottomRight = Utils.findRequiredView(source, R.id.dividerBottomRight, "field 'dividerBottomRight'");

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resolves the color through both resources and theme, so themed color resources resolve
        // correctly.
        target.colorTextGray = Utils.getColor(res, theme, R.color.text_gray);
        target.colorBonusSumGold = Utils.getColor(res, theme, R.color.bonus_sum_gold);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutBonus = null;
        target.imgBg = null;
        target.tvSum = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.dividerBottomLeft = null;
        target.dividerBottomRight = null;

        // Dropping the target marks this binding as spent and frees the holder.
        this.target = null;
    }
}
