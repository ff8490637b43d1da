/*
 * Lists the signing contracts for one private fund and returns to the caller once the adapter
 * reports them all signed. newIntent carries the fund code, and onCreate binds the views, builds
 * the adapter and creates the presenter. Every onResume asks the presenter for that fund's signing
 * protocols, and the presenter answers through the View callbacks that show the list, an empty or
 * net-error state, or the loading dialog. The next button finishes with RESULT_OK and the user
 * contract id, if one is set. Callbacks that arrive after onDestroy are ignored because unbinder
 * is null by then.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.adapter.PrivateFundContractsListAdapter;
import com.miratia.client.trade.trade.contract.FundPrivateContractListCallBack;
import com.miratia.client.trade.trade.interactor.FundPrivateContractListInteractor;
import com.miratia.client.trade.trade.presenter.FundPrivateContractListPresenter;

import java.util.List;

public class PrivateFundContractListActviity extends MiratiaBaseActivity implements THRecyclerViewAdapter.OnItemClickListener
        ,FundPrivateContractListCallBack.View{

    @BindView(R.id.data_state_layout)
    THDataStateLayout dataStateLayout;

    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;

    @BindView(R.id.nextButton)
    THButton nextButton;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Used both as the result extra and as the saved-state key, so the caller and a restored
     * instance read the same name.
     */
    public static final String KEY_USER_CONTRACT_ID = "userContractId";

    private String fundCode;

    private PrivateFundContractsListAdapter mAdapter;

    private FundPrivateContractListPresenter mFundPrivateContractListPresenter;

    private MiratiaLoadingDialog loadingDialog;

    private Unbinder unbinder;

    public static final int REQUEST_CODE = 1;

    /**
     * The intent targets the application context rather than a calling activity; the fund code
     * travels under "extra_fund_code" and is read back in initExtraData.
     */
    public static Intent newIntent(String fundCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                PrivateFundContractListActviity.class);
        intent.putExtra("extra_fund_code", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privatefund_contractlist);
        // Besides releasing views later, a non-null unbinder marks the activity as alive;
        // isDesotry tests exactly this.
        unbinder = ButterKnife.bind(this);
        //设置状态栏的颜色
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.white));
        // initViewData runs after initViews and creates the presenter, which the restore below and
        // onResume both need; the net-error retry in initViews tolerates a null presenter.
        initExtraData();
        initViews();
        initViewData();
        // 旋转屏幕恢复数据
        if (savedInstanceState != null) {
            // An absent key yields an empty string, which the rest of the code treats like no id.
            mFundPrivateContractListPresenter.setUserContractId(savedInstanceState.getString(KEY_USER_CONTRACT_ID,""));
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // With no intent, fundCode stays null and is passed as is to every presenter query.
        if( intent != null ){
            fundCode = intent.getStringExtra("extra_fund_code");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new MiratiaLoadingDialog(this,true);
        mAdapter = new PrivateFundContractsListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nextButton.setRound();
        // Starts disabled; setButtonStatus turns it on once the adapter reports every contract
        // signed.
        nextButton.setTHEnabled(false);
        // Retry repeats the query made in onResume, skipped if the presenter is missing or the
        // activity has been destroyed.
        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( mFundPrivateContractListPresenter != null && unbinder != null ){
                    mFundPrivateContractListPresenter.queryProtocol(ConfigManagerRpcService.PROTOCOL_TYPE_SIGNING,fundCode);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mFundPrivateContractListPresenter =
                new FundPrivateContractListPresenter(this,
                        new FundPrivateContractListInteractor());
    }

    @OnClick(R.id.imgBack)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.nextButton)
    public void onNext() {
        String userContractId = mFundPrivateContractListPresenter.getUserContractId();
        // All-signed is checked again at click time; if it fails, a toast is shown and the
        // activity stays open.
        if( mAdapter.isAllSign() ){
            Intent intent = new Intent();
            // An empty id adds no extra, so the caller can receive RESULT_OK without
            // KEY_USER_CONTRACT_ID.
            if( !StringUtils.isEmpty(userContractId) ){
                intent.putExtra(KEY_USER_CONTRACT_ID,userContractId);
            }
            setResult(RESULT_OK,intent);
            finish();
        }else{
            ToastUtil.showMsg(R.string.please_sign);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume reloads the signed state each time the activity returns to the
        // foreground, for example after the page opened by skipToContractDetail closes.
        mFundPrivateContractListPresenter.queryProtocol(ConfigManagerRpcService.PROTOCOL_TYPE_SIGNING,fundCode);
        // Evaluates the adapter's current data; showContractList evaluates it again when fresh
        // data arrives.
        setButtonStatus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty id is saved, which matches the empty default read back in onCreate.
        if( mFundPrivateContractListPresenter != null && !StringUtils.isEmpty(mFundPrivateContractListPresenter.getUserContractId()) ){
            outState.putString(KEY_USER_CONTRACT_ID,mFundPrivateContractListPresenter.getUserContractId());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before unbinding; nulling unbinder afterwards turns every later
        // presenter callback into a no-op.
        if( loadingDialog != null ){
            loadingDialog.dismiss();
        }
        if( unbinder != null ){
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View itemContentView, int position) {
        if( isDesotry() ){
            return;
        }
        // The position is checked against the item count before indexing, so with 3 items a
        // position of 3 is skipped.
        if( mAdapter != null && position < mAdapter.getItemCount() ){
            ProtocolInfo protocolInfo =
                    mAdapter.getDataList().get(position);
            // Only items the adapter lets through start contract generation; the rest get a toast
            // and no request.
            if( mAdapter.canSkipProtocol(protocolInfo) ){
                mFundPrivateContractListPresenter.generateContract(fundCode,protocolInfo.getTitle());
            }else{
                ToastUtil.showMsg(R.string.signing_protocol_order_sign_tip);
            }
        }
    }

    @Override
    public void skipToContractDetail(String url) {
        // A null or empty URL is ignored, as is any URL that arrives after onDestroy.
        if( isDesotry() || StringUtils.isEmpty(url) ){
            return;
        }
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),url);
    }

    @Override
    public void showContractList(List<ProtocolInfo> protocolInfoList) {
        if( isDesotry() ){ return;}
        dataStateLayout.showContentView();
        // The new list replaces the old, then the button state is recomputed from it.
        mAdapter.setDataList(protocolInfoList);
        setButtonStatus();
    }

    @Override
    public void showNoContracts() {
        if( isDesotry() ){ return;}
        dataStateLayout.showEmptyView();
    }

    @Override
    public void showLoading() {
        if( isDesotry() ){ return;}
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if( isDesotry() ){ return;}
        loadingDialog.dismiss();
    }

    /**
     * The enabled state mirrors isAllSign alone; an empty list enables the button only if
     * isAllSign returns true for it.
     */
    private void setButtonStatus(){
        if( mAdapter.isAllSign() ){
            nextButton.setTHEnabled(true);
        }else{
            nextButton.setTHEnabled(false);
        }
    }

    @Override
    public void showNetError() {
        if( isDesotry() ){ return;}
        dataStateLayout.showNetErrorView();
    }

    /**
     * True once onDestroy has cleared unbinder, so late callbacks never touch released views or
     * the dialog.
     */
    private boolean isDesotry(){
        return unbinder == null;
    }

}
