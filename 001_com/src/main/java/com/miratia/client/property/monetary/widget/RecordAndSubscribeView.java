/*
 * Shows up to two tappable wallet rows, a record row and a subscribe row, filled from the
 * sub-cards of one wallet card. setData sends each sub-card, by its type code, to the matching row
 * setter. That setter shows the row, sets its texts and installs a click handler. A tap logs a
 * click event. When the view sits in a MiratiaBaseActivity, the tap then runs the login and auth
 * interceptors before jumping to the sub-card's forward target. The constructor binds the row
 * fields and registers exposure tracking for both rows once.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.AuthInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class RecordAndSubscribeView extends RelativeLayout {
    @BindView(R2.id.record_layout)
    LinearLayout mRecordLayout;
    @BindView(R2.id.record_tv)
    MiratiaTextView mRecordTv;
    @BindView(R2.id.subscribe_layout)
    LinearLayout mSubscribeLayout;
    @BindView(R2.id.subscribe_tv)
    MiratiaTextView mSubscribeTv;
    @BindView(R2.id.subscribe_des_tv)
    MiratiaTextView mSubscribeDesTv;

    /**
     * Sub-card type codes for the record row and the subscribe row; sub-cards with any other type
     * are skipped.
     */
    private static final int TYPE_RECORD = 1;
    private static final int TYPE_SUBSCRIBE = 2;

    public RecordAndSubscribeView(Context context) {
        super(context);
        inflate(context, R.layout.view_monetary_record_and_subscribe, this);
        // Binding must follow inflate, because the fields are looked up among the inflated
        // children; the exposure calls below need the bound layouts.
        ButterKnife.bind(this, this);
        UserEventAnalysis.onExposureEvent(context, mRecordLayout, "clk_wallet_records");
        UserEventAnalysis.onExposureEvent(context, mSubscribeLayout, "clk_wallet_intelligent");
    }

    public void setData(WalletCard data) {
        // A null card, or one with no sub-cards, hides the whole widget; a later call with data
        // makes it visible again.
        if (data == null || ListUtils.isEmpty(data.getSubCards())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // If two sub-cards share a type, the later one overwrites that row's texts and click
        // handler, so the last one wins.
        for (final SubWalletCard item : data.getSubCards()) {
            if (TYPE_RECORD == item.getSubCardType()) {
                setRecordView(item);
            } else if (TYPE_SUBSCRIBE == item.getSubCardType()) {
                setSubscribeView(item);
            }
        }
    }

    private void setRecordView(final SubWalletCard data) {
        if (data == null) return;
        mRecordLayout.setVisibility(VISIBLE);
        mRecordTv.getPaint().setFakeBoldText(true);
        // Text that StringUtils reports as empty is replaced by an empty string before it is set.
        mRecordTv.setText(StringUtils.isEmpty(data.getLeft1Txt()) ? "" : data.getLeft1Txt());
        // setOnClickListener replaces any earlier handler, so calling setData again rebinds the
        // row to the new sub-card.
        mRecordLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(),"click", data.buryingPoint);
                final MiratiaBaseActivity activity;
                // The interceptor chain needs a MiratiaBaseActivity. With any other context the tap
                // is logged but goes nowhere.
                if (getContext() instanceof MiratiaBaseActivity) {
                    activity = (MiratiaBaseActivity) getContext();
                    // The jump is passed in as the completion callback, so it runs when the
                    // interceptor chain, given login then auth, reports completion.
                    THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                        @Override
                        public void onCompleted() {
                            H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                        }
                    }, activity, new LoginInterceptor(), new AuthInterceptor(activity));
                }
            }
        });
    }

    private void setSubscribeView(final SubWalletCard data) {
        if (data == null) return;
        mSubscribeLayout.setVisibility(VISIBLE);
        mSubscribeTv.getPaint().setFakeBoldText(true);
        mSubscribeTv.setText(StringUtils.isEmpty(data.getLeft1Txt()) ? "" : data.getLeft1Txt());
        // The subscribe row also fills a description from the right text, with the same empty-text
        // handling.
        mSubscribeDesTv.setText(StringUtils.isEmpty(data.getRight1Txt()) ? "" : data.getRight1Txt());
        // Click handling matches the record row: log the click, run the login and auth chain when
        // in an activity, then jump.
        mSubscribeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(),"click", data.buryingPoint);
                final MiratiaBaseActivity activity;
                if (getContext() instanceof MiratiaBaseActivity) {
                    activity = (MiratiaBaseActivity) getContext();
                    THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
                        @Override
                        public void onCompleted() {
                            H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                        }
                    }, activity, new LoginInterceptor(), new AuthInterceptor(activity));
                }
            }
        });
    }
}
