/*
 * Edits the user's nickname and reports success to the caller. onContentChanged wires the back and
 * finish buttons and gives the text field an emoji-aware length filter capped at maxLength. On
 * finish, blank input is rejected. Otherwise the text is converted with EmojiUtil.utf2ubb and sent
 * with the stored customer token through LoveFundRpcService.renameLoveName. A success reply stores
 * the name under "lovefund_nick", sets RESULT_OK and closes the screen.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.edittext.watcher.EmojiLengthFilter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * Description:修改爱心名称页面
 */
public class RenameLoveNickActivity extends LoveFundBaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private MiratiaTextView imgFinish;
    private MiratiaEditText edittextName;
    private UserInfo mUserInfo;

    /**
     * The bundle is nested under "data"; nothing in this class reads it back.
     */
    public static Intent newIntent(Bundle extra) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RenameLoveNickActivity.class);
        if (extra != null) {
            intent.putExtra("data", extra);
        }
        return intent;
    }

    private EmojiLengthFilter filter;
    /**
     * Limit handed to EmojiLengthFilter when the views are wired.
     */
    private int maxLength = 15;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_love);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Called when setContentView in onCreate attaches the layout, so the views exist here and
        // are wired once.
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        imgFinish = (MiratiaTextView) $(R.id.imgFinish);
        imgFinish.setOnClickListener(this);
        edittextName = (MiratiaEditText) $(R.id.edittextName);
        filter = new EmojiLengthFilter(maxLength);
        edittextName.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == imgFinish) {
            name = edittextName.getText().toString();
            // Whitespace-only input counts as empty. The field is cleared and the filter's counted
            // length reset to 0 so the cap starts fresh.
            if (name.trim().length() == 0) {
                ToastUtil.showMsg(getString(R.string.lovefund_rename_spacebar));
                edittextName.setText("");
                filter.setDataLength(0);
            } else {
                // The converted text is both sent and saved, so preferences hold the converted
                // form, not the typed one.
                name = EmojiUtil.utf2ubb(this,name);
                // Read from preferences once and then kept for later taps.
                if (mUserInfo == null) {
                    mUserInfo = PreferencesUtils.getUserInfo();
                }
                // Without a user or token, no request is made and no message is shown.
                if (mUserInfo != null && !StringUtils.isEmpty(mUserInfo.getCustToken())) {
                    LoveFundRpcService.renameLoveName(new OnRpcListner<Response>() {
                        @Override
                        public void onExecuteStart() {
                            showLoadingDialog();
                        }

                        @Override
                        public void onExecuteFinish(Response response) {
                            // Only retCode "000000" counts as success; any other reply shows its
                            // retMsg.
                            if (response != null && "000000".equals(response.retCode)) {
                                PreferencesUtils.putString(getApplicationContext(),"lovefund_nick",name);
                                setResult(RESULT_OK);
                                ToastUtil.showMsg(getString(R.string.lovefund_rename_lovenick_success));
                                finish();
                            } else {
                                if (response != null) {
                                    ToastUtil.showMsg(response.retMsg);
                                } else {
                                    ToastUtil.showMsg(getString(R.string.server_error));
                                }
                            }
                            // Runs after finish() on success as well as on failure, so the dialog
                            // is dismissed in both cases.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNetErrorListner() {
                            dismissLoadingDialog();
                            ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.net_error));
                        }
                    }, mUserInfo.getCustToken(), name);

                }
            }
        }
    }
}
