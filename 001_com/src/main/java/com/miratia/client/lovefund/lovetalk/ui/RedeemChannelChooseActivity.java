/*
 * Lets the user choose which channel to redeem to and returns the choice as the activity result.
 * newIntent stores the channel data and the current selection in a shared extra-data container
 * rather than in the Intent, and initExtraData reads them back under the same keys, so the keys
 * must match. The list always shows the Zx channel assets. When the Dx position value or share is
 * missing, the Dx assets are added to the list; otherwise a footer shows the Dx holding and opens
 * RedeemOtherChannelActivity. Tapping an item with available volume above zero returns it as
 * RESULT_OK under "selectChannel" and finishes.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.adapter.RedeemChannelChoosetListAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 描述：赎回支付方式选择
 *
 */
public class RedeemChannelChooseActivity extends LoveFundBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private AssetsChannel assetsChannel;
    private AssetsInfo selectChannel;
    /**
     * Backs both the adapter and the position lookup in onItemClick. It holds the Zx assets,
     * followed by the Dx assets when the footer is hidden.
     */
    private List<AssetsInfo> assetsInfoList = new ArrayList<AssetsInfo>();
    private ImageView imgBack;
    private MiratiaTextView mTitleTextView;
    private MiratiaTextView mTipsTextView;
    private ListView listView;
    private TextView mOtherChannelHoldTextView;
    private View footerView;

    /**
     * The returned Intent carries no extras; the data travels through the container under "data"
     * and "selectChannel".
     */
    public static Intent newIntent(AssetsChannel assetsChannel, AssetsInfo selectChannel) {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RedeemChannelChooseActivity.class);
        ExtraDataContainer.getInstance().putExtra("data", assetsChannel);
        ExtraDataContainer.getInstance().putExtra("selectChannel", selectChannel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with RedeemOtherChannelActivity, which uses the same view ids.
        setContentView(R.layout.activity_bankcard);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The order matters: initExtraData fills the fields read by initViewData, and initViews
        // creates the footer and the text views that initViewData configures.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        assetsChannel = ((AssetsChannel) ExtraDataContainer.getInstance().getSerializableExtra("data"));
        selectChannel = ((AssetsInfo) ExtraDataContainer.getInstance().getSerializableExtra("selectChannel"));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 返回键
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // 标题
        mTitleTextView = (MiratiaTextView) $(R.id.textViewTitle);
        mTitleTextView.setText(getString(R.string.choose_card));
        // 提示文字
        mTipsTextView = (MiratiaTextView) $(R.id.tipsTextView);
        // 列表View
        listView = (ListView) $(R.id.listView);
        listView.setOnItemClickListener(this);
        // footer
        footerView = LayoutInflater.from(this).inflate(R.layout.view_other_channel_footer, null);
        mOtherChannelHoldTextView = ((TextView) footerView.findViewById(R.id.otherChannelTextView));
        footerView.findViewById(R.id.add_bank_card_footer).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skipToOtherChannel();
            }
        });
        // Added here, before setAdapter is called in initViewData, because ListView requires
        // footers to be added before the adapter on older platform versions.
        listView.addFooterView(footerView);
    }

    @Override
    protected void initViewData() {

        super.initViewData();
        // If any of these is missing, the method returns before an adapter is set, so the list
        // stays empty.
        if (assetsChannel == null || ListUtils.isEmpty(assetsChannel.getZxChannelAssets()) || selectChannel == null) {
            return;
        }

        // 填充数据
        if (assetsInfoList != null) {
            // The list is created when it is declared, so this branch is the one that runs, and
            // items are appended to it rather than replacing it.
            assetsInfoList.addAll(assetsChannel.getZxChannelAssets());
        } else {
            assetsInfoList = new ArrayList<AssetsInfo>();
            assetsInfoList.addAll(assetsChannel.getZxChannelAssets());
        }
        RedeemChannelChoosetListAdapter redeemChannelChoosetListAdapter = new RedeemChannelChoosetListAdapter(this);
        // 选中项
        redeemChannelChoosetListAdapter.setSelectChanelId(selectChannel.getAccountNo());
        // With no Dx position value or share there is nothing to summarise, so the footer is
        // hidden and the Dx assets join the main list. Example: 3 Zx and 2 Dx assets give 5 rows.
        if (StringUtils.isEmpty(assetsChannel.getDxPositionValue()) || StringUtils.isEmpty(assetsChannel.getDxPositionShare())) {
            footerView.setVisibility(View.GONE);
            assetsInfoList.addAll(assetsChannel.getDxChannelAssets());
        } else {
            // Formats the Dx position value into the footer text.
            mOtherChannelHoldTextView.setText(getString(R.string.other_hold_huobi, MathUtils.getDecimalString(assetsChannel.getDxPositionValue())));
            // The footer is shown only when there are Dx assets for it to open.
            if (ListUtils.isEmpty(assetsChannel.getDxChannelAssets())) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
        }
        // 提示文字
        if (!StringUtils.isEmpty(assetsChannel.getChannelNotice())) {
            mTipsTextView.setVisibility(View.VISIBLE);
            mTipsTextView.setText(assetsChannel.getChannelNotice());
        } else {
            mTipsTextView.setVisibility(View.GONE);
        }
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

    /**
     * 列表点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 只有可用份额大于0的渠道才能被选中
        AssetsInfo data = assetsInfoList.get(position);
        // Rows that are null or have an available volume of zero or less are ignored, and the
        // activity stays open. The comparison is done on strings through MathUtils.
        if (data != null && MathUtils.isGreaterThan(data.avaliableVol, "0")) {

            Intent intent = new Intent();
            intent.putExtra("selectChannel", data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 跳转火币
     */
    private void skipToOtherChannel() {
        // Records a click event before leaving this screen.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_out_account_list_not");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = RedeemOtherChannelActivity.newIntent(assetsChannel);
        // Started through the framework's micro-application context with request code 2, not
        // through this activity's own startActivityForResult.
        microApplicationContext.startActivityForResult(getActivityApplication(), intent, 2);
    }
}
