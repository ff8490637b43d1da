/*
 * Shows a list of notice beans one at a time in a ViewSwitcher, moving to the next item every 3000
 * ms through a runnable posted on a Handler. setData resets the state, fills the visible child,
 * sizes the content, shows it and starts rotation when there are two or more items; setViewCard
 * first converts card items into beans and then calls setData. showAnimator and closeAnimator
 * change a height with a ValueAnimator while an ObjectAnimator slides contentLayout vertically. A
 * tap on the switcher reports the bean whose index is stored as the visible child's tag. A tap on
 * the right button sets clickClosed and runs the close animation; exitButtonVisiable, shared by
 * setData, the button setters and the close callback, decides whether the host's onExitClik is
 * called.
 */
package com.miratia.client.thlaunchercomui.api.noticeview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.airbnb.lottie.LottieAnimationView;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用通栏view
 */
public class HomePageCommonNoticeView extends FrameLayout implements View.OnClickListener {

    /**
     * Host callbacks: onNoticeClick gets the tapped bean; onExitClik runs only when a close
     * animation finishes while exitButtonVisiable is true.
     */
    public interface OnNoticeItemClickListener {
        void onNoticeClick(CommonNoticeViewBean bannerItemBean);
        void onExitClik();
    }

    private OnNoticeItemClickListener onNoticeItemClickListener;

    private RelativeLayout contentLayout;
    private LottieAnimationView leftImageView;
    private ImageView rightImageView;
    private FrameLayout rightShadowButton;
    private ViewSwitcher viewSwitcher;

    /**
     * Full height in pixels for contentLayout and for the animations; init sets it to 36dp
     * converted to pixels, and setDefaultHeight can replace it.
     */
    private int defaultHeight;
    /**
     * Non-null only while a show or close animation runs; both animator methods do nothing while
     * it is set, so a second call during an animation is ignored.
     */
    private ValueAnimator displayAnimator;
    private ObjectAnimator contentAnimator;
    private int displayAnimationDuration = 300;
    private Handler handler;
    /**
     * Delay between rotation ticks, in milliseconds.
     */
    private int durationNext = 3 * 1000;

    protected List<CommonNoticeViewBean> noticeItemElements;
    /**
     * Index of the shown item; the runnable advances it, and setBannerViewData copies it into each
     * child's tag for click lookup.
     */
    protected int currentItem = 0;

    /**
     * Once true, every later setData hides the view instead of showing content; no code in this
     * class sets it back to false.
     */
    private boolean clickClosed;
    @Override
    public void onClick(View v) {
        // The index is read from the visible child's tag, so the reported bean matches what is on
        // screen; a child with no Integer tag reports nothing.
        if(viewSwitcher == v){
            if(viewSwitcher.getCurrentView() != null) {
                Object tag = viewSwitcher.getCurrentView().getTag();
                if(tag instanceof Integer){
                    clickNoticeItem((Integer)tag);
                }
            }
        }else if(rightShadowButton == v){
            clickClosed = true;
            closeAnimator();
        }
    }

    public HomePageCommonNoticeView(Context context) {
        super(context);
        init(context);
    }

    public HomePageCommonNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomePageCommonNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomePageCommonNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        this.onNoticeItemClickListener = onNoticeItemClickListener;
    }

    /**
     * Inflates the layout into this view, binds the children, and creates the Handler on the
     * looper of the constructing thread, which the rotation runnable runs on.
     */
    private void init(Context context) {
        //加载布局控件
        LayoutInflater.from(context).inflate(R.layout.view_common_notice, this, true);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        leftImageView = (LottieAnimationView) findViewById(R.id.leftImageView);
        rightImageView = (ImageView) findViewById(R.id.rightImageView);
        rightShadowButton = (FrameLayout) findViewById(R.id.rightShadowButton);
        rightShadowButton.setOnClickListener(this);
        initViewSwitcher(context);

        noticeItemElements = new ArrayList<>();
        handler = new Handler();
        defaultHeight = ViewCalculateUtils.getInstance().dip2px(context, 36);
    }

    /**
     * These in and out animations play on every showNext, giving the vertical scroll between
     * items.
     */
    private void initViewSwitcher(Context context) {
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        viewSwitcher.setOnClickListener(this);

        // 滚动动画效果
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.notice_in);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.notice_out);
        viewSwitcher.setInAnimation(animIn);
        viewSwitcher.setOutAnimation(animOut);
    }

    /**
     * Only MarqueeTextView children are filled; other child types are left unchanged. With a
     * single item there is no rotation, so the text scrolls as a marquee; with several items it is
     * cut with an ellipsis at the end.
     */
    private void setBannerViewData(View nextView, CommonNoticeViewBean bannerItemBean) {
        int size = noticeItemElements.size();
        if(nextView instanceof MarqueeTextView){
            MarqueeTextView mTextView = (MarqueeTextView) nextView;
            mTextView.setText(bannerItemBean.title);
            nextView.setTag(currentItem);
            // 滚动相关配置
            mTextView.setTextIsSelectable(false);
            if(size == 1){
                mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }else{
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Fills the child already on screen without any switch animation, which is how the first item
     * appears after setData; an index out of range leaves the child as it was.
     */
    private void setCurrentViewData() {
        View currentView = viewSwitcher.getCurrentView();
        // 给指定的ChildView设置内容
        if(currentItem < noticeItemElements.size()){
            CommonNoticeViewBean newsBean = noticeItemElements.get(currentItem);
            setBannerViewData(currentView, newsBean);
        }
    }

    /**
     * Fills the hidden child first and then flips to it, so the incoming view already holds the
     * new text when the in animation plays.
     */
    private void setNextViewDataAndShow() {
        View nextView = viewSwitcher.getNextView();
        if(currentItem < noticeItemElements.size()){
            CommonNoticeViewBean newsBean = noticeItemElements.get(currentItem);
            setBannerViewData(nextView, newsBean);
        }
        viewSwitcher.showNext();
    }

    private void clickNoticeItem(int position) {
        // The position comes from a view tag, so the list may have shrunk since that tag was set.
        if(position < noticeItemElements.size()){
            CommonNoticeViewBean bannerItemBean = noticeItemElements.get(position);
            if(onNoticeItemClickListener != null){
                onNoticeItemClickListener.onNoticeClick(bannerItemBean);
            }
        }
    }


    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * Rotation is stopped before the list is cleared so a pending tick cannot show stale data, and
     * currentItem returns to 0 so the first bean is shown first.
     */
    public void setData(List<CommonNoticeViewBean> noticeViewBeans) {
        // 停止滚动
        stopScroll();
        // 清空之前保存的元素
        noticeItemElements.clear();
        leftImageView.setImageResource(R.drawable.notice_icon);
        currentItem = 0;
        // A null or empty list, or a prior tap on the close button, hides the whole view.
        if(!ListUtils.isEmpty(noticeViewBeans) && !clickClosed){

            // Must run before the button visibility below, which reads the flag it may clear.
            checkExitBtnVisible(noticeViewBeans);

            noticeItemElements.addAll(noticeViewBeans);
            // 首次显示的时候
            setCurrentViewData();
            rightImageView.setImageResource(R.drawable.app_btn_message_close);
            rightShadowButton.setVisibility(exitButtonVisiable ? View.VISIBLE : View.GONE);
            setContentVisibility(View.VISIBLE);
            // 开启轮询
            if(noticeViewBeans.size()>1){
                startScroll();
            }
        }else{
            setContentVisibility(View.GONE);
        }
    }

    /**
     * Builds beans with title from the "content" attribute, icon URL from "adsIcon" and bannerId
     * parsed from cardItemId's string form; a cardItemId whose string form is not an integer makes
     * parseInt throw NumberFormatException. Cards without extAttributes are skipped, so if all
     * lack them setData gets an empty list and hides the view, while a null or empty input leaves
     * the view untouched.
     */
    public void setViewCard(List<ViewCardItem> viewCards) {
        if (!ListUtils.isEmpty(viewCards)) {
            List<CommonNoticeViewBean> viewBeans = new ArrayList<>();
            for (int i = 0; i < viewCards.size(); i++) {
                ViewCardItem cardItem = viewCards.get(i);
                if (cardItem.extAttributes != null) {
                    CommonNoticeViewBean viewBean = new CommonNoticeViewBean();
                    viewBean.title = cardItem.extAttributes.get("content");
                    viewBean.bannerId = Integer.parseInt(String.valueOf(cardItem.cardItemId));
                    viewBean.forwardInfo = cardItem.forwardInfo;
                    viewBean.iconUrl = cardItem.extAttributes.get("adsIcon");
                    viewBeans.add(viewBean);
                }
            }
            setData(viewBeans);
        }
    }

    /**
     * Sizes the buffer from available() and fills it with one read; returns null if opening the
     * asset or available throws.
     */
    private byte[] loadDataFromJsonFile(Context context, String fileName) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return buffer;
    }

    private void startScroll() {
        // Removing any pending tick first keeps at most one queued, so repeated calls never make
        // the items change faster.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, durationNext);
    }

    private void stopScroll() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Each tick moves currentItem cyclically, for 3 items 0 to 1 to 2 to 0, switches to that item
     * and reposts itself; with an empty list it resets the index and posts nothing, which ends the
     * loop.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            handler.removeCallbacks(runnable);
            if (noticeItemElements != null) {
                if (noticeItemElements.size() == 0) {
                    currentItem = 0;
                } else {
                    int number = noticeItemElements.size();
                    if (currentItem < number - 1) {
                        currentItem++;
                    } else {
                        currentItem = 0;
                    }
                    setNextViewDataAndShow();

                    handler.postDelayed(runnable, durationNext);
                }
            }
        }
    };

    /**
     * VISIBLE restores contentLayout to defaultHeight, since the show animation changes that
     * height; if contentLayout has no layout params the method returns without making the view
     * visible. Other values go straight to setVisibility.
     */
    public void setContentVisibility(int visiable) {
        if(View.VISIBLE == visiable) {
            ViewGroup.LayoutParams mLinearParams  = contentLayout.getLayoutParams();
            if (mLinearParams == null) {
                return;
            }
            if (mLinearParams != null) {
                mLinearParams.height = defaultHeight;
                contentLayout.setLayoutParams(mLinearParams);
            }
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(visiable);
        }

    }

    /**
     * 设置动画-显示
     */
    public void showAnimator(final int displayAnimationDuration) {
        // Only a hidden view is animated in; its content starts at height 0 and is made visible
        // before growing.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        if (displayAnimator == null) {
            final ViewGroup.LayoutParams mLinearParams  = contentLayout.getLayoutParams();
            if (mLinearParams == null) {
                return;
            }
            if (mLinearParams != null) {
                mLinearParams.height = 0;
                contentLayout.setLayoutParams(mLinearParams);
            }
            setVisibility(View.VISIBLE);
            // Slides the content down from one full height above into place while its height grows
            // over the same duration.
            contentAnimator = ObjectAnimator.ofFloat(contentLayout, "TranslationY", -defaultHeight,
                    0);
            contentAnimator.setDuration(displayAnimationDuration);

            displayAnimator = ValueAnimator.ofFloat(0f, 1f);
            displayAnimator.setDuration(displayAnimationDuration);
            displayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams mLinearParams = contentLayout
                            .getLayoutParams();
                    if (mLinearParams != null && value < 1) {
                        // Height follows the animated fraction, e.g. 0.5 with defaultHeight 108
                        // gives 54 px.
                        mLinearParams.height = (int) (value * defaultHeight);
                        contentLayout.setLayoutParams(mLinearParams);
                    } else {
                        // Reached on the final frame at value 1: releases the animator, starts
                        // rotation and calls onDisplayAnimationEnd, which ignores values other
                        // than 0.
                        if (displayAnimator != null) {
                            displayAnimator.removeAllUpdateListeners();
                            displayAnimator = null;
                            // 开启轮询
                            startScroll();
                            onDisplayAnimationEnd(value);
                        }
                    }
                }
            });
            contentAnimator.start();
            displayAnimator.start();
        }
    }

    public void showAnimator() {
        showAnimator(displayAnimationDuration);
    }


    public void closeAnimator() {
        closeAnimator(displayAnimationDuration);
    }

    /**
     * 设置动画-关闭
     */
    public void closeAnimator(int displayAnimationDuration) {
        // 暂停滚动
        stopScroll();

        if (View.GONE == getVisibility()) {
            return;
        }

        if (displayAnimator == null) {
            // Closing shrinks this view's own height, not contentLayout's, while the content
            // slides up by one full height.
            contentAnimator = ObjectAnimator.ofFloat(contentLayout, "TranslationY", 0,
                    -defaultHeight);
            contentAnimator.setDuration(displayAnimationDuration);

            displayAnimator = ValueAnimator.ofFloat(1f, 0f);
            displayAnimator.setDuration(displayAnimationDuration);
            final ViewGroup.LayoutParams outerParams = getLayoutParams();
            // The original layout height is captured first so it can be put back on the last frame
            // while the view is GONE; null params give 0.
            final int outerHeight = outerParams != null ? outerParams.height : 0;
            displayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // At 0 the view is hidden, the animator released and onDisplayAnimationEnd(0)
                    // may notify the host.
                    if (value.floatValue() == 0f) {
                        setVisibility(View.GONE);
                        if (displayAnimator != null) {
                            displayAnimator.removeAllUpdateListeners();
                        }
                        displayAnimator = null;
                        onDisplayAnimationEnd(value);
                    }
                    ViewGroup.LayoutParams mLinearParams = getLayoutParams();
                    if (mLinearParams != null) {
                        // E.g. value 0.25 with defaultHeight 108 gives 27 px; at 0 the captured
                        // original height is restored instead.
                        mLinearParams.height = value.floatValue() == 0f ? outerHeight : (int) (value * defaultHeight);
                        setLayoutParams(mLinearParams);
                    }
                }
            });
            contentAnimator.start();
            displayAnimator.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    protected void onDisplayAnimationEnd(float value){
        // Only a finished close reaches onExitClik, and only while exitButtonVisiable is true, so
        // closes after setArrowButtonVisiable or a -100 bannerId are silent.
        if(onNoticeItemClickListener != null && value == 0F){
            if(exitButtonVisiable)
                onNoticeItemClickListener.onExitClik();
        }
    }

    /**
     * True by default; read by setData when showing the right button and by onDisplayAnimationEnd.
     */
    private boolean exitButtonVisiable = true;
    /**
     * 设置退出按钮
     */
    public void setExitButtonVisiable(boolean visiable){
        exitButtonVisiable = visiable;
        // True puts the close icon back, since the arrow setter or setCloseIconRes may have
        // replaced it.
        if(exitButtonVisiable){
            rightImageView.setImageResource(R.drawable.app_btn_message_close);
            rightShadowButton.setVisibility(View.VISIBLE);
        }else{
            rightShadowButton.setVisibility(View.GONE);
        }

    }

    /**
     * 设置向右箭头
     */
    public void setArrowButtonVisiable(boolean visiable){
        // Arrow mode always clears the flag, so a tap on the arrow still runs closeAnimator but
        // never calls onExitClik.
        exitButtonVisiable = false;
        if(visiable){
            rightImageView.setImageResource(R.drawable.app_btn_message_arrow);
            rightShadowButton.setVisibility(View.VISIBLE);
        }else{
            rightShadowButton.setVisibility(View.GONE);
        }

    }

    /**
     * 设置左边小图标显示
     */
    public void setLeftImageVisible(boolean visibility){
        leftImageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The Lottie icon is paused while hidden and resumed when shown.
        if (visibility)
            leftImageView.resumeAnimation();
        else
            leftImageView.pauseAnimation();
    }

    public List<CommonNoticeViewBean> getData() {
        // Returns the internal list itself, so changes made through it change what later ticks
        // show.
        return noticeItemElements;
    }

    //判断是否显示关闭按钮
    private void checkExitBtnVisible(List<CommonNoticeViewBean> List) {
        // Any non-null bean whose bannerId converts to -100 turns the exit button off; this method
        // never turns it on, so it stays off until setExitButtonVisiable(true).
        int size = List.size();

        for (int i = 0; i < size; i ++) {
            if (List.get(i) != null) {
                if (-100 == DataConvertUtils.integerToInt(List.get(i).bannerId)) {
                    exitButtonVisiable = false;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rotation stops on detach, so it is restarted here, only for more than one item and only
        // when visible.
        if (noticeItemElements != null && noticeItemElements.size() > 1 && getVisibility() == View.VISIBLE) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach stops rotation and drops a running animation's listener so its end steps do not
        // run later; clearing displayAnimator lets the next show or close start.
        stopScroll();
        if (displayAnimator != null) {
            displayAnimator.removeAllUpdateListeners();
            displayAnimator = null;
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        contentLayout.setBackgroundResource(backgroundRes);
    }

    public void setCloseIconRes(int iconRes) {
        // A custom icon also clears the button background to transparent.
        rightImageView.setImageResource(iconRes);
        rightShadowButton.setBackgroundResource(R.color.transparent);
    }
}
