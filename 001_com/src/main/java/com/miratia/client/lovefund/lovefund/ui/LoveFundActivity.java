/*
 * Runs the love-fund home screen: a header fragment and a timeline fragment, filled from RPC
 * callbacks that update fields and views on this activity. onCreate reads the user info and any
 * launch push message, and inflates the layout, whose onContentChanged hook binds and sizes the
 * views. It then attaches the fragments and calls loadAllData, which opens the fund first if the
 * user is not yet marked as a love user, and then fires the info, task, gift, to-do and
 * notification requests. The fragments call back through ILoveInfoDataLoader. Child screens return
 * through request codes that onActivityResult maps to targeted reloads, and push events arrive
 * through refreshWhenReceivePush and handleSkipPushMessage. Paging state, loading guards and the
 * cached mUserInfo are shared by all of these paths.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.app.ifinance.share.resp.CheckNewTaskResp;
import com.miratia.app.ifinance.share.resp.GetUserTaskHomeResp;
import com.miratia.app.ifinance.share.resp.LoveFeedResp;
import com.miratia.app.ifinance.share.resp.LoveFundInfoResp;
import com.miratia.app.ifinance.share.resp.MessageNoticeResp;
import com.miratia.app.ifinance.share.resp.UserTodoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.LoveFundApp;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.homepage.ui.LoverHomePageActivity;
import com.miratia.client.lovefund.homepage.ui.MyHomePageActivity;
import com.miratia.client.lovefund.loveasset.ui.LoveAssetsActivity;
import com.miratia.client.lovefund.loveasset.ui.LoveProfitActivity;
import com.miratia.client.lovefund.lovefund.adapter.NewTimeLineAdapter;
import com.miratia.client.lovefund.lovefund.interfaces.ILoveInfoDataLoader;
import com.miratia.client.lovefund.lovefund.ui.fragment.TimeLineFragment;
import com.miratia.client.lovefund.lovefund.ui.fragment.TimeLineHeaderFragment;
import com.miratia.client.lovefund.lovefund.utls.LoveFundUtils;
import com.miratia.client.lovefund.lovefund.widget.LoveFundGiftDialog;
import com.miratia.client.lovefund.lovefund.widget.MorePopMenu;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveTaskRpcService;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Clicks on the back, more, task and to-do views are dispatched in onClick by comparing view
 * identity. The same instance serves as the data loader for the header fragment, so
 * fragment-triggered refreshes run through the methods below.
 */
public class LoveFundActivity extends LoveFundBaseActivity implements View.OnClickListener, ILoveInfoDataLoader {
    /**
     * Placeholder partner name used until a real lover nickname arrives; loadLoveInfo compares
     * partnerName against it to spot the first real name, and resets partnerName to it when the
     * info payload is null.
     */
    private static final String PARTNER_NAME_DEFAULT = "Ta";
    private RelativeLayout actionBarLayout;
    private FrameLayout headerLayout;
    private ImageView lovefundBGImageView;
    private View lovefundBGView;
    private ImageView imgBack;
    private ImageView buttonTask;
    private ImageView buttonMore;
    private View layoutToDo;
    private View taskRedView;
    private MiratiaTextView textViewTodoNumber;
    private ImageView imgTodoBg;

    private TimeLineFragment mTimeLineFragment;
    private TimeLineHeaderFragment mTimeLineHeaderFragment;

    /**
     * Fragment tags let initFragment find instances that the FragmentManager restored after
     * recreation, so they are reused instead of being added a second time.
     */
    public static final String TAG_TimeLineFragment = "TimeLineFragment";
    public static final String TAG_TimeLineHeaderFragment = "TimeLineHeaderFragment";


    /**
     * Set when the task button is pressed while the red dot is shown; onStart consumes it once to
     * re-query new tasks after returning from the task page.
     */
    private boolean needLoadTaskNews;
    /**
     * Sent as the page size to queryLoveFeed and compared with the returned count: a page with
     * fewer than 20 items ends paging.
     */
    private int pageSize = 20;
    /**
     * One-based number of the next feed page to request. It grows only after a page with items is
     * added, and loadTimeLineData puts it back to 1.
     */
    private int currentPage = 1;
    /**
     * True while a feed request is in flight; loadTimelineData ignores calls until the callback
     * clears it.
     */
    private boolean loadingLoveFeed = false;
    /**
     * Becomes true once a page comes back empty or short; further page loads are ignored until
     * loadTimeLineData clears it.
     */
    private boolean loadFinish = false;
    /**
     * Blocks repeated to-do taps while the list request is pending; it is cleared whenever the
     * window regains focus.
     */
    private boolean mIsTodoClicked = false;

    private MorePopMenu morePopMenu;
    /**
     * In-flight guard for queryInfo, set in onExecuteStart and cleared in both the finish and the
     * network-error callbacks.
     */
    private boolean loadingLoveProperty;
    /**
     * URL of the background image currently shown, so setLoveBG can skip reloading the same image;
     * an empty string means the default drawable is showing.
     */
    private String loveBG;
    /**
     * Mirrors the task red dot. While it is true, loadTaskNews does not query again.
     */
    private boolean hasNewsTask;
    /**
     * Set once a gift response has been shown in a dialog, so this activity instance never
     * requests or shows the gift twice.
     */
    private boolean loadedGiftData;

    /**
     * The bind or unbind prompt currently on screen. Any earlier one is dismissed before a new one
     * is created, so at most one is shown, and the buttons null the field when closing it.
     */
    private MiratiaAlertDialog promptLoveBindAlertDialog;
    private MiratiaAlertDialog promptAlertDialog;

    private UserInfo mUserInfo;
    /**
     * Push message carried in the launch bundle. It is handled on the first focus gain and then
     * set to null so it runs once; a missing or foreign extra becomes the not-instance sentinel,
     * which is skipped.
     */
    private PushMessage loadingPushMessage;
    /**
     * Latest to-do list from listTodoItems, handed to LoveTodoActivity by skipToTodo; it is
     * replaced wholesale by each successful response, which may be null.
     */
    private List<UserTodo> todoItems = new ArrayList<>();
    /**
     * True until the first focus gain or a successful info load. While true, a focus gain does not
     * reload, because initViewData has already started the loads.
     */
    private boolean activityFirstGetForcus = true;

    /**
     * Partner name passed into the feed conversion; it is read when a feed response arrives, not
     * when the request is sent.
     */
    private String partnerName = PARTNER_NAME_DEFAULT;


    /**
     * Builds the intent from the launcher agent's application context, so callers need no activity
     * context of their own.
     */
    public static Intent newIntent() {
        return new Intent(
                LauncherApplicationAgent
                        .getInstance()
                        .getApplicationContext(),
                LoveFundActivity.class
        );
    }


    /**
     * A non-null bundle is stored under "data", which is the key initExtraData reads back; a null
     * bundle adds no extra.
     */
    public static Intent newIntent(Bundle data) {
        Intent intent = new Intent(
                LauncherApplicationAgent
                        .getInstance()
                        .getApplicationContext(),
                LoveFundActivity.class
        );
        if (data != null) {
            intent.putExtra("data", data);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserInfo must be loaded here, before initViewData, because every load method reads the
        // customer token from it.
        initExtraData();
        // setContentView triggers onContentChanged, which runs initViews. The views are therefore
        // bound before initViewData attaches the fragments and starts the requests.
        setContentView(R.layout.activity_lovefund);
        StatusBarCompat.setTranslucent(getWindow(), true);
        initViewData();
    }

    @Override
    protected void initExtraData() {
        mUserInfo = PreferencesUtils.getUserInfo();
        // Without a "data" bundle, loadingPushMessage stays null, which onWindowFocusChanged also
        // skips.
        Bundle bd = getIntent().getBundleExtra("data");
        if (bd != null) {
            Serializable s = bd.getSerializable("extra_pushmessage");
            // Any extra that is not a PushMessage, including an absent one, is replaced with the
            // sentinel that isNotInstance reports, so later code can tell a real push from none.
            if (s != null && s instanceof PushMessage) {
                this.loadingPushMessage = (PushMessage) s;
            } else {
                this.loadingPushMessage = PushMessage.getNotInstance();
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initViews();
    }

    /**
     * Binds the views and wires click handling on the back, more, task and to-do views, then sizes
     * the header container from the app bar and background heights.
     */
    @Override
    protected void initViews() {
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        buttonMore = (ImageView) $(R.id.buttonMore);
        buttonMore.setOnClickListener(this);
        buttonTask = (ImageView) $(R.id.buttonTask);
        buttonTask.setOnClickListener(this);
        taskRedView = $(R.id.taskRedView);
        actionBarLayout = (RelativeLayout) $(R.id.actionBarLayout);
        headerLayout = (FrameLayout) $(R.id.headerLayout);
        lovefundBGImageView = (ImageView) $(R.id.lovefundBGImageView);
        lovefundBGView = $(R.id.lovefundBGView);
        layoutToDo = $(R.id.todoLayout);
        layoutToDo.setOnClickListener(this);
        textViewTodoNumber = (MiratiaTextView) $(R.id.textViewTodoNumber);
        imgTodoBg = (ImageView) $(R.id.imgTodoBg);
        int appbarHeight = 0;
        int movableHeight = 0;
        // On KitKat and later the window is made translucent, so the app bar is pushed down by the
        // status bar height and the background grows by the same amount. Example: with a
        // background of 300px, an app bar of 56px and a status bar of 24px, the background becomes
        // 324px and movableHeight is 300 − 56 = 244. The older branch gives the same 244 with no
        // status bar offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams appbarLayoutParams = (RelativeLayout.LayoutParams) actionBarLayout.getLayoutParams();
            int statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.status_height);
            appbarLayoutParams.setMargins(0, statusBarHeight, 0, 0);
            appbarHeight = appbarLayoutParams.height;
            actionBarLayout.setLayoutParams(appbarLayoutParams);

            RelativeLayout.LayoutParams bgImgLayoutParams = (RelativeLayout.LayoutParams) lovefundBGImageView.getLayoutParams();
            movableHeight = bgImgLayoutParams.height;
            bgImgLayoutParams.height += statusBarHeight;
            lovefundBGImageView.setLayoutParams(bgImgLayoutParams);
            // The same LayoutParams object is applied to the overlay view, so it receives the
            // enlarged height together with the image.
            lovefundBGView.setLayoutParams(bgImgLayoutParams);
            movableHeight = movableHeight - appbarHeight;
        } else {
            appbarHeight = ((RelativeLayout.LayoutParams) actionBarLayout.getLayoutParams()).height;
            movableHeight = ((RelativeLayout.LayoutParams) lovefundBGImageView.getLayoutParams()).height - appbarHeight;
        }
        // The header container takes movableHeight: the background's own height minus the app bar
        // height.
        RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        headerLayoutParams.height = movableHeight;
        headerLayout.setLayoutParams(headerLayoutParams);
    }

    @Override
    protected void initViewData() {
        // initFragment assigns the fragment fields before loadAllData runs, so the RPC callbacks
        // find mTimeLineFragment set even though the transaction itself commits later.
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                initFragment(fm, ft);
                loadAllData();
                // The property tip dialog is shown at most once, guarded by a stored preference
                // flag.
                showLovePropertyTipDailog();

            }
        }
    }

    @Override
    public void loadGift() {
        String token = mUserInfo.getCustToken();
        if(StringUtils.isEmpty(token) || loadedGiftData) {
            return;
        }

        LoveTaskRpcService.getLoveFundHomeGift(new OnRpcListner<GetUserTaskHomeResp>() {
                                                   @Override
                                                   public void onExecuteStart() {

                                                   }

                                                   @Override
                                                   public void onExecuteFinish(GetUserTaskHomeResp getUserTaskHomeResp) {
                                                       if (getUserTaskHomeResp == null ||
                                                               !"000000".equals(getUserTaskHomeResp.retCode) ||
                                                               getUserTaskHomeResp.taskHome == null) {
                                                           return;
                                                       }
                                                       loadedGiftData = true;
                                                       showGiftDialog(getUserTaskHomeResp);

                                                   }

                                                   @Override
                                                   public void onNetErrorListner() {

                                                   }
                                               }, token
        );
    }

    /**
     * Passes the isNew flag and the reward from taskHome into the dialog, and shows it under a
     * fixed tag through the support fragment manager.
     */
    private void showGiftDialog(GetUserTaskHomeResp getUserTaskHomeResp) {
        final String GIFT_TAG = "loveFundGiftDialog";
        LoveFundGiftDialog.newInstance(getUserTaskHomeResp.taskHome.isNew,
                getUserTaskHomeResp.taskHome.reward).
                show(getSupportFragmentManager(), GIFT_TAG);

    }

    /**
     * Reuses fragments restored under their tags and creates them only when absent. Only fragments
     * that are not yet added are added, which avoids duplicates after recreation.
     */
    private void initFragment(FragmentManager fm, FragmentTransaction ft) {
        mTimeLineFragment = (TimeLineFragment) fm.findFragmentByTag(TAG_TimeLineFragment);
        if (mTimeLineFragment == null) {
            mTimeLineFragment = new TimeLineFragment();
        }
        mTimeLineHeaderFragment = (TimeLineHeaderFragment) fm.findFragmentByTag(TAG_TimeLineHeaderFragment);
        if (mTimeLineHeaderFragment == null) {
            mTimeLineHeaderFragment = new TimeLineHeaderFragment();
        }
        // The loader is set on every pass, so a header fragment restored by the system also calls
        // back into this activity instance.
        mTimeLineHeaderFragment.setDataLoader(this);
        if (!mTimeLineHeaderFragment.isAdded()) {
            ft.add(R.id.headerLayout,
                    mTimeLineHeaderFragment,
                    TAG_TimeLineHeaderFragment
            );
        }
        if (!mTimeLineFragment.isAdded()) {
            ft.add(R.id.contentLayout, mTimeLineFragment, TAG_TimeLineFragment);
        }
        // commitAllowingStateLoss does not throw if the state has already been saved; the
        // transaction is simply applied without being recorded in that state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Runs on every focus gain, in this order: release the to-do tap guard, consume the launch
     * push once, apply any push held by the top app, then reload the love info unless this is the
     * first focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            mIsTodoClicked = false;
            if (this.loadingPushMessage != null &&
                    !this.loadingPushMessage.isNotInstance()) {
                this.handleSkipPushMessage(this.loadingPushMessage);
                // The field is cleared after handling, so a later focus gain does not replay the
                // launch push.
                this.loadingPushMessage = null;
            }
            MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            ActivityApplication topApp = mc.getTopApplication();
            if (topApp != null && topApp instanceof LoveFundApp) {
                LoveFundApp loveFundApp = ((LoveFundApp) topApp);
                // A push held by the running LoveFundApp is applied on each focus gain while it
                // returns non-null; the boolean result of refreshWhenReceivePush is ignored here.
                PushMessage postMessage = loveFundApp.getFormPushMessage();
                if (postMessage != null) {
                    this.refreshWhenReceivePush(postMessage);
                }
            }
            // The first focus after creation only clears the flag, because initViewData already
            // loaded the data. Later focus gains, such as returning from another screen, reload
            // the info together with feed page 1.
            if (!activityFirstGetForcus) {
                loadLoveInfo(true);
            } else {
                activityFirstGetForcus = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Consumes the flag set in onClick. hasNewsTask was cleared there as well, so loadTaskNews
        // actually queries instead of returning early.
        if (needLoadTaskNews) {
            needLoadTaskNews = false;
            loadTaskNews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        } else if (v == buttonMore) {
            showMorePopMenu();
        } else if (v == buttonTask) {
            // Hides the dot and clears hasNewsTask before the task page opens, so onStart's
            // re-check can show the dot again if new tasks remain.
            if (hasNewsTask) {
                hasNewsTask = false;
                setTaskRedView(View.INVISIBLE);
                needLoadTaskNews = true;
            }
            this.openLoveFundTask();

        } else if (v == layoutToDo) {
            // A non-empty loveStart is taken to mean a bound partner. The guard stays set until
            // the next focus gain, and loadTodoInfo(true) opens the to-do screen once the list
            // arrives.
            if (!mIsTodoClicked) {
                if (!TextUtils.isEmpty(mUserInfo.getLoveStart())) {
                    mIsTodoClicked = true;
                    loadTodoInfo(true);
                } else {
                    ToastUtil.showMsg(getString(R.string.lovefund_todo_bind_lover));
                }

            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Codes map to the screens started below: 111 own home
     * page, 105 background picker, 104 rename, 102 lover page, 103 assets, 112 to-do, 113
     * messages. The remaining listed codes trigger the same full or partial reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                if (mTimeLineHeaderFragment != null) {
                    // The own home page reports what changed through boolean extras: messages
                    // trigger an unread-count reload, and a portrait change reloads the info and
                    // the feed.
                    boolean needloadMessage = data.getBooleanExtra("extra_boolean_message", false);
                    if (needloadMessage) {
                        loadNotificationDatas();
                    }
                    boolean needReloadLoveProperty = data.getBooleanExtra("extra_boolean_portrait", false);
                    if (needReloadLoveProperty) {
                        loadLoveInfo(true);
                    }
                }
            } else if (requestCode == 105) {
                // The background picker returns a local image path under "key_data"; only a file
                // that still exists is uploaded.
                if (data != null && data.hasExtra("key_data")) {
                    String imgPath = data.getStringExtra("key_data");
                    File file = new File(imgPath);
                    if (file.exists()) {
                        this.setPicToView(file);
                    }
                }
            } else if (requestCode == 104) {
                // The rename screen's result is read back from the "lovefund_nick" preference,
                // which loadLoveInfo also writes, rather than from the result intent.
                String loveNick = PreferencesUtils.getString(this.getApplicationContext(), "lovefund_nick", "");
                mTimeLineHeaderFragment.setLoveNickName(loveNick);
            } else if (requestCode == 102
                    || requestCode == 107
                    || 5 == requestCode
                    || 101 == requestCode
                    || 103 == requestCode
                    || 108 == requestCode
                    || 112 == requestCode
                    ) {
                // These screens may change balances, binding or to-do items, so everything is
                // reloaded through the same path as a fresh start.
                loadAllData();
            } else if (requestCode == 113) {
                loadNotificationDatas();
            } else if (requestCode == 114) {
                loadTaskNews();
            }
        }
    }

    /**
     * Uploads the chosen image as the "bgImg" part of a picture upload, with the user's token and
     * no cookie. The reply is JSON whose success flag and non-empty payload (the new background
     * URL) decide the outcome. On success the URL is saved into the user info and displayed. The
     * temp file is then deleted whatever the outcome, and a failed delete is only logged. A setup
     * exception shows the file-not-found message.
     */
    private void setPicToView(final File bgImgFile) {
        try {
            UploadFileTask.PostDataStruct uploadFile = new UploadFileTask.PostDataStruct();
            uploadFile.fileKey = "bgImg";
            uploadFile.filePath = bgImgFile.getAbsolutePath();
            uploadFile.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
            uploadFile.url = SLBUrl.getLoveBgUrl();
            uploadFile.needCookie = false;

            uploadFile.token = mUserInfo.custToken;
            UploadFileTask.getInstance().execute(uploadFile, new UploadFileTask().new UploadFileSubscriber() {
                @Override
                protected void onUploadCompleted(ResponseDao<String> responseDao) {
                    // Both callbacks switch off the timeline's loading indicator before reporting
                    // the result.
                    setSwipeRefreshing(false);
                    if (responseDao.getState() == 200) {
                        // payload defaults to empty, so a reply without it counts as a failure
                        // even if success is true; a missing retMsg falls back to the generic
                        // upload error text.
                        String payload = "";
                        String retMsg = null;
                        boolean success = false;
                        try {
                            JSONObject jsonBean = new JSONObject(responseDao.getT());
                            if (jsonBean.has("success")) {
                                success = jsonBean.getBoolean("success");
                            }
                            if (jsonBean.has("retMsg")) {
                                retMsg = jsonBean.getString("retMsg");
                            }
                            if (jsonBean.has("payload")) {
                                payload = jsonBean.getString("payload");
                            }
                            if (success && !TextUtils.isEmpty(payload)) {
                                mUserInfo.setLoveBG(payload);
                                PreferencesUtils.saveUserInfo(mUserInfo);
                                setLoveBG(payload);
                                ToastUtil.showMsg(getString(R.string.success_upload_file));
                            } else {
                                if (retMsg == null) {
                                    retMsg = getString(R.string.error_update_file);
                                }
                                ToastUtil.showMsg(retMsg);
                            }
                            if (bgImgFile != null && bgImgFile.exists() && !bgImgFile.delete()) {
                                LoggerFactory.getTraceLogger().error("loveFund_base", "删除图片失败:" + bgImgFile.getAbsolutePath());

                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing getT payload ends up here with the
                            // generic upload error, and the file is not deleted on this path.
                            e.printStackTrace();
                            ToastUtil.showMsg(getString(R.string.error_update_file));
                        }
                    } else {
                        ToastUtil.showMsg(getString(R.string.error_update_file));
                    }
                }

                @Override
                protected void onUploadError() {
                    ToastUtil.showMsg(getString(R.string.error_update_file));
                    setSwipeRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMsg(getString(R.string.update_portrait_error_file_not_found));
        }
    }

    /**
     * The null check lets callers set the dot before initViews has bound taskRedView.
     */
    public void setTaskRedView(int visibility) {
        if (taskRedView != null) {
            taskRedView.setVisibility(visibility);
        }
    }

    /**
     * Forwards the loading state to the timeline fragment, so it relies on initFragment having
     * assigned mTimeLineFragment.
     */
    private void setSwipeRefreshing(Boolean isLoadingData) {
        mTimeLineFragment.setLoading(isLoadingData);
    }

    /**
     * An empty URL falls back to the background stored in the user info; if that is empty too, the
     * default drawable is shown and loveBG is cleared. Otherwise the image loads only when the URL
     * differs from loveBG. Example: with loveBG "a", the URL "a" does nothing and "b" loads.
     */
    private void setLoveBG(String url) {
        if (StringUtils.isEmpty(url)) {
            url = mUserInfo.getLoveBG();
        }
        if (StringUtils.isEmpty(url)) {
            lovefundBGImageView.setImageResource(R.drawable.love_bg_default);
            loveBG = "";
        } else {
            if (!url.equals(loveBG)) {
                loveBG = url;
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(url, lovefundBGImageView, ImageLoaderProvider.getInstance().getmLoadLoveBGImgOptions());
            }
        }
    }


    /**
     * Users whose isLoveUser is not "1" first go through openLoveFund. A success marks the flag
     * "1" and saves it, so later calls go straight to loadUIData. A failure or network error stops
     * the indicator and toasts the error, and nothing else loads.
     */
    @Override
    public void loadAllData() {
        if (!"1".equals(mUserInfo.getIsLoveUser())) {
            LoveFundRpcService.openLoveFund(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    LoveFundActivity.this.setSwipeRefreshing(true);
                }

                @Override
                public void onExecuteFinish(Response response) {
                    if (response != null && "000000".equals(response.retCode)) {
                        mUserInfo.setIsLoveUser("1");
                        PreferencesUtils.saveUserInfo(mUserInfo);
                        loadUIData();
                    } else {
                        setSwipeRefreshing(false);
                        if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                            ToastUtil.showMsg(response.retMsg);
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {
                    setSwipeRefreshing(false);
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, mUserInfo.getCustToken());

        } else {

            loadUIData();
        }
    }


    /**
     * Starts five independent requests without waiting on each other. The info request chains into
     * feed page 1, so the timeline refreshes after the header data has had a chance to set
     * partnerName.
     */
    private void loadUIData() {
        loadLoveInfo(true);
        loadTaskNews();
        this.loadGift();
        loadTodoInfo(false);
        loadNotificationDatas();
    }

    /**
     * Skipped without a token, or while the dot is already shown. A positive haveNewTask shows the
     * dot; zero or null hides it. A null response or a network error leaves the dot unchanged, and
     * an error retCode only toasts its message.
     */
    @Override
    public void loadTaskNews() {
        String token = mUserInfo.getCustToken();
        if (StringUtils.isEmpty(token)) {
            return;
        }
        if (hasNewsTask) {
            return;
        }
        LoveTaskRpcService.checkNewTask(new OnRpcListner<CheckNewTaskResp>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(CheckNewTaskResp checkNewTaskResp) {
                if (checkNewTaskResp == null) {
                } else if (!"000000".equals(checkNewTaskResp.retCode)) {
                    if (!StringUtils.isEmpty(checkNewTaskResp.retMsg)) {
                        ToastUtil.showMsg(checkNewTaskResp.retMsg);
                    }
                } else if (checkNewTaskResp.haveNewTask != null &&
                        checkNewTaskResp.haveNewTask.intValue() > 0) {
                    hasNewsTask = true;
                    setTaskRedView(View.VISIBLE);
                } else {
                    hasNewsTask = false;
                    setTaskRedView(View.INVISIBLE);
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        }, token);
    }


    /**
     * Restarts paging at page 1 with loadFinish cleared. If a page is still in flight, this load
     * is dropped by the guard in loadTimelineData, and the in-flight callback then notices the
     * page changed and refetches. Example: page 3 is pending and currentPage is reset to 1, so the
     * page-3 reply is discarded and page 1 is requested.
     */
    @Override
    public void loadTimeLineData() {
        currentPage = 1;
        loadFinish = false;
        loadLoveFeedInfo();

    }

    /**
     * A refresh of the header reloads the info and chains a feed reload from page 1.
     */
    @Override
    public void loadTimeLineHeaderData() {
        loadLoveInfo(true);
    }

    /**
     * Requires both a token and a love fund code, otherwise it toasts a server error and loads
     * nothing, including the feed. While a request is in flight, another call does nothing, and
     * that includes its own feed reload. With loadLovefeed true, the feed is reloaded after
     * success, an error reply or a network failure alike.
     */
    private void loadLoveInfo(boolean loadLovefeed) {
        String token = mUserInfo.getCustToken();
        String fundCode = TradeInfoManager.getLoveFundCode();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(fundCode)) {
            ToastUtil.showMsg(getString(R.string.server_error));

        } else {
            if (!loadingLoveProperty) {
                LoveFundRpcService.queryInfo(new OnRpcListner<LoveFundInfoResp>() {
                    @Override
                    public void onExecuteStart() {
                        loadingLoveProperty = true;
                    }

                    @Override
                    public void onExecuteFinish(LoveFundInfoResp loveFundInfoResp) {
                        loadingLoveProperty = false;
                        if (loveFundInfoResp != null && "000000".equals(loveFundInfoResp.retCode)) {
                            // A successful reply also ends the first-focus skip, so later focus
                            // gains reload the data.
                            activityFirstGetForcus = false;
                            LoveFundInfo loveFundInfo = loveFundInfoResp.loveFundInfo;
                            if (loveFundInfo == null) {
                                ToastUtil.showMsg(getString(R.string.server_error));
                                partnerName = PARTNER_NAME_DEFAULT;

                            } else {
                                // The stored user info is read again before the returned fields
                                // are merged in, which keeps changes saved elsewhere since
                                // onCreate; the merged copy is then saved back.
                                mUserInfo = PreferencesUtils.getUserInfo();
                                mUserInfo.setLoveStart(loveFundInfo.loveStart);
                                mUserInfo.setLoveBG(loveFundInfo.getBackground());
                                mUserInfo.setHeaderUrl(loveFundInfo.getHeadUrl());
                                mUserInfo.setNickName(loveFundInfo.getNickName());
                                PreferencesUtils.saveUserInfo(mUserInfo);

                                String loverNickName = loveFundInfo.getLoverNickName();
                                if (!StringUtils.isEmpty(loverNickName)) {
                                    // The first time a real lover nickname replaces the
                                    // placeholder, the feed is reloaded even when the caller did
                                    // not ask for it, so entries are rebuilt with the new name
                                    // once the reply arrives. An empty nickname clears the stored
                                    // preference but leaves partnerName as it was.
                                    if (PARTNER_NAME_DEFAULT.equals(partnerName)) {
                                        if (!loadLovefeed) {
                                            loadTimeLineData();
                                        }
                                    }
                                    partnerName = loveFundInfo.getLoverNickName();
                                    PreferencesUtils.putString(LoveFundActivity.this.getApplicationContext(), "Lovefund_partenerName", loverNickName);
                                } else {
                                    PreferencesUtils.putString(LoveFundActivity.this.getApplicationContext(), "Lovefund_partenerName", "");
                                }
                                // The love nickname preference is kept in step with the server,
                                // holding an empty string when there is none; the rename result
                                // handler reads it back.
                                String loveNickName = loveFundInfo.getLoveName();
                                if (StringUtils.isEmpty(loveNickName)) {
                                    PreferencesUtils.putString(LoveFundActivity.this.getApplicationContext(), "lovefund_nick", "");
                                } else {
                                    PreferencesUtils.putString(LoveFundActivity.this.getApplicationContext(), "lovefund_nick", loveNickName);
                                }

                                if (mTimeLineHeaderFragment != null) {
                                    mTimeLineHeaderFragment.setLoveInfo(loveFundInfo);
                                }
                                setLoveBG(loveFundInfo.getBackground());
                                // An isBindSelf value of 1 opens the blocking unbind prompt.
                                if (1 == loveFundInfoResp.getIsBindSelf().intValue()) {
                                    showUnbindTipDialog();
                                }
                            }
                            if (loadLovefeed) {
                                loadTimeLineData();
                            }
                        } else {
                            if (loveFundInfoResp != null && !StringUtils.isEmpty(loveFundInfoResp.retMsg)) {
                                ToastUtil.showMsg(loveFundInfoResp.retMsg);
                            } else {
                                ToastUtil.showMsg(getString(R.string.server_error));
                            }
                            // On an error reply the feed still reloads when requested, so the
                            // timeline is not left without a load attempt.
                            if (loadLovefeed) {
                                loadTimeLineData();
                            }

                        }
                    }

                    @Override
                    public void onNetErrorListner() {
                        loadingLoveProperty = false;
                        ToastUtil.showMsg(getString(R.string.net_error));
                        if (loadLovefeed) {
                            loadTimeLineData();
                        }
                    }

                }, token, fundCode);
            }
        }

    }

    @Override
    public void loadNotificationDatas() {
        // Reads the unread count without checking the token. A positive count places or updates
        // the notification entry in the adapter; zero removes it. The update is skipped when the
        // fragment or its adapter is not ready yet.
        MessageRpcService.getLoveFundMsgUnReadNum(mUserInfo.getCustToken(), new OnRpcListner<MessageNoticeResp>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(MessageNoticeResp messageNoticeResp) {
                if (messageNoticeResp != null && "000000".equals(messageNoticeResp.retCode)) {
                    int unReadCount = messageNoticeResp.getTotalUnRead();
                    if (mTimeLineFragment != null) {
                        NewTimeLineAdapter adapter = mTimeLineFragment.getTimeLineAdapter();
                        if (adapter != null) {
                            if (unReadCount > 0) {
                                adapter.setNotificationIndex(unReadCount, messageNoticeResp.getMessageContent());
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.removeNotification();
                            }
                        }
                    }
                } else {
                    if (messageNoticeResp != null && !StringUtils.isEmpty(messageNoticeResp.retMsg)) {
                        ToastUtil.showMsg(messageNoticeResp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        });
    }

    /**
     * An empty partnerName routes through loadLoveInfo, which chains the feed; otherwise the next
     * page is fetched directly.
     */
    @Override
    public void loadLoveFeedInfo() {
        if (StringUtils.isEmpty(partnerName)) {
            loadLoveInfo(true);
        } else {
            this.loadTimelineData();
        }

    }

    /**
     * Fetches currentPage only when no request is pending, paging has not finished and a token
     * exists. requestPage records which page was asked for, so the callbacks can tell whether
     * loadTimeLineData reset paging in the meantime.
     */
    private void loadTimelineData() {
        if (!loadingLoveFeed && !loadFinish) {
            if (!StringUtils.isEmpty(mUserInfo.getCustToken())) {
                final int requestPage = currentPage;
                LoveFundRpcService.queryLoveFeed(new OnRpcListner<LoveFeedResp>() {
                    @Override
                    public void onExecuteStart() {
                        LoveFundActivity.this.setSwipeRefreshing(true);
                        loadingLoveFeed = true;

                    }

                    @Override
                    public void onExecuteFinish(LoveFeedResp loveFeedResp) {
                        LoveFundActivity.this.setSwipeRefreshing(false);
                        loadingLoveFeed = false;
                        // Paging was restarted while this page was in flight, so the response is
                        // discarded and the first page is fetched instead.
                        if (requestPage != currentPage) {
                            loadTimelineData();
                            return;
                        }
                        if (loveFeedResp != null && "000000".equals(loveFeedResp.retCode)) {
                            NewTimeLineAdapter adapter = null;
                            if (mTimeLineFragment != null) {
                                adapter = mTimeLineFragment.getTimeLineAdapter();
                            }
                            if (adapter != null) {
                                // Page 1 replaces the adapter's feed items instead of appending,
                                // which is how a reset turns into a refresh.
                                if (currentPage == 1) {
                                    adapter.resetLoveFeedItem();
                                }
                                List<LoveFeed> loveFeeds = loveFeedResp.loveFeeds;
                                CmsContent cmsContent = loveFeedResp.cmsContent;
                                if(cmsContent != null) {
                                    adapter.setAds(cmsContent);
                                }

                                // Example with pageSize 20: page 1 returns 20 items, so they are
                                // added and currentPage becomes 2. Page 2 returns 7, so they are
                                // added, loadFinish becomes true and currentPage becomes 3.
                                // Further calls are then ignored until loadTimeLineData resets
                                // paging.
                                if (ListUtils.isEmpty(loveFeeds)) {
                                    loadFinish = true;
                                    adapter.setLoadFinish(loadFinish);

                                } else {
                                    if (loveFeeds.size() < pageSize) {
                                        loadFinish = true;
                                        adapter.setLoadFinish(loadFinish);
                                    }
                                    adapter.addDatas(
                                            LoveFundUtils.converLoveFundData(currentPage,
                                                    Integer.toString(mUserInfo.getAppUserId()),
                                                    partnerName,
                                                    loveFeeds));
                                    currentPage++;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (loveFeedResp != null && !StringUtils.isEmpty(loveFeedResp.retMsg)) {
                                ToastUtil.showMsg(loveFeedResp.retMsg);
                            } else {
                                ToastUtil.showMsg(getString(R.string.server_error));
                            }
                        }

                    }

                    @Override
                    public void onNetErrorListner() {
                        LoveFundActivity.this.setSwipeRefreshing(false);
                        loadingLoveFeed = false;
                        ToastUtil.showMsg(getString(R.string.net_error));
                        // Without a reset, currentPage is left unchanged, so the next attempt asks
                        // for the same page again.
                        if (requestPage != currentPage) {
                            loadTimelineData();
                        }
                    }
                }, mUserInfo.getCustToken(), currentPage, pageSize);
            }
        }
    }

    /**
     * Interface hook for refreshing the to-do badge; it never opens the to-do screen.
     */
    @Override
    public void loadTodoDatas() {
        loadTodoInfo(false);
    }

    private void loadTodoInfo(boolean isClickTodoButton) {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            LoveFundRpcService.listTodoItems(new OnRpcListner<UserTodoResp>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(UserTodoResp userTodoResp) {
                    if (userTodoResp != null && "000000".equals(userTodoResp.retCode)) {
                        // The stored list is replaced even when the response list is null; the
                        // count is then 0 and skipToTodo passes null along.
                        todoItems = userTodoResp.userTodos;
                        int todoNum = 0;
                        if (todoItems != null) {
                            for (int i = 0; i < todoItems.size(); i++) {
                                if (todoItems.get(i).todoStatus.equals("1")) {
                                    todoNum++;
                                }
                            }
                        }

                        //根据待办数量显示待办按钮
                        if (todoNum > 0) {
                            imgTodoBg.setImageResource(R.drawable.todo_button_bg);
                            textViewTodoNumber.setVisibility(View.VISIBLE);
                            // Example: three items with status "1" show "3" followed by the
                            // entrance text.
                            textViewTodoNumber.setText(String.valueOf(todoNum) + getString(R.string.lovefund_todo_entrance_text));
                        } else {
                            imgTodoBg.setImageResource(R.drawable.todo_button_bg_none);
                            textViewTodoNumber.setVisibility(View.INVISIBLE);
                        }

                        if (isClickTodoButton) {
                            skipToTodo();
                        }

                    } else {
                        if (userTodoResp != null && !StringUtils.isEmpty(userTodoResp.retMsg)) {
                            ToastUtil.showMsg(userTodoResp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {

                }
            }, token);
        }
    }


    /**
     * The popup is created on first use and reused afterwards, anchored under the more button.
     */
    private void showMorePopMenu() {
        if (morePopMenu == null) {
            morePopMenu = new MorePopMenu(this);
        }
        morePopMenu.showAsDropDown(buttonMore);
    }

    /**
     * Opens the lover page with the token, the lover's name, avatar, total points and bind time;
     * request code 102 makes its result reload everything.
     */
    public void skipToLoverInfo(LoveFundInfo loveFundInfo) {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = LoverHomePageActivity.newIntent(new Bundle(),
                mUserInfo.getCustToken(),
                loveFundInfo.loverNickName,
                loveFundInfo.loverHeadUrl,
                loveFundInfo.getLoverTotalPoints(),
                loveFundInfo.getBindTime());
        mc.startActivityForResult(getActivityApplication(),
                intent,
                102);
    }


    /**
     * Request code 111 lets the own home page report message or portrait changes through its
     * result extras.
     */
    public void skipToMyInfo(LoveFundInfo loveFundInfo) {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = MyHomePageActivity.newIntent(loveFundInfo);
        mc.startActivityForResult(getActivityApplication(),
                intent,
                111);
    }


    /**
     * Started without a result, so returning from the profit page triggers no reload here.
     */
    public void skipToProfit(LoveFundInfo loveFundInfo) {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = LoveProfitActivity.newIntent(loveFundInfo);
        mc.startActivity(getActivityApplication(), intent);
    }

    /**
     * Uses the info currently held by the header fragment, so it needs initViewData to have run
     * first.
     */
    public void skipToAssets() {
        skipToAssets(this.getmTimeLineHeaderFragment().getmLoveFundInfo());
    }

    /**
     * Request code 103 reloads all data when the assets page returns with RESULT_OK.
     */
    public void skipToAssets(LoveFundInfo loveFundInfo) {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = LoveAssetsActivity.newIntent(loveFundInfo);
        mc.startActivityForResult(getActivityApplication(),
                intent,
                103);
    }

    /**
     * Request code 113 refreshes only the unread notification count on return.
     */
    public void skipToMessageActivity() {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = MessageActivity.newIntent();
        mc.startActivityForResult(getActivityApplication(),
                intent,
                113);
    }


    /**
     * Request code 105 expects the chosen image path back, which setPicToView then uploads.
     */
    public void skipToChangeLoveBG() {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = ChangedLoveBGActivity.newIntent(new Bundle());
        mc.startActivityForResult(getActivityApplication(), intent, 105);
    }


    /**
     * Request code 104 reads the new nickname from preferences on return.
     */
    public void skipToRenameLove() {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = RenameLoveNickActivity.newIntent(new Bundle());
        mc.startActivityForResult(getActivityApplication(), intent, 104);
    }

    /**
     * Passes the list from the last successful to-do load; request code 112 reloads everything on
     * return.
     */
    public void skipToTodo() {
        MicroApplicationContext mc = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Intent intent = LoveTodoActivity.newIntent(todoItems);
        mc.startActivityForResult(getActivityApplication(), intent, 112);
    }

    /**
     * Opens the task H5 page with a fixed fundCode parameter and with the footer and share buttons
     * hidden. Any exception while building or opening it is only logged. onClick has already
     * queued the task re-check that onStart runs when this screen comes back.
     */
    private void openLoveFundTask() {
        try {
            List<ZhuantiBean.TopicParam> params = new ArrayList<ZhuantiBean.TopicParam>();
            params.add(new ZhuantiBean().new TopicParam("fundCode",
                    "000961"));
            params.add(new ZhuantiBean().new TopicParam("isShowFooterBtn",
                    "false"));
            params.add(new ZhuantiBean().new TopicParam("isShowSharedButton",
                    "false"));

            StringBuilder url = new StringBuilder(SLBUrl.LOVEFUND_TAST_URL);
            H5AndNativeSkipManager
                    .getInstance()
                    .skipToH5(url.toString(),
                            getString(R.string.task), "", false, params,
                            ContextCompat.getColor(this, R.color.white), false);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LoveFundGiftDialog", "openLoveFundTask:" + e.toString());
        }
    }


    /**
     * Returns true for events it handles with a visible prompt or reload. To-do events reload the
     * badge but return false, as do unknown events. Bind changes show one prompt that reloads
     * everything on either button. Reminders reload feed page 1, and deposits or withdrawals
     * reload everything. For reminders, deposits and withdrawals, the toast shows the title
     * whenever the content is non-empty, and otherwise shows a fixed string.
     */
    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        String event = pushMessage.getMoudleEvent();
        String bizId = pushMessage.getParams();
        if ("CompleteTodeItem".equals(event) ||
                "ModifyTodeItem".equals(event) ||
                "AddTodeItem".equals(event)) {
            loadTodoInfo(false);
            return false;
        } else if ("agreeBind".equals(event) ||
                "unbind".equals(event)) {
            // Any bind prompt still open is dismissed first, so only the newest bind event is
            // shown.
            if (promptLoveBindAlertDialog != null) {
                promptLoveBindAlertDialog.dismissAllowingStateLoss();
            }
            promptLoveBindAlertDialog = LoveFundUtils.showBindHandler(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    // Both buttons behave the same way: the binding state changed on the server
                    // either way, so all data is reloaded before the prompt is released.
                    loadAllData();
                    promptLoveBindAlertDialog.dismissAllowingStateLoss();
                    promptLoveBindAlertDialog = null;
                }

                @Override
                public void onClickCancle() {
                    loadAllData();
                    promptLoveBindAlertDialog.dismissAllowingStateLoss();
                    promptLoveBindAlertDialog = null;
                }
            }, this, event, bizId);

            return true;
        } else if ("RemindEvent".equals(event)) {
            if (!StringUtils.isEmpty(pushMessage.getContent())) {
                ToastUtil.showMsg(pushMessage.getTitle());
            } else {
                ToastUtil.showMsg(getString(R.string.lovefund_new_remind));
            }
            loadTimeLineData();
            return true;
        } else if ("DepositMoney".equals(event) ||
                "WithdrawMoney".equals(event)) {
            if (!StringUtils.isEmpty(pushMessage.getContent())) {
                ToastUtil.showMsg(pushMessage.getTitle());
            } else {
                ToastUtil.showMsg(getString(R.string.lovefund_new_rechange));
            }
            loadAllData();
            return true;
        } else if ("ActivityWinning".equals(event) ||
                "OutdatedTask".equals(event)) {
            // Winning or outdated-task events only refresh the unread notification entry in the
            // timeline.
            loadNotificationDatas();
            return true;
        }
        return false;
    }

    /**
     * Handles the push that launched the activity, on the first focus gain. The bind prompt here
     * only closes without reloading, since initViewData already loads the data. To-do events load
     * the list and then open the to-do screen.
     */
    private void handleSkipPushMessage(PushMessage pushMessage) {
        String event = pushMessage.getMoudleEvent();
        String bizId = pushMessage.getParams();
        if ("agreeBind".equals(event) ||
                "unbind".equals(event)) {
            if (promptLoveBindAlertDialog != null) {
                promptLoveBindAlertDialog.dismissAllowingStateLoss();
            }
            promptLoveBindAlertDialog = LoveFundUtils.showBindHandler(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    promptLoveBindAlertDialog.dismissAllowingStateLoss();
                    promptLoveBindAlertDialog = null;
                }

                @Override
                public void onClickCancle() {
                    promptLoveBindAlertDialog.dismissAllowingStateLoss();
                    promptLoveBindAlertDialog = null;
                }
            }, this, event, bizId);

        } else if ("AddTodeItem".equals(event) ||
                "CompleteTodeItem".equals(event) ||
                "ModifyTodeItem".equals(event)) {
            this.loadTodoInfo(true);
        }
    }

    /**
     * Returns null until initFragment has run.
     */
    public TimeLineHeaderFragment getmTimeLineHeaderFragment() {
        return mTimeLineHeaderFragment;
    }

    /**
     * Shown when the info reply reports isBindSelf as 1, and it cannot be cancelled. Confirm calls
     * unBind and reloads all data whatever the reply; a network error only toasts. Cancel
     * dismisses the prompt and finishes the app through the micro application context, with fixed
     * identifiers.
     */
    private void showUnbindTipDialog() {
        final MiratiaAlertDialog alertDialog = new MiratiaAlertDialog();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.unbind_dialog_title));
        alertDialog.setMsg(getString(R.string.unbind_dialog_msg));
        alertDialog.setCancleText(getString(R.string.close));
        alertDialog.setConfirmText(getString(R.string.ubind));
        alertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                alertDialog.dismiss();
                LoveFundRpcService.unBind(new OnRpcListner<Response>() {
                    @Override
                    public void onExecuteStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onExecuteFinish(Response response) {
                        dismissLoadingDialog();
                        loadAllData();
                    }

                    @Override
                    public void onNetErrorListner() {
                        dismissLoadingDialog();
                        ToastUtil.showMsg(getString(R.string.net_error));

                    }
                }, mUserInfo.getCustToken());
            }

            @Override
            public void onClickCancle() {
                alertDialog.dismiss();
                getActivityApplication().getMicroApplicationContext().
                        finishApp("18706008", "18706008", null);
            }
        });
        alertDialog.show(getSupportFragmentManager(), "miratiaAlertDialog");
    }

    /**
     * Shows the property tip once, tracked by a stored flag. The flag is written before the dialog
     * is built, so the tip is never shown again even if this first showing is interrupted.
     */
    private void showLovePropertyTipDailog() {
        boolean hasTipLovePropertyDialog = PreferencesUtils.getBoolean(this, "key_love_property_tip");
        if (!hasTipLovePropertyDialog) {
            PreferencesUtils.putBoolean(this, "key_love_property_tip", true);
            ThAlertDialogHelper.Builder builder = ThAlertDialogHelper.build(this);
            builder.title(getString(R.string.love_property_tips_title));
            builder.content(getString(R.string.love_property_tips_content));
            builder.contentGravity(Gravity.LEFT);
            builder.confirmText(getString(R.string.perassets_kown));
            builder.showCancel(false);
            ThAlertDialogHelper helper = new ThAlertDialogHelper(builder);
            helper.show();
        }
    }
}
