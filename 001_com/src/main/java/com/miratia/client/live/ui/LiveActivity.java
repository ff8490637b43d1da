/*
 * Shows a web page inside this screen and links it to native features through a JavaScript bridge.
 * onCreate binds the views, registers for EventBus events and then runs initExtraData, initViews
 * and initViewData in that order: the URL and share flag must be read before the web view and
 * share button use them. A bridge login request (type 2) or event 1001 makes LivePresenter fetch a
 * token, which comes back through setToken and is handed to the web object with sync. Back presses
 * and key events try the web history first unless the page title equals the home string. Resume,
 * pause and destroy are passed on to the web object.
 */
package com.miratia.client.live.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.live.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.live.ui.contract.LiveContract;
import com.miratia.client.live.ui.presenter.LivePresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.UriUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.ValvoZaWeb;
import com.valvoza.shop.webcore.bridge.JsBridgeListener;
import com.valvoza.shop.webcore.bridge.JsCallbackResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：直播页
 */
@ActivityRoute(bundleID = "18706036",routeKey = "activity_xiaoetong")
public class LiveActivity extends MiratiaBaseActivity implements LiveContract.View, JsBridgeListener {

    /**
     * The three view fields and mHomeTitleText are filled by ButterKnife.bind in onCreate and are
     * null before that call.
     */
    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.share_iv)
    MiratiaImageView mShareIv;
    @BindView(R.id.web_container)
    RelativeLayout mWebContainer;
    /**
     * Compared with mTitle in onBack and onKeyDown: when the page reports this exact title, back
     * leaves the screen instead of stepping back through the web history.
     */
    @BindString(R.string.home)
    String mHomeTitleText;

    /**
     * When this is empty, initViews builds no web object and mValvoZaWeb stays null, which is why
     * the lifecycle and click handlers check it for null.
     */
    private String mURL;
    /**
     * Set only by bridge message type 4. While it is null, mHomeTitleText.equals(mTitle) is false,
     * so back goes to the web history first.
     */
    private String mTitle;
    private boolean isShowShareBtn;
    private ValvoZaWeb mValvoZaWeb;
    private LoadingHelper mLoading;
    private LivePresenter mPresenter;

    /**
     * 跳往{@link LiveActivity}的公共方法
     *
     * @param url            页面地址
     * @param isShowShareBtn 是否显示分享按钮
     */
    public static Intent newIntent(String url, boolean isShowShareBtn) {
        // The keys "url" and "is_show_share_button" must match the ones initExtraData reads. The
        // intent is built on the application context, so no activity is needed to create it.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_show_share_button", isShowShareBtn);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Must come before initViews, because setWebParent puts the web view into mWebContainer.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. Without it handleEventBusEvent receives
        // nothing.
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // With no intent, mURL stays null, so no page loads and the share flag keeps its false
        // default.
        if (intent != null) {
            mURL = intent.getStringExtra("url");
            isShowShareBtn = intent.getBooleanExtra("is_show_share_button", false);
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        if (!StringUtils.isEmpty(mURL)) {
            // The web view fills the container and starts loading mURL at once.
            mValvoZaWeb = ValvoZaWeb.with(this)
                    .setWebParent(mWebContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultUI()
                    .useDefaultTopIndicator(Color.parseColor("#212634"))
                    .buildWeb()
                    .loadUrl(mURL);
            // Page messages reach onJsInteract only after this listener is set.
            mValvoZaWeb.setJsBridgeListener(this);
        }

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // mPresenter is null until this line, so onJsInteract and handleEventBusEvent check it
        // before calling login.
        mPresenter = new LivePresenter(this);
        addLifecycleObserver(mPresenter);
        // The flag defaults to false, so the share button is hidden unless the caller asked for
        // it.
        mShareIv.setVisibility(isShowShareBtn ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showLoading() {
        // One LoadingHelper is created on first use and reused by later calls.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        // Calling this before showLoading has ever run does nothing.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setToken(String name, String phone) {
        // Both values must be non-empty, otherwise nothing is passed to the web object.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone)) {
            XEToken token = new XEToken(name, phone);
            mValvoZaWeb.sync(token);
        }
    }

    @Override
    public void onJsInteract(int type, JsCallbackResponse response) {
        switch (type) {
            case 1:
                // H5发起的自定义分享
                if (response != null && !StringUtils.isEmpty(response.getResponseData())) {
                    // The JSON body becomes a ShareBean. It is final so the listener can capture
                    // it, and onSelect checks it for null before sharing.
                    final ShareBean shareBean = GsonUtils.fromJson(response.getResponseData(), ShareBean.class);
                    // The chosen channel comes back in onSelect as type and is passed with the
                    // bean's title, content, link and image.
                    ShareUtil.showShareDialog(this, 2047, new OnShareSelectListener() {
                        @Override
                        public void onSelect(int type) {
                            if (shareBean != null){
                                ShareUtil.shareMedia(type,shareBean.getShare_title(),shareBean.getShare_content(),shareBean.getShare_link(),shareBean.getShare_image());
                            }
                        }
                    });

                }
                break;
            case 2:
                // H5请求登录
                if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
                    // A logged-in user gets a token request from the presenter at once. Otherwise
                    // the native login screen opens and no token is requested here.
                    UserLoginSkipInterface.toLogin("18706036", 0);
                } else {
                    if (mPresenter != null) {
                        mPresenter.login();
                    }
                }
                break;
            case 4:
                // 页面标题
                if (response != null && !StringUtils.isEmpty(response.getResponseData())) {
                    // The title is stored as well as shown, because the back logic compares it
                    // with mHomeTitleText.
                    mTitle = response.getResponseData();
                    mTitleTv.setText(mTitle);
                }
                break;
            case 5:
                // 跳转原生页面
                H5AndNativeSkipManager.getInstance().skipByInfo(UriUtils.parseForwardInfo(response.getResponseData()));
                break;
            // Any other type, such as 3, is ignored.
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Event 1001 starts the same token request as bridge type 2. Event 1042 calls loginCancel
        // on the web object. Other ids are ignored.
        if (1001 == event.id) {
            if (mPresenter != null) {
                mPresenter.login();
            }
        } else if (1042 == event.id) {
            if (mValvoZaWeb != null) {
                mValvoZaWeb.loginCancel();
            }
        }
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        // handlerBack returns false when the page cannot go back. In that case, and when there is
        // no web object, the activity's own back handling runs.
        if (mHomeTitleText.equals(mTitle) || mValvoZaWeb == null) {
            onBackPressed();
        } else {
            //判断当前网页能否返回
            boolean isHandled = mValvoZaWeb.handlerBack();
            if (!isHandled) {
                onBackPressed();
            }
        }
    }

    @OnClick(R.id.share_iv)
    public void onShare() {
        if (mValvoZaWeb != null) {
            // Does nothing when no web object was built, for example when the URL was empty.
            mValvoZaWeb.share();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mValvoZaWeb != null) {
            mValvoZaWeb.webLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mValvoZaWeb != null) {
            mValvoZaWeb.webLifeCycle().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (mValvoZaWeb != null) {
            // Forwarded after EventBus unregistration, so no event can reach a web object that is
            // being torn down.
            mValvoZaWeb.webLifeCycle().onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At the home title, default key handling runs. Otherwise the web object may consume the
        // key by returning true, and if it does not, the default handling runs.
        if (mHomeTitleText.equals(mTitle)) {
            return super.onKeyDown(keyCode, event);
        } else if (mValvoZaWeb != null) {
            if (mValvoZaWeb.handlerKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
