/*
 * Pay-channel picker configured by a ChannelHelper passed as a serializable "data" extra, which
 * sets the title bar colours, title text, back icon and whether the add button and tip show. A
 * ChannelPresenter loads the channel list and calls back through the ChannelContract.View methods.
 * A list item click goes to presenter.selectChannel. selectedChannel marks the item, posts it as
 * event 1020, returns it as the result and finishes. The activity stays registered on the event
 * bus from onCreate to onDestroy, and reloads the list with fresh user info on events 1024 and
 * 1021.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.ThBuyPayChannelAdapter;
import com.miratia.client.thcommonui.api.channel.contract.ChannelContract;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPayChannelClickListener;
import com.miratia.client.thcommonui.api.channel.presenter.ChannelPresenter;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 支付列表界面
 */

public class ThBuyPayChannelChooseActivity extends MiratiaBaseActivity implements View.OnClickListener, ChannelContract.View {

    private MiratiaImageView backIv;
    private MiratiaTextView titleTv;
    private MiratiaTextView addTv;

    private ListView listView;
    private View footerView;
    private MiratiaTextView tipTv;
    private ThBuyPayChannelAdapter adapter;

    /**
     * Set only from the intent extra. initViewData, the item listener and onEvent all use it and
     * mPresenter, so the activity must be started through newIntent.
     */
    private ChannelHelper mHelp;
    /**
     * Read from preferences again on every bus event, so reloads use the latest user data.
     */
    private UserInfo userInfo;
    private MiratiaLoadingDialog loadingDialog;
    private ChannelPresenter mPresenter;

    private View titleView;

    /**
     * ChannelHelper is Serializable, as initExtraData casts it back from getSerializableExtra
     * under the same "data" key.
     */
    public static Intent newIntent(ChannelHelper help) {
        Context c = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(c, ThBuyPayChannelChooseActivity.class);
        intent.putExtra("data", help);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_buypay_channel_choose);
        // Registered before the views are built and kept until onDestroy, so list refreshes can
        // arrive during setup.
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        userInfo = PreferencesUtils.getUserInfo();
        if (getIntent() != null) {
            mHelp = (ChannelHelper) getIntent().getSerializableExtra("data");
            // Created once here and shared by the item listener, initViewData and onEvent.
            mPresenter = new ChannelPresenter(this, this, mHelp);
        }
    }

    @Override
    protected void initViews() {
        int id = R.id.title_view;
        titleView = $(id);
        backIv = (MiratiaImageView) $(R.id.back_iv);
        backIv.setOnClickListener(this);
        titleTv = (MiratiaTextView) $(R.id.title_tv);
        addTv = (MiratiaTextView) $(R.id.add_tv);
        addTv.setOnClickListener(this);

        listView = (ListView) $(R.id.listView);
        // Inflated with no parent. tip_tv and add_view are looked up in the footer, not the
        // activity layout, and the footer is added before setAdapter.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_card_list_footer, null);
        tipTv = (MiratiaTextView) footerView.findViewById(R.id.tip_tv);
        footerView.findViewById(R.id.add_view).setOnClickListener(this);
        listView.addFooterView(footerView);

        adapter = new ThBuyPayChannelAdapter(this);
        listView.setAdapter(adapter);

        // A click only hands the item to the presenter, which decides what follows.
        adapter.setOnBankCardSelectedListener(new OnPayChannelClickListener() {
            @Override
            public void onPayChannelClick(BankCardInfo item) {
                mPresenter.selectChannel(item);
            }
        });
    }

    @Override
    protected void initViewData() {
        // A value of 0 means "not set", so a fully transparent colour can't be requested this way.
        if (mHelp.getTitleBgColor() != 0) {
            titleView.setBackgroundColor(mHelp.getTitleBgColor());
        }
        if (mHelp.getTitleTextColor() != 0) {
            titleTv.setTextColor(mHelp.getTitleTextColor());
            addTv.setTextColor(mHelp.getTitleTextColor());
        }
        // An empty title keeps the layout's default text.
        if (!StringUtils.isEmpty(mHelp.getTitleText())) {
            titleTv.setText(mHelp.getTitleText());
        }
        if (mHelp.getTitleIco() != null) {
            backIv.setImageBitmap(mHelp.getTitleIco());
        }
        if (!mHelp.isNeedAddBtn()) {
            addTv.setVisibility(View.GONE);
        }
        if (!mHelp.isNeedTip()) {
            tipTv.setVisibility(View.GONE);
        }

        // The presenter loads data only after the title bar is configured.
        mPresenter.initViewData(userInfo);
    }

    @Override
    public void onClick(View v) {
        if (backIv == v) {
            onBackPressed();
        } else if (v.getId() == R.id.add_view) {
            // The footer entry and the title add button open the same property bundle with the
            // same fixed code.
            PropertySkipInterface.toPropertyBundle(getActivityApplication().getAppId(), 7);
        } else if (v.getId() == R.id.add_tv) {
            PropertySkipInterface.toPropertyBundle(getActivityApplication().getAppId(), 7);
        }
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused. Showing it only when it isn't already showing
        // makes repeated calls harmless.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void toastError(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void refreshList(BankCardInfo currentChannel, List<BankCardInfo> channelList) {
        adapter.setSelectChannel(currentChannel);
        adapter.setData(channelList);
    }

    @Override
    public void refreshYebAssets(double yebAsset) {
        adapter.setYebAssets(yebAsset);
    }

    /**
     * The chosen item is delivered two ways: as event 1020 with the item under "data" for bus
     * listeners, and as the RESULT_OK intent under "data" for a caller waiting for a result. The
     * activity then finishes.
     */
    @Override
    public void selectedChannel(BankCardInfo item) {
        adapter.setSelectChannel(item);

        Bundle data = new Bundle();
        data.putSerializable("data", item);
        EventBusUtils.post(1020, data);

        Intent intent = new Intent();
        intent.putExtra("data", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // User info is refreshed for every event, even ids that trigger no reload.
        userInfo = PreferencesUtils.getUserInfo();
        // Ids 1024 and 1021 both reload the channel list; any other id is ignored.
        if (event.id == 1024) {
            //添加银行卡成功，刷新列表
            mPresenter.getChannelList(userInfo);
        } else if (event.id == 1021) {
            mPresenter.getChannelList(userInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy matches the register in onCreate, so events keep arriving
        // while the activity is stopped in the background.
        EventBusUtils.unregister(this);
    }
}
