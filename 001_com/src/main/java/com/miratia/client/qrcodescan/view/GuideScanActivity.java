/*
 * Guide screen shown before scanning: its scan button opens QRScanActivity, and the back image
 * closes the guide.
 */
package com.miratia.client.qrcodescan.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.miratia.client.qrcodescan.api.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 扫码引导页
 */
public class GuideScanActivity extends MiratiaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_scan);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.guide_bg));

        $(R.id.scan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), QRScanActivity.class);
                startActivity(intent);
                // Closing the guide right after launching the scanner takes it off the back stack,
                // so leaving the scanner does not return to this page.
                finish();
            }
        });

        $(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
