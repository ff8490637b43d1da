/*
 * Lets the user rename the fund's home name and sends the new name to the server. Views are bound
 * in onContentChanged, where the input gets an EmojiLengthFilter capped at maxLength. On the
 * finish tap a blank name is refused and emoji are converted with EmojiUtil. The user's cust token
 * is then read from preferences, and updateHomeName is called while a loading dialog shows. A
 * success code stores the name locally under "lovefund_nick", returns RESULT_OK and closes the
 * screen; any other outcome shows a toast and the screen stays open.
 */
package com.miratia.client.parentfund.parentfund.ui;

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
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.edittext.watcher.EmojiLengthFilter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class ChangeParentFundNameActivity extends ParentFundBaseActivity
        implements View.OnClickListener {

    private ImageView imgBack;
    private MiratiaTextView imgFinish;
    private MiratiaEditText edittextName;

    private String name;
    private UserInfo mUserInfo;
    /**
     * Cap passed to EmojiLengthFilter for the name input.
     */
    private int maxLength = 10;
    private EmojiLengthFilter filter;

    /**
     * The bundle is added as the "data" extra only when it is non-null.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), ChangeParentFundNameActivity.class);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_fund_name);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.white));
    }

    /**
     * setContentView in onCreate triggers this callback, so the views already exist when they are
     * looked up here.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);

        imgFinish = (MiratiaTextView) $(R.id.imgFinish);
        imgFinish.setOnClickListener(this);

        edittextName = (MiratiaEditText) $(R.id.edittextName);
        filter = new EmojiLengthFilter(maxLength);
        edittextName.setFilters(new InputFilter[] { filter });
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            this.onBackPressed();
        } else if (v == imgFinish) {
            name = edittextName.getText().toString();

            // A name made only of spaces, such as "   ", trims to length 0 and is refused. The
            // field is emptied and the filter's length count reset, so typing starts fresh.
            if (name.trim().length() == 0) {
                ToastUtil.showMsg(getString(R.string.parentfund_rename_spacebar));
                edittextName.setText("");
                // 重置输入框的长度
                filter.setDataLength(0);
                return;
            }
            // 这儿要把emoji表情转一下
            name = EmojiUtil.utf2ubb(this, name);
            // User info is loaded from preferences only once and then kept for later taps.
            if (mUserInfo == null) {
                mUserInfo = PreferencesUtils.getUserInfo();
            }

            // Without user info or a cust token, the tap ends silently, with no request and no
            // message.
            if (mUserInfo == null || StringUtils.isEmpty(mUserInfo.getCustToken()))
                return;

            ParentFundRpcService.updateHomeName(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    showLoadingDialog();
                }

                @Override
                public void onExecuteFinish(Response result) {
                    // Only retCode "000000" counts as success. The stored nickname is the
                    // emoji-converted form that was sent to the server.
                    if (result != null
                            && "000000".equals(result.retCode)) {
                        PreferencesUtils.putString(
                                getApplicationContext(),
                                "lovefund_nick",
                                name);
                        setResult(RESULT_OK);
                        ToastUtil.showMsg(getString(R.string.parentfund_rename_success));
                        ChangeParentFundNameActivity.this.finish();
                    } else {
                        // On failure the server's retMsg is shown when a response exists;
                        // otherwise a generic rename failure message is shown.
                        if (result != null) {
                            ToastUtil.showMsg(result.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.parentfund_rename_fail));
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onNetErrorListner() {
                    dismissLoadingDialog();
                    ToastUtil
                            .showMsg(LauncherApplicationAgent.getInstance()
                                    .getApplicationContext()
                                    .getString(R.string.net_error));
                }
            }, mUserInfo.getCustToken(), name);
        }
    }
}
