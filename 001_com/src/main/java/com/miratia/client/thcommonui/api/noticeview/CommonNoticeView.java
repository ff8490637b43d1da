/*
 * A notice bar that inflates a layout with a left animated icon, a ViewSwitcher of text rows and a
 * right close or arrow button, and rotates through a list of notice beans. setData, or setViewCard
 * after converting card items, resets the list and index and fills the visible row. With two or
 * more items it schedules the handler runnable, which advances currentItem in a cycle, fills the
 * hidden row and reposts itself. A tap on the switcher maps the shown row's Integer tag back to a
 * bean, and a tap on the right button closes the bar with closeAnimator. showAnimator and
 * closeAnimator share displayAnimator as a busy marker: neither starts while it is non-null.
 */
package com.miratia.client.thcommonui.api.noticeview;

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

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick serves both the switcher and the right button, told
 * apart by identity.
 */
public class CommonNoticeView extends FrameLayout implements View.OnClickListener {

    // content 缺省高度
    private int defaultHeight;

    // 出现, 消失 动画
    private ValueAnimator displayAnimator;
    /**
     * Slides contentLayout on the Y axis between -defaultHeight and 0, started together with
     * displayAnimator.
     */
    private ObjectAnimator contentAnimator;

    /**
     * Replaced only through setData; getData hands out this same list, so a caller's edits change
     * what rotation shows.
     */
    protected List<CommonNoticeViewBean> noticeItemElements;
    // 动画持续时间
    private int displayAnimationDuration = 300;
    // 滚动时间间隔
    private int durationNext = 3000;
    /**
     * Index of the bean being shown; each filled row stores it as its tag, which is how a click
     * finds its bean.
     */
    protected int currentItem = 0;
    /**
     * Set when the close button is tapped and not cleared anywhere here, so later setData calls
     * hide the bar and attaching will not restart rotation.
     */
    private boolean clickClosed;
    /**
     * Cleared by checkExitBtnVisible and by setArrowButtonVisiable; setExitButtonVisiable is the
     * only place that sets it back. It also gates the onExitClik callback.
     */
    private boolean exitButtonVisiable = true;

    private RelativeLayout contentLayout;
    private ViewSwitcher viewSwitcher;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private FrameLayout rightShadowButton;

    /**
     * Created in init with the no-argument constructor, so the rotation runnable runs on the
     * thread that built the view.
     */
    private Handler handler;

    /**
     * 左侧icon
     */
    private static byte[] leftImageDefaultData;

    private OnNoticeItemClickListener onNoticeItemClickListener;

    /**
     * onNoticeClick receives the tapped bean; onExitClik fires only when a closing animation ends
     * and the exit flag is set.
     */
    public interface OnNoticeItemClickListener {
        void onNoticeClick(CommonNoticeViewBean item);
        void onExitClik();
    }

    public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        this.onNoticeItemClickListener = onNoticeItemClickListener;
    }

    public CommonNoticeView(Context context) {
        super(context);
        init(context);
    }

    public CommonNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonNoticeView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // 初始化
    private void init(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_common_notice, this, true);

        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        leftImageView = (ImageView) findViewById(R.id.leftImageView);
        rightImageView = (ImageView) findViewById(R.id.rightImageView);
        rightShadowButton = (FrameLayout) findViewById(R.id.rightShadowButton);
        rightShadowButton.setOnClickListener(this);

        // view switcher view
        initViewSwitcher(context);

        noticeItemElements = new ArrayList<>();
        handler = new Handler();

        // Later callers can override this with setDefaultHeight; the value is only read when an
        // animation or setContentVisibility runs.
        defaultHeight = ViewCalculateUtils.getInstance().dip2px(context, 36f);
    }

    /**
     * Each showNext plays notice_in on the incoming row and notice_out on the outgoing one.
     */
    private void initViewSwitcher(Context context) {
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        viewSwitcher.setOnClickListener(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.notice_in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.notice_out);
        viewSwitcher.setInAnimation(in);
        viewSwitcher.setOutAnimation(out);
    }

    @Override
    public void onClick(View v) {
        // The tag was written by setBannerViewData; a row never filled has no Integer tag, so the
        // tap is ignored.
        if (viewSwitcher == v && viewSwitcher.getCurrentView() != null) {
            Object tag = viewSwitcher.getCurrentView().getTag();

            if (tag instanceof Integer) {
                clickNoticeItem((Integer)tag);
            }
        } else if (rightShadowButton == v) {
            clickClosed = true;
            closeAnimator();
        }
    }

    /**
     * Only MarqueeTextView rows get text and a tag. A single item scrolls as a marquee; with
     * several items the text is cut with an ellipsis and rotation changes it.
     */
    private void setBannerViewData(View bannerView, CommonNoticeViewBean noticeItemElement) {
        int size = noticeItemElements.size();
        if (bannerView instanceof MarqueeTextView) {
            MarqueeTextView marqueeTextView = (MarqueeTextView) bannerView;
            marqueeTextView.setText(noticeItemElement.title);
            bannerView.setTag(currentItem);
            marqueeTextView.setTextIsSelectable(false);
            if (size == 1) {
                marqueeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                marqueeTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        // The icon bytes are static, so they are read once and shared by every instance. If the
        // asset cannot be opened the field stays null and the next fill tries again.
        if (leftImageDefaultData == null) {
            leftImageDefaultData = loadDataFromJsonFile(getContext(), "icon_notice.gif");
        }

        if (leftImageDefaultData != null) {
            GlideProvider.getInstance().loadGif(getContext(), leftImageView, leftImageDefaultData);
        }
    }

    /**
     * Fills the visible row with no animation; setData uses it to show item 0 at once.
     */
    private void setCurrentViewData() {
        View currentView = viewSwitcher.getCurrentView();
        if (currentItem < noticeItemElements.size()) {
            setBannerViewData(currentView, noticeItemElements.get(currentItem));
        }
    }

    /**
     * Fills the hidden row and then swaps it in with the in and out animations. If the index is
     * out of range the row is not filled, but the switch still happens.
     */
    private void setNextViewDataAndShow() {
        View nextView = viewSwitcher.getNextView();
        if (currentItem < noticeItemElements.size()) {
            setBannerViewData(nextView, noticeItemElements.get(currentItem));
        }
        viewSwitcher.showNext();
    }

    /**
     * The index is checked again because a tag can outlive the list: after setData installs a
     * shorter list, an old tag may point past its end.
     */
    private void clickNoticeItem(int currentItem) {
        if (currentItem < noticeItemElements.size()) {
            CommonNoticeViewBean noticeItemElement = noticeItemElements.get(currentItem);
            if (onNoticeItemClickListener != null)
                onNoticeItemClickListener.onNoticeClick(noticeItemElement);
        }
    }

    public void setDefaultHeight(int height) {
        this.defaultHeight = height;
    }

    /**
     * 文案, 链接数据
     */
    public void setData(List<CommonNoticeViewBean> data) {
        // Stops a pending post first, so the old runnable cannot advance the index into the new
        // list.
        stopScroll();

        noticeItemElements.clear();
        currentItem = 0;

        // Hides the bar when the data is empty or the user has closed it.
        if (ListUtils.isEmpty(data) || clickClosed) {
            setContentVisibility(View.GONE);
        } else {
            checkExitBtnVisible(data);
            noticeItemElements.addAll(data);
            setCurrentViewData();
            rightImageView.setImageResource(R.drawable.app_btn_message_close);
            rightShadowButton.setVisibility(exitButtonVisiable ? View.VISIBLE : View.GONE);
            setContentVisibility(View.VISIBLE);
            // One item stays put and scrolls as a marquee; rotation needs at least two.
            if (data.size() > 1)
                startScroll();
        }
    }

    /**
     * Items without extAttributes are skipped. If every item is skipped, setData gets an empty
     * list and hides the bar. When ListUtils reports the input empty, setData is not called and
     * the current data stays.
     */
    public void setViewCard(List<ViewCardItem> cardItems) {
        if (!ListUtils.isEmpty(cardItems)) {
            List<CommonNoticeViewBean> noticeViewItems = new ArrayList<>();
            for (int i = 0; i < cardItems.size(); i ++) {
                ViewCardItem cardItem = cardItems.get(i);
                if (cardItem.extAttributes != null) {
                    CommonNoticeViewBean noticeItemElement = new CommonNoticeViewBean();
                    noticeItemElement.title = cardItem.extAttributes.get("content");
                    // The id goes through String and then Integer.parseInt, so a value outside the
                    // int range, such as 3000000000, throws NumberFormatException.
                    noticeItemElement.bannerId = Integer.parseInt(String.valueOf(cardItem.cardItemId));
                    noticeItemElement.forwardInfo = cardItem.forwardInfo;
                    noticeItemElement.iconUrl = cardItem.extAttributes.get("adsIcon");
                    noticeViewItems.add(noticeItemElement);
                }
            }
            setData(noticeViewItems);
        }
    }

    /**
     * 从assets文件加载数据
     */
    private byte[] loadDataFromJsonFile(Context context, String jsonfileName) {
        // Stays null if opening the asset fails. Otherwise the buffer is sized from available()
        // and filled by one read call.
        byte[] data = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(jsonfileName);
            int length = in.available();
            data = new byte[length];
            in.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    private void startScroll() {
        // Removing first keeps at most one pending post. The first switch comes durationNext ms
        // (3000 by default) after the call.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, durationNext);
    }

    private void stopScroll() {
        if (handler != null) handler.removeCallbacks(runnable);
    }

    /**
     * Cycles the index: with 3 items, 0 becomes 1, 1 becomes 2, and 2 wraps back to 0. With an
     * empty list it resets to 0 and does not repost, which ends the rotation.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Drops any duplicate post before this run reposts itself.
            handler.removeCallbacks(runnable);

            int size = noticeItemElements.size();
            if (size == 0) {
                currentItem = 0;
            } else {
                if (currentItem < size - 1) {
                    currentItem ++;
                } else {
                    currentItem = 0;
                }
                setNextViewDataAndShow();
                handler.postDelayed(runnable, durationNext);
            }
        }
    };

    public void setContentVisibility(int visibleType) {
        // VISIBLE restores contentLayout to defaultHeight, undoing the zero height set by
        // showAnimator. If the content has no layout params, the bar is not made visible at all.
        if (View.VISIBLE == visibleType) {
            ViewGroup.LayoutParams contentLp = contentLayout.getLayoutParams();
            if (contentLp != null) {
                contentLp.height = defaultHeight;
                contentLayout.setLayoutParams(contentLp);
                setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(visibleType);
        }
    }

    /**
     * 显示动画
     */
    public void showAnimator(int duration) {
        // Runs only while hidden and idle. setData with data already makes the bar VISIBLE, so
        // showAnimator called after it does nothing.
        if (View.VISIBLE != getVisibility() && displayAnimator == null) {
            ViewGroup.LayoutParams contentLp = contentLayout.getLayoutParams();
            // 高度从0开始展开
            if (contentLp != null) {
                // Starts at height 0 so the bar grows, while contentAnimator slides the content
                // down from -defaultHeight.
                contentLp.height = 0;
                contentLayout.setLayoutParams(contentLp);
                setVisibility(VISIBLE);
                contentAnimator = ObjectAnimator.ofFloat(contentLayout, "TranslationY", -defaultHeight, 0);
                contentAnimator.setDuration(duration);

                displayAnimator = ValueAnimator.ofFloat(0, 1);
                displayAnimator.setDuration(duration);
                displayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        Float value = (Float) animation.getAnimatedValue();
                        ViewGroup.LayoutParams contentLp = contentLayout.getLayoutParams();
                        // The last frame, value 1, sets the full height, clears the animator,
                        // starts rotation for more than one item and reports the end. A value of 1
                        // never triggers onExitClik.
                        if (contentLp != null) {
                            // For example, with defaultHeight 108 px and value 0.5, the content is
                            // 54 px tall.
                            contentLp.height = (int) (value * defaultHeight);
                            contentLayout.setLayoutParams(contentLp);
                        }
                        if (value >= 1 && displayAnimator != null) {
                            displayAnimator.removeAllUpdateListeners();
                            displayAnimator = null;
                            if (noticeItemElements.size() > 1)
                                startScroll();
                            onDisplayAnimationEnd(value);
                        }
                    }
                });
                contentAnimator.start();
                displayAnimator.start();
            }
        }
    }

    public void showAnimator() {
        showAnimator(displayAnimationDuration);
    }

    public void closeAnimator() {
        closeAnimator(displayAnimationDuration);
    }

    public void closeAnimator(int duration) {
        //停止定时器
        stopScroll();

        // Skipped when the bar is already GONE or another show or close is running.
        if (View.GONE != getVisibility() && displayAnimator == null) {
            contentAnimator = ObjectAnimator.ofFloat(contentLayout, "TranslationY", 0, -defaultHeight);
            contentAnimator.setDuration(duration);

            displayAnimator = ValueAnimator.ofFloat(1, 0);
            displayAnimator.setDuration(duration);
            final ViewGroup.LayoutParams outerLp = getLayoutParams();
            // Captured before shrinking so it can be put back on the last frame; with no layout
            // params, 0 is stored.
            final int outerHeight = outerLp != null ? outerLp.height : 0;
            displayAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // On the last frame the bar is hidden, the busy marker is cleared and 0 is
                    // reported, which can fire onExitClik.
                    if (value == 0) {
                        setVisibility(GONE);
                        if (displayAnimator != null) {
                            displayAnimator.removeAllUpdateListeners();
                        }
                        displayAnimator = null;
                        onDisplayAnimationEnd(value);
                    }

                    // This shrinks the height of the whole view, not of contentLayout; at 0 the
                    // view is hidden and gets its own height back, so a later show is seen.
                    ViewGroup.LayoutParams displayAnimatorLp = getLayoutParams();
                    if (displayAnimatorLp != null) {
                        // For example, value 0.25 with defaultHeight 108 px gives 27 px.
                        displayAnimatorLp.height = value == 0 ? outerHeight : (int)(value * defaultHeight);
                        setLayoutParams(displayAnimatorLp);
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

    /**
     * Only a close, with value 0, reports onExitClik, and only when a listener is set and the exit
     * flag is true; a show ending at 1 never does.
     */
    protected void onDisplayAnimationEnd(float animationValue) {
        if (onNoticeItemClickListener != null && animationValue == 0 && exitButtonVisiable)
            onNoticeItemClickListener.onExitClik();
    }

    public void setExitButtonVisiable(boolean visiable) {
        exitButtonVisiable = visiable;
        if (exitButtonVisiable) {
            rightImageView.setImageResource(R.drawable.app_btn_message_close);
            rightShadowButton.setVisibility(View.VISIBLE);
        } else {
            rightShadowButton.setVisibility(View.GONE);
        }
    }

    public void setArrowButtonVisiable(boolean visiable) {
        // Clears the exit flag for both arguments. Closing then reports no onExitClik, and the
        // next setData hides the right button.
        exitButtonVisiable = false;
        if (visiable) {
            rightImageView.setImageResource(R.drawable.app_btn_message_arrow);
            rightShadowButton.setVisibility(View.VISIBLE);
        } else {
            rightShadowButton.setVisibility(View.GONE);
        }
    }

    public void setLeftImageVisible(boolean showIcon) {
        leftImageView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public List<CommonNoticeViewBean> getData() {
        return noticeItemElements;
    }

    private void checkExitBtnVisible(List<CommonNoticeViewBean> data) {
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            if (null != data.get(i)) {
                // Null beans are skipped; a bean whose id converts to -100 hides the exit button.
                if ( -100 == DataConvertUtils.integerToInt(data.get(i).bannerId)) {
                    exitButtonVisiable = false;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after reattach only if the bar was not closed, has two or more items,
        // is visible and no animation is running.
        if (!clickClosed && noticeItemElements.size() > 1 && getVisibility() == View.VISIBLE && displayAnimator == null)
            startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
        // Clearing displayAnimator lets the next show or close start.
        if (displayAnimator != null) {
            displayAnimator.removeAllUpdateListeners();
            displayAnimator = null;
        }
    }

    public void setBackgroundRes(int resID) {
        contentLayout.setBackgroundResource(resID);
    }

    public void setCloseIconRes(int resID) {
        rightImageView.setImageResource(resID);
        // Makes the button's background transparent so only the given icon shows.
        rightShadowButton.setBackgroundResource(R.color.transparent);
    }
}
