/*
 * Binding that ButterKnife.bind uses for ThCountDownButton: it copies the count_down_seconds
 * string from the context's resources into the target's field. unbind drops the target and throws
 * when called a second time.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.miratia.client.thcommonui.api.R;

public class ThCountDownButton_ViewBinding<T extends ThCountDownButton> implements Unbinder {
    protected T target;

    @Deprecated
    @UiThread
    public ThCountDownButton_ViewBinding(T target, View source) {
        // Delegates to the Context constructor, using the source view's context.
        this(target, source.getContext());
    }

    @UiThread
    public ThCountDownButton_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        target.countDownSecondsStr = res.getString(R.string.count_down_seconds);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }
}
