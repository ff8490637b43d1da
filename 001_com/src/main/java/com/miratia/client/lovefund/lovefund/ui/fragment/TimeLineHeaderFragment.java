/*
 * Shows the header of the love fund timeline: both partners' avatars, the fund nickname, combined
 * asset and profit figures, and tabs that open related screens. Callers share one object through
 * getInstance. onCreate reads the stored user, and onCreateView binds the views and fills in
 * defaults. Outside code later passes fund data to setLoveInfo; if the fragment is not attached
 * yet, the data is kept and onResume applies it. Clicks that need fund data ask the data loader to
 * reload when none is held yet. Avatar loads record a status code so a URL that is loading or
 * already shown is not fetched again.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.homepage.ui.LoverHomePageActivity;
import com.miratia.client.lovefund.homepage.ui.MyHomePageActivity;
import com.miratia.client.lovefund.loveasset.ui.LoveAssetsActivity;
import com.miratia.client.lovefund.loveasset.ui.LoveProfitActivity;
import com.miratia.client.lovefund.lovefund.interfaces.ILoveInfoDataLoader;
import com.miratia.client.lovefund.lovefund.ui.LoveFundActivity;
import com.miratia.client.lovefund.lovefund.ui.LoveRelationActivity;
import com.miratia.client.lovefund.lovetalk.ui.LoveFundRecordActivity;
import com.miratia.client.lovefund.mood.ui.LoveMoodActivity;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class TimeLineHeaderFragment extends LoveFundBaseFragment implements View.OnClickListener, ThemeSettingDialogFragment.ThemeClickListener {
    /**
     * Shared object handed out by getInstance; onDestroy clears it.
     */
    private static TimeLineHeaderFragment instance;
    private View rootView;
    private RoundImageView selfPortraitImageView, partnerPortraitImageView;
    private MiratiaTextView lovefundNicknameTextView;
    private MiratiaTextView lovefundAssetsTextView;
    private MiratiaTextView lovefundProfitTextView;
    private LinearLayout savingTabLayout, recordTabLayout, remindTabLayout, statusTabLayout;
    private UserInfo mUserInfo;
    private LoveFundInfo mLoveFundInfo;
    /**
     * Set to false when setLoveInfo runs while the fragment is detached, so onResume knows to
     * apply the stored mLoveFundInfo later.
     */
    private boolean setInfo = true;
    /**
     * Avatar load state set by the listeners in setOwnerView: 1 for default or cancelled, 2 for
     * started, 3 for failed, 4 for complete; loadedPartenerHeaderStatus uses the same codes.
     */
    private int loadedOwnerHeaderStatus;
    private int loadedPartenerHeaderStatus;
    private String ownerHeadUrl;
    private String partenerHeadUrl;
    /**
     * Optional; while it is null, clicks that need fund data and find none do nothing.
     */
    private ILoveInfoDataLoader dataLoader;
    private ImageView imgOtherRedView;

    public LoveFundInfo getmLoveFundInfo() {
        return mLoveFundInfo;
    }

    /**
     * Lazily creates one shared fragment, and every later call returns that same object until it
     * is destroyed.
     */
    public static TimeLineHeaderFragment getInstance() {
        if (instance == null) {
            instance = new TimeLineHeaderFragment();
        }
        return instance;
    }

    public void setDataLoader(ILoveInfoDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfo = PreferencesUtils.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the object held in instance clears it, so destroying another object of this class
        // leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_timeline_header, container, false);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        // A click anywhere on the header background opens the theme dialog, the same as a click on
        // the nickname.
        rootView.setOnClickListener(this);
        // initViews must run first, because initViewData writes into the views that it binds.
        initViews();
        initViewData();
        return rootView;
    }

    @Override
    public void initViews() {
        // Half of the padding_2 dimension in whole pixels, e.g. 4px gives a 2px border and 3px
        // gives 1px.
        int borderThickness = getResources().getDimensionPixelOffset(R.dimen.padding_2) / 2;
        selfPortraitImageView = (RoundImageView) $(rootView, R.id.selfPortraitImageView);
        selfPortraitImageView.setBorderOutsideColor(getResources().getColor(R.color.primary_pink));
        selfPortraitImageView.setBorderThickness(borderThickness);
        selfPortraitImageView.setOnClickListener(this);

        partnerPortraitImageView = (RoundImageView) $(rootView, R.id.partnerPortraitImageView);
        partnerPortraitImageView.setBorderOutsideColor(getResources().getColor(R.color.primary_blue));
        partnerPortraitImageView.setBorderThickness(borderThickness);
        partnerPortraitImageView.setOnClickListener(this);
        imgOtherRedView = (ImageView) $(rootView, R.id.imgOtherRedView);

        lovefundNicknameTextView = (MiratiaTextView) $(rootView, R.id.lovefundNicknameTextView);
        lovefundNicknameTextView.setOnClickListener(this);
        lovefundAssetsTextView = (MiratiaTextView) $(rootView, R.id.lovefundAssetsTextView);
        lovefundAssetsTextView.setOnClickListener(this);
        lovefundProfitTextView = (MiratiaTextView) $(rootView, R.id.lovefundProfitTextView);
        lovefundProfitTextView.setOnClickListener(this);

        savingTabLayout = (LinearLayout) $(rootView, R.id.savingTabLayout);
        savingTabLayout.setOnClickListener(this);
        recordTabLayout = (LinearLayout) $(rootView, R.id.recordTabLayout);
        recordTabLayout.setOnClickListener(this);
        remindTabLayout = (LinearLayout) $(rootView, R.id.remindTabLayout);
        remindTabLayout.setOnClickListener(this);
        statusTabLayout = (LinearLayout) $(rootView, R.id.statusTabLayout);
        statusTabLayout.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {
        lovefundAssetsTextView.setText(getString(R.string.lovefund_assets_label, "0.00"));
        lovefundProfitTextView.setText(getString(R.string.lovefund_profit_label, "0.00"));
        // Uses the user read in onCreate; the empty partner URL and empty name select the default
        // avatar and the default fund name.
        setOwnerView(mUserInfo.getHeaderUrl());
        setPartenerInfoView("");
        setLoveNickName("");
    }

    @Override
    public void onClick(View view) {
        if (view == lovefundNicknameTextView || view == rootView) {
            showDialogThemeSetting();
        } else if (view == lovefundAssetsTextView) {
            // When no fund data is held, this and the matching branches below ask the loader to
            // fetch everything instead of opening a screen; the user must tap again once the data
            // has arrived.
            if (mLoveFundInfo == null) {
                if (dataLoader != null) {
                    dataLoader.loadAllData();
                }
            } else {
                skipToActivityForResult(LoveAssetsActivity.newIntent(mLoveFundInfo), 103);
            }
        } else if (view == lovefundProfitTextView) {
            if (mLoveFundInfo == null) {
                if (dataLoader != null) {
                    dataLoader.loadAllData();
                }
            } else {
                skipToActivityForResult(LoveProfitActivity.newIntent(mLoveFundInfo), 103);
            }
        } else if (view == selfPortraitImageView) {
            // Opens the user's own home page even when mLoveFundInfo is still null.
            skipToActivityForResult(MyHomePageActivity.newIntent(mLoveFundInfo), 111);
        } else if (view == partnerPortraitImageView) {
            if (mLoveFundInfo == null) {
                if (dataLoader != null) {
                    dataLoader.loadAllData();
                }
            } else {
                // An empty love start value leads to the relation screen; otherwise the partner's
                // home page opens with the partner's nickname, avatar, points and bind time.
                if (StringUtils.isEmpty(mLoveFundInfo.getLoveStart())) {
                    skipToActivityForResult(LoveRelationActivity.newIntent(0), 107);
                } else {
                    skipToActivityForResult(LoverHomePageActivity.newIntent(new Bundle(),mUserInfo.getCustToken(), mLoveFundInfo.loverNickName, mLoveFundInfo.loverHeadUrl, mLoveFundInfo.getLoverTotalPoints(), mLoveFundInfo.getBindTime()), 102);
                }
            }
        } else if (view == savingTabLayout) {
            if (mLoveFundInfo == null) {
                if (dataLoader != null) {
                    dataLoader.loadAllData();
                }
            } else {
                skipToActivityForResult(LoveAssetsActivity.newIntent(mLoveFundInfo), 103);
            }
        } else if (view == recordTabLayout) {
            skipToActivityForResult(LoveFundRecordActivity.newIntent(), 101);
        } else if (view == remindTabLayout) {
            BaseFragmentActivity parentActivity = (BaseFragmentActivity) getActivity();
            if (parentActivity != null && isAdded()) {
                FragmentManager manager = parentActivity.getSupportFragmentManager();
                if (manager != null) {
                    // Asks the timeline fragment registered under this tag to show its pop-up
                    // menu.
                    TimeLineFragment fragment = (TimeLineFragment) manager.findFragmentByTag("TimeLineFragment");
                    fragment.showPopMenu();
                }
            }
        } else if (view == statusTabLayout) {
            skipToActivityForResult(LoveMoodActivity.newIntent(), 108);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies data that setLoveInfo received while the fragment was detached.
        if (!setInfo) {
            setLoveInfo(mLoveFundInfo);
        }
    }

    public boolean isLoadLoveInfo() {
        return mLoveFundInfo != null;
    }

    public void setLoveInfo(LoveFundInfo loveFundInfo) {
        // A null argument never overwrites info that was stored earlier.
        if (loveFundInfo != null) {
            this.mLoveFundInfo = loveFundInfo;
        }
        // Updating the views needs an attached fragment, for getString and the bound views, so the
        // update is deferred until onResume.
        if (!isAdded()) {
            setInfo = false;
            return;
        }
        if (loveFundInfo != null) {
            setInfo = true;

            // The shown asset total is assets plus gifts minus frozen amounts, with each string
            // converted by getDoubleByString. For example, own values 100 and 20, partner values
            // 50 and 0, gifts 5 and 5, and frozen 30 give 170 + 10 - 30 = 150, shown as "150.00".
            double assets = 0;
            assets += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.assets);
            assets += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getPerAssets());
            assets += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.loverAssets);
            assets += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getLoverPerAssets());

            double profit = 0;
            profit += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getDayReturn());
            profit += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getLoverDayReturn());

            double frozen = 0;
            frozen += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getFrozenvol());
            frozen += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getLoverFrozenvol());

            double gift = 0;
            gift += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getPerGift());
            gift += PropertyInfoManager.getInstance().getDoubleByString(loveFundInfo.getLoverPerGift());

            lovefundAssetsTextView.setText(getString(R.string.lovefund_assets_label, PropertyInfoManager.getInstance().get2DecimalByDouble(assets+gift-frozen)));
            // The profit is the two partners' day returns added together, converted back to a
            // string and formatted to two decimals.
            lovefundProfitTextView.setText(getString(R.string.lovefund_profit_label, PropertyInfoManager.getInstance().get2DecimalByString(Double.toString(profit))));
            setOwnerView(loveFundInfo.headUrl);
            setPartenerInfoView(loveFundInfo.getLoverHeadUrl());
            setLoveNickName(loveFundInfo.getLoveName());
        } else {
            // With null data the display returns to its defaults, but any fund data stored earlier
            // is kept in mLoveFundInfo.
            initViewData();
        }
    }

    public void setLoveNickName(String name) {
        if (!isAdded())
            return;
        if (StringUtils.isEmpty(name)) {
            // An empty name falls back to the love_fund string resource.
            name = getString(R.string.love_fund);
        }
        lovefundNicknameTextView.setText(EmojiUtil.ubb2utf(name));
    }

    private void setOwnerView(String headUrl) {
        // Clearing the stored URL means the next non-empty URL is always loaded.
        if (TextUtils.isEmpty(headUrl)) {
            loadedOwnerHeaderStatus = 1;
            selfPortraitImageView.setImageResource(R.drawable.user_default_avatar);
            this.ownerHeadUrl = "";
            return;
        }
        // Skip reloading the same avatar while it is loading or already loaded
        if (!(!headUrl.equals(this.ownerHeadUrl) || loadedOwnerHeaderStatus != 4 && loadedOwnerHeaderStatus != 2)) {
            return;
        }
        this.ownerHeadUrl = headUrl;
        // Uses the avatar display options; the listener records each stage into
        // loadedOwnerHeaderStatus.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(headUrl, selfPortraitImageView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions(), new ImageLoadingListener() {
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

    private void setPartenerInfoView(String headerUrl) {
        // Unlike setOwnerView, this does nothing while the fragment is detached.
        if (!isAdded())
            return;
        // The marker on the partner avatar shows while there is no fund data or no love start
        // value, and is hidden once a start value exists.
        if (mLoveFundInfo == null || StringUtils.isEmpty(mLoveFundInfo.getLoveStart())) {
            imgOtherRedView.setVisibility(View.VISIBLE);
        } else {
            imgOtherRedView.setVisibility(View.GONE);
        }
        // Same handling as the owner avatar: an empty URL shows the default image and resets the
        // state, so a later URL loads again.
        if (StringUtils.isEmpty(headerUrl)) {
            partnerPortraitImageView.setImageResource(R.drawable.user_default_avatar);
            loadedPartenerHeaderStatus = 1;
            this.partenerHeadUrl = "";
            return;
        }
        // Skip reloading the same avatar while it is loading or already loaded
        if (!(!headerUrl.equals(this.partenerHeadUrl) || loadedPartenerHeaderStatus != 4 && loadedPartenerHeaderStatus != 2)) {
            return;
        }
        this.partenerHeadUrl = headerUrl;
        // Loads without the avatar display options that the owner image uses; the listener records
        // each stage into loadedPartenerHeaderStatus.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(partenerHeadUrl, partnerPortraitImageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                loadedPartenerHeaderStatus = 2;
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                loadedPartenerHeaderStatus = 3;
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                loadedPartenerHeaderStatus = 4;
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                loadedPartenerHeaderStatus = 1;
            }
        });
    }

    private void showDialogThemeSetting() {
        ThemeSettingDialogFragment dialogFragment = new ThemeSettingDialogFragment();
        // The dialog reports choices back through onClickLabel.
        dialogFragment.setItemListener(this);
        dialogFragment.show(getFragmentManager(), "themeSettingDialogFragment");
    }

    @Override
    public void onClickLabel(int label) {
        BaseFragmentActivity parentActivity = (BaseFragmentActivity) getActivity();
        // Labels act only when the host is a LoveFundActivity: 2 opens the background change and 1
        // opens renaming, and other labels are ignored.
        if (parentActivity != null && parentActivity instanceof LoveFundActivity) {
            LoveFundActivity loveFundActivity = (LoveFundActivity) parentActivity;
            if (label == 2) {
                loveFundActivity.skipToChangeLoveBG();
            } else if (label == 1) {
                loveFundActivity.skipToRenameLove();
            }
        }
    }
}
