/*
 * Attaches LiveActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, sets share_iv and back_iv to call onShare and onBack, and reads the
 * home string from resources into mHomeTitleText. unbind undoes this by clearing the fields and
 * click listeners and dropping the target. A second unbind call throws.
 */
package com.miratia.client.live.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.live.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect that it has already
     * run.
     */
    protected T target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View shareView;
    private View backView;

    @UiThread
    public LiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        View view;
        // share_iv is looked up once and used both as the mShareIv field and as the click source.
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onShare'");
        target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", MiratiaImageView.class);
        shareView = view;
        // The debouncing listener keeps several quick taps from calling onShare more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        Resources res = source.getResources();
        // Read from the source view's resources so the comparisons in LiveActivity use the
        // localized text.
        target.mHomeTitleText = res.getString(R.string.home);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException instead of clearing listeners again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleTv = null;
        target.mShareIv = null;
        target.mWebContainer = null;

        shareView.setOnClickListener(null);
        shareView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
