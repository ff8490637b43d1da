/*
 * Shows the current love-fund binding, with both avatars and the bind-day count, and lets the user
 * end it. onCreate reads the intent extras before setContentView, which fires onContentChanged to
 * find the views and fill them from those fields. The unbind button opens a reused two-button
 * alert, and its cancel-side button sends the unbind RPC with the stored customer token. On
 * success, the listener clears the saved partner name and love start, posts an event, and finishes
 * with RESULT_OK. An "unbind" push shows a dialog that also closes the page with RESULT_OK.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.utls.LoveFundUtils;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * LoveFundUnbindActivity
 * 类说明：解除爱基金绑定页面
 */
public class LoveFundUnbindActivity extends LoveFundBaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private MiratiaTextView bindDayTextView;
    private MiratiaTextView unbindContentTextView;
    private MiratiaTextView unbindSaveContentTextView;
    private RoundImageView loveOwnerHeaderView;
    private RoundImageView lovePartenerHeaderView;
    private MiratiaButton unbindButton;

    private String loveOwnerHeaderUrl;
    private String lovePartenerHeaderUrl;
    private String partenerName;
    private String custToken;
    private String bindTime;

    private MiratiaAlertDialog unBindDialog;

    /**
     * Shared listener for the unbind RPC. On success, it sets RESULT_OK, clears the partner name
     * in preferences and the love start on the saved UserInfo, posts event 1010, then finishes. A
     * non-null failure shows the server's retMsg as it is, while a null result shows the generic
     * unbind error.
     */
    private OnRpcListner<Response> rpcListenerUnbind = new OnRpcListner<Response>() {

        @Override
        public void onExecuteStart() {
            showLoadingDialog();
        }

        @Override
        public void onExecuteFinish(Response result) {
            dismissLoadingDialog();
            if (result != null && "000000".equals(result.retCode)) {
                setResult(RESULT_OK);
                ToastUtil.showMsg(getString(R.string.lovefund_unbind_success, partenerName));
                Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .getApplicationContext();
                PreferencesUtils.putString(context, "Lovefund_partenerName", "");
                UserInfo userInfo = PreferencesUtils.getUserInfo();
                userInfo.setLoveStart("");
                PreferencesUtils.saveUserInfo(userInfo);
                EventBusUtils.post(new EventBusUtils.CommonEvent(1010));
                finish();
            } else if (result != null) {
                ToastUtil.showMsg(result.retMsg);
            } else {
                ToastUtil.showMsg(getString(R.string.lovefund_unbind_error));
            }
        }

        @Override
        public void onNetErrorListner() {
            dismissLoadingDialog();
            ToastUtil.showMsg(getString(R.string.net_error));
        }

    };

    /**
     * Builds the launch intent from the application context. The given extras bundle is filled in
     * and nested under the "data" key, which initExtraData reads back, so extras must not be null.
     */
    public static Intent newIntent(Bundle extras, String custToken, String loveOwnerHeaderUrl, String lovePartenerHeaderUrl, String partenerName, String userName, String bindTime) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, LoveFundUnbindActivity.class);
        extras.putString("custToken", custToken);
        extras.putString("ownerHeaderUrl", loveOwnerHeaderUrl);
        extras.putString("partenerName", partenerName);
        extras.putString("bindTime", bindTime);
        extras.putString("userName", userName);
        extras.putString("partenerHeaderUrl", lovePartenerHeaderUrl);

        intent.putExtra("data", extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before setContentView, because onContentChanged, fired by
        // setContentView, calls initViewData, which uses these fields.
        initExtraData();
        setContentView(R.layout.activity_unbind);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void initExtraData() {
        // Missing or null values fall back to empty strings, and bindTime falls back to "0", so
        // the day text still formats. The "data" bundle itself must be present, since it is used
        // directly.
        Bundle bundle = getIntent().getBundleExtra("data");
        custToken = bundle.getString("custToken", "");
        loveOwnerHeaderUrl = bundle.getString("ownerHeaderUrl", "");
        lovePartenerHeaderUrl = bundle.getString("partenerHeaderUrl", "");
        partenerName = bundle.getString("partenerName", "");
        bindTime = bundle.getString("bindTime", "0");
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Views are bound here, after setContentView, and initViewData runs last so the fields
        // from initExtraData can be shown.
        actionbarBack = (ImageView) $(R.id.actionbarBack);
        actionbarBack.setOnClickListener(this);
        bindDayTextView = (MiratiaTextView) $(R.id.bindDayTextView);

        loveOwnerHeaderView = (RoundImageView) $(R.id.imgMyHeader);
        lovePartenerHeaderView = (RoundImageView) $(R.id.imgOtherHeader);
        unbindButton = (MiratiaButton) $(R.id.unbindButton);
        unbindButton.setOnClickListener(this);
        unbindContentTextView = (MiratiaTextView) $(R.id.unbindContentTextView);
        // Adds one text size of extra space between lines, on top of the normal line height.
        unbindContentTextView.setLineSpacing(unbindContentTextView.getTextSize(), 1.0f);
        unbindSaveContentTextView = (MiratiaTextView) $(R.id.unbindSaveContentTextView);
        unbindSaveContentTextView.setLineSpacing(unbindSaveContentTextView.getTextSize(), 1.0f);

        // Below Lollipop, the bottom margin of both texts becomes margin_16 minus textsize_small
        // in pixels; for example, 48 px minus 36 px gives 12 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int margin = getResources().getDimensionPixelOffset(R.dimen.margin_16)
                    - getResources().getDimensionPixelOffset(R.dimen.textsize_small);
            LinearLayout.LayoutParams paramsContent = (LinearLayout.LayoutParams) unbindContentTextView.getLayoutParams();
            paramsContent.setMargins(0, 0, 0, margin);
            unbindContentTextView.setLayoutParams(paramsContent);

            LinearLayout.LayoutParams paramsSave = (LinearLayout.LayoutParams) unbindSaveContentTextView.getLayoutParams();
            paramsSave.setMargins(0, 0, 0, margin);
            unbindSaveContentTextView.setLayoutParams(paramsSave);
        }

        initViewData();
    }

    @Override
    protected void initViewData() {
        // Each avatar is loaded only when its URL is non-empty; otherwise the view is left as it
        // is.
        if (!StringUtils.isEmpty(loveOwnerHeaderUrl)) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(loveOwnerHeaderUrl,
                    loveOwnerHeaderView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        }
        if (!StringUtils.isEmpty(lovePartenerHeaderUrl)) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(lovePartenerHeaderUrl,
                    lovePartenerHeaderView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        }
        bindDayTextView.setText(getString(R.string.lovefund_unbind_loveday, bindTime));
    }

    @Override
    public void onClick(View v) {
        if (v == actionbarBack) {
            onBackPressed();
        }  else  if (v == unbindButton) {
            // The alert is built once and reused on later taps. Its buttons are swapped in
            // meaning: the cancel button carries the unbind-submit text and sends the RPC, while
            // the confirm button carries the cancel text and only dismisses.
            if (unBindDialog == null) {
                unBindDialog = MiratiaAlertDialog.newInstance();
                unBindDialog.setCannable(true);
                unBindDialog.setShowButton(true, true);

                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(getString(R.string.lovefund_unbind_dialog_content));
                style.append("\n\n");
                // index marks where the summary starts, after the main text and the blank line, so
                // only the summary is colored gray.
                int index = style.length();
                style.append(getString(R.string.lovefund_unbind_dialog_content_summary));
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text_gray)),
                        index, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                unBindDialog.setContent(null, style);
                unBindDialog.setCancleText(getString(R.string.lovefund_dialog_unbind_submit));
                unBindDialog.setConfirmText(getString(R.string.love_fund_invitation_check_cannel));

                unBindDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {

                    @Override
                    public void onClickConfirm() {
                        unBindDialog.dismiss();
                    }

                    @Override
                    public void onClickCancle() {
                        unBindDialog.dismiss();
                        LoveFundRpcService.unBind(rpcListenerUnbind, custToken);
                    }
                });
            }
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                unBindDialog.show(fm, "unBindDialog");
            }
        }
    }

    /**
     * Handles only pushes whose module event is "unbind", passing the push params as the page type
     * and returning true. Either dialog button closes the page through closeActivity; any other
     * event returns false.
     */
    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        String moudleEvent = pushMessage.getMoudleEvent();
        String pageType = pushMessage.getParams();
        boolean isHandled = false;
        if ("unbind".equals(moudleEvent)) {
            LoveFundUtils.showBindHandler(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    closeActivity();
                }

                @Override
                public void onClickCancle() {
                    closeActivity();
                }
            }, this, moudleEvent, pageType);
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * Sets RESULT_OK with an empty intent before finishing, the same result code the successful
     * unbind RPC sets.
     */
    private void closeActivity() {
        Intent refreshIntent = new Intent();
        setResult(RESULT_OK, refreshIntent);
        finish();
    }
}
