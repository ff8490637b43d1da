/*
 * Connects PropertyOverviewFragment to its inflated layout. The constructor looks up each bound
 * view by id, checks its type and stores it in the matching fragment field. unbind nulls those
 * fields again and can only succeed once per binding.
 */
package com.miratia.client.property.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.overview.widget.OverviewAssetAllocationView;
import com.miratia.client.property.overview.widget.OverviewAssetsView;
import com.miratia.client.property.overview.widget.OverviewProfitView;
import com.miratia.client.property.widget.BottomTextView;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;

public class PropertyOverviewFragment_ViewBinding<T extends PropertyOverviewFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public PropertyOverviewFragment_ViewBinding(T target, View source)
    {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mAssetsView = Utils.findRequiredViewAsType(source, R.id.assets_view, "field 'mAssetsView'", OverviewAssetsView.class);
        target.mAllocationView = Utils.findRequiredViewAsType(source, R.id.allocation_view, "field 'mAllocationView'", OverviewAssetAllocationView.class);
        target.mProfitView = Utils.findRequiredViewAsType(source, R.id.profit_view, "field 'mProfitView'", OverviewProfitView.class);
        // ThBanner is passed as a raw class, so its ViewCardItem type argument is not checked at
        // runtime.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ThBanner.class);
        target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_text_view, "field 'mBottomTextView'", BottomTextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRefreshLayout = null;
        target.mNoticeView = null;
        target.mAssetsView = null;
        target.mAllocationView = null;
        target.mProfitView = null;
        target.mBannerView = null;
        target.mBottomTextView = null;

        // Dropping the reference marks this binding as cleared and lets the fragment be released.
        this.target = null;
    }
}
