/*
 * Lists the user's completed plans on top of a generic paged list base. It fetches pages of 10 and
 * keeps the server-reported total, which decides when paging stops and supplies the highlighted
 * count label. Tapping a row stores it as the current plan and opens a menu to delete or share it.
 * Delete goes through a confirm dialog and an RPC whose callback removes the row and adjusts the
 * total. The right action-bar button shares every completed plan after confirmation, or shows a
 * notice dialog when no rows are loaded.
 */
package com.miratia.client.parentfund.plan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.UserPlanResp;
import com.miratia.client.parentfund.app.ParentFundShareHelper;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.MenuDialog.MenuItem;
import com.miratia.client.parentfund.plan.MenuDialog.MenuListDialog;
import com.miratia.client.parentfund.plan.MenuDialog.OnMenuItemClickListener;
import com.miratia.client.parentfund.plan.PlanNetworkManager;
import com.miratia.client.parentfund.plan.adapter.PlanHistoryListAdapter;
import com.miratia.client.parentfund.plan.adapter.PlanListBaseAdapter;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方案历史list
 */

public class PlanHistoryListActivity extends PlanBaseListActivity<UserPlan, UserPlanResp> implements OnMenuItemClickListener{

    /**
     * Label showing the total; colorTotalCount fills it and highlights the number.
     */
    private TextView mFinishedPlanCount;

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PlanHistoryListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener fields are instance initializers, which run at construction before
        // onCreate, so they are already non-null when passed here.
        mDeleteConfirmHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.delete_plan_confirm), mDeleteConfirmDialogListener);
        mNoPlanConfirmHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.no_finished_plan_to_share), mNoPlanConfirmDialogListener);
        mNoPlanConfirmHelper.setShowButton(false, true);
        mShareAllConfirmHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.share_finished_plan_to_parents), mShareAllConfirmListener);
    }

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_plan_list_history;
    }

    @Override
    protected void initExtraViews() {
        mFinishedPlanCount = (TextView) $(R.id.plan_finish_count);
        showData();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the first chance at the click; if it handled it, nothing more
        // happens.
        if(super.handleClick(v)) return;

        if(v == mActionbarRight) {
            // The choice uses the rows currently in the adapter, not mTotalCount.
            if(mAdapter.getCount() == 0) {
                mNoPlanConfirmHelper.show();
            }else {
                mShareAllConfirmHelper.show();
            }

        }
    }

    @Override
    protected PlanListBaseAdapter generateAdapter(Context context) {
        return new PlanHistoryListAdapter(this);
    }

    @Override
    protected void requestListData(int page, boolean refresh, OnRpcListner<UserPlanResp> listener) {
        // The page size of 10 must match the "fewer than 10" end-of-data check in
        // onLoadMoreSuccess.
        PlanNetworkManager.getSingleton().queryCompletedPlans(listener, page, 10);
    }

    @Override
    protected void onRefreshSuccess(UserPlanResp response) {
        if(response != null) {
            if("000000".equals(response.retCode)) {
                // A refresh replaces every row instead of appending.
                mAdapter.clear();
                mAdapter.addAll(response.userPlanList);
                mAdapter.notifyDataSetChanged();
                // The server total drives paging: with 25 plans and 10 rows loaded, loading stays
                // enabled; once the adapter holds at least 25 rows, pull-to-load is turned off.
                mTotalCount = response.planNumber;
                colorTotalCount();
                if(mAdapter.getCount() >= mTotalCount) {
                    mAllDataLoaded = true;
                    mList.setRefreshToBottom();
                    mList.setPullLoadEnable(false);
                }else {
                    mAllDataLoaded = false;
                    mList.setRefreshNormal();
                    mList.setPullLoadEnable(true);
                }
                if(mAdapter.getCount() > 0) {
                    showData();
                }else {
                    showEmpty();
                }
                // The share button becomes clickable again only after a successful refresh.
                mActionbarRight.setClickable(true);
            }else {
                showError();
                ToastUtil.showMsg(response.retMsg);
            }
        }else {
            showError();
            ToastUtil.showMsg(getString(R.string.server_error));
        }
        // The refresh spinner is stopped on the success, error-code and null-response paths alike.
        if(mRefreshLayout.isRefreshVisible()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onLoadMoreSuccess(UserPlanResp response) {
        if(response != null) {
            if("000000".equals(response.retCode)) {
                mAdapter.addAll(response.userPlanList);
                mAdapter.notifyDataSetChanged();
                // A short page marks the end: 25 plans arrive as pages of 10, 10 and 5, and the
                // third page stops further loading.
                if(response.userPlanList.size() < 10) {
                    mAllDataLoaded = true;
                    mList.setRefreshToBottom();
                    mList.setPullLoadEnable(false);
                }
                mList.stopLoadMore();
            }else {
                showError();
                ToastUtil.showMsg(response.retMsg);
            }
        }else {
            showError();
            ToastUtil.showMsg(getString(R.string.server_error));
        }
    }

    /**
     * The row last tapped. Item clicks set it, and the delete confirmation and the share menu
     * entry read it.
     */
    private UserPlan mCurrentPlan;


    private ConfirmAlertDialogHelper mDeleteConfirmHelper;

    private OnAlertDialogClickListner mDeleteConfirmDialogListener = new OnAlertDialogClickListner() {
        @Override
        public void onClickConfirm() {
            // Passing the id into the listener fixes which plan the callback removes, even if
            // another row is tapped before the reply.
            PlanNetworkManager.getSingleton().deletePlan(new DeletePlanListenerOnRpcListner(mCurrentPlan.planId), mCurrentPlan.planId);
        }

        @Override
        public void onClickCancle() {

        }
    };

    // 分享所有已完成
    private OnAlertDialogClickListner mShareAllConfirmListener = new OnAlertDialogClickListner() {
        @Override
        public void onClickConfirm() {
            ParentFundShareHelper.sharePlanList(PlanHistoryListActivity.this, mShareActionListener);
        }

        @Override
        public void onClickCancle() {

        }
    };

    private ConfirmAlertDialogHelper mShareAllConfirmHelper;

    /**
     * Server-reported number of completed plans, lowered locally after each successful delete.
     */
    private int mTotalCount;

    private ConfirmAlertDialogHelper mNoPlanConfirmHelper;
    private OnAlertDialogClickListner mNoPlanConfirmDialogListener = new OnAlertDialogClickListner() {
        @Override
        public void onClickConfirm() {

        }

        @Override
        public void onClickCancle() {

        }
    };

    private MenuListDialog mMenuDialog;



    /**
     * The dialog is built once and reused, since its menu entries never change.
     */
    private void showMenuDialog() {
        if(mMenuDialog ==null) {
            mMenuDialog = MenuListDialog.getInstance();
            mMenuDialog.create(this, buildMenuItemList());
            mMenuDialog.setOnMenuItemClickListener(this);
        }
        mMenuDialog.show();
    }

    private List<MenuItem> buildMenuItemList() {
        List<MenuItem> menuItemList = new ArrayList<>();
        // Ids 1002 and 1004 must match the ones onMenuItemClick checks.
        MenuItem deleteItem = new MenuItem(1002, getString(R.string.delete));
        MenuItem shareToParentsItem = new MenuItem(1004, getString(R.string.share_to_parents));

        menuItemList.add(deleteItem);
        menuItemList.add(shareToParentsItem);
        return menuItemList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
    }

    @Override
    public void onPlanListItemClick(UserPlan plan, int position) {
        // The row is read from the adapter by position, not from the plan argument; a null row
        // opens no menu.
        UserPlan data = mAdapter.getItem(position);
        if(data != null) {
            mCurrentPlan = data;
            showMenuDialog();
        }
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        int id = item.getMenuId();
        if(id == 1002) {
            mDeleteConfirmHelper.show();
        }else if(id == 1004) {
            // Shares only the plan stored by the last item click.
            ParentFundShareHelper.sharePlan(this, mCurrentPlan.planId, mShareActionListener);
        }
    }

    private class DeletePlanListenerOnRpcListner implements OnRpcListner<Response> {
        /**
         * Plan id captured when the delete starts, used to find the row to remove.
         */
        private int planId;

        public DeletePlanListenerOnRpcListner(int planId) {
            this.planId = planId;
        }

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(Response response) {
            if(response != null) {
                if("000000".equals(response.retCode)) {
                    // Removal by id rather than position removes the right row even if the list
                    // changed while the request ran.
                    mAdapter.removePlanById(planId);
                    mAdapter.notifyDataSetChanged();
                    mTotalCount--;
                    colorTotalCount();
                    // A total that drops from 1 to 0 switches to the empty state.
                    if(mTotalCount == 0) {
                        showEmpty();
                    }
                    // If every loaded row was deleted but the total is still positive, for example
                    // 15, the list asks for data again instead of staying blank.
                    if(mAdapter.getData().size() == 0) {
                        if(mTotalCount > 0) {
                            loadData(false, false);
                        }
                    }
                    // The success toast is suppressed when the response carries a points message.
                    if(TextUtils.isEmpty(response.pointsNotifyMsg)) {
                        ToastUtil.showMsg(getString(R.string.delete_plan_succeed));
                    }
                }else {
                    if(TextUtils.isEmpty(response.pointsNotifyMsg)) {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
            }else {
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        }

        @Override
        public void onNetErrorListner() {

        }
    }

    private void colorTotalCount() {
        // With mTotalCount 12, count is "12", and the span below colors characters 3 to 5
        // (exclusive).
        String count = "" + mTotalCount;
        String text = String.format(Locale.CHINESE, getString(R.string.finished_plan_count), count);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.parent_header_text_bg));
        // The fixed start index 3 requires the format string to have exactly three characters
        // before the number placeholder. Otherwise the wrong characters are colored.
        spannableString.setSpan(span, 3, 3+count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mFinishedPlanCount.setText(spannableString);

    }

}
