/*
 * Builds and drives an assets header for a RecyclerView-based home page. provideView inflates and
 * binds the layout, registers this object for events, and reads login, auth and hidden-amount
 * state. bindData then fills the four asset items, the intro tag, the totals and the pie chart
 * from an AssetsHeaderData, and login and auth decide whether a button layout or the totals layout
 * shows. Tapping the title flips a hidden flag kept in preferences and posts event 1084, which
 * onEvent handles to mask or reveal amounts. The pie chart reports a state and a ratio through
 * onStateChange, which fades the totals and resizes the chart area.
 */
package com.belrofen.fixcard;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelrolio.widget.HomePieChartView;
import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.widget.assetscard.AssetsCardItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssetHeaderProvider extends BaseHomeFixProvider<AssetsHeaderData> implements LifecycleObserver,
        HomePieChartView.OnHomePieChartViewListener{

    /**
     * Login and auth are read from UserManager in initViews and again on events 1021, 1002 and
     * 1001. bindData and the click handlers use these cached values.
     */
    private boolean isLogin;
    private boolean isAuth;
    /**
     * True when any of the four asset items has a positive assetPercent. Each bindData resets and
     * recomputes it, and onClickArrow checks it.
     */
    private boolean hasAssets;
    /**
     * Mirrors the boolean stored under key_assets_is_hidden and is reloaded from preferences in
     * initViews and on event 1084.
     */
    private boolean isAssetsHidden;

    /**
     * Last total-assets item passed to bindData, kept so onEvent can re-render the totals and
     * onClickTotalAssets can forward; it is null before the first bind.
     */
    private AssetsCardItemData totalAssetsItem;
    /**
     * Last non-empty totalAsset value. It keeps that value while amounts are masked and is passed
     * to the pie chart on each authed bind and on each hide toggle.
     */
    private String mTotalAssets;
    /**
     * Analytics user state: 01 when not logged in, 02 when logged in without auth, 03 otherwise;
     * it is attached to exposure and click events.
     */
    private String analysisUserStatus;

    private Context context;

    /**
     * ButterKnife injects these views in provideView, so they stay null until that runs.
     */
    @BindView(R2.id.pie_chart_view)
    HomePieChartView mPieCharView;
    @BindView(R2.id.layoutTotalAsset)
    LinearLayout layoutTotalAsset;
    @BindView(R2.id.assets_container)
    LinearLayout mAssetsContainer;
    @BindView(R2.id.layoutChart)
    RelativeLayout layoutChart;
    @BindView(R2.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R2.id.imgBg)
    ImageView imgBg;
    @BindView(R2.id.imgEye)
    ImageView imgEye;
    @BindView(R2.id.btn)
    MiratiaButton btn;
    @BindView(R2.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.tvChartTag)
    MiratiaTextView tvChartTag;
    @BindView(R.id.tvTotalAssetsTag)
    MiratiaTextView tvTotalAssetsTag;
    @BindView(R.id.tvTotalAssets)
    AutofitTextView tvTotalAssets;
    @BindView(R.id.tvNewProfit)
    AutofitTextView tvNewProfit;
    @BindView(R.id.tvTotalProfit)
    AutofitTextView tvTotalProfit;
    @BindView(R.id.tvBtnLable)
    MiratiaTextView tvBtnLable;
    @BindView(R2.id.total_assets_container)
    RelativeLayout mPieContainer;
    @BindView(R2.id.title_container)
    RelativeLayout mTitleContainer;
    @BindView(R2.id.assetItemWallet)
    AssetsCardItem assetItemWallet;
    @BindView(R2.id.assetItemFix)
    AssetsCardItem assetItemFix;
    @BindView(R2.id.assetItemFixPlus)
    AssetsCardItem assetItemFixPlus;
    @BindView(R2.id.assetItemStock)
    AssetsCardItem assetItemStock;

    public AssetHeaderProvider(Activity context, LayoutInflater inflater, RecyclerView parent) {
        super(context, inflater, parent);
        this.context = context;
    }

    /**
     * Must run before bindData and the other view methods. It inflates without attaching to
     * parent, injects the views, registers for events, and only then lets initViews touch the
     * bound views.
     */
    @Override
    public View provideView() {
        headerRoot = inflater.inflate(R.layout.layout_home_header_assets, parent, false);
        ButterKnife.bind(this,headerRoot);
        // Pairs with onDestroy. Without this registration onEvent never sees 1084, and the hide
        // toggle would not refresh this header.
        EventBusUtils.register(this);
        initViews();
        return headerRoot;
    }

    private void initViews(){
        isAssetsHidden = PreferencesUtils.getBoolean(context,"key_assets_is_hidden");
        tvTotalAssetsTag.getPaint().setFakeBoldText(true);
        tvTotalAssets.getPaint().setFakeBoldText(true);
        tvBtnLable.getPaint().setFakeBoldText(true);
        tvBtnLable.getPaint().setFakeBoldText(true);

        // Auth counts only when authFlag equals the string 1, so a null or any other flag means
        // not authed.
        isLogin = UserManager.getInstance().getUserInfo().isHasLogin();
        isAuth = "1".equals(UserManager.getInstance().getUserInfo().authFlag);

        setEyeState();//显示隐藏图标
        // Posted so the width is read after the title container has been laid out, since before
        // layout getWidth returns 0.
        mTitleContainer.post(new Runnable() {
            @Override
            public void run() {
                mPieCharView.setMaxWidth(mTitleContainer.getWidth());
            }
        });

        // The pie chart gets the same flags so its drawing matches the header state.
        mPieCharView.setLogin(isLogin);
        mPieCharView.setAuth(isAuth);
        mPieCharView.setAssetsHidden(isAssetsHidden);
        mPieCharView.setOnHomePieChartViewListener(this);

        if (!isLogin){
            analysisUserStatus = "01";
        } else if (!isAuth){
            analysisUserStatus = "02";
        } else {
            analysisUserStatus = "03";
        }

        // Every exposure event is tied to its view and carries the userState computed just above.
        UserEventAnalysis.onExposureEvent(context, layoutTotalAsset,"clk_home_asset",
                "userState",analysisUserStatus);
        UserEventAnalysis.onExposureEvent(context,assetItemWallet,"clk_home_asset_wallet",
                "userState",analysisUserStatus);
        UserEventAnalysis.onExposureEvent(context,assetItemFix,"clk_home_asset_fixedincoming",
                "userState",analysisUserStatus);
        UserEventAnalysis.onExposureEvent(context,assetItemFixPlus,"clk_home_asset_fixedplus",
                "userState",analysisUserStatus);
        UserEventAnalysis.onExposureEvent(context,assetItemStock,"clk_home_asset_stock",
                "userState",analysisUserStatus);
        UserEventAnalysis.onExposureEvent(context, imgArrow, "clk_home_asset_arrows_open");
    }

    /**
     * The eye shows only for a logged-in, authed user; otherwise it is INVISIBLE and keeps its
     * layout space. The closed-eye exposure event fires only while amounts are hidden.
     */
    private void setEyeState(){
        if (isLogin && isAuth){//登录已认证
            imgEye.setVisibility(View.VISIBLE);
            if (isAssetsHidden){//隐藏金额
                imgEye.setImageResource(R.drawable.home_close_eyes);
                UserEventAnalysis.onExposureEvent(context, imgEye, "clk_home_asset_close");
            }else {
                imgEye.setImageResource(R.drawable.home_open_eyes);
            }
        } else {
            imgEye.setVisibility(View.INVISIBLE);
        }
    }

    //设置头部背景图
    public void setAssetsHeaderBg(String url){
        // Loads the image asynchronously as a Bitmap. Success or failure both go through
        // setHeaderBgPic, and a failed load falls back to the bundled home_no_pic_header_bg
        // drawable.
        Glide.with(context).asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        setHeaderBgPic(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap result = BitmapFactory.decodeResource(AssetHeaderProvider.this.context.getResources(),
                                R.drawable.home_no_pic_header_bg);
                        setHeaderBgPic(result);
                    }
                });
    }
    private void setHeaderBgPic(Bitmap bitmap){
        // Skips when the views are not bound yet or no bitmap arrived.
        if (imgBg!=null && bitmap!=null){
            reSizeHomeBg(bitmap,bitmap.getWidth(),bitmap.getHeight());
        }
    }
    private void reSizeHomeBg(final Bitmap bitmap,int width,int height){
        // The height-to-width ratio scales the image to the screen width; e.g. a 750x300 bitmap
        // gives 0.4, and on a 1080-wide screen homeBgHeight is 432.
        final float ratio = height*1.0f/width;
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(context);
        ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(context,imgBg,ratio,screenWidth);
        final int homeBgHeight = (int) (ratio*screenWidth);
        // Deferred until the current thread's message queue goes idle. Returning false removes the
        // handler after this single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                ViewGroup.LayoutParams layoutParams = imgBg.getLayoutParams();
                layoutParams.height = homeBgHeight;
                imgBg.setLayoutParams(layoutParams);
                imgBg.setImageBitmap(bitmap);
                return false;
            }
        });
    }

    /**
     * Needs provideView first and a non-null data. It uses the cached login, auth and hidden flags
     * without re-reading them. The four asset items are bound in every state, and only the totals
     * area and pie depend on login and auth.
     */
    @Override
    public void bindData(AssetsHeaderData data) {
        // Reset first so a logged-out or unauthed bind leaves hasAssets false, which makes
        // onClickArrow ignore taps.
        hasAssets = false;

        assetItemWallet.bindData(data.walletItem, isAssetsHidden);
        assetItemFix.bindData(data.fixItem, isAssetsHidden);
        assetItemFixPlus.bindData(data.fixPlusItem, isAssetsHidden);
        assetItemStock.bindData(data.stockItem,isAssetsHidden);

        final AssetsCardItemData introData = data.introItem;
        // With no intro title the tag is cleared and set GONE. That also makes onStateChange
        // compute a fixed chart height instead of WRAP_CONTENT.
        if (introData==null || introData.data == null || StringUtils.isEmpty(introData.data.secondaryTitle)){
            tvChartTag.setText("");
            tvChartTag.setVisibility(View.GONE);
        }else {
            SpannableString content = new SpannableString(introData.data.secondaryTitle);
            // Underlines the whole title, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), /*start*/0, /*end*/content.length(), /*flags*/Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvChartTag.setText(content);
            tvChartTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(introData.data.forwardInfo);
                }
            });
            tvChartTag.setVisibility(View.VISIBLE);
        }

        totalAssetsItem = data.totalAssetsItem;
        // The not-logged-in and no-auth cases share the button layout and differ only in button
        // text. In both, the arrow is hidden and the pie gets null data.
        if (!isLogin){//未登录
            setUnLoginOrUnAuthData(totalAssetsItem);
            btn.setText(R.string.login_and_register);
            imgArrow.setVisibility(View.INVISIBLE);
            mPieCharView.setAssetsData(null);
        } else if (!isAuth){//未认证
            setUnLoginOrUnAuthData(totalAssetsItem);
            btn.setText(R.string.auth);
            imgArrow.setVisibility(View.INVISIBLE);
            mPieCharView.setAssetsData(null);
        } else {//登录已认证
            layoutTotalAsset.setVisibility(View.VISIBLE);
            layoutBtn.setVisibility(View.INVISIBLE);

            setTotalAssetsData(totalAssetsItem);
            // hasAssets is the OR of the four checks. For example, if only the stock item has a
            // positive assetPercent, hasAssets is true and the arrow shows.
            boolean walletHasAssets = hasAssets(data.walletItem);
            boolean fixedHasAssets = hasAssets(data.fixItem);
            boolean fixedPlusHasAssets = hasAssets(data.fixPlusItem);
            boolean stockHasAssets = hasAssets(data.stockItem);

            hasAssets = walletHasAssets || fixedHasAssets || fixedPlusHasAssets || stockHasAssets;

            if (hasAssets){
                imgArrow.setVisibility(View.VISIBLE);
            }else {
                imgArrow.setVisibility(View.INVISIBLE);
            }

            mPieCharView.setAssets(hasAssets);
            mPieCharView.setTotalAssets(mTotalAssets);
            mPieCharView.setAssetsData(data);
        }
    }

    /**
     * Forwards the refresh state to the pie chart only.
     */
    public void setRefreshing(boolean refresh){
        mPieCharView.setRefreshing(refresh);
    }

    /**
     * When amounts are shown, each of the three figures updates only if its extAttributes key is
     * non-empty, so a missing key leaves the earlier text. Income values go through
     * TextStyleConvertUtils with a factor of 1.0. When hidden, all three show **** and
     * mTotalAssets keeps its last value.
     */
    private void setTotalAssetsData(AssetsCardItemData totalAssetsItem){
        if (!isAssetsHidden){
            if (totalAssetsItem!=null && totalAssetsItem.data!=null && totalAssetsItem.data.extAttributes!=null){
                if (!StringUtils.isEmpty(totalAssetsItem.data.extAttributes.get("totalAsset"))){
                    mTotalAssets = totalAssetsItem.data.extAttributes.get("totalAsset");
                    tvTotalAssets.setText(mTotalAssets);
                }

                if (!StringUtils.isEmpty(totalAssetsItem.data.extAttributes.get("latestIncome"))){
                    tvNewProfit.setText(TextStyleConvertUtils.getColorStringByNumValue(
                            totalAssetsItem.data.extAttributes.get("latestIncome"),1.0f));
                }

                if (!StringUtils.isEmpty(totalAssetsItem.data.extAttributes.get("totalIncome"))){
                    tvTotalProfit.setText(TextStyleConvertUtils.getColorStringByNumValue(
                            totalAssetsItem.data.extAttributes.get("totalIncome"),1.0f));
                }
            }
        } else {
            tvTotalAssets.setText("****");
            tvNewProfit.setText("****");
            tvTotalProfit.setText("****");
        }
    }

    /**
     * Switches to the button layout before the null check. With a null item or data the button
     * still shows, but it keeps the label and listener from an earlier bind.
     */
    private void setUnLoginOrUnAuthData(final AssetsCardItemData itemData){
        layoutTotalAsset.setVisibility(View.INVISIBLE);
        layoutBtn.setVisibility(View.VISIBLE);

        if (itemData==null || itemData.data==null){
            return;
        }

        tvBtnLable.setText(StringUtils.filterErrorEscape(itemData.data.secondaryTitle));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5AndNativeSkipManager.getInstance().skipByInfo(itemData.data.forwardInfo);
            }
        });
    }
    /**
     * Returns false for a null item, data or extAttributes. Otherwise it returns true only when
     * MathUtils.isGreaterThan rates assetPercent above 0.
     */
    private boolean hasAssets(AssetsCardItemData item){
        if (item!=null && item.data!=null && item.data.extAttributes!=null){
            if (MathUtils.isGreaterThan(item.data.extAttributes.get("assetPercent"),"0")){
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only if this object is added as an observer of a Lifecycle, and undoes the registration
     * made in provideView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        EventBusUtils.unregister(this);
    }

    /**
     * Toggles the chart only for a logged-in, authed user whose last bind found assets.
     */
    @OnClick(R2.id.layoutCenter)
    public void onClickArrow(){
        if (isLogin && isAuth && hasAssets){
            mPieCharView.toggle();
        }
    }
    /**
     * Does not touch views itself: it flips and stores the flag, then posts 1084. onEvent then
     * reloads the flag from preferences and refreshes this header, and any other subscriber to
     * 1084 reacts too.
     */
    @OnClick(R2.id.title_container)
    public void onClickEyes(View view){
        if (isLogin && isAuth){
            isAssetsHidden = !isAssetsHidden;
            PreferencesUtils.putBoolean(context,"key_assets_is_hidden",isAssetsHidden);
            EventBusUtils.post(1084);
            if (isAssetsHidden){
                UserEventAnalysis.onCommenEvent(context, "click",
                        "clk_home_asset_close");
            }
        }
    }
    @OnClick(R2.id.layoutTotalAsset)
    public void onClickTotalAssets(View view){
        // The click is always logged, but forwarding needs item data from an earlier bind.
        UserEventAnalysis.onCommenEvent(context, "click",
                "clk_home_asset",
                "userState",analysisUserStatus);
        if (totalAssetsItem!=null && totalAssetsItem.data!=null){
            H5AndNativeSkipManager.getInstance().skipByInfo(totalAssetsItem.data.forwardInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent){
        // Refreshes in place from the stored flag, using the cached totalAssetsItem for the totals
        // without a new bind.
        if (commonEvent.id == 1084){
            isAssetsHidden = PreferencesUtils.getBoolean(context,"key_assets_is_hidden");
            setEyeState();
            setTotalAssetsData(totalAssetsItem);
            assetItemWallet.changeHidenState(isAssetsHidden);
            assetItemFix.changeHidenState(isAssetsHidden);
            assetItemFixPlus.changeHidenState(isAssetsHidden);
            assetItemStock.changeHidenState(isAssetsHidden);

            mPieCharView.setTotalAssets(mTotalAssets);
            mPieCharView.setAssetsHidden(isAssetsHidden);
        } else if (commonEvent.id == 1021 || commonEvent.id == 1002 || commonEvent.id == 1001){
            isLogin = UserManager.getInstance().getUserInfo().isHasLogin();
            isAuth = "1".equals(UserManager.getInstance().getUserInfo().authFlag);
            if (!isLogin){
                analysisUserStatus = "01";
            } else if (!isAuth){
                analysisUserStatus = "02";
            } else {
                analysisUserStatus = "03";
            }
            imgArrow.setImageResource(R.drawable.home_arrow_unfold);
            mPieCharView.setLogin(isLogin);
            mPieCharView.setAuth(isAuth);
            mPieCharView.setState(1,false);
            setEyeState();
        }
    }

    public RelativeLayout getLayoutChart(){
        return layoutChart;
    }


    /**
     * Called by the pie chart with its state and a ratio. State 1 sets the unfold arrow and right
     * padding, state 4 sets the fold arrow, and any state then applies the ratio-based alpha and
     * chart size below.
     */
    @Override
    public void onStateChange(int state,float ratio) {
        if (state == 1){
            imgArrow.setImageResource(R.drawable.home_arrow_unfold);
            // Padding clears the chart's minimum width plus 20dp; e.g. a 300px minimum width at
            // density 3 gives 300 + 60 = 360px right padding.
            int padding = mPieCharView.getMinWidth() + ViewCalculateUtils.getInstance().dip2px(context, 20.0f);
            layoutTotalAsset.setPadding(0,0,padding,0);
            layoutBtn.setPadding(0,0,padding,0);
            UserEventAnalysis.onCommenEvent(context, "click",
                    "clk_home_asset_arrows_conceal");
            UserEventAnalysis.onExposureEvent(context, imgArrow, "clk_home_asset_arrows_open");
        }else if (state == 4){
            imgArrow.setImageResource(R.drawable.home_arrow_fold);
            UserEventAnalysis.onCommenEvent(context, "click",
                    "clk_home_asset_arrows_open");
            UserEventAnalysis.onExposureEvent(context, imgArrow, "clk_home_asset_arrows_conceal");
        }
        // Ratio 0 leaves the totals opaque, and ratio 1 makes them fully transparent.
        layoutTotalAsset.setAlpha(1.0f-ratio);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutChart.getLayoutParams();
        // The top margin moves from 20dp at ratio 0 to the title container height at ratio 1. For
        // example, with 20dp = 40px and a 60px title, ratio 0.5 gives 40 + 20 * 0.5 = 50px.
        params.topMargin = (int) (Utils.convertDpToPixel(20.0f) + (mTitleContainer.getHeight()-Utils.convertDpToPixel(20.0f))*ratio);
        // A visible tag lets the chart wrap its content. Otherwise the height interpolates from
        // minHeight plus tag height at ratio 0 up to maxHeight at ratio 1; e.g. min 200, max 600
        // and tag 0 at ratio 0.5 give 400.
        params.height = tvChartTag.getVisibility()==View.VISIBLE?ViewGroup.LayoutParams.WRAP_CONTENT :
                (int) (mPieCharView.getMinHeight() + tvChartTag.getHeight() + (mPieCharView.getMaxHeight()-mPieCharView.getMinHeight()-tvChartTag.getHeight())*ratio);
        layoutChart.setLayoutParams(params);
    }
}
