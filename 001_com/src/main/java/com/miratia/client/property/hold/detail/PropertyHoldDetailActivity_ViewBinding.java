/*
 * Connects PropertyHoldDetailActivity's bound fields and click handlers to a view tree and later
 * detaches them. The constructor looks up each field's view by id under the given source view and
 * casts it to the field's type, attaches debounced click listeners that call onDetail and onBack,
 * and loads the primary fund type string array from the source view's resources. unbind clears the
 * view fields and both listeners and then drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.miratia.client.property.hold.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsBonusView;
import com.miratia.client.property.api.PropertyAssetsDividendView;
import com.miratia.client.property.api.PropertyAssetsExpandableView;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.api.PropertyAssetsPortfolioTargetFundsView;
import com.miratia.client.property.api.PropertyAssetsRecordEntranceView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.api.PropertyAssetsValueView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.widget.ActionBottomBar;
import com.miratia.client.property.hold.detail.widget.PortFolioFundHoldNoticeView;
import com.miratia.client.property.property.ui.PropertyFundDetailSubscribeView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;

public class PropertyHoldDetailActivity_ViewBinding<T extends PropertyHoldDetailActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept as fields so unbind can detach the listeners set on these two views.
     */
    private View detailView;
    private View backIvView;

    @UiThread
    public PropertyHoldDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // string names the field in that error.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", MiratiaTextView.class);
        target.mOtherChannelLabelTv = Utils.findRequiredViewAsType(source, R.id.other_channel_label_tv, "field 'mOtherChannelLabelTv'", MiratiaTextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", MiratiaTextView.class);
        // detail_tv serves both as a field and as a click target, so it is found once as a plain
        // View, then cast for the field and given the listener.
        detailView = Utils.findRequiredView(source, R.id.detail_tv, "field 'mDetailTv' and method 'onDetail'");
        target.mDetailTv = Utils.castView(detailView, R.id.detail_tv, "field 'mDetailTv'", MiratiaTextView.class);
        // The debouncing listener filters out a burst of rapid taps so onDetail runs once for
        // them.
        detailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDetail();
            }
        });
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mPortfolioNoticeView = Utils.findRequiredViewAsType(source, R.id.portfolio_notice_view, "field 'mPortfolioNoticeView'", PortFolioFundHoldNoticeView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'mStateLayout'", THDataStateLayout.class);
        target.mAssetsView = Utils.findRequiredViewAsType(source, R.id.property_assets_view, "field 'mAssetsView'", PropertyAssetsView.class);
        target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.property_assets_expandable_view, "field 'mExpandableView'", PropertyAssetsExpandableView.class);
        target.mActionView = Utils.findRequiredViewAsType(source, R.id.property_assets_action_view, "field 'mActionView'", PropertyAssetsActionView.class);
        target.mRecordEntranceView = Utils.findRequiredViewAsType(source, R.id.property_assets_record_entrance_view, "field 'mRecordEntranceView'", PropertyAssetsRecordEntranceView.class);
        target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.property_assets_record_list_view, "field 'mRecordListView'", PropertyAssetsRecordListView.class);
        target.mBonusView = Utils.findRequiredViewAsType(source, R.id.property_assets_bonus_view, "field 'mBonusView'", PropertyAssetsBonusView.class);
        target.mValueView = Utils.findRequiredViewAsType(source, R.id.property_assets_value_view, "field 'mValueView'", PropertyAssetsValueView.class);
        target.mGuidanceView = Utils.findRequiredViewAsType(source, R.id.property_assets_guidance_view, "field 'mGuidanceView'", PropertyAssetsGuidanceView.class);
        target.mSubscribeView = Utils.findRequiredViewAsType(source, R.id.subscribe_view, "field 'mSubscribeView'", PropertyFundDetailSubscribeView.class);
        target.mPortfolioTargetFundsView = Utils.findRequiredViewAsType(source, R.id.property_assets_portfolio_target_funds, "field 'mPortfolioTargetFundsView'", PropertyAssetsPortfolioTargetFundsView.class);
        target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.chart_web_view, "field 'mChartWebView'", ChartWebview.class);
        target.mDividendView = Utils.findRequiredViewAsType(source, R.id.property_assets_dividend_view, "field 'mDividendView'", PropertyAssetsDividendView.class);
        target.mOtherChannelTipTv = Utils.findRequiredViewAsType(source, R.id.other_channel_tip_tv, "field 'mOtherChannelTipTv'", MiratiaTextView.class);

        target.mActionBottomBar = Utils.findRequiredViewAsType(source, R.id.action_bottom_bar, "field 'mActionBottomBar'", ActionBottomBar.class);
        View view;
        // back_iv has no field; it is looked up only to attach the onBack listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        backIvView = view;
        backIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });

        // The array needs no view lookup; it is read from the source view's resources.
        target.mPrimaryFundTypes = source.getResources().getStringArray(R.array.primary_fund_type2);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNameTv = null;
        target.mOtherChannelLabelTv = null;
        target.mDesTv = null;
        target.mDetailTv = null;
        target.mNoticeView = null;
        target.mPortfolioNoticeView = null;
        target.mRefreshLayout = null;
        target.mStateLayout = null;
        target.mAssetsView = null;
        target.mExpandableView = null;
        target.mActionView = null;
        target.mRecordEntranceView = null;
        target.mRecordListView = null;
        target.mBonusView = null;
        target.mValueView = null;
        target.mGuidanceView = null;
        target.mSubscribeView = null;
        target.mPortfolioTargetFundsView = null;
        target.mChartWebView = null;
        target.mDividendView = null;
        target.mOtherChannelTipTv = null;
        target.mActionBottomBar = null;
        // Listeners are removed before the view references are dropped, so the views stop holding
        // the target through the listeners that capture it.
        detailView.setOnClickListener(null);
        detailView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;

        this.target = null;
    }
}
