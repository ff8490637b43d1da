/*
 * Shows a tools screen with an action bar and two optional rows: one starts a QR scan, the other
 * opens a fixed web page. On creation it binds views and colours the status bar and action bar
 * white. It then reads a serialized page response from the launching intent and shows each row
 * only when that response lists the row's sub-item. Both click handlers log an event before
 * acting. Callers build the launching intent through newIntent so the bundle sits under the "data"
 * key.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.MyPageDataResponse;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.qrcodescan.CashQRCodeParser;
import com.miratia.client.qrcodescan.QRCodeManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

public class ToolsActivity extends BaseUserActivity implements QRCodeManager.OnScanResultListener {

    @BindView(839516240)
    FrameLayout actionBarLayout;

    @BindView(839516242)
    MiratiaTextView titleTextView;

    @BindView(839516210)
    ImageView imgBack;

    @BindView(839516321)
    RelativeLayout scanLayout;

    @BindView(839516324)
    RelativeLayout yuebaoLayout;

    /**
     * Page response read from the intent bundle; it is null when the bundle holds nothing under
     * "extra_key_mypage", and then both rows stay hidden.
     */
    MyPageDataResponse data;

    public ToolsActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because bind looks up the required views
        // in it and would throw if they were absent.
        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        // Both init steps use the bound fields, so they must run after bind.
        initViews();
        initViewData();
    }


    @Override
    protected void initViews() {
        actionBarLayout.setBackgroundColor(Color.WHITE);
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text_dark));
    }

    @Override
    protected void initViewData() {
        titleTextView.setText(getString(R.string.tools));
        // Precondition: the intent must carry a bundle under "data", as newIntent puts it;
        // getBundleExtra is dereferenced directly, so a missing bundle throws NullPointerException
        // here.
        data = (MyPageDataResponse) getIntent().getBundleExtra("data").getSerializable("extra_key_mypage");
        // Both rows are hidden unless the response, its itemMapping, entry "19" and that entry's
        // subItemMapping all exist. Then "21" decides the scan row and "22" the other row, each on
        // its own. For example, a subItemMapping holding only "22" hides scanLayout and shows
        // yuebaoLayout.
        if (data != null && data.itemMapping != null && data.itemMapping.containsKey("19")) {
            if (data.itemMapping.get("19") != null && data.itemMapping.get("19").subItemMapping != null) {
                if (data.itemMapping.get("19").subItemMapping.containsKey("21"))
                    scanLayout.setVisibility(View.VISIBLE);
                else
                    scanLayout.setVisibility(View.GONE);

                if (data.itemMapping.get("19").subItemMapping.containsKey("22"))
                    yuebaoLayout.setVisibility(View.VISIBLE);
                else
                    yuebaoLayout.setVisibility(View.GONE);
            } else {
                scanLayout.setVisibility(View.GONE);
                yuebaoLayout.setVisibility(View.GONE);
            }
        } else {
            scanLayout.setVisibility(View.GONE);
            yuebaoLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the intent with the application context from LauncherApplicationAgent, so no Activity
     * is needed. The bundle should hold the MyPageDataResponse under "extra_key_mypage", which
     * initViewData reads back.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ToolsActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    public void onScanResult(String result) {
    }

    @OnClick(839516210)
    public void onClickBack() {
        // Hands off to the default back handling, so the back icon behaves like a system back
        // press.
        super.onBackPressed();
    }

    @OnClick(839516321)
    public void onScanViewClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_home_app_scan");
        // Passes this activity as both the context and the scan result listener, with a
        // CashQRCodeParser to interpret the code.
        QRCodeManager.getInstance().startQRCodeScan(this, this, new CashQRCodeParser());
    }

    @OnClick(839516324)
    public void onYueBaoViewClicked() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_home_app_yueb");
        // Opens SLBUrl.YEBAO_CANON from the framework's top micro application rather than from
        // this activity, with an empty third argument.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), SLBUrl.YEBAO_CANON, "");
    }
}
