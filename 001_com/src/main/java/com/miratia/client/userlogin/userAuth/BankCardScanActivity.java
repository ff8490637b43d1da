/*
 * Shows a scan fragment full screen and remembers the latest non-empty result the fragment reports
 * through ScanListener. When the fragment's confirm callback fires and a result is stored, the
 * result goes back to the caller as the "cardNumber" extra with RESULT_OK and the screen closes.
 * Activity results are passed on to the fragment, and cancel does nothing.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thcommonui.api.scan.BaseScanFragment;
import com.miratia.client.thcommonui.api.scan.ScanListener;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

/**
 * description：扫描银行卡
 */
public class BankCardScanActivity extends BaseUserActivity implements ScanListener {
    private BaseScanFragment mBaseScanFragment;
    private String scanResult;

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BankCardScanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //全屏
        setContentView(R.layout.activity_scan);
        // An instance already registered under this tag is reused. Otherwise a new one is made,
        // and the listener is set on whichever instance ends up in use.
        mBaseScanFragment = (BaseScanFragment) getSupportFragmentManager().findFragmentByTag("baseScanFragment");
        if(mBaseScanFragment == null){
            mBaseScanFragment = new BaseScanFragment();
        }
        mBaseScanFragment.setScanListener(this);
        loadRootFragment(R.id.baseScanFragment, mBaseScanFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does not call super; results go only to the scan fragment.
        mBaseScanFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScanResult(String result) {
        // An empty callback keeps the earlier value, so a later blank scan cannot erase a good
        // one.
        if(!StringUtils.isEmpty(result)){
            scanResult = result;
        }
    }

    @Override
    public void onEnsumClick() {
        // With no stored result the click is ignored and the screen stays open.
        if(!StringUtils.isEmpty(scanResult)){
            Intent result = new Intent();
            result.putExtra("cardNumber", scanResult);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onCancelClick() {
    }
}
