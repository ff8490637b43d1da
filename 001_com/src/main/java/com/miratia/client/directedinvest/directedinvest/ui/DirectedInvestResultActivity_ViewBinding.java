/*
 * Connects the views, click handlers and colours of DirectedInvestResultActivity to its annotated
 * fields and methods, and clears them later. The constructor finds each required view in the
 * source hierarchy and casts it, attaches debouncing click listeners that call onClickHelp, onBack
 * and onSure, and resolves four colours against the context theme. The three clickable views are
 * kept so that unbind can remove their listeners. Unbind nulls every view field and may run only
 * once.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectedInvestResultActivity_ViewBinding<T extends DirectedInvestResultActivity> implements Unbinder
{
    /**
     * Becomes null after unbind; a second unbind detects this and throws.
     */
    protected T target;

    private View helpView;

    private View backView;

    private View sureView;

    @UiThread
    public DirectedInvestResultActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", MiratiaTextView.class);
        target.actionBarSubTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_sub_title_tv, "field 'actionBarSubTitleTv'", MiratiaTextView.class);
        // The view is looked up once and serves both as the actionBarRightTv field and as the
        // click source for onClickHelp.
        View view = Utils.findRequiredView(source, R.id.action_bar_right_tv, "field 'actionBarRightTv' and method 'onClickHelp'");
        target.actionBarRightTv = Utils.castView(view, R.id.action_bar_right_tv, "field 'actionBarRightTv'", MiratiaTextView.class);
        helpView = view;
        // The debouncing listener routes the click to the activity. Unlike onBack and onSure,
        // onClickHelp takes no view argument.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickHelp();
            }
        });
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", MiratiaImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", MiratiaTextView.class);
        target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
        target.detailContentTv = Utils.findRequiredViewAsType(source, R.id.detail_content_tv, "field 'detailContentTv'", MiratiaTextView.class);
        target.detailDesTv = Utils.findRequiredViewAsType(source, R.id.detail_des_tv, "field 'detailDesTv'", MiratiaTextView.class);
        target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", MiratiaTextView.class);
        // The back and sure views have no field in the activity; they are stored here only so
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onBack(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onSure'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSure(clickedView);
            }
        });

        // Colours are resolved through the context's resources and theme, so a themed colour
        // resource gives the current theme's value.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mTitleSucceedColor = Utils.getColor(res, theme, R.color.deficit_property);
        target.mTitlePauseColor = Utils.getColor(res, theme, R.color.primary_orange_270);
        target.mTitleStopColor = Utils.getColor(res, theme, R.color.gray_text_light);
        target.mDetailContentDateColor = Utils.getColor(res, theme, R.color.primary_red);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind call fails here instead of dereferencing the cleared views.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.actionBarTitleTv = null;
        target.actionBarSubTitleTv = null;
        target.actionBarRightTv = null;
        target.titleIv = null;
        target.titleTv = null;
        target.desTv = null;
        target.fundNameTv = null;
        target.detailContentTv = null;
        target.detailDesTv = null;
        target.checkTv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the unbound activity.
        helpView.setOnClickListener(null);
        helpView = null;
        backView.setOnClickListener(null);
        backView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
