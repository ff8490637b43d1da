/*
 * Binds a BonusCardHistoryAdapter.BonusCardViewHolder to its item layout. The constructor looks up
 * each view by id inside the source view and stores it in the holder's fields, then resolves three
 * colours and a string through the source view's context and theme. ButterKnife.bind in the
 * holder's constructor runs this, so every field is filled before the holder's own styling code
 * reads it. unbind clears the view references and the held target, and a second call throws.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusCardHistoryAdapter$BonusCardViewHolder_ViewBinding<T extends BonusCardHistoryAdapter.BonusCardViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BonusCardHistoryAdapter$BonusCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has another type, so a layout change that drops or retypes one of
        // these views breaks holder creation rather than leaving a null field.
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tagImageView, "field 'tagImageView'", MiratiaImageView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", MiratiaTextView.class);
        target.experienceValueImageView = Utils.findRequiredViewAsType(source, R.id.experienceValueImageView, "field 'experienceValueImageView'", ImageView.class);
        target.valueTotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.valueTotalLabelTextView, "field 'valueTotalLabelTextView'", MiratiaTextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", MiratiaTextView.class);
        target.guideImageView = Utils.findRequiredViewAsType(source, R.id.guideImageView, "field 'guideImageView'", ImageView.class);
        target.redBackgroundView = Utils.findRequiredView(source, R.id.redBackgroundView, "field 'redBackgroundView'");
        target.expandDesc1TextView = Utils.findRequiredViewAsType(source, R.id.expandDesc1TextView, "field 'expandDesc1TextView'", MiratiaTextView.class);
        target.expandDesc2TextView = Utils.findRequiredViewAsType(source, R.id.expandDesc2TextView, "field 'expandDesc2TextView'", MiratiaTextView.class);
        target.btnState = Utils.findRequiredViewAsType(source, R.id.btnState, "field 'btnState'", Button.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colours are resolved through the context's theme; the holder's constructor reads
        // textSecondaryLight and whiteColor right after binding, so these must be set here.
        target.textSecondaryLight = Utils.getColor(res, theme, R.color.text_secondary_light);
        target.textSecondary = Utils.getColor(res, theme, R.color.text_secondary);
        target.whiteColor = Utils.getColor(res, theme, R.color.white);
        target.experience = res.getString(R.string.experience_cash);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeated unbind ends in an
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view references are cleared; the colour ints and the experience string stay on the
        // holder.
        target.tagImageView = null;
        target.valueTextView = null;
        target.experienceValueImageView = null;
        target.valueTotalLabelTextView = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.guideImageView = null;
        target.redBackgroundView = null;
        target.expandDesc1TextView = null;
        target.expandDesc2TextView = null;
        target.btnState = null;

        this.target = null;
    }
}
