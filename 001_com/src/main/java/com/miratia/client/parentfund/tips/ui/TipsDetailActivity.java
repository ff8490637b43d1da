/*
 * Web page for a single tip, built on the H5 container, with a share action. Both newIntent
 * factories build the page bundle through H5AndNativeSkipManager, with a secret query parameter
 * added to the URL. Each also stores a Tips object in ExtraDataContainer under EXTRA_TIP, which
 * initExtraData reads back before the parent's onCreate runs. Sharing runs from
 * jsGiveNativeShareContent to shareByCheckLogin. A tip that requires login first sends the user to
 * log in and sets clickShare, and an EventBus event on the main thread later resumes the share. A
 * successful share reports to RpcUtils.updateFilialPoint.
 */
package com.miratia.client.parentfund.tips.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.utils.RpcUtils;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TipsDetailActivity extends H5PageActivity {

    private Tips tipItem;
    private static final String EXTRA_TIP = "extra_tip";

    /**
     * Builds the detail page intent for the given tip.
     */
    public static Intent newIntent(Tips tip) {
        // Null fields are replaced with empty strings on the caller's own Tips object, and that
        // same object is then stored for the detail page.
        if (tip.tipsTitle == null) {
            tip.tipsTitle = "";
        }
        if (tip.content == null) {
            tip.content = "";
        }

        if (tip.url == null) {
            tip.url = "";
        }
        Bundle bundle = H5AndNativeSkipManager.getInstance().getBundleData(addEncryUrl(tip.url), tip.tipsTitle, "", false, null, -1, false);
        Intent intent = H5AndNativeSkipManager.getInstance().getIntent(TipsDetailActivity.class, bundle);
        ExtraDataContainer.getInstance().putExtra(EXTRA_TIP, tip);
        return intent;
    }

    /**
     * Appends the secret parameter to the URL. For example, "p?a=1" becomes "p?a=1&secret=" plus
     * the value, "p?a=1&" gets only "secret=" and the value, and a URL already ending in
     * "&secret=" gets only the value. An empty or null URL gives "".
     */
    private static String addEncryUrl(String originUrl) {
        String endUrl = "";
        if (StringUtils.isEmpty(originUrl)) {
            endUrl = "";
        } else {
            originUrl = originUrl.trim();
            StringBuilder stringBuilder = new StringBuilder(originUrl);
            if (!originUrl.endsWith("&secret=")) {
                if (!originUrl.endsWith("&")) {
                    stringBuilder.append("&");
                }
                stringBuilder.append("secret=");
            }
            stringBuilder.append(H5DESUtils.encrytorParentFundShareUrl());
            // substring(0) returns the builder's full contents as a String.
            endUrl = stringBuilder.substring(0);
        }
        return endUrl;
    }

    /**
     * Builds the detail page intent from a topic's parameters, falling back to the given url.
     */
    public static Intent newIntent(String url, String tip, boolean isNeedLogin, List<ZhuantiBean.TopicParam> params) {
        Tips tips = new Tips();
        // The login flag starts from the argument; an isNeedLogin param in the loop may override
        // it.
        tips.isLogin = isNeedLogin ? 1 : 0;
        if (params != null) {
            for (ZhuantiBean.TopicParam param : params) {
                // Topic params override fields. A "url" param takes precedence over the url
                // argument. A tipsId or isNeedLogin value that fails to parse is skipped, leaving
                // that field as it was.
                if ("url".equals(param.getKey())) {
                    tips.url = param.getValue();
                } else if ("tipsId".equals(param.getKey())) {
                    try {
                        tips.tipsId = Integer.parseInt(param.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("content".equals(param.getKey())) {
                    tips.content = param.getValue();
                } else if ("isNeedLogin".equals(param.getKey())) {
                    try {
                        tips.isLogin = Integer.parseInt(param.getValue());
                    } catch (Exception e) {

                    }
                }
            }
        }
        // The stored title is the raw argument and may be null, while the bundle title below uses
        // the empty-string version.
        tips.tipsTitle = tip;
        tip = StringUtils.isEmpty(tip) ? "" : tip;
        // A url from the params wins; the url argument is used only when no usable url param was
        // given.
        if (StringUtils.isEmpty(tips.url)) {
            tips.url = url;
            if (StringUtils.isEmpty(tips.url)) {
                tips.url = "";
            }
        }

        if (StringUtils.isEmpty(tips.content)) {
            tips.content = "";
        }
        // The params are passed on to the page bundle as well as read into the Tips object.
        Bundle bundle = H5AndNativeSkipManager.getInstance().getBundleData(addEncryUrl(tips.url), tip, "", false, params, -1, false);
        ExtraDataContainer.getInstance().putExtra(EXTRA_TIP, tips);
        return H5AndNativeSkipManager.getInstance().getIntent(TipsDetailActivity.class, bundle);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Only the first read is kept: once tipItem is set, later calls leave it unchanged.
        if (tipItem == null) {
            tipItem = (Tips) ExtraDataContainer.getInstance().getSerializableExtra(EXTRA_TIP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so tipItem is already set when the parent's setup begins.
        initExtraData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewData() {
        // Set before super.initViewData so the parent's setup sees that the share button is
        // wanted.
        isShowShareBtn = true;
        super.initViewData();
        if (tipItem != null) {
            // The tip title is used only when the parent left the title empty and the tip has a
            // non-empty title.
            if ("".equals(textViewTitle.getText().toString())) {
                if (!StringUtils.isEmpty(tipItem.tipsTitle)) {
                    super.setTitleDouble(tipItem.tipsTitle, summary);
                }
            }
        }
    }

    @Override
    public void jsGiveNativeShareContent(String content) {
        // Empty share content from the page shows an error toast and no share happens.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showMsg(getString(R.string.data_erro));
            return;
        }
        shareByCheckLogin();
    }

    private void shareByCheckLogin() {
        if (tipItem != null) {
            // Login is required only when isLogin is exactly 1; a null or any other value shares
            // straight away.
            if (tipItem.isLogin != null && tipItem.isLogin == 1) {
                userInfo = PreferencesUtils.getUserInfo();
                // The user is treated as logged out only when both the stored user info and the
                // stored login flag say so.
                if (!userInfo.isHasLogin() && !PreferencesUtils.getUserHasLogin()) {
                    String proName = "18706013";
                    UserLoginSkipInterface.toUserLoginBundle(proName, 0);
                    // Remembers the pending share so onReceiver can resume it after login.
                    clickShare = true;
                    return;
                }
            }

            //执行具体的分享操作
            shareToWeiXin();
        }
    }

    private boolean clickShare = false;

    private void shareToWeiXin() {
        String title = tipItem.tipsTitle;
        String shareData = tipItem.content;
        // The share link is the SLBUrl tips address with the tip id and a freshly produced secret;
        // for tipsId 42 it reads base + "?&tipId=42&secret=" + value.
        String shareUrl = SLBUrl.FILIALFUND_SHARE_TIPS + "?&tipId=" + tipItem.tipsId + "&secret=" + H5DESUtils.encrytorParentFundShareUrl();

        Bitmap bitmap = null;
        // If decoding fails, bitmap stays null and is passed to shareMedia as null.
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), com.miratia.client.parentfund.app.R.drawable.share_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareUtil.shareMedia(8, title, shareData, shareUrl, bitmap, new ShareActionAdapter() {
            @Override
            public void shareSuccess() {
                // On success, the current user's token and the value 5 are passed to
                // updateFilialPoint.
                String custToken = UserManager.getInstance().getUserInfo().custToken;
                RpcUtils.getInstance().updateFilialPoint(custToken, 5);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(EventBusUtils.CommonEvent event) {
        switch (event.id) {
            // after login, resume a share that was waiting for it
            case 1001:
                userInfo = PreferencesUtils.getUserInfo();
                if (clickShare) {
                    // Clicks the share button again so the share restarts through its normal
                    // handler; the flag is cleared so this happens only once.
                    tvShare.performClick();
                    clickShare = false;
                }
                break;
            default:
                break;
        }
    }

    public void showLoadingDialog() {
        // The dialog is created on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
