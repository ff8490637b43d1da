/*
 * Runs the parent fund home screen: a header fragment and a content fragment sit in two frame
 * layouts over a blurred background image, with a back button, a more menu and a notice bubble.
 * Data starts from the stored user info and goes through checkOpenFund. That method may first call
 * the open-fund RPC, then calls loadHeaderInfo and loadBodyInfo, whose results are cached in
 * mFilialHomeInfo and mFilialHomeBodyInfo and pushed into both fragments. The navigation methods
 * start other screens. They either use request codes handled in onActivityResult or set
 * mNeedRefeshWhenReturn so that onResume reloads everything. EventBus login events and push
 * messages also trigger reloads, a bind dialog or the notice bubble.
 */
package com.miratia.client.parentfund.parentfund.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialHomeBodyInfo;
import com.miratia.app.ifinance.share.filial.FilialHomeInfo;
import com.miratia.app.ifinance.share.resp.FilialHomeBodyInfoResp;
import com.miratia.app.ifinance.share.resp.FilialHomeInfoResp;
import com.miratia.app.ifinance.share.resp.FilialNewMessageResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.album.ui.AlbumTimeLineActivity;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import com.miratia.client.parentfund.parentfund.interfaces.IParentInfoDataLoader;
import com.miratia.client.parentfund.parentfund.ui.fragment.ParentFundContentFragment;
import com.miratia.client.parentfund.parentfund.ui.fragment.ParentFundHeaderFragment;
import com.miratia.client.parentfund.parentfund.widget.MorePopMenu;
import com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity;
import com.miratia.client.parentfund.plan.ui.PlanCreateActivity;
import com.miratia.client.parentfund.plan.ui.PlanGuideActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.parentfund.remind.ui.ParentAddRemindActivity;
import com.miratia.client.parentfund.remind.ui.ParentRemindActivity;
import com.miratia.client.parentfund.tips.ui.ParentTipListActivity;
import com.miratia.client.parentfund.utils.BlurUtils;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.net.UploadFileUrl;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Hands itself to the header fragment through setDataLoader, so the fragment can call back into
 * the loading methods declared by IParentInfoDataLoader. It also handles clicks for the back
 * button, the more button and the notice bubble.
 */
public class ParentFundActivity extends ParentFundBaseActivity implements View.OnClickListener, IParentInfoDataLoader {
    private FrameLayout headerLayout, contentLayout;

    private ImageView imgBack, buttonMore;
    private RelativeLayout actionBarLayout;
    private MiratiaTextView noticeTextView;

    private MiratiaAlertDialog mAlertDialog;

    private ParentFundContentFragment mParentFundContentFragment;
    private ParentFundHeaderFragment mParentFundHeaderFragment;

    /**
     * Last header payload from queryHomeHeaderInfo. It is overwritten on every response that takes
     * the success branch, even when the payload is null. skipToParentInfo reads it, and it is
     * passed with the body info to the content fragment.
     */
    private FilialHomeInfo mFilialHomeInfo;
    /**
     * Cached copy of the stored user info. It is read again from preferences in initExtraData,
     * onResume, several result paths and before every save, so each save writes the latest stored
     * copy with only the intended field changed.
     */
    private UserInfo mUserInfo;
    /**
     * Last body payload from queryHomeBodyContent. It stays null until that call succeeds, so
     * skipToTipsList does nothing before then.
     */
    private FilialHomeBodyInfo mFilialHomeBodyInfo;
    /**
     * URL of the background image now shown. setFilialBG compares against it to skip reloading the
     * same image, and it is reset to empty when the default drawable is used.
     */
    private String parentBG;

    private static final String TAG_ParentFundContentFragment = "ParentFundContentFragment";
    private static final String TAG_ParentFundHeaderFragment = "ParentFundHeaderFragment";

    /**
     * Values accepted by changeContentFragment: FLAG_CONTENT shows both fragments and
     * FLAG_COMMUNITY hides both.
     */
    private static final int FLAG_CONTENT = 1;
    private static final int FLAG_COMMUNITY = 2;

    /**
     * Starts at 0, which matches neither flag, so the first changeContentFragment(FLAG_CONTENT)
     * from initViewData is not skipped as a repeat.
     */
    private int currentFlag = 0;

    private ImageView parentfundBGImageView;
    private View parentfundBGView;
    private RelativeLayout menuLayout;
    private MorePopMenu morePopMenu;
    /**
     * Set by the skip methods that start screens without a request code. It makes the next
     * onResume run the full checkOpenFund path instead of only reloading the header, and it is
     * cleared there.
     */
    private boolean mNeedRefeshWhenReturn = false;
    private MiratiaTextView menu1TextView;

    /**
     * Builds the intent from the application context held by the launcher agent, so no activity
     * instance is needed. It always puts an empty Bundle under the "data" extra.
     */
    public static Intent newIntent() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, ParentFundActivity.class);
        intent.putExtra("data", new Bundle());
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mUserInfo = PreferencesUtils.getUserInfo();// 登录用户信息
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initExtraData runs before super.onCreate and setContentView because setContentView leads
        // to onContentChanged and initViews, which call mUserInfo.isHasLogin() and would fail on a
        // null mUserInfo.
        initExtraData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parentfund);
        StatusBarCompat.setTranslucent(getWindow(), true);
        // Fragments are added into headerLayout and contentLayout, so this must come after
        // setContentView has inflated those containers.
        initViewData();
        // Registers for EventBus so refreshWhenLoginStateChanged receives events on the main
        // thread. onDestroy unregisters before the activity goes away.
        EventBusUtils.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserInfo = PreferencesUtils.getUserInfo();// 登录用户信息
        // On the first resume after onCreate the flag is still false, so the header is loaded
        // again right after initViewData's checkOpenFund has already loaded header and body. After
        // a skip method set the flag, the full open-check and reload run once and the flag is
        // reset.
        if (mNeedRefeshWhenReturn) {
            checkOpenFund();
            mNeedRefeshWhenReturn = false;
        } else {
            loadHeaderInfo();
        }
        // The new-message check needs a logged-in user. hasNewMessage also returns early when the
        // token is empty.
        if (mUserInfo.isHasLogin())
        {
            hasNewMessage();
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 返回本页面时是否重新加载数据
     */
    public void setNeedRefeshWhenReturn(boolean needRefeshWhenReturn) {
        this.mNeedRefeshWhenReturn = needRefeshWhenReturn;
    }

    @Override
    public void onContentChanged() {
        // The framework calls this once setContentView has installed the layout, so view lookup
        // happens here rather than in onCreate.
        super.onContentChanged();
        initViews();
    }

    @Override
    protected void initViewData() {
        // initFragment must run first: changeContentFragment shows or hides the two fragment
        // fields, which are null until initFragment assigns them.
        initFragment();
        changeContentFragment(FLAG_CONTENT);
        checkOpenFund();
    }

    @Override
    protected void initViews() {
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        buttonMore = (ImageView) $(R.id.buttonMore);
        buttonMore.setOnClickListener(this);
        actionBarLayout = (RelativeLayout) $(R.id.actionBarLayout);
        contentLayout = (FrameLayout) $(R.id.contentLayout);
        headerLayout = (FrameLayout) $(R.id.headerLayout);
        parentfundBGImageView = (ImageView) $(R.id.parentfundBGImageView);
        parentfundBGView = $(R.id.parentfundBGView);
        noticeTextView = (MiratiaTextView) $(R.id.noticeTextView);
        noticeTextView.setOnClickListener(this);
        // The bubble state is restored from the preference that setNoticeTextVisible writes. For a
        // logged-out user the layout's own visibility is left unchanged.
        if (mUserInfo.isHasLogin()) {
            boolean visible = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_NOTICE_BUBBLE", false);
            if (visible) {
                noticeTextView.setVisibility(View.VISIBLE);
            } else {
                noticeTextView.setVisibility(View.INVISIBLE);
            }
        }

        // 沉浸式状态栏适应
        int bgHeaderHeight, actionBarHeight;
        // Example with the translucent status bar: a status height of 24px, an action bar of 48px
        // and a background image of 200px. The action bar moves down 24px, the image becomes
        // 224px, and the header container gets 200 - 48 = 152px. The original image height is
        // captured before it is enlarged, so the status margin does not leak into the header
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams actionBarParams = (RelativeLayout.LayoutParams) actionBarLayout.getLayoutParams();
            int topMargin = getResources().getDimensionPixelOffset(R.dimen.status_height);
            actionBarParams.setMargins(0, topMargin, 0, 0);
            actionBarHeight = actionBarParams.height;
            actionBarLayout.setLayoutParams(actionBarParams);

            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) parentfundBGImageView.getLayoutParams();
            bgHeaderHeight = headerParams.height;
            headerParams.height = topMargin + headerParams.height;
            parentfundBGImageView.setLayoutParams(headerParams);
            // The overlay view receives the same LayoutParams instance as the image, so both keep
            // the enlarged height.
            parentfundBGView.setLayoutParams(headerParams);
            bgHeaderHeight = bgHeaderHeight - actionBarHeight;
        } else {
            // Without a translucent status bar there is no top margin, and the header container is
            // simply the image height minus the action bar height.
            actionBarHeight = ((RelativeLayout.LayoutParams) actionBarLayout.getLayoutParams()).height;
            bgHeaderHeight = ((RelativeLayout.LayoutParams) parentfundBGImageView.getLayoutParams()).height;
            bgHeaderHeight = bgHeaderHeight - actionBarHeight;
        }

        // Sizes the header fragment's container to the part of the background below the action
        // bar.
        RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        headerLayoutParams.height = bgHeaderHeight;
        headerLayout.setLayoutParams(headerLayoutParams);
    }

    /**
     * Looks fragments up by tag first so that instances the FragmentManager restored after
     * recreation are reused rather than added a second time. The data loader is set on every call
     * because a restored fragment is a new object without that reference.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (null == fragmentManager)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == transaction)
            return;

        mParentFundContentFragment = (ParentFundContentFragment) fragmentManager.findFragmentByTag(TAG_ParentFundContentFragment);
        if (mParentFundContentFragment == null) {
            mParentFundContentFragment = new ParentFundContentFragment();
        }

        mParentFundHeaderFragment = (ParentFundHeaderFragment) fragmentManager.findFragmentByTag(TAG_ParentFundHeaderFragment);
        if (mParentFundHeaderFragment == null) {
            mParentFundHeaderFragment = new ParentFundHeaderFragment();
        }
        mParentFundHeaderFragment.setDataLoader(this);
        if (!mParentFundHeaderFragment.isAdded()) {
            transaction.add(R.id.headerLayout, mParentFundHeaderFragment, TAG_ParentFundHeaderFragment);
        }
        if (!mParentFundContentFragment.isAdded()) {
            transaction.add(R.id.contentLayout, mParentFundContentFragment, TAG_ParentFundContentFragment);
        }
        // commitAllowingStateLoss does not throw when state has already been saved, but the change
        // can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Repeating the current flag is a no-op. A value other than the two flags commits nothing but
     * is still stored in currentFlag.
     */
    public void changeContentFragment(int flag) {
        if (currentFlag == flag) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null == fragmentManager)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == transaction)
            return;
        if (flag == FLAG_COMMUNITY) {
            transaction.hide(mParentFundHeaderFragment);
            transaction.hide(mParentFundContentFragment);
            transaction.commitAllowingStateLoss();
        } else if (flag == FLAG_CONTENT) {
            transaction.show(mParentFundHeaderFragment);
            transaction.show(mParentFundContentFragment);
            transaction.commitAllowingStateLoss();
        }
        currentFlag = flag;
    }

    @Override
    public void onClick(View v) {
        // The notice bubble opens the parent info screen, which also hides the bubble.
        if (v == imgBack) {
            finish();
        } else if (v == buttonMore) {
            showMorePopMenu();
        } else if (v == noticeTextView) {
            skipToParentInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes pair with the launchers in this class: 102 comes from
        // skipToChangeHeaderBG, 103 from skipToRenameFilial, 105 from skipToProperty and 107 from
        // skipToParentInfo. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // The chosen picture's path comes back under "key_data" and is uploaded only if
                // the file still exists on disk.
                if (data != null && data.hasExtra("key_data")) {
                    String picPath = data.getStringExtra("key_data");
                    File file = new File(picPath);
                    if (file.exists()) {
                        setPicToView(file);
                    }
                }
            } else if (requestCode == 103) {
                // The new name is read from the "lovefund_nick" preference rather than from the
                // result intent, and it is converted with EmojiUtil.ubb2utf before the header
                // shows it.
                String name = PreferencesUtils.getString(getApplicationContext(), "lovefund_nick", "");
                name = EmojiUtil.ubb2utf(name);
                mParentFundHeaderFragment.setParentFundName(name);
            } else if (requestCode == 106) {
                // Reads the stored user info first so that checkOpenFund decides from the stored
                // copy rather than the one cached before the other screen was launched.
                mUserInfo = PreferencesUtils.getUserInfo();
                checkOpenFund();
            } else if (requestCode == 107) {
                mUserInfo = PreferencesUtils.getUserInfo();
                checkOpenFund();
            } else if (requestCode == 105) {
                // Reruns the open check with the cached user info, without reading it again.
                checkOpenFund();
            }
        }
    }

    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        // consumed stays true only on the FilialFund "Bind" path, where the dialog is shown and
        // the base class is not called. Every other case returns the base class's answer.
        boolean consumed = true;
        String moudleName = pushMessage.getMoudleName();
        String moudleEvent = pushMessage.getMoudleEvent();
        if ("FilialFund".equals(moudleName)) {
            if ("Remind".equals(moudleEvent)) {
                consumed = super.refreshWhenReceivePush(pushMessage);
            } else if ("Bind".equals(moudleEvent)) {
                showBindAlertDialog(pushMessage);
            } else {
                consumed = super.refreshWhenReceivePush(pushMessage);
            }
        } else if ("FilialShare".equals(moudleName)) {
            // Any of these five like events turns the notice bubble on and stores that in the
            // preference before the base class handles the push.
            if ("LikeOnePlan".equals(moudleEvent) || "LikePlanList".equals(moudleEvent) || "LikeDeposit".equals(moudleEvent)
                    || "LikePhoto".equals(moudleEvent) || "LikeTips".equals(moudleEvent)) {
                setNoticeTextVisible(true);
                consumed = super.refreshWhenReceivePush(pushMessage);
            } else {
                consumed = super.refreshWhenReceivePush(pushMessage);
            }
        } else {
            consumed = super.refreshWhenReceivePush(pushMessage);
        }
        return consumed;
    }

    /**
     * A null content is shown as empty text. Both buttons dismiss the dialog and rerun
     * checkOpenFund. Confirm also opens ParentInfoActivity with an empty name and header through
     * skip, which uses no request code, so onActivityResult does not run for it.
     */
    private void showBindAlertDialog(final PushMessage pushMessage) {
        String content = pushMessage.getContent();
        if (content == null) {
            content = "";
        }
        // The listener reads the mAlertDialog field. By the time a button is clicked, that field
        // holds the dialog returned here.
        mAlertDialog = showNotificatioinDialog(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                mAlertDialog.dismiss();
                checkOpenFund();
                skip(ParentInfoActivity.newIntent(new Bundle(), "", ""));
            }

            @Override
            public void onClickCancle() {
                mAlertDialog.dismiss();
                checkOpenFund();
            }
        }, pushMessage.getTitle(), content);
    }

    /**
     * Builds a dialog the user cannot cancel, with two buttons: confirm uses the skip text and
     * cancel uses the know text. It is shown under the tag "notificationFragment" only when a
     * FragmentManager exists, and it is returned either way.
     */
    public MiratiaAlertDialog showNotificatioinDialog(OnAlertDialogClickListner listner, String title, String msg) {
        MiratiaAlertDialog jzResultAlert = new MiratiaAlertDialog();
        if (jzResultAlert.isShow()) {
            jzResultAlert.dismiss();
        }
        jzResultAlert.setCannable(false);
        jzResultAlert.setContent(title, msg);
        jzResultAlert.setShowButton(true, true);
        jzResultAlert.setConfirmText(getString(R.string.parentfund_button_skip));
        jzResultAlert.setCancleText(getString(R.string.parentfund_button_know));
        jzResultAlert.setOnAlertDialogClickListner(listner);
        FragmentManager fm = getSupportFragmentManager();
        if (null != fm) {
            jzResultAlert.show(fm, "notificationFragment");
        }
        return jzResultAlert;
    }

    /**
     * 显示更多菜单
     */
    private void showMorePopMenu() {
        // The menu is created once and reused for later clicks.
        if (morePopMenu == null) {
            morePopMenu = new MorePopMenu(this);
        }
        morePopMenu.showAsDropDown(buttonMore);
    }

    /**
     * 跳转到我的资产
     */
    public void skipToProperty() {
        final Intent intent = ParentFundPropertyActivity.newIntent();
        // Result code 105 makes onActivityResult rerun checkOpenFund when the property screen
        // returns OK.
        mMicroApplicationContext.startActivityForResult(mApp, intent, 105);
    }

    public void skipToFilialTimeLine() {
        final Intent intent = AlbumTimeLineActivity.newIntent();
        // Code 110 has no branch in onActivityResult. The reload comes from mNeedRefeshWhenReturn
        // in onResume instead.
        mMicroApplicationContext.startActivityForResult(mApp, intent, 110);
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到理财计划创建页面
     */
    public void skipToPlanCreate() {
        final Intent intent = PlanCreateActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
        // Started without a request code, so only the flag makes the return to this screen reload
        // everything.
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到理财计划列表页面
     */
    public void skipToPlanList() {
        final Intent intent = PlanListActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到理财计划引导页面
     */
    public void skipToPlanGuide() {
        final Intent intent = PlanGuideActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到提醒列表页面
     */
    public void skipToRemind() {
        final Intent intent = ParentRemindActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到添加提醒页面
     */
    public void skipToAddRemind() {
        final Intent intent = ParentAddRemindActivity.newIntent();
        mMicroApplicationContext.startActivity(mApp, intent);
        mNeedRefeshWhenReturn = true;
    }

    /**
     * 跳转到更换亲基金背景页面
     */
    public void skipToChangeHeaderBG() {
        // Gets the micro application context from the launcher agent and starts the screen with
        // getActivityApplication() instead of the inherited fields. Code 102 brings the picture
        // path back to onActivityResult.
        MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        final Intent intent = ChangeHeaderBGActivity.newIntent(new Bundle());
        mMicroApplicationContext.startActivityForResult(getActivityApplication(), intent, 102);
    }

    /**
     * 跳转到编辑亲基金名称页面
     */
    public void skipToRenameFilial() {
        MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        // Code 103 makes onActivityResult read the new name from preferences and pass it to the
        // header.
        final Intent intent = ChangeParentFundNameActivity.newIntent(new Bundle());
        mMicroApplicationContext.startActivityForResult(getActivityApplication(), intent, 103);
    }

    /**
     * 跳转到父母信息页面
     */
    public void skipToParentInfo() {
        // If the header has not loaded yet, empty strings are passed for the name and header.
        String name = "";
        String header = "";
        if (mFilialHomeInfo != null) {
            name = mFilialHomeInfo.getParentName();
            header = mFilialHomeInfo.getParentHeader();
        }
        mMicroApplicationContext.startActivityForResult(mApp, ParentInfoActivity.newIntent(new Bundle(), name, header), 107);
        // Opening the parent info screen counts as reading the notice, so the bubble is hidden and
        // the preference cleared.
        setNoticeTextVisible(false);
    }

    /**
     * Keeps the view and the "PREFERENCE_SHOW_NOTICE_BUBBLE" preference in step, so initViews
     * restores the same state next time. INVISIBLE keeps the bubble's layout space.
     */
    public void setNoticeTextVisible(boolean isVisible) {
        if (isVisible) {
            noticeTextView.setVisibility(View.VISIBLE);
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_NOTICE_BUBBLE", true);
        } else {
            noticeTextView.setVisibility(View.INVISIBLE);
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_NOTICE_BUBBLE", false);
        }
    }

    /**
     * 登录状态改变之后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent commonEvent) {
        // Other event ids are ignored. For 1001 the stored user info is read again before the open
        // check runs.
        if (commonEvent.id == 1001) {
            // 登录用户信息
            mUserInfo = PreferencesUtils.getUserInfo();
            checkOpenFund();
        }
    }

    /**
     * 上传图片
     */
    private void setPicToView(final File file) {
        // The upload request is built from fixed keys in UploadFileUrl and sends the user token
        // read directly from the custToken field, with no cookie.
        UploadFileTask.PostDataStruct dataStruct = new UploadFileTask.PostDataStruct();
        dataStruct.fileKey = UploadFileUrl.PIC_FILE_KEY;
        dataStruct.filePath = file.getAbsolutePath();
        dataStruct.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        dataStruct.url = UploadFileUrl.UPLOAD_PIC_URL;
        dataStruct.needCookie = false;
        dataStruct.token = mUserInfo.custToken;
        dataStruct.params.put("folderName", UploadFileUrl.FILIALFUND_BG_FOLDER);

        UploadFileTask.getInstance().execute(dataStruct, new UploadFileTask().new UploadFileSubscriber() {

            @Override
            protected void onUploadError() {
                setSwipeRefreshing(false);
                ToastUtil.showMsg(getString(R.string.error_update_file));
            }

            @Override
            protected void onUploadCompleted(ResponseDao<String> t) {
                setSwipeRefreshing(false);
                // A state of 200 is parsed as JSON. A missing "success" counts as false and a
                // missing "payload" as empty, so both are needed. For example,
                // {"success":true,"payload":""} shows retMsg, or the generic error when retMsg is
                // absent.
                if (t.getState() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(t.getT());
                        boolean success = false;
                        if (jsonObject.has("success")) {
                            success = jsonObject.getBoolean("success");
                        }
                        String retMsg = null;
                        if (jsonObject.has("retMsg")) {
                            retMsg = jsonObject.getString("retMsg");
                        }
                        String urlPath = "";
                        if (jsonObject.has("payload")) {
                            urlPath = jsonObject.getString("payload");
                        }
                        if (success && !TextUtils.isEmpty(urlPath)) {
                            // The success toast is shown right away, before the updateHomeImg call
                            // started here finishes.
                            uploadBgImgUrl(urlPath);
                            ToastUtil.showMsg(getString(R.string.success_upload_file));
                        } else {
                            ToastUtil.showMsg(retMsg == null ? getString(R.string.error_update_file) : retMsg);
                        }
                        // The local picture is deleted whether or not the upload succeeded, as
                        // long as the JSON parsed. A parse exception skips this and leaves the
                        // file in place. A failed delete is only logged.
                        if (file != null && file.exists()) {
                            boolean b = file.delete();
                            if (!b) {
                                LoggerFactory.getTraceLogger().error("loveFund_base", "删除图片失败:" + file.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        ToastUtil.showMsg(getString(R.string.error_update_file));
                    }
                } else {
                    ToastUtil.showMsg(getString(R.string.error_update_file));
                }
            }
        });
    }

    /**
     * Forwards to the content fragment, so it depends on initFragment having created that
     * fragment.
     */
    private void setSwipeRefreshing(Boolean isRefreshing) {
        mParentFundContentFragment.setLoading(isRefreshing);
    }

    /**
     * Example: a null url with an empty stored background shows the default drawable and clears
     * parentBG. A url equal to parentBG is not loaded again. Any other url is stored and loaded
     * through BlurUtils with a blur value of 20.
     */
    private void setFilialBG(String url) {
        LoggerFactory.getTraceLogger().debug("loveFund_base", "setFilialBG " + url);
        if (StringUtils.isEmpty(url)) {
            url = mUserInfo.getFilialBG();
        }
        if (StringUtils.isEmpty(url)) {
            parentfundBGImageView.setImageResource(R.drawable.parentfund_bg_default);
            parentBG = "";
        } else {
            if (!url.equals(parentBG)) {
                parentBG = url;
                BlurUtils.getInstance().loadBlurImg(parentfundBGImageView, parentBG, 20);
            }
        }
    }

    @Override
    public void loadAllData() {
        loadHeaderInfo();
        loadBodyInfo();
    }

    @Override
    public void checkOpenFund() {
        // Only a logged-in user whose fund is not marked open gets the open RPC first. Logged-out
        // users and users with an open fund go straight to loadAllData.
        if (mUserInfo.isHasLogin()) {
            if (!mUserInfo.isFilialOpen()) {
                ParentFundRpcService.openFilialFund(new OnRpcListner<Response>() {

                    @Override
                    public void onExecuteStart() {
                        setSwipeRefreshing(true);
                    }

                    @Override
                    public void onExecuteFinish(Response resp) {
                        // A retCode of "000000" marks the fund open in the stored user info and
                        // then loads all data. Any other result shows retMsg or a server error and
                        // loads nothing.
                        if (resp != null && "000000".equals(resp.retCode)) {
                            mUserInfo = PreferencesUtils.getUserInfo();
                            mUserInfo.setFilialOpen(true);
                            PreferencesUtils.saveUserInfo(mUserInfo);
                            loadAllData();
                        } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                            ToastUtil.showMsg(resp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.server_error));
                        }
                        setSwipeRefreshing(false);
                    }

                    @Override
                    public void onNetErrorListner() {
                        setSwipeRefreshing(false);
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }, mUserInfo.getCustToken());

            } else {
                loadAllData();
            }
        } else {
            loadAllData();
        }
    }

    /**
     * Does nothing without a token, so a logged-out user gets no header request.
     */
    public void loadHeaderInfo() {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            ParentFundRpcService.queryHomeHeaderInfo(new OnRpcListner<FilialHomeInfoResp>() {
                @Override
                public void onExecuteStart() {
                    setSwipeRefreshing(true);
                }

                @Override
                public void onExecuteFinish(FilialHomeInfoResp resp) {
                    // A "000000" response replaces mFilialHomeInfo. If the payload is non-null,
                    // its image, name and parent id are saved into the stored user info, the
                    // invitation hint flag is saved as a preference, and the background and both
                    // fragments are updated.
                    if (resp != null && "000000".equals(resp.retCode)) {
                        mFilialHomeInfo = resp.filialHomeInfo;
                        if (mFilialHomeInfo != null) {
                            mUserInfo = PreferencesUtils.getUserInfo();
                            mUserInfo.setFilialBG(mFilialHomeInfo.getHomeImg());
                            mUserInfo.setFilialName(mFilialHomeInfo.getHomeName());
                            mUserInfo.setParentId(mFilialHomeInfo.getParentId());
                            PreferencesUtils.saveUserInfo(mUserInfo);
                            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", mFilialHomeInfo.getFlagHintInvitation());
                            setFilialBG(mFilialHomeInfo.getHomeImg());
                            if (mParentFundHeaderFragment != null) {
                                mParentFundHeaderFragment.setParentHeaderInfo(mFilialHomeInfo);
                            }
                            if (mParentFundContentFragment != null) {
                                try {
                                    // mFilialHomeBodyInfo can still be null here when the body
                                    // call has not returned, so this call sits in a try block and
                                    // errors are only printed.
                                    mParentFundContentFragment.setHomeBodyInfo(mFilialHomeBodyInfo, mFilialHomeInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                        ToastUtil.showMsg(resp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                    setSwipeRefreshing(false);
                }

                @Override
                public void onNetErrorListner() {
                    ToastUtil.showMsg(getString(R.string.net_error));
                    setSwipeRefreshing(false);
                }
            }, token, TradeInfoManager.getParentfundCode());
        }
    }

    public void loadBodyInfo() {
        // Unlike the header, the body is requested even without a login. An empty token is sent as
        // null.
        String token = mUserInfo.getCustToken();
        if (StringUtils.isEmpty(token)) {
            token = null;
        }

        ParentFundRpcService.queryHomeBodyContent(new OnRpcListner<FilialHomeBodyInfoResp>() {
            @Override
            public void onExecuteStart() {
                setSwipeRefreshing(true);
            }

            @Override
            public void onExecuteFinish(FilialHomeBodyInfoResp resp) {
                if (resp != null && "000000".equals(resp.retCode)) {
                    // The cache is replaced on every response that takes the success branch. The
                    // fragment is updated only when the new body is non-null.
                    mFilialHomeBodyInfo = resp.filialHomeBodyInfo;
                    if (mFilialHomeBodyInfo != null && mParentFundContentFragment != null) {
                        mParentFundContentFragment.setHomeBodyInfo(mFilialHomeBodyInfo, mFilialHomeInfo);
                    }
                } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                    ToastUtil.showMsg(resp.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
                setSwipeRefreshing(false);
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                setSwipeRefreshing(false);
            }
        }, token);

    }

    public void skipToTipsList() {
        // The tips list comes from the cached body info, so nothing opens until loadBodyInfo has
        // succeeded.
        if (mFilialHomeBodyInfo != null) {
            skip(ParentTipListActivity.newIntent(mFilialHomeBodyInfo.tipsList));
        }
    }

    /**
     * Saves the uploaded image URL as the home background on the server. Only a "000000" response
     * stores it in the user info and shows it. Without a token nothing is sent.
     */
    public void uploadBgImgUrl(final String url) {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            ParentFundRpcService.updateHomeImg(new OnRpcListner<Response>() {

                @Override
                public void onExecuteStart() {
                    setSwipeRefreshing(true);
                }

                @Override
                public void onExecuteFinish(Response resp) {
                    if (resp != null && "000000".equals(resp.retCode)) {
                        mUserInfo = PreferencesUtils.getUserInfo();
                        mUserInfo.setFilialBG(url);
                        PreferencesUtils.saveUserInfo(mUserInfo);
                        setFilialBG(url);
                    } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                        ToastUtil.showMsg(resp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                    setSwipeRefreshing(false);
                }

                @Override
                public void onNetErrorListner() {
                    ToastUtil.showMsg(getString(R.string.net_error));
                    setSwipeRefreshing(false);
                }
            }, token, url);
        }
    }

    /**
     * Unlike the other RPCs, this check leaves the loading indicator alone. On a "000000"
     * response, hasNewMessage sets both the bubble and its stored preference.
     */
    public void hasNewMessage() {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            ParentFundRpcService.hasNewMessage(new OnRpcListner<FilialNewMessageResp>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(FilialNewMessageResp resp) {
                    if (resp != null && "000000".equals(resp.retCode)) {
                        if (resp.hasNewMessage) {
                            setNoticeTextVisible(true);
                        } else {
                            setNoticeTextVisible(false);
                        }
                    } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                        ToastUtil.showMsg(resp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, token);
        }
    }

    /**
     * Passes the reset on to the header fragment and then the content fragment.
     */
    public void clearClickState() {
        if (mParentFundHeaderFragment != null) {
            mParentFundHeaderFragment.clearClickState();
        }

        if (mParentFundHeaderFragment != null) {
            mParentFundContentFragment.clearClickState();
        }
    }

}
