/*
 * Shows the reminds the user has added. Each onResume queries all reminds into allList and copies
 * the entries with isAdded == 1 into addedList, which backs the adapter and the 共N个提醒 header. When
 * the adapter reports a removal through onRemoveRemind, the matching allList entry is unflagged
 * and the list rebuilt. Launch extras can trigger a point update for a push message or an
 * invite-parent dialog, FilialFund Remind pushes appear as an alert, and the header button opens
 * ParentAddRemindActivity.
 */
package com.miratia.client.parentfund.remind.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.resp.UserRemindResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.remind.adapter.ParentRemindListAdapter;
import com.miratia.client.parentfund.remind.interfaces.OnRemoveRemindListener;
import com.miratia.client.parentfund.utils.RpcUtils;
import com.miratia.client.parentfund.widget.inviteParentDialog.InviteParentDialog;
import com.miratia.client.parentfund.widget.inviteParentDialog.OnInviteParentDialogClickListner;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提醒列表界面
 */
public class ParentRemindActivity extends ParentFundBaseActivity implements View.OnClickListener, OnRemoveRemindListener {

    /**
     * Set in initExtraData only when a data bundle is present; a missing or wrong-typed push
     * becomes PushMessage.getNotInstance(), so null means no bundle at all.
     */
    private PushMessage loadingPushMessage;
	private ImageView imgBack;
    private ListView listView;
    private MiratiaLoadingDialog mLoadingDialog;
	private MiratiaTextView remindHeaderTextView;
    private MiratiaTextView remindHeaderButtonTextView;
	private UserInfo mUserInfo;
    private ParentRemindListAdapter mAdapter;
	private InviteParentDialog mInviteParentDialog;

	/**
	 * All reminds from the last successful query; onRemoveRemind walks it in added order, so it
	 * must be loaded before a removal arrives.
	 */
	private List<UserRemind> allList;
	/**
	 * Reused list holding only added reminds in allList order; it is cleared and refilled, never
	 * replaced.
	 */
	private List<UserRemind> addedList = new ArrayList<>();
	private View remindNoContent;
    /**
     * Holds the dialog's never-remind choice; it only takes effect when the dialog is confirmed or
     * cancelled.
     */
    private boolean mIsClickNeverRemind = false;

	public static Intent newIntent() {
		return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentRemindActivity.class);
	}

    /**
     * Wraps the bundle under the key "data", which initExtraData reads back.
     */
    public static Intent newIntent(Bundle data) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentRemindActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            Serializable obj = data.getSerializable("extra_pushmessage");
            // instanceof already rejects null, so any non-PushMessage value falls back to the
            // not-instance marker.
            if (obj != null && obj instanceof PushMessage) {
                loadingPushMessage = (PushMessage) obj;
            } else {
                loadingPushMessage = PushMessage.getNotInstance();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfo = PreferencesUtils.getUserInfo();
        // Runs before setContentView so loadingPushMessage is known below; mUserInfo is set first
        // because initViews, run through onContentChanged, passes it to the adapter.
        initExtraData();
        setContentView(R.layout.activity_parent_remind);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        // Only a real push message, neither absent nor the not-instance marker, triggers the point
        // update.
        if (loadingPushMessage != null && !loadingPushMessage.isNotInstance()) {
            RpcUtils.getInstance().updateFilialPoint(mUserInfo.getCustToken(), 4);
        }

        //是否要显示邀请家长的弹框
        boolean needShowInvitationDialog = getIntent().getBooleanExtra("extra_need_show_invitation", false);
        // The preference defaults to true, so the dialog can appear until disableHintInvitation
        // stores false.
        boolean isFirstShowDialog = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true);
        String parentId = PreferencesUtils.getUserInfo().getParentId();
        boolean noParentId = TextUtils.isEmpty(parentId);
        // All three must hold: the caller asked for it, the user has not opted out, and no parent
        // id is stored.
        if (needShowInvitationDialog && isFirstShowDialog && noParentId) {
            showInviteParentDialog();
        }
    }

	@Override
    public void onContentChanged() {
		super.onContentChanged();
		initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add screen.
        loadRemindInfo();
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
	@Override
	public void initViews() {
		imgBack = $(R.id.imgBack);
		imgBack.setOnClickListener(this);
		remindHeaderTextView = $(R.id.remindHeaderTextView);
        remindHeaderButtonTextView = $(R.id.remindHeaderButtonTextView);
        remindHeaderButtonTextView.setOnClickListener(this);
        // The loading dialog is created here and shared with the adapter.
        mLoadingDialog = new MiratiaLoadingDialog(this, false);
        remindNoContent = $(R.id.remindNoContent);
        remindNoContent.setVisibility(View.GONE);
        listView = $(R.id.remindListView);
        mAdapter = new ParentRemindListAdapter(this, mLoadingDialog, mUserInfo);
        mAdapter.setOnRemoveRemindListener(this);
        listView.setAdapter(mAdapter);
	}
	
	@Override
	public void onClick(View v) {
		if (v == imgBack){
			onBackPressed();
		} else if (v == remindHeaderButtonTextView) { //跳转到添加提醒界面
            skipToParentAddRemindActivity();
        }
	}

	@Override
	public void onBackPressedSupport() {
		finish();
	}

	//显示“邀请家长”对话框
    private void showInviteParentDialog() {
        mInviteParentDialog = InviteParentDialog.newInstance();
        mInviteParentDialog.setMsg(getString(R.string.invite_parent));
        mInviteParentDialog.setCancleText(getString(R.string.wait_for_sometime));
        mInviteParentDialog.setConfirmText(getString(R.string.go_to_invite));
        mInviteParentDialog.setOnInviteParentDialogClickListner(new OnInviteParentDialogClickListner() {
            @Override
            public void onClickConfirm() {
                mInviteParentDialog.dismiss();
                // Opting out is persisted only when the dialog closes, using the last never-remind
                // state.
                if (mIsClickNeverRemind) {
                    disableHintInvitation();
                }
                skipToInviteActivity();
            }

            @Override
            public void onClickCancle() {
                mInviteParentDialog.dismiss();
                if (mIsClickNeverRemind) {
                    disableHintInvitation();
                }
            }

            @Override
            public void onNeverRemind() {
                mIsClickNeverRemind = true;
            }

            @Override
            public void onRemind() {
                mIsClickNeverRemind = false;
            }
        });
        mInviteParentDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
    }

    private void disableHintInvitation() {
        final UserInfo info = PreferencesUtils.getUserInfo();
        // The local flag is written before the request and the request's results are ignored, so
        // the dialog stays suppressed on this device whatever the call returns.
        PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", false);
        ParentFundRpcService.disableHintInvitation(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {}

            @Override
            public void onExecuteFinish(Response result) {}

            @Override
            public void onNetErrorListner() {}
        }, info.getCustToken());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; the invitation check then
        // repeats the logic from onCreate.
        setIntent(intent);
        //是否要显示邀请家长的弹框
        boolean needShowInvitationDialog = intent.getBooleanExtra("extra_need_show_invitation", false);
        boolean isFirstShowDialog = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true);
        String parentId = PreferencesUtils.getUserInfo().getParentId();
        boolean noParentId = TextUtils.isEmpty(parentId);
        if (needShowInvitationDialog && isFirstShowDialog && noParentId) {
            showInviteParentDialog();
        }
    }

    @Override
    public void onRemoveRemind(int remindNumber, int addedPosition) {
        setRemindNumberText(remindNumber);
        int index = 0;
        // addedPosition counts only added entries; e.g. isAdded 1, 0, 1, 1 with addedPosition 1
        // clears allList index 2, where index first equals 1. This relies on addedList keeping
        // allList order.
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isAdded != null && allList.get(i).isAdded == 1) {
                if (index == addedPosition) {
                    allList.get(i).isAdded = 0;
                }
                index++;
            }
        }
        // When the count reaches zero only the empty view is shown; otherwise the added list is
        // rebuilt from allList.
        if (remindNumber == 0) {
            remindNoContent.setVisibility(View.VISIBLE);
        } else {
            remindNoContent.setVisibility(View.GONE);
            showAddedList(allList);
        }
    }

    private void skipToInviteActivity() {
		String encrytorShareUrl = H5DESUtils.encrytorParentFundShareUrl();
		// The encrypted value goes in the secret query parameter of the invitation URL, which is
		// opened as an H5 page.
		String inviteUrl = SLBUrl.PARENTFUND_INVITATION_URL + "?secret=" + encrytorShareUrl;
		H5AndNativeSkipManager
				.getInstance()
				.openNormalH5Page(getActivityApplication(), inviteUrl,
						getString(R.string.invite_parent_title));
    }

    private void skipToParentAddRemindActivity() {
	    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = ParentAddRemindActivity.newIntent();
        microApplicationContext.startActivity(microApplicationContext.findAppById("18706013"), intent);
    }

	//设置提醒个数文本
    private void setRemindNumberText(int remindNumber) {
        // The span covers only the digits after 共; e.g. 12 gives 共12个提醒 with length 2 and a span
        // from 1 to 3.
        int length = String.valueOf(remindNumber).length();
        SpannableString spannableString = new SpannableString("共" + remindNumber + "个提醒");
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.textview_remind_number), 1, length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        remindHeaderTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

	private void showAddedList(List<UserRemind> data) {
		addedList.clear();
		// A null list leaves addedList empty and the header and adapter untouched.
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).isAdded != null && data.get(i).isAdded == 1) {
					addedList.add(data.get(i));
				}
			}
			// The header count comes from the rebuilt list, not from a number supplied by the
			// caller.
			setRemindNumberText(addedList.size());
			mAdapter.setData(addedList);
			mAdapter.notifyDataSetChanged();
		}
	}

    /**
     * 从服务器加载提醒信息
     */
    public void loadRemindInfo() {
        String custToken = mUserInfo.getCustToken();
        if (StringUtils.isEmpty(custToken)) {
            return;
        }
        ParentFundRpcService.queryAllReminds(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(Response result) {
                if (result != null && "000000".equals(result.retCode)) {
                    allList = ((UserRemindResp)result).remindList;
                    boolean isHasAdd = false;
                    // A null remindList is treated as having no added reminds.
                    if (allList != null) {
                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).isAdded != null && allList.get(i).isAdded == 1) {
                                isHasAdd = true;
                                break;
                            }
                        }
                    }
                    // Without any added remind, the empty view shows and the adapter gets the
                    // cleared list with a count of 0.
                    if (isHasAdd) {
                        remindNoContent.setVisibility(View.GONE);
                        showAddedList(allList);
                    } else {
                        remindNoContent.setVisibility(View.VISIBLE);
                        addedList.clear();
                        setRemindNumberText(0);
                        mAdapter.setData(addedList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
                // Dismissed on every outcome of the request.
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        }, custToken);
    }

    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        boolean isProcessed;
        // A not-instance push is reported as handled without doing anything.
        if (pushMessage.isNotInstance()) {
            isProcessed = true;
        } else if ("FilialFund".equals(pushMessage.getMoudleName())
                && "Remind".equals(pushMessage.getMoudleEvent())) {
            // A FilialFund Remind push opens an alert with setCannable(false), its title and
            // content (null content becomes an empty string) and button flags false, true; it is
            // shown only if a fragment manager is available.
            final MiratiaAlertDialog dialog = new MiratiaAlertDialog();
            dialog.setCannable(false);
            String content = pushMessage.getContent();
            if (content == null) {
                content = "";
            }
            dialog.setContent(pushMessage.getTitle(), content);
            dialog.setShowButton(false, true);
            dialog.setConfirmText(getString(R.string.confirm));
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "notificationFragment");
            }
            isProcessed = true;
        } else {
            // Any other push is left to the base activity.
            isProcessed = super.refreshWhenReceivePush(pushMessage);
        }
        return isProcessed;
    }
}
