/*
 * Binds a SmartSubscribeSettingView to its switch and help icon, and routes debounced help icon
 * clicks to onTipsClick. It also loads two theme-aware colors and three strings into the target.
 * unbind clears the view fields and the icon listener, and throws IllegalStateException if called
 * twice.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.trade.R;

public class SmartSubscribeSettingView_ViewBinding<T extends SmartSubscribeSettingView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the help icon's click listener.
     */
    private View helpInfoIvView;

    @UiThread
    public SmartSubscribeSettingView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // Only the help icon gets a listener here; the switch's click handling is set by the view
        // itself in its init.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", MiratiaSwitchButton.class);
        view = Utils.findRequiredView(source, R.id.help_info_iv, "field 'helpInfoIv' and method 'onTipsClick'");
        target.helpInfoIv = Utils.castView(view, R.id.help_info_iv, "field 'helpInfoIv'", MiratiaImageView.class);
        helpInfoIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTipsClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.checkedButtonColor = Utils.getColor(res, theme, R.color.primary);
        target.unCheckedButtonColor = Utils.getColor(res, theme, R.color.white);
        // The strings come straight from Resources, while the colors above resolve through the
        // context theme.
        target.knowItStr = res.getString(R.string.know_it);
        target.stillCloseStr = res.getString(R.string.still_close);
        target.stillUseStr = res.getString(R.string.still_use);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.switchBtn = null;
        target.helpInfoIv = null;

        // The color and string fields hold plain values and are left as they are.
        helpInfoIvView.setOnClickListener(null);
        helpInfoIvView = null;

        this.target = null;
    }
}
