/*
 * Dialog-styled activity that shows the update offer carried in a serialized ForceUpdateResp and
 * then starts the download or lets the user dismiss it. needForceUpdate, read from the response,
 * drives the behavior: it hides the close icon, blocks back presses, keeps the dialog open after
 * the download starts, and decides whether the shown inner version is stored under
 * CheckUpdateUtil's preference key. The activity is registered on EventBus from onCreate to
 * onDestroy so that event 1057, posted by UpdateProgressActivity after success, failure or a
 * cancel, re-enables the update button during a forced update.
 */
package com.miratia.client.thrpcservice.api.update;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialogActivity extends MiratiaBaseActivity {

    @BindView(R.id.tabMode)
    TextView version;

    @BindView(R.id.up)
    TextView title;

    @BindView(R.id.title)
    TextView updateContent;

    @BindView(R.id.normal)
    TextView updateBtn;

    @BindView(R.id.action_menu_presenter)
    ImageView imgClose;

    private ForceUpdateResp updateResult;
    private boolean needForceUpdate;

    /**
     * Packs the response as the Serializable "data" extra that initExtraData reads back; the
     * intent is built on the application context, not an activity.
     */
    public static Intent newIntent(ForceUpdateResp updateResult){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UpdateDialogActivity.class);
        intent.putExtra("data",updateResult);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets the layout float as a dialog, and touches outside
        // it do not close it.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setFinishOnTouchOutside(false);
        setContentView(com.miratia.client.thrpcservice.app.R.layout.dialog_update);
        // Binding must come before initViews and initViewData, which use the bound views.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_home_alert_update");
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if(intent != null){
            // updateResult stays null without an intent, and initViewData then leaves the layout's
            // default texts.
            updateResult = (ForceUpdateResp) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        title.getPaint().setFakeBoldText(true);
        updateBtn.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if(updateResult != null){
            updateContent.setText(updateResult.getUpdateContent());
            // Formats getLatestVersion into the version_label string resource.
            version.setText(getString(com.miratia.client.thrpcservice.app.R.string.version_label, updateResult.getLatestVersion()));
            // Server-supplied title and button text replace the layout defaults only when
            // non-empty.
            if (!StringUtils.isEmpty(updateResult.upgradeTitle)) {
                title.setText(updateResult.upgradeTitle);
            }
            if (!StringUtils.isEmpty(updateResult.upgradeBtn)) {
                updateBtn.setText(updateResult.upgradeBtn);
            }
            // A null needUpdate leaves needForceUpdate at its default false, so the dialog behaves
            // as optional.
            if (null != updateResult.getNeedUpdate()) {
                needForceUpdate = updateResult.getNeedUpdate();
            }
            // With the close icon hidden in a forced update, the update button is the only
            // on-screen control left.
            imgClose.setVisibility(needForceUpdate ? View.GONE : View.VISIBLE);
            //rpc返回的needForceUpdate=true为强制更新
            if (needForceUpdate) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_update");
            }
        }
    }


    @OnClick(R.id.normal)
    public void onUpdateBtnClicked(){
        if (!needForceUpdate) {//非强更新，记录本次版本，之后检查更新不再提示该版本
            PreferencesUtils.putString(UpdateDialogActivity.this, CheckUpdateUtil.PREFER_KEY_CHECKUPDATE_LATESTINNERVERSION, updateResult.latestInnerVersion);
        } else {
            UserEventAnalysis.onCommenEvent(this,"click","clk_update_now");
        }
        //立即更新按钮
        startDownLoad();
        UserEventAnalysis.onCommenEvent(this,"click","clk_home_alert_update_go");
    }

    /**
     * The close icon goes through onBackPressed, so it stores the shown version and posts 1057 in
     * the same way as a back press.
     */
    @OnClick(R.id.imgClose)
    public void onImgCloseClicked(){
        //下次再说
        onBackPressed();
        UserEventAnalysis.onCommenEvent(this,"click","clk_home_alert_update_nexttime");
    }


    private void startDownLoad() {
        // Without a download URL nothing is launched, a toast reports the error and the dialog
        // stays open.
        if(updateResult != null && !StringUtils.isEmpty(updateResult.getDownloadUrl())){
            startActivity(UpdateProgressActivity.newIntent(updateResult.getDownloadUrl()));
            // An optional update closes the dialog once the download screen is started; a forced
            // one stays behind it with the button disabled.
            if(!needForceUpdate){
                finish();
            } else {//强制更新时禁用按钮，下载结束后恢复
                updateBtn.setEnabled(false);
            }
        }else{
            ToastUtil.showMsg(getString(com.miratia.client.thrpcservice.app.R.string.uploading_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Event 1057 re-enables the update button that startDownLoad disabled during a forced
        // update.
        if (1057 == event.id) {
            updateBtn.setEnabled(true);
        }
    }


    @Override
    public void onBackPressed() {
        // In a forced update the back press is ignored, so the dialog cannot be left this way.
        if(!needForceUpdate){ //非强更新，记录本次版本，之后检查更新不再提示该版本
            PreferencesUtils.putString(UpdateDialogActivity.this,CheckUpdateUtil.PREFER_KEY_CHECKUPDATE_LATESTINNERVERSION,updateResult.latestInnerVersion);
            super.onBackPressed();
            // Event 1057 goes out on both EventBus and THBusinessBus so subscribers of either bus
            // learn the dialog was dismissed.
            EventBusUtils.post(1057);
            THBusinessBus.getInstance().post(1057);
        }
    }
}
