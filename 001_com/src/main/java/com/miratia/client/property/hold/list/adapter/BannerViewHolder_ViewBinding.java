/*
 * Sets the holder's banner field from the row view on construction and clears it on unbind, which
 * throws if called a second time.
 */
package com.miratia.client.property.hold.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;

public class BannerViewHolder_ViewBinding<T extends BannerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BannerViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup fails at once if banner_view is missing or is not a ThBanner.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ThBanner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBannerView = null;
        this.target = null;
    }
}
