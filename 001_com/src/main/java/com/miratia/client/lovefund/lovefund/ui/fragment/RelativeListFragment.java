/*
 * Loads the invitation applications for the current user and shows them in a pull-to-refresh list.
 * loadInvitationList is the single entry point: it runs once when the activity is created and
 * again on each refresh. Before calling queryInvitationList it checks that the fragment is
 * attached, whether an adapter already exists, the login token and an in-flight flag. Each
 * successful response builds a new InvitationAdapter and stores the latest application time in
 * preferences. Tapping an item asks the host LoveCodeInvitationActivity to show its confirmation
 * dialog, except for the user's own application.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.love.LoveApply;
import com.miratia.app.ifinance.share.resp.LoveApplysResp;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.adapter.InvitationAdapter;
import com.miratia.client.lovefund.lovefund.ui.LoveCodeInvitationActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RelativeListFragment extends LoveFundBaseFragment implements
        InvitationAdapter.RecyclerClickListener,
        THSRefreshLayout.OnRefreshListener {

    private MiratiaVerticalRecyclerView recyclerView;
    private InvitationAdapter adapter;
    private View rootView;
    private THSRefreshLayout swipeRefreshLayout;
    private MiratiaTextView recyclerNoDataTextView;
    /**
     * True from the start of a request until its finish or network-error callback; blocks
     * overlapping requests.
     */
    private boolean loadingInvitationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_relative_list, container, false);
        initViews();
        return rootView;
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout = $(rootView, R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = $(rootView, R.id.recyclerView);
        recyclerNoDataTextView = (MiratiaTextView) $(rootView, R.id.recyclerNoDataTextView);
        // Stays hidden until a response shows the list is empty or the load failed.
        recyclerNoDataTextView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and refresh layout are attached before the first load, so the
        // callbacks can drive the spinner.
        recyclerView.setRefreshOnBottom(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshLayout(swipeRefreshLayout);

        loadInvitationList(true);
    }

    /**
     * 加载邀请列表
     * @param forcedLoad 当forcedLoad为true时，即使数据已经加载也请求服务器
     */
    public void loadInvitationList(boolean forcedLoad) {
        if(!isAdded()) {
            return;
        }

        // An adapter exists only after a successful non-empty load, so a non-forced call after
        // that makes no request.
        if(adapter != null && !forcedLoad) {
            return;
        }

        String custToken = PreferencesUtils.getUserInfo().getCustToken();
        if(StringUtils.isEmpty(custToken)) {
            // The spinner may have been started by a pull, and no callback will stop it on this
            // path.
            if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            ToastUtil.showMsg(getString(R.string.lovefund_bind_not_login));
            return;
        }

        // A second call during a pending request only stops the pull spinner and relies on the
        // first request's result.
        if(loadingInvitationList) {
            if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }
        loadingInvitationList = true;
        LoveFundRpcService.queryInvitationList(new OnRpcListner<LoveApplysResp>() {
            @Override
            public void onExecuteStart() {
                if(!isAdded()) {
                    return;
                }
                // The loading dialog is skipped while the pull spinner is showing, so two
                // indicators never appear together.
                if(!swipeRefreshLayout.isRefreshing())
                    showLoadingDialog();
                recyclerNoDataTextView.setVisibility(View.GONE);
            }

            @Override
            public void onExecuteFinish(LoveApplysResp resp) {
                dismissLoadingDialog();
                // The flag is reset before the attachment check, so a later call can load again
                // even when this result is discarded.
                loadingInvitationList = false;
                if(!isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if(resp == null) {
                    ToastUtil.showMsg(getString(R.string.lovefund_query_invitation_list_error));
                    recyclerNoDataTextView.setVisibility(View.VISIBLE);
                    return;
                }

                if(!"000000".equals(resp.retCode)) {
                    if(StringUtils.isEmpty(resp.retMsg)) {
                        ToastUtil.showMsg(getString(R.string.lovefund_query_invitation_list_error));
                    } else {
                        ToastUtil.showMsg(resp.retMsg);
                    }
                    recyclerNoDataTextView.setVisibility(View.VISIBLE);
                    return;
                }

                List<LoveApply> applyList = resp.loveApplies;
                // An empty list clears the old adapter's rows but keeps the adapter, so later
                // non-forced calls still return early.
                if(ListUtils.isEmpty(applyList)) {
                    recyclerNoDataTextView.setVisibility(View.VISIBLE);
                    if(adapter != null) {
                        adapter.clearData();
                    }
                    return;
                }

                // Holds the highest applyDate + applyTime seen so far; the comparison is plain
                // string order.
                String lastNotifyTime = PreferencesUtils.getString(getActivity(), "lovefund_notification_news_timer", "");
                List<InvitationAdapter.InvitationInfo> datas = new ArrayList<>(applyList.size());
                InvitationAdapter.InvitationInfo temp = null;
                int numOfNew = 0;
                for(LoveApply apply : applyList) {
                    temp = new InvitationAdapter.InvitationInfo();
                    temp.name = apply.applyName;
                    temp.headerUrl = apply.senderHeader;
                    temp.apply = apply;
                    datas.add(temp);
                    String currentTime = apply.applyDate + apply.applyTime;
                    // For example, with "0105" stored and items "0107", "0106", "0108": the first
                    // raises the value (count 1), "0106" does not, and "0108" raises it (count 2).
                    // "0108" is then stored. Only items that set a new maximum in list order are
                    // counted.
                    if (currentTime.compareTo(lastNotifyTime) > 0) {
                        ++numOfNew;
                        lastNotifyTime = currentTime;
                    }
                }
                // Written only when non-empty, so the stored value never becomes an empty string.
                if(!StringUtils.isEmpty(lastNotifyTime))
                    PreferencesUtils.putString(getActivity(), "lovefund_notification_news_timer", lastNotifyTime);

                // A fresh adapter on every success replaces the previous one in the view.
                adapter = new InvitationAdapter(getActivity(), datas, RelativeListFragment.this);
                recyclerView.setAdapter(adapter);
                recyclerNoDataTextView.setVisibility(View.GONE);
            }

            @Override
            public void onNetErrorListner() {
                loadingInvitationList = false;
                dismissLoadingDialog();
                if(!isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);

                // After a network error the current rows stay visible, and the empty text shows
                // only when there is nothing to display.
                if(adapter == null || adapter.getItemCount() == 0) {
                    recyclerNoDataTextView.setVisibility(View.VISIBLE);
                } else {
                    recyclerNoDataTextView.setVisibility(View.GONE);
                }

                if(isAdded()) {
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }
        }, custToken);
    }

    @Override
    public void onRefresh() {
        loadInvitationList(true);
    }

    @Override
    public void onInsideItemClick(InvitationAdapter.InvitationInfo info) {
        // Ignored when detached. An item whose appUserId equals the stored user's id gets an error
        // toast. Any other item passes its name, sender avatar URL and user id to the host's
        // confirmation dialog, and the click does nothing when the host is another activity type.
        final FragmentActivity activity = getActivity();
        if(!isAdded() || activity == null) {
            return;
        }
        //使用者不能爱基金自己
        if(info.apply.appUserId == PreferencesUtils.getUserInfo().getAppUserId()) {
            ToastUtil.showMsg(getString(R.string.load_love_bund_params_error));
            return;
        }
        //点击邀请条目，弹出确认按钮
        if (activity instanceof LoveCodeInvitationActivity) {
            ((LoveCodeInvitationActivity) activity).showCheckLoveFundDialog(info.name, info.apply.senderHeader, info.apply.appUserId);
        }
    }

}
