/*
 * Full-screen activity that hosts a BaseScanFragment and hands back a scanned card number. The
 * fragment reports results to onScanResult, which keeps the latest non-empty one. onEnsumClick
 * returns that value to the caller as the "cardNumber" extra with RESULT_OK and finishes. Activity
 * results are passed on to the fragment.
 */
package com.miratia.client.property.bankCard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.scan.BaseScanFragment;
import com.miratia.client.thcommonui.api.scan.ScanListener;
import com.miratia.client.thutils.api.StringUtils;

public class BankCardScanActivity extends BasePropertyActivity implements ScanListener {
    private BaseScanFragment mBaseScanFragment;
    private String scanResult;

    /**
     * Built from the application context, so the caller supplies no context; only a caller that
     * uses startActivityForResult receives the number.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                BankCardScanActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scan);
        // Reuses a fragment restored after recreation instead of adding a second one.
        mBaseScanFragment = findFragment(BaseScanFragment.class);
        if (mBaseScanFragment == null) {
            mBaseScanFragment = new BaseScanFragment();
        }
        mBaseScanFragment.setScanListener(this);
        loadRootFragment(R.id.baseScanFragment, mBaseScanFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the fragment, which is where the scan flow consumes them.
        mBaseScanFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScanResult(String result) {
        // Empty or null results are ignored, so an earlier successful scan is kept.
        if (!StringUtils.isEmpty(result)) {
            scanResult = result;
        }
    }

    @Override
    public void onEnsumClick() {
        // With no scan yet, confirm does nothing and the activity stays open.
        if (!StringUtils.isEmpty(scanResult)) {
            Intent intent = new Intent();
            intent.putExtra("cardNumber", scanResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Cancel is intentionally empty; leaving is left to the usual back navigation.
     */
    @Override
    public void onCancelClick() {

    }
}
