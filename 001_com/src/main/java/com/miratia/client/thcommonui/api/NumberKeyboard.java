/*
 * Wraps the number keyboard and its helper behind a builder bound to one EditText. When no
 * keyboard view is supplied, the constructor creates one inside a full-screen overlay at the
 * bottom of the Activity content frame or of the EditText's root view. It then hands the EditText,
 * the keyboard and the adjust mode to ThNumberKeyBoardUtil, which does the actual showing and
 * hiding. The public show, hide and scroll-view methods only forward to that helper.
 */
package com.miratia.client.thcommonui.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alipay.mobile.antui.keyboard.AUNumberKeyboardView;

/**
 * 1.参照蚂蚁数字键盘，简化使用方式，屏蔽[AUNumberKeyBoardUtil][AUNumberKeyboardView]等类。
 * 2.对于自定义键盘类暂时不进行封装。
 */
public class NumberKeyboard {
    /** 键盘工具类 **/
    private ThNumberKeyBoardUtil keyBoardUtil;

    /**
     * If no root container is found, the constructor returns early and keyBoardUtil stays null, so
     * showKeyboard, hideKeyboard and setScrollView then do nothing.
     */
    private NumberKeyboard(Builder builder) {
        final RelativeLayout relativeLayout = new RelativeLayout(builder.context);

        /** 获取或创建数字键盘 **/
        AUNumberKeyboardView keyboardView;
        // 未指定键盘时创建数字键盘
        if (builder.keyboardView == null) {
            // The created keyboard starts GONE and is pinned to the bottom of a full-screen
            // RelativeLayout overlay.
            keyboardView = new AUNumberKeyboardView(builder.context);
            keyboardView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(keyboardView, relativeLayoutParams);
            // 要将relativeLayout添加到根视图，这样才能保证其在Dialog或者PopupWindow中正常显示
            View rootView = builder.editText.getRootView();
            ViewGroup rootViewGroup;
            // For an Activity its content frame is used. Otherwise the EditText's root view is
            // used, which is the EditText itself while it is detached, and then it is not a
            // ViewGroup.
            if (builder.context instanceof Activity) {
                // rootView有可能是Dialog，PopupWindow等其它对象的容器
                rootViewGroup = (FrameLayout) ((Activity) builder.context).findViewById(android.R.id.content);
            } else {
                if (rootView instanceof ViewGroup) {
                    rootViewGroup = (ViewGroup) rootView;
                } else {
                    rootViewGroup = null;
                }
            }
            if (rootViewGroup == null) {
                return;
            }
            // The overlay fills the container, so it must be raised above the other children for
            // the keyboard to be seen.
            rootViewGroup.addView(relativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 保证在relativeLayout布局显示完毕后再盖上数字键盘
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    relativeLayout.bringToFront();
                    // Returning false removes the handler after its first run, so the overlay is
                    // raised to the front once, when the message queue next goes idle.
                    return false;
                }
            });
        } else {
            // A keyboard supplied by the caller is used as it is; no overlay is created or
            // attached for it.
            keyboardView = builder.keyboardView;
        }

        /** 绑定键盘事件 **/
        keyBoardUtil = new ThNumberKeyBoardUtil(builder.context, builder.editText, keyboardView,
                // 键盘接管的情况下默认控件状态未指定时的adjustMode
                builder.softInputAdjustMode == -1 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : builder.softInputAdjustMode);
        if (builder.scrollView != null) {
            keyBoardUtil.setScrollView(builder.scrollView);
        }
        if (builder.hideKeyboardListener != null) {
            keyBoardUtil.setOnHideKeyboardListener(builder.hideKeyboardListener);
        }
    }

    /**
     * 显示数字键盘
     */
    public void showKeyboard() {
        if (keyBoardUtil != null) {
            keyBoardUtil.showKeyboard();
        }
    }

    /**
     * 隐藏数字键盘
     */
    public void hideKeyboard() {
        if (keyBoardUtil != null) {
            keyBoardUtil.hideKeyboard();
        }
    }

    /**
     * 设置滚动布局
     *
     * @param scrollView
     */
    public void setScrollView(ScrollView scrollView) {
        if (keyBoardUtil != null) {
            keyBoardUtil.setScrollView(scrollView);
        }
    }

    /**
     * 以给定控件为键盘启动面板，并返回相关设置项
     *
     * @param editText 作为数字键盘启动面板的编辑框
     * @return 相关参数对象
     */
    public static Builder with(EditText editText) {
        return new Builder(editText);
    }

    /**
     * Collects options for one EditText; each build call creates a new keyboard helper and, when
     * no keyboard view was given, a new overlay as well.
     */
    public static class Builder {
        // 数字键盘启动面板
        private EditText editText;
        // 系统Context
        private Context context;
        // 当前软键盘的模式
        private int softInputAdjustMode = -1;
        // 滚动面板
        @Nullable
        private ScrollView scrollView;
        // 键盘视图
        private AUNumberKeyboardView keyboardView;
        // 隐藏键盘的同时的操作
        private ThNumberKeyBoardUtil.OnHideKeyboardListener hideKeyboardListener;

        Builder(@NonNull EditText editText) {
            this.context = editText.getContext();
            this.editText = editText;
        }

        /**
         * Left at -1, the constructor falls back to SOFT_INPUT_ADJUST_RESIZE.
         */
        public Builder softInputAdjustMode(int softInputAdjustMode) {
            this.softInputAdjustMode = softInputAdjustMode;
            return this;
        }

        public Builder scrollView(ScrollView scrollView) {
            this.scrollView = scrollView;
            return this;
        }

        public Builder numberKeyboard(AUNumberKeyboardView keyboardView) {
            this.keyboardView = keyboardView;
            return this;
        }

        /**
         * The listener runs after every hide, including the hide that follows the confirm key.
         */
        public Builder hideKeyboardListener(ThNumberKeyBoardUtil.OnHideKeyboardListener listener) {
            this.hideKeyboardListener = listener;
            return this;
        }

        public NumberKeyboard build() {
            return new NumberKeyboard(this);
        }
    }
}
