/*
 * Shows a display-only list of the Dx channel assets from the AssetsChannel stored in the shared
 * extra-data container under "data", titled as channels that cannot be redeemed. onCreate reads
 * the data, binds the views and then fills the list, in the same order and with the same layout as
 * RedeemChannelChooseActivity. The adapter is put into other-channel mode. No item click listener
 * is set, so the rows cannot be selected, and the back icon only calls onBackPressed.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.adapter.RedeemChannelChoosetListAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 
 * 类描述：冻结渠道
 *
 */
public class RedeemOtherChannelActivity extends LoveFundBaseActivity implements View.OnClickListener {

    private AssetsChannel assetsChannel;
    private List<AssetsInfo> assetsInfoList;
    private ImageView imgBack;
    private MiratiaTextView mTitleTextView;
    private MiratiaTextView mTipsTextView;
    private ListView listView;

    /**
     * Uses the same "data" key as RedeemChannelChooseActivity.newIntent. The value stored there
     * replaces whatever was stored before, and the choose screen has already read its copy in
     * onCreate.
     */
    public static Intent newIntent(AssetsChannel assetsChannel) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RedeemOtherChannelActivity.class);
        ExtraDataContainer.getInstance().putExtra("data", assetsChannel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Read once during onCreate. Later changes in the container do not reach this screen.
        assetsChannel = (AssetsChannel) ExtraDataContainer.getInstance().getSerializableExtra("data");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 返回键图标
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // 标题
        mTitleTextView = (MiratiaTextView) $(R.id.textViewTitle);
        mTitleTextView.setText(getString(R.string.can_not_redeem_channel));
        // 提示文字
        mTipsTextView = (MiratiaTextView) $(R.id.tipsTextView);
        // listview
        listView = (ListView) $(R.id.listView);

    }

    @Override
    protected void initViewData() {

        super.initViewData();
        // Missing data or an empty Dx list returns before an adapter is set, and the tips text
        // keeps its layout visibility.
        if (assetsChannel == null || ListUtils.isEmpty(assetsChannel.getDxChannelAssets())) {
            return;
        }
        assetsInfoList = assetsChannel.getDxChannelAssets();
        // 提示文字
        if (!StringUtils.isEmpty(assetsChannel.getChannelNotice())) {
            mTipsTextView.setVisibility(View.VISIBLE);
            mTipsTextView.setText(assetsChannel.getChannelNotice());
        } else {
            mTipsTextView.setVisibility(View.GONE);
        }
        RedeemChannelChoosetListAdapter redeemChannelChoosetListAdapter = new RedeemChannelChoosetListAdapter(this);
        // Other-channel mode is set before the data is given to the adapter.
        redeemChannelChoosetListAdapter.setIsOtherChannel(true);
        redeemChannelChoosetListAdapter.setData(assetsInfoList);
        listView.setAdapter(redeemChannelChoosetListAdapter);
    }

    /**
     * 返回键监听
     */
    @Override
    public void onClick(View v) {

        if (v == imgBack) {
            onBackPressed();
        }
    }
}
