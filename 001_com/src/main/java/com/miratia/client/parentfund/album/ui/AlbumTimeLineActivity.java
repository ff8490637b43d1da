/*
 * Shows a paged list of albums with pull-to-refresh and load-more, a camera button that leads
 * through a multi-image picker to AlbumSaveActivity, and an optional dialog asking the user to
 * invite a parent. loadData sets the page number and passes the request to one of two listeners:
 * mRefreshListener replaces the adapter's contents and mLoadMoreListener appends to them. Both
 * listeners set mAllDataLoaded from the size of the returned page, and that flag turns bottom
 * loading on or off. EventBus events delivered on the main thread reload the list, or change the
 * adapter's list in place. mIsInLoginProcess carries a camera tap made while logged out across to
 * the later event 1001.
 */
package com.miratia.client.parentfund.album.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.album.AlbumNetworkManager;
import com.miratia.client.parentfund.album.adapter.AlbumTimeLineAdapter;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.MenuDialog.MenuItem;
import com.miratia.client.parentfund.plan.MenuDialog.OnMenuItemClickListener;
import com.miratia.client.parentfund.widget.inviteParentDialog.InviteParentDialog;
import com.miratia.client.parentfund.widget.inviteParentDialog.OnInviteParentDialogClickListner;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.multiimageselector.MultiImageSelectorActivity;
import com.miratia.client.thlaunchercomui.api.recyclerview.OnRecyclerViewRefreshOnBottomListner;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相册 Act
 */
public class AlbumTimeLineActivity extends ParentFundBaseActivity
        implements View.OnClickListener, OnMenuItemClickListener, THSRefreshLayout.OnRefreshListener
        , OnRecyclerViewRefreshOnBottomListner {
    /**
     * 打开相册的 request code
     */
    private static final int REQUEST_SELECT_IMAGE = 1001;

    /**
     * Menu id checked in onMenuItemClick; it is not used as a request code.
     */
    private static final int MENU_ITEM_ID_CAMERA = 1002;

    private AlbumTimeLineAdapter mAdapter;
    private THSRefreshLayout swipeRefreshLayout;
    private MiratiaVerticalRecyclerView recyclerView;
    private View mImgBack;
    /**
     * Page number sent to queryAlbums. It is reset to 1 for each refresh and incremented before
     * each load-more request.
     */
    private int mPage = 1;
    /**
     * True once a successful page held fewer than 10 albums. While true, loadData ignores
     * load-more calls.
     */
    private boolean mAllDataLoaded;
    private View mContentLayout, mErrorLayout;
    private View mBtnCamera;
    private InviteParentDialog mInviteParentDialog;
    /**
     * Follows the dialog's never-remind toggle. It is only acted on when the dialog is confirmed
     * or cancelled.
     */
    private boolean mIsClickNeverRemind = false;
    /**
     * Set when the camera button is tapped while logged out. The event 1001 handler then opens the
     * picker once and clears the flag.
     */
    private boolean mIsInLoginProcess;

    /**
     * Without the extra, initExtraData reads false and no invitation dialog is shown.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumTimeLineActivity.class);
    }

    /**
     * The invitation dialog still appears only if the preference and parent-id checks in
     * initExtraData also pass.
     */
    public static Intent newIntent(boolean needShowInvitation) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumTimeLineActivity.class);
        intent.putExtra("extra_need_show_invitation", needShowInvitation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before initExtraData and loadData, because loadData's first call
        // switches layout visibility through showProgress.
        setContentView(R.layout.activity_album_timeline);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Registered before the first load so album events can reach onAlbumChanged for the whole
        // life of the screen.
        EventBusUtils.register(this);
        initViews();
        initExtraData();
        loadData(true, false);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to pair with the register in onCreate.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mBtnCamera = $(R.id.btn_camera);
        mBtnCamera.setOnClickListener(this);
        mContentLayout = $(R.id.content_layout);
        mErrorLayout = $(R.id.error_layout);
        swipeRefreshLayout = (THSRefreshLayout) $(R.id.refreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (MiratiaVerticalRecyclerView) $(R.id.recyclerView);
        recyclerView.setOnRecyclerViewRefreshOnBottomListner(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setRefreshLayout(swipeRefreshLayout);
        mAdapter = new AlbumTimeLineAdapter(this);
        // The footer is shown by default. mRefreshListener may later hide it for a single
        // negative-id album.
        mAdapter.setHasBottom(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initExtraData() {
        // All three conditions must hold: the intent extra is true, the preference has not been
        // turned off (it defaults to true when absent), and the stored user has an empty parent
        // id.
        boolean showInvitation = getIntent().getBooleanExtra("extra_need_show_invitation", false);
        boolean needshowParentInvite = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true);
        boolean noParent = TextUtils.isEmpty(PreferencesUtils.getUserInfo().getParentId());
        if (showInvitation && needshowParentInvite && noParent) {
            showInviteParentDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. The check below repeats the
        // one in initExtraData for an activity that is reused.
        setIntent(intent);
        boolean showInvitation = intent.getBooleanExtra("extra_need_show_invitation", false);
        boolean needshowParentInvite = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true);
        boolean noParent = TextUtils.isEmpty(PreferencesUtils.getUserInfo().getParentId());
        if (showInvitation && needshowParentInvite && noParent) {
            showInviteParentDialog();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back always returns RESULT_OK with an empty intent to the caller.
        setResult(RESULT_OK, new Intent());
        super.onBackPressedSupport();
    }

    private void showInviteParentDialog() {
        // A new dialog instance replaces mInviteParentDialog each time. The listener dismisses
        // whichever instance the field holds.
        mInviteParentDialog = InviteParentDialog.newInstance();
        mInviteParentDialog.setMsg(getString(R.string.invite_parent));
        mInviteParentDialog.setCancleText(getString(R.string.wait_for_sometime));
        mInviteParentDialog.setConfirmText(getString(R.string.go_to_invite));
        mInviteParentDialog.setOnInviteParentDialogClickListner(new OnInviteParentDialogClickListner() {
            @Override
            public void onClickConfirm() {
                mInviteParentDialog.dismiss();
                // The never-remind choice is saved before leaving for the invitation page.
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

    private void skipToInviteActivity() {
        // The invitation URL gets one query parameter, secret, holding the value returned by
        // H5DESUtils.
        String url = SLBUrl.PARENTFUND_INVITATION_URL + "?secret=" + H5DESUtils.encrytorParentFundShareUrl();
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), url, getString(R.string.invite_parent_title));
    }

    private void disableHintInvitation() {
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        // The local preference is set to false before the RPC. The RPC callbacks are empty, so the
        // preference stays off whatever the server returns.
        PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", false);
        ParentFundRpcService.disableHintInvitation(new OnRpcListner<Response>() {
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

    /**
     * Example: with mPage 2 and mAllDataLoaded false, a load-more call sends page 3. A refresh
     * always sends page 1.
     */
    private void loadData(boolean isFirstLoading, boolean loadMore) {
        if (loadMore) {
            if (mAllDataLoaded) {
                return;
            } else {
                mPage++;
            }
        } else {
            mPage = 1;
        }
        // The first load hides both layouts through showProgress. A pull refresh makes sure the
        // spinner is showing. Load-more changes neither.
        if (isFirstLoading) {
            showProgress();
        } else {
            if (!loadMore) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }
        // The listener chosen decides whether the response replaces the adapter's data or is
        // appended to it.
        OnRpcListner<FilialAlbumResp> onRpcListner = loadMore ? mLoadMoreListener : mRefreshListener;
        AlbumNetworkManager.getSingleton().queryAlbums(onRpcListner, mPage);
    }

    /**
     * 刷新
     */
    private OnRpcListner<FilialAlbumResp> mRefreshListener = new OnRpcListner<FilialAlbumResp>() {

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(FilialAlbumResp filialAlbumResp) {
            // An empty album list is treated like a failed call: the error layout and a
            // server-error toast are shown.
            if (filialAlbumResp == null || ListUtils.isEmpty(filialAlbumResp.albumList)) {
                showError();
                ToastUtil.showMsg(getString(R.string.server_error));
            } else {
                // Only retCode "000000" takes the success path. Any other code shows the error
                // layout and the server's retMsg.
                if ("000000".equals(filialAlbumResp.retCode)) {
                    showData();
                    mAdapter.clear();
                    mAdapter.addAll(filialAlbumResp.albumList);
                    // Pages are taken as holding 10 albums. For example, 7 albums sets
                    // mAllDataLoaded to true and turns off bottom loading; 10 albums keeps it on.
                    if (10 > filialAlbumResp.albumList.size()) {
                        mAllDataLoaded = true;
                    } else {
                        mAllDataLoaded = false;
                    }
                    mAdapter.setLoadFinish(mAllDataLoaded);
                    recyclerView.setRefreshOnBottom(!mAllDataLoaded);
                    // A result holding exactly one album whose albumId is negative hides the
                    // footer. Any other result shows it.
                    if (filialAlbumResp.albumList.size() == 1 && filialAlbumResp.albumList.get(0).albumId < 0) {
                        mAdapter.setHasBottom(false);
                    } else {
                        mAdapter.setHasBottom(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showError();
                    ToastUtil.showMsg(filialAlbumResp.retMsg);
                }
            }
            // Stops the spinner after every response, whichever branch ran.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onNetErrorListner() {
            showError();
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 加载更多
     */
    private OnRpcListner<FilialAlbumResp> mLoadMoreListener = new OnRpcListner<FilialAlbumResp>() {

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(FilialAlbumResp filialAlbumResp) {
            if (filialAlbumResp == null || ListUtils.isEmpty(filialAlbumResp.albumList)) {
                showError();
                ToastUtil.showMsg(getString(R.string.server_error));
            } else {
                if ("000000".equals(filialAlbumResp.retCode)) {
                    showData();
                    // Appends to the albums already loaded; unlike the refresh path, it does not
                    // clear first.
                    mAdapter.addAll(filialAlbumResp.albumList);
                    if (10 > filialAlbumResp.albumList.size()) {
                        mAllDataLoaded = true;
                    } else {
                        mAllDataLoaded = false;
                    }
                    mAdapter.setLoadFinish(mAllDataLoaded);
                    recyclerView.setRefreshOnBottom(!mAllDataLoaded);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showError();
                    ToastUtil.showMsg(filialAlbumResp.retMsg);
                }
            }
        }

        @Override
        public void onNetErrorListner() {
            showError();
        }
    };

    @Override
    public void onRefresh() {
        loadData(false, false);
    }

    @Override
    public void onRefreshBottomListner() {
        loadData(false, true);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference to the fields set in initViews.
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnCamera) {
            UserInfo userInfo = PreferencesUtils.getUserInfo();
            // A null user counts as logged out.
            boolean hasLogin = userInfo != null && userInfo.isHasLogin();
            if (hasLogin) {
                gotoSelectImage();
            } else {
                mIsInLoginProcess = true;
                // The picker is not opened here. If event 1001 later arrives while
                // mIsInLoginProcess is set, the handler opens it.
                UserLoginSkipInterface.toUserLoginBundle("18706013", 0);
            }
        }
    }

    private void gotoSelectImage() {
        // The picker intent is built from the micro application's context, not from this activity.
        Application applicationContext = mMicroApplicationContext.getApplicationContext();
        Intent intent = new Intent(applicationContext, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 6);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // The selected paths come back through onActivityResult under REQUEST_SELECT_IMAGE.
        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    private void gotoSaveFilial(ArrayList<String> pictureUrlList) {
        Intent intent = AlbumSaveActivity.newIntent();
        // The selected image paths from the picker are passed unchanged to AlbumSaveActivity.
        intent.putExtra("extra_image_paths", pictureUrlList);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so nothing is read and the save screen
        // is not opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                ArrayList<String> pictureUrlList = data.getStringArrayListExtra("select_result");
                gotoSaveFilial(pictureUrlList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumChanged(EventBusUtils.CommonEvent event) {
        // Handled on the main thread because every branch touches the adapter or views.
        if (event.id == 1013) {
            // 创建相册成功
            loadData(false, false);
        } else if (event.id == 1014) {
            // 有删除相册的动作！
            int needDeletedAlbumId = event.data.getInt("bundle_key_album_id");
            // getData's list is edited in place. Only the first album whose id matches is removed.
            ArrayList<Album> albumList = mAdapter.getData();
            int index = -1;
            for (int i = 0, size = albumList.size(); i < size; i++) {
                Album tmpAlbum = albumList.get(i);
                if (tmpAlbum.albumId == needDeletedAlbumId) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                albumList.remove(index);
            }
            mAdapter.notifyDataSetChanged();
            // When the last album has been removed, a refresh fetches page 1 again instead of
            // leaving the list empty.
            if (mAdapter.getData().size() == 0) {
                //表示所有的都删除了
                loadData(false, false);
            }
        } else if (event.id == 1019) {
            //表示相册信息发生了变化。如果没找到该相册信息就不用动了 ～
            Album album = (Album) event.data.getSerializable("bundle_key_album");
            // Without an album in the event, nothing changes. If no album's id matches, the list
            // stays the same but the adapter is still notified.
            if (album != null) {
                ArrayList<Album> albumList = mAdapter.getData();
                int index = -1;
                for (int i = 0, size = albumList.size(); i < size; i++) {
                    Album tmpAlbum = albumList.get(i);
                    if (tmpAlbum.albumId.equals(album.albumId)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    albumList.set(index, album);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (event.id == 1001) {
            // Reloads page 1 first. Then, if a camera tap was waiting on login, the picker is
            // opened and the flag cleared so it opens only once.
            loadData(false, false);
            if (mIsInLoginProcess) {
                PreferencesUtils.getUserInfo();
                gotoSelectImage();
                mIsInLoginProcess = false;
            }
        }
    }

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        // Only MENU_ITEM_ID_CAMERA is handled. Other menu ids are ignored.
        if (menuItem.getMenuId() == MENU_ITEM_ID_CAMERA) {
            // 相册
            gotoSelectImage();
        }
    }

    /**
     * Hides both content and error layouts while the first request is running. No progress view is
     * shown here.
     */
    private void showProgress() {
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * The error layout replaces the list entirely, so items already loaded are hidden until a
     * later success calls showData.
     */
    private void showError() {
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    private void showData() {
        mContentLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
    }
}
