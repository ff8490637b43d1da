/*
 * Shows the signed-in user's message notices in a pull-to-refresh list and hands a tapped notice
 * to the skip manager. onCreate wires the views first and only then loads the stored user and
 * fires the first request, because requestMessageData uses the refresh layout, the list and the
 * user token. Each request, whether from startup, a pull or a tap on the empty view, replaces the
 * whole list. A non-empty result goes to a lazily created adapter, an empty one clears it and
 * shows the empty view, and failures only show a toast. The refresh spinner is stopped on every
 * completion path.
 */
package com.miratia.client.lovefund.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.message.MessageNotice;
import com.miratia.app.ifinance.share.resp.MessageNoticeResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.message.adapter.MessageListAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends LoveFundBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private ImageView imgBack;
    private THRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private List<MessageNotice> data;
    private MessageListAdapter messageListAdapter;
    private View layoutNoContent;
    private UserInfo userInfo;

    /**
     * Builds the launch intent from the application context, so callers need no Activity of their
     * own.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), MessageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
        // Posts event code 1017 on the event bus once the screen is built and the first load has
        // been started.
        EventBusUtils.post(1017);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        swipeRefreshLayout = (THRefreshLayout) $(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMessageData();
            }
        });
        listView = (ListView) $(R.id.listView);
        listView.setOnItemClickListener(this);
        // Tapping the empty-state view retries the same request as a pull-to-refresh.
        layoutNoContent = $(R.id.layoutNoContent);
        layoutNoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMessageData();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Read once here, and every later refresh reuses this user's token, so this must run
        // before any refresh can fire.
        userInfo = PreferencesUtils.getUserInfo();
        requestMessageData();
    }

    private void requestMessageData() {
        // Requests notices with the user's token and the fixed arguments 1 and Integer.MAX_VALUE;
        // results arrive through the listener below.
        MessageRpcService.requestLoveMsg(userInfo.getCustToken(), 1, Integer.MAX_VALUE, new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                // The spinner is turned on only when it is not already showing, as it is for a
                // request started by a pull.
                if (!swipeRefreshLayout.isRefreshVisible()) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onExecuteFinish(Object object) {
                MessageNoticeResp messageNoticeResp = (MessageNoticeResp) object;
                // Only a non-null response whose retCode equals this constant counts as success;
                // anything else goes to the toast branch and leaves the current list and data as
                // they were.
                if (messageNoticeResp != null && "000000".equals(messageNoticeResp.retCode)) {
                    data = messageNoticeResp.getMsgNoticeList();
                    // An empty successful list clears the adapter and shows the empty view.
                    if (!ListUtils.isEmpty(data)) {
                        // The adapter is created and attached on the first non-empty result, so
                        // until then the list has no adapter at all.
                        if (messageListAdapter == null) {
                            messageListAdapter = new MessageListAdapter(MessageActivity.this);
                            listView.setAdapter(messageListAdapter);
                        }
                        // The adapter now holds the same list object as data, which onItemClick
                        // indexes by row position.
                        messageListAdapter.setData(data);
                        messageListAdapter.notifyDataSetChanged();
                        if (layoutNoContent.getVisibility() == View.VISIBLE) {
                            layoutNoContent.setVisibility(View.GONE);
                        }
                    } else {
                        if (messageListAdapter != null) {
                            messageListAdapter.setData(new ArrayList<MessageNotice>());
                            messageListAdapter.notifyDataSetChanged();
                        }
                        layoutNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (messageNoticeResp != null) {
                        ToastUtil.showMsg(messageNoticeResp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
                // Reached after both the success and the error branch, so the spinner stops
                // whatever the response was.
                if (swipeRefreshLayout.isRefreshVisible()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNetErrorListner() {
                if (swipeRefreshLayout.isRefreshVisible()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Marks the result as OK for whoever started this screen before the normal back handling
        // runs.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position doubles as the index into data, and positions at or beyond its size are
        // ignored.
        if (i < data.size()) {
            H5AndNativeSkipManager.getInstance().lovefundMsgSkip(data.get(i));
        }
    }
}
