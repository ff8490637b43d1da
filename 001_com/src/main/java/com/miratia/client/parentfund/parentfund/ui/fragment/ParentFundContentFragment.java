/*
 * Drives the parent fund home screen: a pull-to-refresh layout holding a CMS banner, a four-entry
 * function row, a savings plan card, up to three tips and up to three article tiles. The host
 * activity pushes page data in through setHomeBodyInfo, which fills each section and hides those
 * with nothing to show; a pull to refresh asks the host to reload instead of loading here. Taps
 * that need a login store the tapped view's id in clickId, and when the login event with id 1001
 * arrives that view is clicked again. Event bus registration follows the view's lifetime, and
 * banner autoplay follows onStart and onStop.
 */
package com.miratia.client.parentfund.parentfund.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.filial.FilialHomeBodyInfo;
import com.miratia.app.ifinance.share.filial.FilialHomeInfo;
import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.resp.UserRemindResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.app.ParentFundBaseFragment;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentfund.adapter.ParentFundTipsListAdapter;
import com.miratia.client.parentfund.parentfund.interfaces.IParentInfoDataLoader;
import com.miratia.client.parentfund.parentfund.ui.ParentFundActivity;
import com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick serves every clickable child, telling them apart by view identity, so any new
 * clickable view needs both a setOnClickListener call in initViews and its own branch there.
 */
public class ParentFundContentFragment extends ParentFundBaseFragment implements View.OnClickListener {
    /**
     * view
     **/
    private View rootView;
    /**
     * Its refresh callback only asks the host activity to reload; the spinner is then driven from
     * outside through setLoading.
     */
    private THRefreshLayout mMiratiaSwipeRefreshLayout;
    private ThBanner<CmsContent> banner;
    /**
     * 以下是data
     **/
    private UserInfo mUserInfo;
    /**
     * Filled by each successful reminder query in loadRemindInfo; it is only read there to choose
     * between the reminder list and the add-reminder screen.
     */
    private List<UserRemind> mRemindList;
    /**
     * Id of a view whose tap waits on a login, or -1 when none waits; onClick sets it for the
     * save-money and remind entries, and the login event handler or clearClickState puts it back
     * to -1.
     */
    private int clickId = -1;

    private MiratiaTextView tipsMoreTextView;//查看更多
    private ListView tipsListView;

    //功能List,['我存钱','提醒列表','看点儿闲的','养老计划']
    private LinearLayout functionLayout;
    //我存钱
    private RelativeLayout saveMoneyLayout;
    private RelativeLayout planLayout;
    //养老计划上小红点
    private View imgPlanRedView;
    //提醒列表
    private RelativeLayout remindLayout;
    //看点儿闲的
    private RelativeLayout galaryLayout;
    //预计可存金额
    private MiratiaTextView planIntroTextView;
    /*养老计划里面的详情*/
    private View priorPlanLayout;
    private ImageView planIconImageView;
    //养老计划名称
    private MiratiaTextView planNameTextView;
    //计划投资金额
    private MiratiaTextView planMoneyTextView;
    /*三个空盒里面的内容*/
    private View tipsLayout;
    private View freshLayout;
    private View topLeftLayout;
    private ImageView topLeftImageView;
    private MiratiaTextView freshTextView1;
    private View topRightLayout;
    private ImageView topRightImageView;
    private MiratiaTextView freshTextView2;
    private View freshContentSecondLayout;
    private ImageView bottomImageView;
    private MiratiaTextView freshTextView3;
    //首页内容数据
    private FilialHomeBodyInfo mFilialHomBodyInfo;
    /**
     * Read by calcPlanDelta for the asset totals, which is why setHomeBodyInfo stores it before
     * filling the plan card.
     */
    private FilialHomeInfo mFilialHomInfo;

    /**
     * Returns a new fragment on each call, so no host gets one that an earlier host showed.
     */
    public static ParentFundContentFragment getInstance() {
        return new ParentFundContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and again only on the login event; the refresh listener and
        // loadRemindInfo both use this copy, not a fresh read.
        mUserInfo = PreferencesUtils.getUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_parentfund_content, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the view exists because the login event handler looks up the
        // pending view inside rootView.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, so no login event can replay a click against a
        // destroyed view.
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        functionLayout = (LinearLayout) $(rootView, R.id.functionLayout);
        saveMoneyLayout = (RelativeLayout) $(rootView, R.id.saveMoneyLayout);
        saveMoneyLayout.setOnClickListener(this);
        planLayout = (RelativeLayout) $(rootView, R.id.planLayout);
        planLayout.setOnClickListener(this);
        imgPlanRedView = $(rootView, R.id.imgPlanRedView);
        remindLayout = (RelativeLayout) $(rootView, R.id.remindLayout);
        remindLayout.setOnClickListener(this);
        galaryLayout = (RelativeLayout) $(rootView, R.id.galaryLayout);
        galaryLayout.setOnClickListener(this);
        
        priorPlanLayout = $(rootView, R.id.priorPlanLayout);
        priorPlanLayout.setOnClickListener(this);
        planIntroTextView = (MiratiaTextView) $(rootView, R.id.planIntroTextView);
        planIconImageView = (ImageView) $(rootView, R.id.planIconImageView);
        planNameTextView = (MiratiaTextView) $(rootView, R.id.planNameTextView);
        planMoneyTextView = (MiratiaTextView) $(rootView, R.id.planMoneyTextView);
        
        tipsLayout = $(rootView, R.id.tipsLayout);
        freshLayout = $(rootView, R.id.freshLayout);
        topLeftLayout = $(rootView, R.id.topLeftLayout);
        topLeftLayout.setOnClickListener(this);
        topRightLayout = $(rootView, R.id.topRightLayout);
        topRightLayout.setOnClickListener(this);
        freshContentSecondLayout = $(rootView, R.id.freshContentSecondLayout);
        freshContentSecondLayout.setOnClickListener(this);

        topLeftImageView = (ImageView) $(rootView, R.id.topLeftImageView);
        freshTextView1 = (MiratiaTextView) $(rootView, R.id.freshTextView1);
        topRightImageView = (ImageView) $(rootView, R.id.topRightImageView);
        freshTextView2 = (MiratiaTextView) $(rootView, R.id.freshTextView2);
        bottomImageView = (ImageView) $(rootView, R.id.bottomImageView);
        // Sizes the three article tiles from the width of the function row once layout has
        // measured it: a width of 1080 px gives each tile a height of 1080 / 5 = 216 px.
        functionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = functionLayout.getWidth();
                // Passes with zero width leave the listener in place, so it runs again until a
                // real width is known and only then removes itself.
                if(width >0) {
                    int height = width / 5;
                    //顶级栏
                    ViewGroup.LayoutParams topLeftLayoutParams = topLeftLayout.getLayoutParams();
                    topLeftLayoutParams.height = height;
                    topLeftLayout.setLayoutParams(topLeftLayoutParams);
                    ViewGroup.LayoutParams topRightLayoutParams = topRightLayout.getLayoutParams();
                    topRightLayoutParams.height = height;
                    topRightLayout.setLayoutParams(topRightLayoutParams);
                    ViewGroup.LayoutParams freshContentSecondLayoutParams = freshContentSecondLayout.getLayoutParams();
                    freshContentSecondLayoutParams.height = height;
                    freshContentSecondLayout.setLayoutParams(freshContentSecondLayoutParams);

                    // removeOnGlobalLayoutListener exists only from API 16; older devices need the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        functionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        functionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
        freshTextView3 = (MiratiaTextView) $(rootView, R.id.freshTextView3);

        
        
        
        tipsMoreTextView = (MiratiaTextView) $(rootView, R.id.tipsMoreTextView);
        tipsMoreTextView.setOnClickListener(this);
        mMiratiaSwipeRefreshLayout = (THRefreshLayout) $(rootView, R.id.swipeRefreshLayout);
        mMiratiaSwipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FragmentActivity activity = getActivity();
                // Reloading is up to the host; a host that does not implement
                // IParentInfoDataLoader makes the pull do nothing.
                if (isAdded() && activity != null && activity instanceof IParentInfoDataLoader) {
                    IParentInfoDataLoader dataloader = (IParentInfoDataLoader) activity;
                    // A logged-in user goes through checkOpenFund, and anyone else gets a plain
                    // full reload.
                    if (mUserInfo.isHasLogin()) {
                        dataloader.checkOpenFund();
                    } else {
                        dataloader.loadAllData();
                    }
                }
            }
        });
        tipsListView = (ListView) $(rootView, R.id.tipsListView);
        // The cast assumes the host is a ParentFundActivity; any other host makes it throw while
        // the view is being built.
        mAdapter = new ParentFundTipsListAdapter((ParentFundActivity) getActivity());
        
        tipsListView.setAdapter(mAdapter);
        banner = (ThBanner) $(rootView, R.id.banner);
        // Each banner page shows the iconUrl of its CmsContent item.
        banner.setImageLoader(new ThBannerImageLoader<CmsContent>() {
            @Override
            protected String getImageUrl(CmsContent data) {
                return data.iconUrl;
            }
        });
        // Started with no items; setBannerData later supplies the pages through update.
        banner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started, and onStop pauses it again.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap first clears the host's click state, whichever view was tapped.
        clearActivityClickState();
        // The save-money and remind entries both need a login: the id is kept so the tap can be
        // replayed after login, and checkUserLoginStatus picks the screen.
        if (v == saveMoneyLayout) {
            clickId = v.getId();
            checkUserLoginStatus();
        } else if (v == remindLayout) {
            clickId = v.getId();
            checkUserLoginStatus();
        } else if(v == galaryLayout){//看点儿闲的
        	FragmentActivity parentActivity = getActivity();
            if(parentActivity != null && parentActivity instanceof ParentFundActivity){
            	((ParentFundActivity) parentActivity).skipToFilialTimeLine();
            }
        } else if (v == planLayout){
            //养老计划
        	FragmentActivity parentActivity = getActivity();
            if(parentActivity != null && parentActivity instanceof ParentFundActivity){
            	UserInfo userInfo = PreferencesUtils.getUserInfo();
                if(userInfo != null && userInfo.isHasLogin()){
                	// The flag key includes the app user id, so each account sees the plan guide
                	// once on its first tap; later taps open the plan list if a plan exists, or
                	// plan creation if not. Logged-out users always get the guide, and no flag is
                	// stored for them.
                	String planKey = "key_parent_fund_plan_first:" + userInfo.getAppUserId();
                	if(!PreferencesUtils.getBoolean(parentActivity, planKey, false)){
                		((ParentFundActivity) parentActivity).skipToPlanGuide();
                		PreferencesUtils.putBoolean(parentActivity, planKey, true);
                	}else{
                		if(userInfo.getIfCreatedPlan()){
                			((ParentFundActivity) parentActivity).skipToPlanList();
                		}else{
                			((ParentFundActivity) parentActivity).skipToPlanCreate();
                		}
                	}
                }else{
                	((ParentFundActivity) parentActivity).skipToPlanGuide();
                }
            }
        } else if (v == tipsMoreTextView) {
            FragmentActivity parentActivity = getActivity();
            // The host is flagged to refresh on return, as the tips list screen may change what
            // this page shows.
            if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
                ((ParentFundActivity) parentActivity).skipToTipsList();
                ((ParentFundActivity) parentActivity).setNeedRefeshWhenReturn(true);
            }
        } else if (v == topLeftLayout){
        	// The two top tiles are visible only in the two- and three-article layouts set by
        	// setArticleData, where indexes 0 and 1 exist.
        	H5AndNativeSkipManager.getInstance().parentFundFreshSkip(mFilialHomBodyInfo.articleList.get(0));
        }else if(v == topRightLayout){
        	H5AndNativeSkipManager.getInstance().parentFundFreshSkip(mFilialHomBodyInfo.articleList.get(1));
        } else if(v == freshContentSecondLayout){
        	// The bottom tile shows the only article when there is one and the third when there
        	// are three; with two articles it is hidden.
        	if(mFilialHomBodyInfo != null && mFilialHomBodyInfo.articleList != null){
        		if(mFilialHomBodyInfo.articleList.size() == 1){
                    H5AndNativeSkipManager.getInstance().parentFundFreshSkip(mFilialHomBodyInfo.articleList.get(0));
        		}else{
                    H5AndNativeSkipManager.getInstance().parentFundFreshSkip(mFilialHomBodyInfo.articleList.get(2));
        		}
        	}
        } else if(v == priorPlanLayout){
        	//我的规划
        	skipToActivity(ParentFundPropertyActivity.newIntent());
        	// Sets the host's return-refresh flag after opening the property screen, so plan and
        	// asset figures can be reloaded on return.
        	FragmentActivity parentActivity = getActivity();
            if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
            	((ParentFundActivity) parentActivity).setNeedRefeshWhenReturn(true);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // setRefreshing is called only when the wanted state differs from what is on screen, so
        // repeated calls with the same value do nothing.
        if (mMiratiaSwipeRefreshLayout != null) {
            if (loading && !mMiratiaSwipeRefreshLayout.isRefreshVisible()) {
                mMiratiaSwipeRefreshLayout.setRefreshing(loading);
            }
            if (!loading && mMiratiaSwipeRefreshLayout.isRefreshVisible()) {
                mMiratiaSwipeRefreshLayout.setRefreshing(loading);
            }
        }
    }

    /**
     * Login is read from preferences here, not from mUserInfo. When logged in, clickId picks the
     * screen: the asset page for save money, or a reminder query for remind.
     */
    public void checkUserLoginStatus() {
        if (PreferencesUtils.getUserHasLogin()) {
            if (saveMoneyLayout.getId() == clickId) {
                FragmentActivity parentActivity = getActivity();
                if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
                    ((ParentFundActivity) parentActivity).skipToProperty();
                }
            } else if (remindLayout.getId() == clickId) {
                loadRemindInfo();
            }
        } else {
            // Logged-out users are sent to the login bundle with the fixed arguments shown; the
            // click is replayed later by refreshWhenLoginStateChanged.
            UserLoginSkipInterface.toUserLoginBundle("18706013", 0);
        }
    }

    /**
     * Must have received a non-null body info on this or an earlier call, because the lines after
     * the home info block read mFilialHomBodyInfo with no null check.
     */
    public void setHomeBodyInfo(FilialHomeBodyInfo aFilialHomBodyInfo, FilialHomeInfo aFilialHomInfo) {
        if (aFilialHomBodyInfo != null) {
            this.mFilialHomBodyInfo = aFilialHomBodyInfo;
        }
        if (aFilialHomInfo != null) {
            this.mFilialHomInfo = aFilialHomInfo;
            // The plan red dot shows only when home info is present and its flag is set; INVISIBLE
            // keeps its space in the layout, unlike GONE.
            if (mFilialHomInfo.getFlagShowPlanReddot()) {
                imgPlanRedView.setVisibility(View.VISIBLE);
            } else {
            	imgPlanRedView.setVisibility(View.INVISIBLE);
            }
        }else{
        	imgPlanRedView.setVisibility(View.INVISIBLE);
        }
        // Runs after mFilialHomInfo is stored, since the plan card works out the amount still to
        // save from that object's asset data.
        setUserPlanData(mFilialHomBodyInfo.userPlan);
        setBannerData(mFilialHomBodyInfo.bannerList);
        setTipsData(mFilialHomBodyInfo.tipsList);
        // setArticleData lays out only one, two or three tiles, so longer lists are cut here: five
        // articles become a sub-list of the first three.
        if(mFilialHomBodyInfo.articleList != null && mFilialHomBodyInfo.articleList.size() > 3){
        	setArticleData(mFilialHomBodyInfo.articleList.subList(0, 3));
        }else{
        	setArticleData(mFilialHomBodyInfo.articleList);
        }
    }

    //设置用户养老计划，需要刚才返回的接口用户资产
    private void setUserPlanData(UserPlan up){
    	// Without a plan the whole card is hidden and the saving hint is left untouched.
    	if(up != null){
    		priorPlanLayout.setVisibility(View.VISIBLE);
    		// The plan tag passes through EmojiUtil.ubb2utf before display, and the plan sum is
    		// shown with two decimals by PropertyInfoManager.
    		planNameTextView.setText(EmojiUtil.ubb2utf(up.getPlanTag()));
    		planMoneyTextView.setText("计划： " + PropertyInfoManager.getInstance().get2DecimalByDouble(up.getPlanSum().doubleValue()) + "元");
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(up.planSmallImg, planIconImageView,
    				ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
    		// Run last so the hint uses the same plan object that fills the card.
    		calcPlanDelta(up);
    	}else{
    		priorPlanLayout.setVisibility(View.GONE);
    	}
    }

  //底部实际存钱与计划存钱的差值
    private void calcPlanDelta(UserPlan up){
    	// With no home info or no asset info the method returns early, and the hint keeps whatever
    	// text it had.
    	if(mFilialHomInfo == null || mFilialHomInfo.filialAssetInfo == null){
    		return;
    	}
    	// Money saved is assets plus per-assets minus frozen volume, each parsed from a string.
    	// With a plan sum of 10000, assets "6000", per-assets "1000" and frozen "500", saved is
    	// 6500 and the hint asks for 3500 more. Nothing clamps the result, so savings above the
    	// plan sum give a negative figure.
    	double havedMoney = 0;
    	havedMoney += PropertyInfoManager.getInstance().getDoubleByString(mFilialHomInfo.filialAssetInfo.getAssets());
        havedMoney += PropertyInfoManager.getInstance().getDoubleByString(mFilialHomInfo.filialAssetInfo.getPerAssets());
        havedMoney -= PropertyInfoManager.getInstance().getDoubleByString(mFilialHomInfo.filialAssetInfo.getFrozenvol());
    	String planTxt = PropertyInfoManager.getInstance().get2DecimalByDouble(up.getPlanSum().doubleValue() - havedMoney);
    	planIntroTextView.setText("再存入" + planTxt + "元，下面的计划就可以实现啦！");
    }
    
    //设置头条
    private void setTipsData(List<Tips> tipsData){
    	// A null or empty list hides the tips block entirely.
    	if(ListUtils.isEmpty(tipsData)){
    		tipsLayout.setVisibility(View.GONE);
    		return;
    	}
    	tipsLayout.setVisibility(View.VISIBLE);
    	// Only the first three tips are shown; subList hands the adapter a view backed by the
    	// original list, not a copy.
    	if(tipsData.size() > 3){
    		List<Tips> tipsSubList = tipsData.subList(0, 3);
    		mAdapter.setData(tipsSubList);
    	}else{
    		mAdapter.setData(tipsData);
    	}
    }
    
    
  //设置3块文章
    private void setArticleData(List<CmsContent> content){
    	// A null or empty list hides the article block; lists longer than three match none of the
    	// branches below, which is why setHomeBodyInfo trims them first.
    	if(ListUtils.isEmpty(content)){
    		freshLayout.setVisibility(View.GONE);
    		return;
    	}
    	freshLayout.setVisibility(View.VISIBLE);
    	// One article takes only the wide bottom tile, and both top tiles are hidden.
    	if(content.size() == 1){
    		topLeftLayout.setVisibility(View.GONE);
    		topRightLayout.setVisibility(View.GONE);
    		freshContentSecondLayout.setVisibility(View.VISIBLE);

    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(0).bannerUrl, bottomImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView3.setText(content.get(0).title);
    	}
    	// Two articles fill the two top tiles, and the bottom tile is hidden.
    	if(content.size() == 2){
    		topLeftLayout.setVisibility(View.VISIBLE);
    		topRightLayout.setVisibility(View.VISIBLE);
    		freshContentSecondLayout.setVisibility(View.GONE);
    		
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(0).bannerUrl, topLeftImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView1.setText(content.get(0).title);
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(1).bannerUrl, topRightImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView2.setText(content.get(1).title);
    		//改变topLeftLayout和topRightLayout的间距
    		RelativeLayout.LayoutParams topLeftParams = (android.widget.RelativeLayout.LayoutParams) topLeftLayout.getLayoutParams();
    		// A bottom margin of 30 is set in pixels, the unit LayoutParams margins use, and the
    		// three-article branch does not reset it.
    		topLeftParams.bottomMargin = 30;
    		topLeftLayout.setLayoutParams(topLeftParams);
    		RelativeLayout.LayoutParams topRightParams = (android.widget.RelativeLayout.LayoutParams) topRightLayout.getLayoutParams();
    		topRightParams.bottomMargin = 30;
    		topRightLayout.setLayoutParams(topRightParams);
    	}
    	// Three articles fill the top-left, top-right and bottom tiles in list order, matching the
    	// indexes onClick uses.
    	if(content.size() == 3){
    		topLeftLayout.setVisibility(View.VISIBLE);
    		topRightLayout.setVisibility(View.VISIBLE);
    		freshContentSecondLayout.setVisibility(View.VISIBLE);
    		
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(0).bannerUrl, topLeftImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView1.setText(content.get(0).title);
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(1).bannerUrl, topRightImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView2.setText(content.get(1).title);
    		ImageLoaderProvider.getInstance().getImageLoader().displayImage(content.get(2).bannerUrl, bottomImageView,
    				ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    		freshTextView3.setText(content.get(2).title);
    	}
    }

    /**
     * Each call replaces the click listener, and it captures this call's list, so a page position
     * always refers to the data currently in the banner.
     */
    private void setBannerData(final List<CmsContent> bannerData) {
        if (!ListUtils.isEmpty(bannerData)) {
        	//增加banner点击事件
        	banner.setOnBannerListener(new OnBannerListener() {
        		@Override
        		public void OnBannerClick(int position) {
        			CmsContent content = bannerData.get(position);
        			H5AndNativeSkipManager.getInstance().parentFundAdsBannerSkip(content);
        			// Uses the host reference kept by the base fragment to flag a refresh on
        			// return after the banner target opens.
        			if (_mActivity != null && _mActivity instanceof ParentFundActivity) {
        				((ParentFundActivity) _mActivity).setNeedRefeshWhenReturn(true);
        			}
        		}
        	});
            banner.setVisibility(View.VISIBLE);
            banner.update(bannerData);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Set in initViews and filled by setTipsData with at most three tips.
     */
    private ParentFundTipsListAdapter mAdapter;

    //登录状态变化后重新执行登录前的点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
        if (event.id == 1001) {
            mUserInfo = PreferencesUtils.getUserInfo();
            // When clickId is -1 and no view matches it, nothing is replayed.
            View clickView = $(rootView, clickId);
            if (clickView != null) {
                // performClick runs onClick again, which sets clickId once more and now goes past
                // the login check; the reset to -1 must come after this call or that new value
                // would remain.
                clickView.performClick();
                clickId = -1;
            }
        }
    }

    /**
     * Does nothing when the stored user has no customer token.
     */
    public void loadRemindInfo() {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            ParentFundRpcService.queryAllReminds(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                }

                @Override
                public void onExecuteFinish(Response object) {
                    boolean remind = false;
                    // A retCode of "000000" counts as success; only then is the response cast to
                    // UserRemindResp.
                    if (object != null && "000000".equals(object.retCode)) {
                        mRemindList = ((UserRemindResp) object).remindList;
                        if (mRemindList != null) {
                            for (int i = 0; i < mRemindList.size(); i++) {
                                // isAdded is a boxed value, so it is null-checked before the == 1
                                // comparison unboxes it; one added reminder is enough to open the
                                // reminder list instead of the add screen.
                                if (mRemindList.get(i).isAdded != null && mRemindList.get(i).isAdded == 1) {
                                    remind = true;
                                    break;
                                }
                            }
                        }

                        if (remind) {
                            FragmentActivity parentActivity = getActivity();
                            if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
                                ((ParentFundActivity) parentActivity).skipToRemind();
                            }
                        } else {
                            FragmentActivity parentActivity = getActivity();
                            if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
                                ((ParentFundActivity) parentActivity).skipToAddRemind();
                            }
                        }
                    } else if (object != null && !StringUtils.isEmpty(object.retMsg)) {
                        ToastUtil.showMsg(object.retMsg);
                    } else if (isAdded()) {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    if (isAdded()) {
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }
            }, token);
        }
    }

    //清除Activity中的点击状态
    private void clearActivityClickState() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null && parentActivity instanceof ParentFundActivity) {
            ((ParentFundActivity) parentActivity).clearClickState();
        }
    }

    /**
     * Lets callers cancel a pending post-login replay, so a later login event clicks nothing.
     */
    public void clearClickState() {
        clickId = -1;
    }

}
