/*
 * Shows the assets proof page with a back button and a bottom area that opens the phone dialer.
 * onCreate sets the layout and the status bar colour, binds the views and logs a page-open event,
 * and the two click handlers are wired through ButterKnife annotations.
 */
package com.miratia.client.property.yuebao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 资产证明
 */
public class YebAssetsProvideActivity extends BasePropertyActivity {

    @BindView(R2.id.action_bar_back)
    ImageView imgBack;
    @BindView(R2.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R2.id.layoutBottom)
    View layoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initViews, because binding looks the views up
        // inside it.
        setContentView(com.miratia.client.property.app.R.layout.activity_yeb_assets_provide);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.property.app.R.color.white));
        initViews();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_yueb_open_cert");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding fills the @BindView fields and attaches the click handlers; tvTitle is null
        // until this runs, so the title can only be set afterwards.
        ButterKnife.bind(this);
        tvTitle.setText(getString(com.miratia.client.property.app.R.string.yeb_assets_provide));
    }

    @OnClick(R2.id.action_bar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick({R2.id.layoutBottom})
    public void onClickLayoutBottom() {
        // ACTION_DIAL opens the dialer with the preset number without placing the call, and the
        // click is logged only after the dialer has been started.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:55501"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        UserEventAnalysis.onCommenEvent(this, "click", "clk_yueb_open_cert_client");
    }
}
