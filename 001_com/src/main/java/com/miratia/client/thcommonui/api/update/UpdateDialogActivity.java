/*
 * Shows an update prompt built from a ForceUpdateResp passed in the intent, and lets the user
 * start the download or decline it. newIntent stores the response under the "data" key and
 * onCreate reads it back, binds the two buttons and fills the text, in that order because
 * initViewData needs both the data and the views. The needForceUpdate flag is read once from the
 * response and shared by the click, download and back handlers. When it is true, back is ignored,
 * the cancel button exits the whole app, and confirm keeps the dialog open. Confirm hands the
 * download URL to UpdateService.
 */
package com.miratia.client.thcommonui.api.update;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class UpdateDialogActivity extends MiratiaBaseActivity implements View.OnClickListener {
    private Button btnCancle;
    private Button btnConfirm;
    private ForceUpdateResp updateResult;
    private boolean needForceUpdate;
    private TextView textViewUpdateContent;

    public UpdateDialogActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Uses the application context so callers need no activity; the "data" key must match the one
     * read in initExtraData.
     */
    public static Intent newIntent(ForceUpdateResp updateResult) {
        Intent in = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UpdateDialogActivity.class);
        in.putExtra("data", updateResult);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the dialog-styled screen open when the user taps outside it, so it can only be
        // left through the buttons or back.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this,"openpage","page_home_alert_update");

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is missing; initViewData and startDownLoad both check for
            // that.
            updateResult = (ForceUpdateResp) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        textViewUpdateContent = (TextView) $(R.id.textViewUpdateContent);
        btnCancle = (Button) $(R.id.btnCancle);
        btnCancle.setOnClickListener(this);
        btnConfirm = (Button) $(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        if (updateResult != null) {
            textViewUpdateContent.setText(updateResult.getUpdateContent());
            // A null flag leaves needForceUpdate at its default false, so the update is treated as
            // optional.
            if (updateResult.getNeedUpdate() != null) {
                needForceUpdate = updateResult.getNeedUpdate();
            }

            if (needForceUpdate) {
                btnCancle.setText(R.string.exit);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Buttons are matched by identity against the fields bound in initViews.
        if (v == btnCancle) {
            if (!needForceUpdate) {
                onBackPressed();
            }else{
                // In forced mode, declining closes every activity rather than only this one.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishAllActivities(null);
            }
            UserEventAnalysis.onCommenEvent(this,"click","clk_home_alert_update_nexttime");
        } else if (v == btnConfirm) {
            startDownLoad();
            UserEventAnalysis.onCommenEvent(this,"click","clk_home_alert_update_go");


        }

    }


    private void startDownLoad() {

        if (updateResult != null && !StringUtils.isEmpty(updateResult.getDownloadUrl())) {
            Intent i = new Intent(this, UpdateService.class);
            i.putExtra(UpdateService.EXTRA_UPDATEURL, updateResult.getDownloadUrl());
            startService(i);
            if (!needForceUpdate) {
                finish();
            } else {
                // In forced mode the dialog stays up during the download, and disabling confirm
                // stops a second tap from starting the service again.
                btnConfirm.setEnabled(false);
            }
        } else {
            // With no response or an empty URL nothing is started and the dialog stays open.
            ToastUtil.showMsg(getString(R.string.uploading_error));
        }


    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely in forced mode; in optional mode it closes the dialog and then
        // posts event 1057.
        if (!needForceUpdate) {
            super.onBackPressed();
            EventBusUtils.post(1057);
        }
    }


}
