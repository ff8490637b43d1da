/*
 * Binds PropertyFundDetailSubscribeView's four child views by id and type from the source view,
 * and resolves its three colors from the source's resources and theme. unbind clears only the view
 * fields and the target, leaving the color ints as they are; calling it a second time throws
 * because target is already null.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyFundDetailSubscribeView_ViewBinding<T extends PropertyFundDetailSubscribeView> implements Unbinder {
    protected T target;

    @UiThread
    public PropertyFundDetailSubscribeView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.subscribe_title_label, "field 'mTitleTv'", MiratiaTextView.class);
        target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", MiratiaTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SeekBar.class);
        target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", MiratiaTextView.class);
        // Colors are resolved with the source's theme, so theme-dependent color resources match
        // that context.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.processColor = Utils.getColor(res, theme, R.color.text_bg);
        target.primaryColor = Utils.getColor(res, theme, R.color.primary);
        target.bgColor = Utils.getColor(res, theme, R.color.divider);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.daysTv = null;
        target.progressBar = null;
        target.mSubtitleTv = null;

        this.target = null;
    }
}
