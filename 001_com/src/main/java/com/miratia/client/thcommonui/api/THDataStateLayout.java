/*
 * Switches one frame between its single content child and lazily built empty, net-error or custom
 * views, so that at most one of them is visible. Each show method makes sure its view is a child,
 * then calls switchView, which hides the previous view and shows the new one. When the direct
 * parent is a THRefreshLayout, found on attach or set explicitly, its target view is kept in step
 * with whichever view is visible. Icon, text, background color and net-error listener are applied
 * only when the built-in views are first inflated, so they must be set before that or go through
 * the setters that update existing children.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 状态布局
 * 1.异常状态界面：网络错误、数据为空等。<br/>
 * 2.父布局需要是{@link THRefreshLayout}才有下拉刷新功能。<br/>
 */
public class THDataStateLayout extends FrameLayout {
    /**
     * Passing this as the image resource hides the empty-state image instead of loading a
     * drawable.
     */
    public static final int NO_IMAGE_RES = 0;
    private static final String MSG_ONE_CHILD = "THStateLayout must have only one child!";
    /** 正常布局子布局 **/
    private View contentView;
    /** 异常状态布局（如:空数据状态、网络错误等） **/
    private View emptyView;
    /**
     * Both ids are kept even before the empty view exists and are applied when it is first
     * inflated.
     */
    private int emptyViewImgRes = R.drawable.state_empty_default;
    private int emptyViewTextRes = R.string.state_empty_default;
    private View.OnClickListener netErrorListener;
    private View netErrorView;
    private THRefreshLayout refreshLayout;
    /**
     * Applied only when the empty and net-error views are inflated, so setBgColor must be called
     * before their first show to affect them.
     */
    private int bgColor;
    private MiratiaImageView emptyIv;
    private MiratiaTextView emptyTv;
    /** 当前页面上显示的view **/
    private View currentView;


    public THDataStateLayout(@NonNull Context context) {
        this(context, null);
    }

    public THDataStateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDataStateLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    private void init(Context context) {
        bgColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Zero children is allowed, but contentView then stays null, and showContentView hides
        // whatever is shown and leaves nothing visible.
        if (getChildCount() > 1) {
            throw new IllegalStateException(MSG_ONE_CHILD);
        }
        if (isInEditMode() || getChildCount() == 0) {
            return;
        } else {
            contentView = getChildAt(0);
            currentView = contentView;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the direct parent is checked, and it is told which child is the current scroll
        // target.
        if (getParent() instanceof THRefreshLayout) {
            refreshLayout = (THRefreshLayout) getParent();
            refreshLayout.setTargetView(currentView);
        }
    }

    /**
     * 显示数据内容
     */
    public void showContentView() {
        switchView(contentView);
    }

    /**
     * 更改空布局的图标
     */
    public void setEmptyViewIco(@DrawableRes int emptyViewImgRes) {
        this.emptyViewImgRes = emptyViewImgRes;
        // Before the empty view has been inflated, only the id is stored; showEmptyView applies it
        // on inflation.
        if (emptyView == null || emptyIv == null) {
            return;
        }
        if (this.emptyViewImgRes == NO_IMAGE_RES) {
            emptyIv.setVisibility(GONE);
        } else {
            emptyIv.setVisibility(VISIBLE);
            emptyIv.setImageResource(this.emptyViewImgRes);
        }
    }

    /**
     * 更改空布局的文案
     */
    public void setEmptyViewText(@StringRes int emptyViewTextRes) {
        this.emptyViewTextRes = emptyViewTextRes;
        if (emptyView == null || emptyTv == null) {
            return;
        }
        emptyTv.setText(this.emptyViewTextRes);
    }

    /**
     * 显示数据空的异常状态
     */
    public void showEmptyView() {
        // Inflated once, without attaching, so it can be hidden and configured before addView;
        // later calls reuse the same view.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_data_state_empty, this, false);
            emptyView.setBackgroundColor(bgColor);
            emptyView.setVisibility(GONE);
            emptyIv = (MiratiaImageView) emptyView.findViewById(R.id.empty_iv);
            emptyTv = (MiratiaTextView) emptyView.findViewById(R.id.empty_tv);
            if (emptyViewImgRes == NO_IMAGE_RES) {
                emptyIv.setVisibility(GONE);
            } else {
                emptyIv.setVisibility(VISIBLE);
                emptyIv.setImageResource(emptyViewImgRes);
            }
            emptyTv.setText(emptyViewTextRes);
        }
        // Adds the view again if it was removed, and never twice, because adding a view that
        // already has a parent throws.
        if (indexOfChild(emptyView) < 0) {
            addView(emptyView);
        }
        switchView(emptyView);
    }

    /**
     * 显示数据空的异常状态
     *
     * @param emptyViewImgRes 图标资源
     * @param emptyViewTextRes 文案ID
     */
    public void showEmptyView(@DrawableRes int emptyViewImgRes, @StringRes int emptyViewTextRes) {
        // Because the setters store the ids first, this also works on the first show, when the
        // empty view is only inflated afterwards.
        setEmptyViewIco(emptyViewImgRes);
        setEmptyViewText(emptyViewTextRes);
        showEmptyView();
    }

    /**
     * 设置网络异常的按钮事件，此事件只会在第一次调用时生效
     * @param onClickListener
     */
    public void setNetErrorAction(OnClickListener onClickListener) {
        this.netErrorListener = onClickListener;
    }

    /**
     * 显示网络异常
     */
    public void showNetErrorView() {
        if (netErrorView == null) {
            // The root of the net-error layout must be a NetErrorView, because it is cast to one
            // here.
            NetErrorView netErrorView = (NetErrorView) LayoutInflater.from(getContext()).
                    inflate(R.layout.view_data_state_net_error, this, false);
            this.netErrorView = netErrorView;
            this.netErrorView.setVisibility(GONE);
            this.netErrorView.setBackgroundColor(bgColor);
            // The listener is attached only during this first inflation, so a listener set after
            // the first showNetErrorView never reaches the view.
            if (netErrorListener != null) {
                netErrorView.setErrorClickListener(netErrorListener);
            }
        }
        if (indexOfChild(netErrorView) < 0) {
            addView(netErrorView);
        }
        switchView(netErrorView);
    }

    /**
     * 显示自定义布局
     *
     * @param view 自定义布局
     */
    public void showCustomView(View view) {
        // Any view may be passed in; after switching away it stays a child and is only hidden.
        if (indexOfChild(view) < 0) {
            addView(view);
        }
        switchView(view);
    }

    /***
     * 切换显示的View
     */
    private void switchView(View view) {
        // 切换为空
        if (view == null) {
            if (currentView == null) {
                return;
            }
            currentView.setVisibility(GONE);
            currentView = null;
        } else {
            // Example: with content shown, showEmptyView hides the content, shows the empty view
            // and retargets the refresh layout; showing the empty view again returns early with no
            // change.
            if (currentView == null) {
                currentView = view;
                currentView.setVisibility(VISIBLE);
            } else {
                if (view == currentView) {
                    return;
                }
                currentView.setVisibility(GONE);
                currentView = view;
                currentView.setVisibility(VISIBLE);
            }
        }
        // The refresh target follows the visible view and becomes null after a switch to null.
        if(refreshLayout != null) {
           refreshLayout.setTargetView(currentView);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getNetErrorView() {
        return netErrorView;
    }

    /**
     * Setting this before the first showEmptyView skips the built-in inflation; emptyIv and
     * emptyTv then stay null, so the icon and text setters only store ids.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * A view set here gets neither bgColor nor netErrorListener from this class.
     */
    public void setNetErrorView(View netErrorView) {
        this.netErrorView = netErrorView;
    }

    /**
     * Does nothing unless a refresh layout was found on attach or set explicitly.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void setRefreshLayout(THRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public THRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
