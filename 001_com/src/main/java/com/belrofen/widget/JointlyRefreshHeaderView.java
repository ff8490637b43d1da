/*
 * A pull-to-refresh header that also moves a two-layer background, made of a background image and
 * a middle image inside a supplied FrameLayout, as the header is pulled or a list scrolls.
 * setHeaderBGImg with the layout must run first; until then headerBGLayout is null, and scrolling
 * and URL loads do nothing. Refresh-layout moves and RecyclerView scroll deltas both feed
 * bgScroll, which shifts each image's top margin by a share of the offset and resizes the
 * container. Images load through Glide into HomeBgImageViewTarget, whose loadFrom flag mutes
 * superseded requests, while status and URL fields skip repeat loads.
 */
package com.belrofen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshHeaderView;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 上下拉刷选加下拉刷新背景图片
 */
public class JointlyRefreshHeaderView extends SimpleRefreshHeaderView {


    /**
     * Values for HomeBgImageViewTarget.loadFrom. Only LOAD_FROM_URL lets a target draw; the other
     * three record why it was muted.
     */
    private static final int LOAD_FROM_DEFAULT = 0;
    private static final int LOAD_FROM_URL = 1;
    private static final int LOAD_FROM_NULL = 2;
    private static final int LOAD_FROM_ERROR = 3;

    /**
     * 首页中间图 距离顶部位置
     */
    private int defaultmarginTop=-1;
    /**
     * -1 means "not captured yet": the first bgScroll records the layout's starting margin, and
     * the first setBGImageViewMargin records the container's starting height.
     */
    private int defaultBGmarginTop=-1;
    private int headerBGHeight=-1;
    /**
     * 当前滑动距离
     */
    private int scrollY=0;
    /**
     * Set to the absolute starting top margin; it caps how far each image may slide down. A middle
     * image starting at -120 can move down by at most 120, to a margin of 0.
     */
    private int limit;
    private int limitBG;

    private int bgLoadStatus;//背景图加载状态
    private int aboveLoadStatus;//背景图上的图片加载状态
    /**
     * Status values for bgLoadStatus and aboveLoadStatus. LOAD_FAIL is 0, the default int value,
     * so a new view starts as failed and the first load of any URL goes ahead.
     */
    private int LOAD_ING=1;
    private int LOAD_FAIL=0;
    private int LOAD_SUCCESS=2;
    private String currentBGUrl;
    private String currentAboveUrl;
    /**
     * Held while a request may still deliver and set to null in onResourceReady. A non-null target
     * is muted before a new load or a reset to defaults, so a late result cannot replace the newer
     * image.
     */
    private HomeBgImageViewTarget bgImageTarget;
    private HomeBgImageViewTarget aboveImageTarget;

    public JointlyRefreshHeaderView(@NonNull Context context) {
        super(context);
    }

    public JointlyRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JointlyRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public JointlyRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * Each header move passes currentPos on to bgScroll, so pulling down moves the background.
     */
    @Override
    public void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, SimpleRefreshLayout.State state) {
        super.onPositionChange(currentPos, lastPos, refreshPos, isTouch, state);
        bgScroll(currentPos);
    }

    private FrameLayout headerBGLayout;
    /**
     * Does nothing until setHeaderBGLayout has set the layout and both image views. Example with
     * currentPos 100, a middle margin of -120 and a background margin of -80: dx = 60 gives a
     * middle margin of -60; dxBG = 50 gives a background margin of -30, and the container grows by
     * 100. A negative currentPos moves both images up with no lower bound and shrinks the
     * container.
     */
    public void bgScroll(float currentPos) {
        if(headerBGLayout!=null){

            // The middle image moves at 0.6 of the offset and the background at 0.5, so the two
            // layers move at different rates.
            int dx= (int) (currentPos*0.6f);

            FrameLayout.LayoutParams paramsAboveView = (FrameLayout.LayoutParams) aboveImageView.getLayoutParams();//布局的布局params

            if(defaultmarginTop==-1){
                defaultmarginTop=paramsAboveView.topMargin;//获取中间图初始marginTop
                limit=Math.abs(defaultmarginTop);
            }

            // Only the downward shift is capped; a negative dx is applied in full.
            if(dx>=limit) {//超过中间图初始marginTop的绝对值时不再增加
                dx=limit;
            }
            paramsAboveView.setMargins(0,defaultmarginTop+dx,0,0);
            aboveImageView.setLayoutParams(paramsAboveView);

            int dxBG= (int) (currentPos*0.5f);

            FrameLayout.LayoutParams paramsBGView = (FrameLayout.LayoutParams) bgImageView.getLayoutParams();//布局的布局params

            if(defaultBGmarginTop==-1){
                defaultBGmarginTop=paramsBGView.topMargin;//获取背景初始marginTop
                limitBG=Math.abs(defaultBGmarginTop);
            }

            if(dxBG>=limitBG) {//超过背景图初始marginTop的绝对值时不再增加
                dxBG=limitBG;
            }
            paramsBGView.setMargins(0,defaultBGmarginTop+dxBG,0,0);
            bgImageView.setLayoutParams(paramsBGView);

            //背景图加大
            if(dxBG>=0){
                // Pulling down grows the container by twice the background shift, so dxBG 50 adds
                // 100 px. An upward shift shrinks it by the shift itself, not doubled.
                setBGImageViewMargin(dxBG*2);
            }else {
                setBGImageViewMargin(dxBG);
            }
        }
    }

    /**
     * Height is the captured starting height plus dxBG, floored at 0. A large upward scroll
     * therefore collapses the container to zero height instead of giving a negative height.
     */
    public void setBGImageViewMargin(int dxBG){
        if(headerBGLayout!=null){
            ViewGroup.LayoutParams paramsBG =   headerBGLayout.getLayoutParams();
            if(headerBGHeight==-1){
                headerBGHeight=paramsBG.height;
            }
            paramsBG.height=headerBGHeight+dxBG;
            if(paramsBG.height<0){
                paramsBG.height=0;
            }
            headerBGLayout.setLayoutParams(paramsBG);
        }
    }

    /**
     * scrollY adds up every dy from this listener and is never reset, so it holds the total scroll
     * since registration.
     */
    public void addScrollListener(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY=scrollY+dy;
                // Scrolling the content up by a total of 100 gives bgScroll(-156): the middle
                // image moves by -93, the background by -78, and the container shrinks by 78.
                bgScroll(-1.56f*scrollY);
            }
        });
    }

    private RatioImageView bgImageView;//背景图
    private RatioImageView aboveImageView;//背景图 其上的中间图

    /**
     * Binds both image views from the given layout, so it must run before any load or scroll
     * touches them. A height ratio of 1 is set on both views.
     */
    private void setHeaderBGLayout(FrameLayout headerBGLayout) {
        this.headerBGLayout = headerBGLayout;

        aboveImageView = (RatioImageView) headerBGLayout.findViewById(R.id.homeMiddleImageView);
        aboveImageView.setHeightRatio(1f);
        bgImageView = (RatioImageView) headerBGLayout.findViewById(R.id.homeBGImageView);
        bgImageView.setHeightRatio(1f);
    }

    /**
     * With a null headerBg it only binds the layout and leaves the current images in place.
     */
    public void setHeaderBGImg(Fragment fragment,FrameLayout headerBGLayout,TabIcon headerBg){
        setHeaderBGLayout(headerBGLayout);
        if(headerBg!=null){
            setHeaderBGImg(fragment,headerBg);
        }
    }

    /**
     * Uses the 3x URLs unless both are empty, and only then the plain ones. If only one 3x URL is
     * present, the other slot gets an empty URL and shows its default drawable. A null headerBg
     * resets both layers, and exceptions are logged and swallowed.
     */
    public void setHeaderBGImg(Fragment fragment,TabIcon headerBg){
        try {
            if(headerBGLayout!=null){
                if(null == headerBg){
                    setHeaderBGDefault(LOAD_FROM_NULL);
                }else {
                    if(StringUtils.isEmpty(headerBg.getIconUrl3x()) && StringUtils.isEmpty(headerBg.getSelectedIconUrl3x())){
                        setHeaderBGImg(fragment,headerBg.getIconUrl(),headerBg.getSelectedIconUrl());
                    }else {
                        setHeaderBGImg(fragment,headerBg.getIconUrl3x(),headerBg.getSelectedIconUrl3x());
                    }
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("JointlyRefreshHeaderView",e.toString());
        }
    }
    /**
     * 设置背景图  以及 其上的中间图
     * @param bgImgUrl
     * @param aboveImgUrl
     */
    private void setHeaderBGImg(Fragment fragment,String bgImgUrl,String aboveImgUrl){
        loadBgImage(fragment,bgImgUrl);
        loadAboveImg(fragment,aboveImgUrl);
    }


    /**
     * Shows both default drawables and marks both layers successful with an empty URL, so the next
     * non-empty URL loads again. It also mutes any live targets so a late Glide result cannot
     * overwrite the defaults; the loadForm value is only stored.
     */
    private void setHeaderBGDefault(int loadForm){
        bgImageView.setImageResource(R.drawable.bg_today_header_default);
        bgLoadStatus=LOAD_SUCCESS;
        currentBGUrl="";
        aboveImageView.setImageResource(R.drawable.bg_today_header_above);
        aboveLoadStatus=LOAD_SUCCESS;
        currentAboveUrl="";
        if(bgImageTarget!=null){
            bgImageTarget.setLoadFrom(loadForm);
        }
        if(aboveImageTarget!=null){
            aboveImageTarget.setLoadFrom(loadForm);
        }
    }

    /**
     * 加载背景图
     */
    private void loadBgImage(Fragment fragment,String url){
        // An empty URL shows the default drawable at once, with no Glide request.
        if(StringUtils.isEmpty(url)){
            bgLoadStatus=LOAD_SUCCESS;
            currentBGUrl="";
            if(bgImageTarget!=null){
                bgImageTarget.setLoadFrom(LOAD_FROM_NULL);
            }
            bgImageView.setImageResource(R.drawable.bg_today_header_default);
            return;
        }
        // The same URL still loading or already loaded is skipped, while a failed earlier load
        // allows a retry.
        if(url.equals(currentBGUrl)&&(bgLoadStatus==LOAD_ING||bgLoadStatus==LOAD_SUCCESS)){
            return;
        }
        bgLoadStatus=LOAD_ING;
        currentBGUrl=url;
        // The old target is muted before it is replaced, so an earlier request that finishes late
        // will not draw over the new one.
        if(bgImageTarget!=null){
            bgImageTarget.setLoadFrom(LOAD_FROM_NULL);
        }
        bgImageTarget= new HomeBgImageViewTarget(bgImageView);
        // Placeholder, error and fallback all use the same default drawable, so the layer never
        // shows an empty slot while loading.
        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.bg_today_header_default)
                .error(R.drawable.bg_today_header_default)
                .fallback(R.drawable.bg_today_header_default);
        Glide.with(fragment).load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        //载入失败  还原
                        setHeaderBGDefault(LOAD_FROM_ERROR);
                        // A failure resets both layers, not only the background, and mutes both
                        // targets. Because currentBGUrl becomes empty, the same URL will be
                        // requested again next time. Returning false keeps Glide's own failure
                        // handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide hand the drawable to the target, which draws
                        // it only while it is still set to LOAD_FROM_URL.
                        if(resource!=null){
                            bgLoadStatus=LOAD_SUCCESS;
                        }else {
                            bgLoadStatus=LOAD_FAIL;
                        }
                        bgImageTarget=null;
                        return false;
                    }
                })
                .into(bgImageTarget);
    }

    /**
     * 加载背景图上的中间图
     */
    private void loadAboveImg(Fragment fragment,String url){
        if(StringUtils.isEmpty(url)){
            aboveLoadStatus=LOAD_SUCCESS;
            currentAboveUrl="";
            if(aboveImageTarget!=null){
                aboveImageTarget.setLoadFrom(LOAD_FROM_NULL);
            }
            aboveImageView.setImageResource(R.drawable.bg_today_header_above);
            return;
        }
        if(url.equals(currentAboveUrl)&&(aboveLoadStatus==LOAD_ING||aboveLoadStatus==LOAD_SUCCESS)){
            return;
        }
        aboveLoadStatus=LOAD_ING;
        currentAboveUrl=url;
        if(aboveImageTarget!=null){
            aboveImageTarget.setLoadFrom(LOAD_FROM_NULL);
        }
        aboveImageTarget= new HomeBgImageViewTarget(aboveImageView);
        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.bg_today_header_above)
                .error(R.drawable.bg_today_header_above)
                .fallback(R.drawable.bg_today_header_above);
        Glide.with(fragment).load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // As with the background, both layers are reset. aboveLoadStatus is then
                        // set to LOAD_FAIL, which allows a retry of the same URL.
                        setHeaderBGDefault(LOAD_FROM_ERROR);
                        aboveLoadStatus=LOAD_FAIL;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(resource!=null){
                            aboveLoadStatus=LOAD_SUCCESS;
                        }else {
                            aboveLoadStatus=LOAD_FAIL;
                        }
                        aboveImageTarget=null;
                        return false;
                    }
                })
                .into(aboveImageTarget);
    }

    /**
     * A Glide target that draws only while loadFrom is LOAD_FROM_URL, the value it starts with.
     * Callers switch it to another value to stop a superseded request from replacing the current
     * image. Being static, it uses only the outer static constants.
     */
    public static class HomeBgImageViewTarget extends DrawableImageViewTarget{
        private int loadFrom=LOAD_FROM_URL;
        public HomeBgImageViewTarget(ImageView view) {
            super(view);
        }

        public HomeBgImageViewTarget(ImageView view, boolean waitForLayout) {
            super(view, waitForLayout);
        }

        public void setLoadFrom(int LoadFrom){
            this.loadFrom=LoadFrom;
        }

        @Override
        protected void setResource(@Nullable Drawable resource) {
            // Any other value drops the resource, including the null that Glide passes when a
            // request is cleared.
            if(loadFrom==LOAD_FROM_URL){
                super.setResource(resource);
            }

        }
    }

}
