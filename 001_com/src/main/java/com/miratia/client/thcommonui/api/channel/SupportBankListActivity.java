/*
 * Screen that lists the banks supported for a given source type. newIntent puts the source type
 * into an extra. onCreate reads it back, sets up the back button and a list with a footer, and
 * asks a presenter to query the cards for that type. The result arrives through setListViewData,
 * which installs a new adapter. It also logs an open-page analytics event, and its loading hooks
 * do nothing.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.SupportBankListAdapter;
import com.miratia.client.thcommonui.api.channel.contract.SupportBankListContact;
import com.miratia.client.thcommonui.api.channel.presenter.SupportBankListPresenter;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class SupportBankListActivity extends MiratiaBaseActivity implements SupportBankListContact.SupportBankListActivityView, View.OnClickListener {

    private ImageView imgBack;
    private ListView listView;

    private String sourceType;

    /**
     * Built from the application Context, so callers need no Context of their own. A null
     * sourceType is passed through unchanged.
     */
    public static Intent newIntent(String sourceType) {
        Context c = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(c, SupportBankListActivity.class);
        intent.putExtra("extra_key_source_type", sourceType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_bankcard_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Extras are read before initViewData, which passes sourceType to the presenter.
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_auth_banklist");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        sourceType = getIntent().getStringExtra("extra_key_source_type");
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        listView = (ListView) $(R.id.listView);
        // The footer is added here, before any adapter is set in setListViewData; older ListView
        // versions require that order.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_support_bank_footer, null);
        listView.addFooterView(footer);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // The presenter is not kept in a field; only this one query is made per onCreate.
        SupportBankListPresenter presenter = new SupportBankListPresenter(this);
        presenter.querySupportBankCards(sourceType);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void setListViewData(List<BankCardInfo> list) {
        // Each delivery replaces the whole adapter rather than updating the old one.
        SupportBankListAdapter cardListAdapter = new SupportBankListAdapter(this, list);
        listView.setAdapter(cardListAdapter);
    }

    @Override
    public void dismissLoadingView() {
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; it closes the screen.
        if (v == imgBack) {
            finish();
        }
    }
}
