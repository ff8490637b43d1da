/*
 * Presents a menu of QR code features. onCreate inflates the layout and sends clicks on the back
 * image and three option layouts to one onClick. The recognise and create options start
 * QRCodeManager flows with this activity. onActivityResult passes every result to
 * QRCodeManager.handleResult. showResult builds one alert dialog on first use and reuses it for
 * later messages.
 */
package com.miratia.client.devmode.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miratia.client.qrcodescan.QRCodeManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;

public class QRCodeActivity extends MiratiaBaseActivity implements View.OnClickListener, QRCodeManager.OnScanResultListener {


    /**
     * Held as fields because onClick tells the options apart by reference, while the back image is
     * matched by id.
     */
    private View mLayoutQRScan;
    private View mLayoutQRDroid;
    private View mLayoutQRCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode);

        $(R.id.imgBack).setOnClickListener(this);

        mLayoutQRScan = $(R.id.layoutQRCodeScan);
        mLayoutQRScan.setOnClickListener(this);

        mLayoutQRDroid = $(R.id.layoutQRDroid);
        mLayoutQRDroid.setOnClickListener(this);

        mLayoutQRCreate = $(R.id.layoutQRCreate);
        mLayoutQRCreate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.imgBack == v.getId()) {
            finish();
        } else if (v == mLayoutQRScan) {
            // scanning does nothing here
        } else if (v == mLayoutQRDroid) {
            QRCodeManager.getInstance().startDroidQRCode(this);
        } else if (v == mLayoutQRCreate) {
            QRCodeManager.getInstance().startCreateQRCode(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every requestCode is forwarded unchanged, so QRCodeManager decides which results belong
        // to it.
        QRCodeManager.getInstance().handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onScanResult(String result) {
    }

    private MiratiaAlertDialog resultDialog;
    private final int requestCodeCameraPermission = 6;

    private void showResult(String result) {
        // Built only once; later calls just replace the message and show the same instance again.
        if (null == resultDialog) {
            resultDialog = new MiratiaAlertDialog();

            resultDialog.setTitle("二维码识别结果");
            resultDialog.setConfirmText("确定");
            resultDialog.setShowButton(false,true);
            resultDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    // Confirm dismisses the dialog, while the cancel callback does nothing.
                    resultDialog.dismiss();
                }

                @Override
                public void onClickCancle() {

                }
            });
        }

        resultDialog.setMsg(result);
        resultDialog.show(getSupportFragmentManager(), "QRCodeScanResultDialog");
    }

}
