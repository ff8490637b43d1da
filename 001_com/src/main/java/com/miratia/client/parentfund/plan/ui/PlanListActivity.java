/*
 * Shows the user's ongoing plans in a paged, pull-to-refresh list with a header for the total
 * assets and a count of running plans. Each item opens a menu to edit, delete, finish or share the
 * plan; delete and finish first ask for confirmation, then call the plan network service and
 * update the list and the shared count. The selected plan is kept in mCurrentPlan between the item
 * tap, the menu and the confirm callbacks. On launch or on a new intent it may offer a dialog
 * inviting a parent. It reloads on two event-bus events and shows a dialog for certain plan
 * reminder pushes.
 */
package com.miratia.client.parentfund.plan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.UserPlanResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.ParentFundShareHelper;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.MenuDialog.MenuItem;
import com.miratia.client.parentfund.plan.MenuDialog.MenuListDialog;
import com.miratia.client.parentfund.plan.MenuDialog.OnMenuItemClickListener;
import com.miratia.client.parentfund.plan.PlanNetworkManager;
import com.miratia.client.parentfund.plan.adapter.PlanListAdapter;
import com.miratia.client.parentfund.plan.adapter.PlanListBaseAdapter;
import com.miratia.client.parentfund.widget.inviteParentDialog.InviteParentDialog;
import com.miratia.client.parentfund.widget.inviteParentDialog.OnInviteParentDialogClickListner;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListActivity extends PlanBaseListActivity<UserPlan, UserPlanResp> implements OnMenuItemClickListener, PlanListAdapter.OnClickFinishListener{


    /**
     * Header views, filled from each successful refresh; mTotalCount is the server's plan total
     * and is decremented locally after each delete or finish.
     */
    private TextView mCofferAmount;
	private TextView mPlanCount;
	private View mBtnAddPlan;
	private int mTotalCount;

	/**
	 * Plan chosen by the last item tap or finish button; read later by the menu and confirm
	 * callbacks, so those must run after a selection.
	 */
	private UserPlan mCurrentPlan;
	private PushMessage loadingPushMessage;
	private MenuListDialog mMenuDialog;
	private InviteParentDialog mInviteParentDialog;
	/**
	 * Remembers the "never remind" toggle of the invite dialog until it is confirmed or cancelled.
	 */
	private boolean mIsClickNeverRemind = false;

	
	/**
	 * Every newIntent overload wraps its extras in a Bundle under the key "data", which
	 * initExtraData and onNewIntent read back.
	 */
	public static Intent newIntent(){
		return newIntent(new Bundle());
	}
	
	public static Intent newIntent(boolean needShowInvitation){
		Bundle bundle = new Bundle();
		bundle.putBoolean("extra_need_show_invitation", needShowInvitation);
		return newIntent(bundle);
	}
	
	public static Intent newIntent(Bundle bundle){
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),PlanListActivity.class);
		intent.putExtra("data", bundle);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The confirm helpers below can receive their listeners here because field initializers,
		// including the two listener fields at the end of the class, run when the instance is
		// constructed, before onCreate.
		initExtraData();
		if(mAdapter instanceof PlanListAdapter){
			((PlanListAdapter) mAdapter).setOnClickFinishListener(this);
		}
		mDeleteConfirmHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.delete_plan_confirm), mDeleteConfirmDialogListener);
		mFinishConfirmHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.finish_plan_confirm), mFinishConfirmDialogListener);
	}

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_plan_list;
	}
	
    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews so that mList already exists; the footer is inflated against
        // mList without being attached, then added as a list footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.plan_list_place_holder_footer,mList,false);
        mList.addFooterView(footerView);
    }

	@Override
	protected void initExtraViews() {
		mCofferAmount = (TextView) $(R.id.coffer_amount);
		mPlanCount = (TextView) $(R.id.plan_count);
		mBtnAddPlan = $(R.id.btn_add_plan);
		mBtnAddPlan.setOnClickListener(this);
		// The content view is shown here; onRefreshSuccess later switches to the empty or error
		// view if needed.
		showData();
	}
	
	@Override
	protected void initExtraData() {
		super.initExtraData();
		Bundle bundle = getIntent().getBundleExtra("data");
		
        // A missing or wrongly typed extra falls back to PushMessage.getNotInstance(), so
        // loadingPushMessage is never null.
        Serializable serializable = bundle.getSerializable("extra_pushmessage");
        if(serializable != null && serializable instanceof PushMessage){        	
        	loadingPushMessage = (PushMessage) serializable;
        }else{
        	loadingPushMessage = PushMessage.getNotInstance();
        }
        
		// The invite dialog appears only when all three hold: the caller asked for it, the stored
		// preference is still true (default true when never set), and the user has no parent id.
		boolean needShowInvitation = bundle.getBoolean("extra_need_show_invitation");
		boolean datasInShare = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(),"PREFERENCE_SHOW_PARENT_INVITE", true);
		boolean parentName = TextUtils.isEmpty(PreferencesUtils.getUserInfo().getParentId());
		if(needShowInvitation && datasInShare && parentName){
			showInviteParentDialog();
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles its shared views first; only clicks it does not consume reach the
		// action-bar and add-plan branches.
		if(super.handleClick(v)){
			return;
		}else if(v == mActionbarRight){
			gotoPlanHistoryList();
		}else if(v == mBtnAddPlan){
			gotoCreatePlan();
		}
	}

	private void gotoPlanHistoryList() {
		Intent intent = PlanHistoryListActivity.newIntent();
		mMicroApplicationContext.startActivity(mApp, intent);
	}

	private void gotoCreatePlan() {
		Intent intent = PlanCreateActivity.newIntent();
			mMicroApplicationContext.startActivity(mApp, intent);
	}
	
	private void gotoEditPlan(){
		Intent newIntent = PlanCreateActivity.newIntent(mCurrentPlan);
		mMicroApplicationContext.startActivity(mApp, newIntent);
	}

	/**
	 * A new dialog is created on each call; the listener keeps mIsClickNeverRemind in step with
	 * the toggle, and both buttons dismiss and, if the toggle is on, turn the invitation off
	 * before any navigation.
	 */
	private void showInviteParentDialog(){
		mInviteParentDialog = InviteParentDialog.newInstance();
		mInviteParentDialog.setMsg(getString(R.string.invite_parent));
		mInviteParentDialog.setCancleText(getString(R.string.wait_for_sometime));
		mInviteParentDialog.setConfirmText(getString(R.string.go_to_invite));
		mInviteParentDialog.setOnInviteParentDialogClickListner(new OnInviteParentDialogClickListner() {
			
			@Override
			public void onNeverRemind() {
				mIsClickNeverRemind = true;
			}
			@Override
			public void onRemind() {
				mIsClickNeverRemind = false;
			}
			@Override
			public void onClickConfirm() {
				mInviteParentDialog.dismiss();
				if(mIsClickNeverRemind){
					disableHintInvitation();
				}
				skipToInviteActivity();
			}
			@Override
			public void onClickCancle() {
				mInviteParentDialog.dismiss();
				if(mIsClickNeverRemind){
					disableHintInvitation();
				}
			}
		});
		mInviteParentDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
	}
	
	private void skipToInviteActivity(){
		// The invitation page receives an encrypted value from H5DESUtils as its secret query
		// parameter.
		String url = SLBUrl.PARENTFUND_INVITATION_URL + "?secret=" + H5DESUtils.encrytorParentFundShareUrl();
		H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), url,getString(R.string.invite_parent_title));
	}
	
	private void disableHintInvitation(){
        final UserInfo userInfo = PreferencesUtils.getUserInfo();
		// The local preference is cleared before the server call, so the dialog stops appearing on
		// this device whatever the RPC returns; the RPC callbacks take no action.
		PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(),"PREFERENCE_SHOW_PARENT_INVITE", false);
		ParentFundRpcService.disableHintInvitation(new OnRpcListner<Response>(){

			@Override
			public void onExecuteStart() {
				
			}
			@Override
			public void onExecuteFinish(Response response) {
				
			}
			@Override
			public void onNetErrorListner() {
				
			}
		}, userInfo.getCustToken());
	}
	
	private void showMenuDialog(){
		// The menu is built once and reused; its items do not depend on the plan, since each
		// handler reads mCurrentPlan when clicked.
		if(mMenuDialog == null){
			mMenuDialog = MenuListDialog.getInstance();
			mMenuDialog.create(this, buildMenuItemList());
			mMenuDialog.setOnMenuItemClickListener(this);
		}
		mMenuDialog.show();
	}
	
	private List<MenuItem> buildMenuItemList(){
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		// The ids 1001 to 1004 are matched in onMenuItemClick, so the ids here and there must be
		// changed together.
		MenuItem editMenu = new MenuItem(1001, getString(R.string.edit));
		MenuItem deleteMenu = new MenuItem(1002, getString(R.string.delete));
		MenuItem finishMenu = new MenuItem(1003, getString(R.string.finish));
		MenuItem shareMenu = new MenuItem(1004, getString(R.string.share_to_parents));
		menuItems.add(editMenu);
		menuItems.add(deleteMenu);
		menuItems.add(finishMenu);
		menuItems.add(shareMenu);
		return menuItems;
	}

    @Override
    protected PlanListBaseAdapter generateAdapter(Context context) {
        return new PlanListAdapter(this);
    }

    @Override
    protected void requestListData(final int page,boolean isLoadMore, OnRpcListner<UserPlanResp> listner) {
       // Pages are requested with a fixed size of 10, the same size onLoadMoreSuccess uses to
       // detect the last page.
       PlanNetworkManager.getSingleton().queryOngoingPlans(listner, page, 10);
    }

    @Override
    protected void onRefreshSuccess(UserPlanResp resp) {
        if(resp!=null){
            // Only a retCode of this exact string takes the data path; any other code or a null
            // response shows the error view with a toast.
            if("000000".equals(resp.retCode)){
				mCofferAmount.setText(String.format(Locale.CHINESE,getString(R.string.amount_with_cny),resp.totalAssets));
                // A refresh replaces the whole list and scrolls back to the top.
                mAdapter.clear();
                mAdapter.addAll(resp.userPlanList);
                mAdapter.notifyDataSetChanged();
                mList.setSelection(0);
                mTotalCount = resp.planNumber;
                colorTotalCount();
				// Paging is closed when the loaded rows reach the server total, e.g. planNumber 25
				// with 10 rows loaded keeps pull-to-load on, while planNumber 7 with 7 rows turns
				// it off.
				if (mAdapter.getCount() >= mTotalCount) {
					mAllDataLoaded = true;
					mList.setRefreshToBottom();
					mList.setPullLoadEnable(false);
				} else {
					mAllDataLoaded = false;
					mList.setRefreshNormal();
					mList.setPullLoadEnable(true);
				}
				if (mAdapter.getCount() > 0) {
					showData();
				} else {
					showEmpty();
				}
                mActionbarRight.setClickable(true);

            }else{
                showError();
                ToastUtil.showMsg(resp.retMsg);
            }
        }else{
            showError();
            ToastUtil.showMsg(getString(R.string.server_error));
        }
        // The refresh indicator is hidden on every outcome, including errors.
        if(mRefreshLayout.isRefreshVisible()){
            mRefreshLayout.setRefreshing(false);
        }
    }

	private void colorTotalCount() {
		String plans = "" + mTotalCount;
		// The count is formatted into a resource string and only its first plans.length()
		// characters are colored, e.g. a total of 12 colors two characters.
		SpannableString ss = new SpannableString(String.format(Locale.CHINESE,getString(R.string.running_plan_count), plans));
		ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.parent_header_text_bg)), 0, plans.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		mPlanCount.setText(ss);
	}

    @Override
    protected void onLoadMoreSuccess(UserPlanResp resp) {
        if(resp!=null){
            if("000000".equals(resp.retCode)){
                mAdapter.addAll(resp.userPlanList);
                mAdapter.notifyDataSetChanged();

                // A page shorter than 10 is taken as the last one, e.g. 25 plans load as 10, 10
                // and 5, and the page of 5 ends paging; the total count is not refreshed here.
                if(resp.userPlanList.size() < 10){
                    mAllDataLoaded = true;
                    mList.setRefreshToBottom();
                    mList.setPullLoadEnable(false);
                }
                mList.stopLoadMore();
            }else{
                showError();
                ToastUtil.showMsg(resp.retMsg);
            }
        }else{
            showError();
            ToastUtil.showMsg(getString(R.string.server_error));
        }
    }
    
	//以下方法处理计划操作菜单的响应逻辑

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        int menuId = menuItem.getMenuId();
        if (menuId == 1001) {
            gotoEditPlan();
        } else if (menuId == 1002) {
            mDeleteConfirmHelper.show();
        } else if (menuId == 1003) {
            mFinishConfirmHelper.show();
        } else if (menuId == 1004) {
            // Sharing uses mCurrentPlan directly, while edit, delete and finish also depend on it
            // through gotoEditPlan and the confirm listeners.
            ParentFundShareHelper.sharePlan(this, mCurrentPlan.planId,mShareActionListener);
        }
    }
  
    @Override
    public void onPlanListItemClick(UserPlan item, int position) {
        // The item passed in is replaced by the adapter's item at that position, and a null result
        // is ignored without opening the menu.
        item = mAdapter.getItem(position);
        if(item != null){
            mCurrentPlan = item;
            showMenuDialog();
        }
    }

    @Override
    public void onClickFinish(UserPlan userPlan, int position) {
        // The item's finish button sets the plan and opens the same confirm dialog as the menu's
        // finish entry.
        mCurrentPlan = userPlan;
        mFinishConfirmHelper.show();
    }
    
    /**
     * Holds the plan id from when the request was sent, so a later change of mCurrentPlan cannot
     * make the reply remove a different row.
     */
    private class DeletePlanListenerOnRpcListner implements OnRpcListner<Response> {
        private int planId;
        
        public DeletePlanListenerOnRpcListner(int planId){
            this.planId = planId;
        }

        @Override
        public void onExecuteStart() {
        }

        @Override
        public void onExecuteFinish(Response response) {
            if(response != null){
            	if("000000".equals(response.retCode)){
            		mAdapter.removePlanById(planId);
            		mAdapter.notifyDataSetChanged();
            		// The local total is decremented instead of refetched, so the header count and
            		// the empty view follow the removal at once.
            		mTotalCount--;
            		colorTotalCount();
            		if (mTotalCount == 0) {
            			showEmpty();
            		}
            		//当前已加载的计划已清空但仍有剩余计划时重新加载
            		if (mAdapter.getData().size() == 0 && mTotalCount>0) {
            			loadData(false, false);
            		}
            		// A non-empty pointsNotifyMsg suppresses the success toast, and also the error
            		// toast on a failed code.
            		if (TextUtils.isEmpty(response.pointsNotifyMsg)) {
            			ToastUtil.showMsg(getString(R.string.delete_plan_succeed));
            		}
            	}else{
            		if (TextUtils.isEmpty(response.pointsNotifyMsg)) {
            			ToastUtil.showMsg(getString(R.string.server_error));
            		}
            	}
            }else{
				ToastUtil.showMsg(getString(R.string.server_error));
            }
        }

        @Override
        public void onNetErrorListner() {
            
        }
    }

    /**
     * Mirrors the delete listener for the finish request: same list and count updates, with its
     * own success message.
     */
    private class FinishPlanListenerOnRpcListner implements OnRpcListner<Response> {
        private int planId;

        public FinishPlanListenerOnRpcListner(int planId) {
            this.planId = planId;
        }

        @Override
        public void onExecuteStart() {
        }

        @Override
        public void onExecuteFinish(Response response) {
            if (response != null) {
                if ("000000".equals(response.retCode)) {
                    mAdapter.removePlanById(planId);
                    mAdapter.notifyDataSetChanged();
                    mTotalCount--;
                    colorTotalCount();
                    if (mTotalCount == 0) {
                        showEmpty();
                    }
                    // 当前已加载的计划已清空但仍有剩余计划时重新加载
                    if (mAdapter.getData().size() == 0 && mTotalCount > 0) {
                        loadData(false, false);
                    }
                    if (TextUtils.isEmpty(response.pointsNotifyMsg)) {
                        ToastUtil.showMsg(getString(R.string.finish_plan_succeed));
                    }
                } else {
                    if (TextUtils.isEmpty(response.pointsNotifyMsg)) {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
            } else {
                ToastUtil.showMsg(getString(R.string.server_error));
            }
        }

        @Override
        public void onNetErrorListner() {

        }
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent; the stored push message is not
		// reread here, only the invite check is repeated.
		setIntent(intent);
		Bundle bundle = intent.getBundleExtra("data");
        boolean needShowInvitation = bundle.getBoolean("extra_need_show_invitation");
        boolean datasInShare = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true);
        boolean parentName = TextUtils.isEmpty(PreferencesUtils.getUserInfo().getParentId());
        if(needShowInvitation && datasInShare && parentName){
            showInviteParentDialog();
        }
	}
	
    //订阅计划列表可能会变化的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListChanged(final EventBusUtils.CommonEvent event) {
        // Either of these two event ids triggers a reload; all other events are ignored.
        switch (event.id) {
            case 1015:
            case 1016:
                loadData(false, false);
                break;
        }
    }

    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        // The fallback message set by initExtraData returns true here without showing anything.
        if(pushMessage.isNotInstance()){
            return true;
        }else if("FilialPlan".equals(pushMessage.getMoudleName())
                && ("TimingRemind".equals(pushMessage.getMoudleEvent())
                || "UnfinishedRemind".equals(pushMessage.getMoudleEvent()))){
            // Time-based and unfinished reminders for plans show an alert built from the push's
            // title and content, with null content replaced by an empty string; the dialog is
            // shown only if a fragment manager is available.
            MiratiaAlertDialog planDialog = new MiratiaAlertDialog();
			planDialog.setCannable(false);
        	String dialogContent = pushMessage.getContent();
			if(dialogContent == null){
				dialogContent = "";
			}
            planDialog.setContent(pushMessage.getTitle(), dialogContent);
			planDialog.setShowButton(false, true);
            planDialog.setConfirmText(getString(R.string.confirm));
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                planDialog.show(fm, "notificationFragment");
            }
            return true;
        }else{
            // Every other push is left to the base class.
            return super.refreshWhenReceivePush(pushMessage);
        }
    }
	
	/**
	 * Built in onCreate with this field's listener; confirming deletes the plan held in
	 * mCurrentPlan at that moment.
	 */
	private ConfirmAlertDialogHelper mDeleteConfirmHelper;
	private OnAlertDialogClickListner mDeleteConfirmDialogListener = new OnAlertDialogClickListner() {
		
		@Override
		public void onClickConfirm() {
			PlanNetworkManager.getSingleton().deletePlan(new DeletePlanListenerOnRpcListner(mCurrentPlan.planId), mCurrentPlan.planId);
		}
		
		@Override
		public void onClickCancle() {
			
		}
	};

	/**
	 * Used both by the finish menu entry and by an item's finish button; confirming completes
	 * mCurrentPlan.
	 */
	private ConfirmAlertDialogHelper mFinishConfirmHelper;
	private OnAlertDialogClickListner mFinishConfirmDialogListener = new OnAlertDialogClickListner() {

		@Override
		public void onClickConfirm() {
			PlanNetworkManager.getSingleton().completePlan(new FinishPlanListenerOnRpcListner(mCurrentPlan.planId),
					mCurrentPlan.planId);
		}

		@Override
		public void onClickCancle() {

		}
	};

}
