/*
 * Fills the header of the fund screen with assets, daily profit, heart value, fund name and two
 * avatars, and turns taps on those views into navigation. Data arrives through
 * setParentHeaderInfo, which caches the latest non-null FilialHomeInfo; if the fragment is not yet
 * added, it defers rendering to onResume via the setInfo flag. A tap stores the view id in clickId
 * and goes through checkUserLoginStatus, which either opens login or routes by that id. An
 * EventBus event with id 1001 replays the stored click. The theme dialog calls back onClickLabel,
 * which hands rename or background change to ParentFundActivity.
 */
package com.miratia.client.parentfund.parentfund.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miratia.app.ifinance.share.filial.FilialHomeInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.app.ParentFundBaseFragment;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import com.miratia.client.parentfund.homepage.ui.SelfInfoActivity;
import com.miratia.client.parentfund.parentfund.interfaces.IParentInfoDataLoader;
import com.miratia.client.parentfund.parentfund.ui.ParentFundActivity;
import com.miratia.client.parentfund.parentfund.ui.fragment.ThemeSettingDialogFragment.ThemeClickListener;
import com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 亲子基金的头部subFragment
 */
public class ParentFundHeaderFragment extends ParentFundBaseFragment implements View.OnClickListener, ThemeSettingDialogFragment.ThemeClickListener {
    /**
     * Created lazily by getInstance and then reused, so the same fragment object outlives any one
     * view and its view fields are reassigned on each onCreateView.
     */
    private static ParentFundHeaderFragment instance;
    private View rootView;
    private RelativeLayout headerLayout;
    private RoundImageView ownerHeaderView;
    private RoundImageView parentHeaderView;
    private MiratiaTextView parentfundNameTextView;
    private MiratiaTextView assetsTextView, profitTextView, heartValueTextView;
    private ImageView editNicknameView;
    private IParentInfoDataLoader dataLoader;

    private FilialHomeInfo filialHomeInfo;
    private UserInfo mUserInfo;
    private String ownerHeadUrl;
    private String parentHeadUrl;
    // 头像加载状态：1-未加载/取消 2-加载中 3-失败 4-完成
    private int loadedOwnerHeaderStatus;
    private int loadedParentHeaderStatus;
    /**
     * False only while a setParentHeaderInfo call has arrived before the fragment was added;
     * starts true, so onResume renders nothing until data has been offered.
     */
    private boolean setInfo = true;

    /**
     * Id of the header view whose tap is pending, or -1 when none; kept so the same action can be
     * repeated after the login event.
     */
    private int clickId = -1;

    public FilialHomeInfo getFilialFundInfo() {
        return filialHomeInfo;
    }

    /**
     * The first call creates the fragment; every later call returns that same object.
     */
    public static ParentFundHeaderFragment getInstance() {
        if (instance == null) {
            instance = new ParentFundHeaderFragment();
        }
        return instance;
    }

    public void setDataLoader(IParentInfoDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read here so the empty-data branch of setParentHeaderInfo has a user avatar URL before
        // any tap refreshes it.
        mUserInfo = PreferencesUtils.getUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_parentfund_header, viewGroup, false);
        // A color value of 0 is fully transparent, so the screen behind the header shows through.
        rootView.setBackgroundColor(0);
        // initViews reads rootView, so it must run after the inflate above.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view's lifetime, matched by the unregister in onDestroyView, so
        // events only arrive while the header views exist.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        headerLayout = (RelativeLayout) $(rootView, R.id.headerLayout);
        headerLayout.setOnClickListener(this);
        ownerHeaderView = (RoundImageView) $(rootView, R.id.ownerHeaderView);
        ownerHeaderView.setOnClickListener(this);
        parentHeaderView = (RoundImageView) $(rootView, R.id.parentHeaderView);
        parentHeaderView.setOnClickListener(this);
        parentfundNameTextView = (MiratiaTextView) $(rootView, R.id.parentfundNameTextView);
        parentfundNameTextView.setOnClickListener(this);
        assetsTextView = (MiratiaTextView) $(rootView, R.id.assetsTextView);
        assetsTextView.setOnClickListener(this);
        profitTextView = (MiratiaTextView) $(rootView, R.id.profitTextView);
        profitTextView.setOnClickListener(this);
        editNicknameView = (ImageView) $(rootView, R.id.editFundNameView);
        editNicknameView.setOnClickListener(this);
        // The heart value label gets no click listener, so among these fields it is the only view
        // whose taps do nothing here.
        heartValueTextView = (MiratiaTextView) $(rootView, R.id.heartValueTextView);
    }

    @Override
    public void onClick(View view) {
        // Asks the hosting activity to clear its own click state before this fragment records a
        // new one.
        clearActivityClickState();
        if (view == ownerHeaderView
                || view == parentHeaderView
                || view == editNicknameView
                || view == parentfundNameTextView
                || view == assetsTextView
                || view == profitTextView
                || view == headerLayout) {
            // Remembered before the login check so that, if login is needed first, the event
            // handler can repeat this tap afterwards.
            clickId = view.getId();
            checkUserLoginStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the cached info only when an earlier call arrived before the fragment was
        // attached.
        if(!setInfo) {
           setParentHeaderInfo(filialHomeInfo);
        }
    }

    public void checkUserLoginStatus() {
        // Refreshes the cached user on every tap, since the stored login may have changed since
        // onCreate.
        mUserInfo = PreferencesUtils.getUserInfo();
        if (!PreferencesUtils.getUserHasLogin()) {
            // Not logged in: opens login and keeps clickId so the tap can be replayed once event
            // 1001 arrives.
            UserLoginSkipInterface.toUserLoginBundle("18706013", 0);
        } else {
            // Routes by clickId: own avatar opens SelfInfoActivity (request 106), parent avatar
            // delegates to the activity, name, edit icon or header background open the theme
            // dialog, and assets or profit open the property screen (request 105).
            if (ownerHeaderView.getId() == clickId) {
                skipToActivityForResult(SelfInfoActivity.newIntent(), 106);
            } else if (parentHeaderView.getId() == clickId) {
                // Only acts when hosted by ParentFundActivity; any other host ignores the parent
                // avatar tap.
                if (_mActivity != null && _mActivity instanceof ParentFundActivity) {
                    ((ParentFundActivity) _mActivity).skipToParentInfo();
                }
            } else if (editNicknameView.getId() == clickId || parentfundNameTextView.getId() == clickId || headerLayout.getId() == clickId) {
                showDialogThemeSetting();
            } else if (profitTextView.getId() == clickId || assetsTextView.getId() == clickId) {
                skipToActivityForResult(ParentFundPropertyActivity.newIntent(), 105);
            }
        }
    }

    private void skipToParentInfo() {
        // Empty strings are passed when no info is cached yet.
        String parentName = "";
        String parentHeader = "";
        if (filialHomeInfo != null) {
            parentName = filialHomeInfo.getParentName();
            parentHeader = filialHomeInfo.getParentHeader();
        }
        skipToActivityForResult(ParentInfoActivity.newIntent(new Bundle(), parentName, parentHeader), 107);
    }

    public void setParentHeaderInfo(FilialHomeInfo filialHomeInfo) {
        // A null argument keeps the previously cached info, while the rest of this call still
        // renders the empty state.
        if(filialHomeInfo != null) {
            this.filialHomeInfo = filialHomeInfo;
        }
        // Views do not exist before the fragment is added, so rendering is deferred: setInfo=false
        // makes onResume call back with the cached info.
        if(!isAdded()) {
            setInfo = false;
            return;
        }

        if (filialHomeInfo != null) {
            setInfo = true;
            double totalAssembly = 0.00;
            double totalDailyProfit = 0.00;
            double totalFreeze = 0.00;
            // Shown assets are assets plus perAssets minus frozen volume; e.g. strings parsing to
            // 100, 50 and 20 give 130 before two-decimal formatting.
            totalAssembly = PropertyInfoManager.getInstance().getDoubleByString(filialHomeInfo.filialAssetInfo.getAssets()) + totalAssembly;
            totalAssembly = PropertyInfoManager.getInstance().getDoubleByString(filialHomeInfo.filialAssetInfo.getPerAssets()) + totalAssembly;
            totalDailyProfit = PropertyInfoManager.getInstance().getDoubleByString(filialHomeInfo.filialAssetInfo.getDayReturn()) + totalDailyProfit;
            totalFreeze = PropertyInfoManager.getInstance().getDoubleByString(filialHomeInfo.filialAssetInfo.getFrozenvol()) + totalFreeze;
            assetsTextView.setText(getString(R.string.parentfund_assets_label) + "   " + PropertyInfoManager.getInstance().get2DecimalByDouble(totalAssembly - totalFreeze));
            // Daily profit goes through Double.toString and then the string formatter, so a total
            // of 1.5 is handed over as "1.5".
            profitTextView.setText(getString(R.string.parentfund_profit_label) + "   " + PropertyInfoManager.getInstance().get2DecimalByString(Double.toString(totalDailyProfit)));
            setOwnerView(filialHomeInfo.getUserHeader());
            // setParentView reads this.filialHomeInfo, which was set above to this same non-null
            // object.
            setParentView(filialHomeInfo.getParentHeader());
            setParentFundName(EmojiUtil.ubb2utf(filialHomeInfo.getHomeName()));
            heartValueTextView.setText(filialHomeInfo.getTotalFilialPoints());
        } else {
            // Empty state: zero amounts, the logged-in user's own avatar from mUserInfo, the
            // default parent avatar and the default fund name.
            assetsTextView.setText(getString(R.string.parentfund_assets_label) + "   0.00");
            profitTextView.setText(getString(R.string.parentfund_profit_label) + "   0.00");
            setOwnerView(mUserInfo.getHeaderUrl());
            setParentView("");
            setParentFundName("");
            heartValueTextView.setText("0");
        }
    }

    public void setParentFundName(String nickName) {
        // Names that StringUtils.isEmpty rejects fall back to the default header name string.
        if (StringUtils.isEmpty(nickName)) {
            nickName = getString(R.string.parentfund_header_name);
        }
        parentfundNameTextView.setText(nickName);
    }

    /**
     * 设置客户头像
     */
    private void setOwnerView(String url) {
        // No URL: shows the bundled default avatar and clears ownerHeadUrl, so any later non-empty
        // URL counts as new.
        if (TextUtils.isEmpty(url)) {
            loadedOwnerHeaderStatus = 1;
            ownerHeaderView.setImageResource(R.drawable.user_default_avatar);
            ownerHeadUrl = "";
        } else if (!url.equals(ownerHeadUrl) || (loadedOwnerHeaderStatus != 4 && loadedOwnerHeaderStatus != 2)) {
            ownerHeadUrl = url;
            // ownerHeadUrl is set before loading, and the listener below records each loader
            // callback in loadedOwnerHeaderStatus for the next comparison.
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(url,
                    ownerHeaderView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions(),
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String s, View view) {
                            loadedOwnerHeaderStatus = 2;
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            loadedOwnerHeaderStatus = 3;
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            loadedOwnerHeaderStatus = 4;
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            loadedOwnerHeaderStatus = 1;
                        }
                    });
        }
    }

    /**
     * 设置父母头像
     */
    private void setParentView(String url) {
        // The parent avatar also falls back to the default when no info is cached or it has no
        // parent id, even if a URL is given.
        if (StringUtils.isEmpty(url) || filialHomeInfo == null || StringUtils.isEmpty(filialHomeInfo.getParentId())) {
            parentHeaderView.setImageResource(R.drawable.user_default_avatar);
            loadedParentHeaderStatus = 1;
            parentHeadUrl = "";
        } else if (!url.equals(parentHeadUrl) || (loadedParentHeaderStatus != 2 && loadedParentHeaderStatus != 4)) {
            parentHeadUrl = url;
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(parentHeadUrl,
                    parentHeaderView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions(),
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String s, View view) {
                            loadedParentHeaderStatus = 2;
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            loadedParentHeaderStatus = 3;
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            loadedParentHeaderStatus = 4;
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            loadedParentHeaderStatus = 1;
                        }
                    });
        }
    }


    private void showDialogThemeSetting() {
        ThemeSettingDialogFragment dialogFragment = new ThemeSettingDialogFragment();
        // This fragment is the listener, so the chosen option comes back through onClickLabel.
        dialogFragment.setItemListener(this);
        dialogFragment.show(getFragmentManager(), "themeSettingDialogFragment");
    }

    /**
     * dailog点击事件
     * @param labelId 1-重新命名 2-更换背景
     */
    @Override
    public void onClickLabel(int labelId) {
        // Only a ParentFundActivity host can act on the choice; ID_CANCEL and any other id fall
        // through with no effect.
        if (_mActivity != null && _mActivity instanceof  ParentFundActivity) {
            ParentFundActivity parentFundActivity = (ParentFundActivity) _mActivity;
            if (labelId == ThemeClickListener.ID_CHANGE_FILIAL_BG) {
                parentFundActivity.skipToChangeHeaderBG();
            } else if (labelId == ThemeClickListener.ID_RENAME) {
                parentFundActivity.skipToRenameFilial();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        // Only event id 1001 is handled; other events on this bus are ignored.
        if (event.id == 1001) {
            mUserInfo = PreferencesUtils.getUserInfo();
            // When the stored view is found, performClick runs onClick again, which sets clickId
            // anew and rechecks login with the refreshed user; the reset comes after that so the
            // tap is not replayed a second time.
            View view = $(rootView, clickId);
            if (view != null) {
                view.performClick();
                clickId = -1;
            }
        }
    }

    private void clearActivityClickState() {
        if(_mActivity != null && _mActivity instanceof ParentFundActivity) {
            ((ParentFundActivity) _mActivity).clearClickState();
        }
    }

    public void clearClickState() {
        // Drops any pending tap so a later 1001 event has no stored view id to replay.
        clickId = -1;
    }
}
