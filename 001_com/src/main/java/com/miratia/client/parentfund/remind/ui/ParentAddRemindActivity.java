/*
 * Lets the user pick which reminds to add. It loads every remind from the server into an
 * expandable list, keeps a count of entries with isAdded == 1 in a footer, and uploads the full
 * list when the complete button is tapped. The adapter reports toggles through onAddRemind and
 * expand requests through onExpandClicked, and both are implemented here. allList is handed to the
 * adapter, so the flags in it are what calcAddedReminds counts and what uploadRemindInfo sends. A
 * successful upload opens ParentRemindActivity with the invitation flag set and closes this
 * screen.
 */
package com.miratia.client.parentfund.remind.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.resp.UserRemindResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.remind.adapter.ParentAddRemindListAdapter;
import com.miratia.client.parentfund.remind.interfaces.OnAddRemindListener;
import com.miratia.client.parentfund.remind.interfaces.OnExpandClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 添加提醒
 */
public class ParentAddRemindActivity extends ParentFundBaseActivity implements View.OnClickListener, OnAddRemindListener, OnExpandClickListener {

	private ImageView imgBack;
	private UserInfo mUserInfo;
	private MiratiaTextView remindNumberTextView;
	private ParentAddRemindListAdapter  mAdapter;
	private ExpandableListView listView;
    private View remindNumberLayout;
    private View addRemindCompleteLayout;
    /**
     * List passed to the adapter and later uploaded; it stays null until the first successful
     * query, so calcAddedReminds and uploadRemindInfo rely on it being loaded.
     */
    private List<UserRemind> allList;
    /**
     * True only while at least one remind in allList has isAdded == 1; it decides whether the
     * complete button uploads or shows a notice.
     */
    private boolean hasRemind = false;
    private View remindFooterView;
	
	
	public static Intent newIntent() {
		return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentAddRemindActivity.class);
	}
 
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before setContentView, because setContentView triggers onContentChanged, which runs
		// initViews and then loadRemindInfo, and that reads mUserInfo.
		mUserInfo = PreferencesUtils.getUserInfo();
		setContentView(R.layout.activity_parent_add_remind);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }
	
	@Override
    public void onContentChanged() {
		super.onContentChanged();
		initViews();
    }
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
	
	@Override
	public void initViews() {
		imgBack = $(R.id.imgBack);
		imgBack.setOnClickListener(this);
		// Footer inflated without a parent; the count text and count layout live inside it, so
		// they are looked up in the footer rather than the activity layout.
		remindFooterView = LayoutInflater.from(this).inflate(R.layout.footerview_add_remind, null);
		remindNumberTextView = $(remindFooterView, R.id.remindNumberTextView);
		remindNumberLayout = $(remindFooterView, R.id.remindNumberLayout);
		addRemindCompleteLayout = $(R.id.addRemindCompleteLayout);
		addRemindCompleteLayout.setOnClickListener(this);
		listView = $(R.id.addRemindListView);
		listView.addFooterView(remindFooterView);
		// The adapter is built here but only attached to the list in the load callback, once data
		// exists.
		mAdapter  = new ParentAddRemindListAdapter(this);
		mAdapter.setOnExpandClickListener(this);
		mAdapter.setOnAddRemindListener(this);
		listView.setGroupIndicator(null);
		// Group and child clicks are consumed by returning true, so the list never expands or
		// collapses by itself; expansion happens only through onExpandClicked.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
				return true;
			}
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
				return true;
			}
		});
		loadRemindInfo();
	}
	
	@Override
	public void onClick(View v) {
		if (v == imgBack){
			onBackPressed();
		} else if (v == addRemindCompleteLayout) { //点击完成
			// With no remind added the upload is skipped and a notice is shown instead.
			if (hasRemind) {
				uploadRemindInfo();
            } else {
			    ToastUtil.showMsg(getString(R.string.parentfund_complete_notice));
            }
		}
	}

	@Override
	public void onBackPressedSupport() {
		finish();
	}


    @Override
    public void onExpandClicked(int position, boolean isClick) {
        if (isClick) {
            listView.expandGroup(position);
        } else {
            listView.collapseGroup(position);
        }
    }

    @Override
    public void onAddRemind() {
        calcAddedReminds();
    }

    /**
     * Counts flagged entries, a null isAdded counting as not added; e.g. isAdded values 1, null,
     * 0, 1 give number 2, hasRemind true and the footer text 共2个提醒.
     */
    private void calcAddedReminds() {
        int number = 0;
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isAdded != null && allList.get(i).isAdded == 1) {
                number ++;
            }
        }
        if (number > 0) {
            hasRemind = true;
        } else {
            hasRemind = false;
        }
        setRemindNumberText(number);
    }

    //设置提醒个数文本
    private void setRemindNumberText(int remindNumber) {
        String text = "共" + String.valueOf(remindNumber)+ "个提醒";
        remindNumberTextView.setText(text);
    }

    /**
     * 跳转到我的提醒界面
     * @param showInvitation 是否要显示邀请弹框
     */
    private void skipToRemindActivity(boolean showInvitation) {
        Intent intent = ParentRemindActivity.newIntent();
        intent.putExtra("extra_need_show_invitation", showInvitation);
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    /**
     * With an empty customer token nothing is requested and no loading dialog appears.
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
                // A retCode of "000000" is treated as success; otherwise the server message is
                // shown, or a generic server error when there is none.
                if (result != null && "000000".equals(result.retCode)) {
                    allList = ((UserRemindResp)result).remindList;
                    mAdapter.setData(allList);
                    listView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // Recounting after setData makes the footer and hasRemind match the flags
                    // returned by the server.
                    calcAddedReminds();
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
                // The loading dialog is dismissed on every branch, failures included.
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        }, custToken);

    }

    public void uploadRemindInfo() {
        String custToken = mUserInfo.getCustToken();
        if (StringUtils.isEmpty(custToken)) {
            return;
        }
        // Sends the whole allList, not only added entries, so the server receives each remind with
        // its current isAdded flag.
        ParentFundRpcService.updateReminds(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(Response result) {
                if (result != null && "000000".equals(result.retCode)) {
                    ToastUtil.showMsg(getString(R.string.parentfund_remind_update_success));
                    // Passing true lets the remind list screen consider showing the invite-parent
                    // dialog; this screen then finishes so back does not return to it.
                    skipToRemindActivity(true);
                    ParentAddRemindActivity.this.finish();
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        }, custToken, allList);

    }

}
