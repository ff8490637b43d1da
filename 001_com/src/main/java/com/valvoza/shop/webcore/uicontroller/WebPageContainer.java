/*
 * Builds the view tree that hosts a web page and inserts it into the screen. Builder2 gathers the
 * settings, and the constructor copies them and immediately calls attach. attach makes a
 * WebParentLayout through createContainer. It either replaces the activity's content view or adds
 * the layout to a given parent. Inside, the WebView goes first, then an error layout that starts
 * hidden, then a load layout, and last an optional progress indicator that starts hidden. Because
 * FrameLayout draws later children above earlier ones, that order decides what covers the page.
 * getIndicator exposes the indicator so progress can be dispatched to it.
 */
package com.valvoza.shop.webcore.uicontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvoza.shop.webcore.R;
import com.valvoza.shop.webcore.util.ThreadUtils;
import com.valvoza.shop.webcore.webview.CustomAndroidWebView;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.lang.ref.WeakReference;

/**
 * 最顶级的容器
 */
public class WebPageContainer implements WebComponent {

    private FrameLayout container;

    private WeakReference<Activity> activityRef;

    private ViewGroup parent;

    private ICustomWebView webView;

    private ViewGroup.LayoutParams layoutParams;

    private int index; //webView的所在父容器的位置

    private boolean progressEnabled; //是不是显示进度条

    private int indicatorColor;//进度条的颜色

    private String indicatorColorName;

    private int indicatorHeight;//进度条的高度，dp单位

    private IndicatorController indicator;

    private boolean useCustomIndicator; //使用自定义的进度条，默认使用内置的进度条
    private BaseIndicatorView customIndicator; //自定义的进度条

    private View agentWebView;

    private WebUiController uiController;

    @LayoutRes
    private int errorLayoutRes = 0;

    @IdRes
    private int errorLayoutId = 0;

    @LayoutRes
    private int loadLayoutRes = 0;

    private View errorView;

    private View loadView;

    private boolean initOnCreate;

    /**
     * Every field must be set before the final attach call, because createContainer reads them.
     * Building therefore changes the view hierarchy at once.
     */
    public WebPageContainer(Builder2 builder) {
        this.webView = builder.webView;
        this.parent = builder.parent;
        this.index = builder.index;
        this.activityRef = new WeakReference<>(builder.activity);
        this.errorView = builder.errorView;
        this.loadView = builder.loadView;
        this.indicatorColor = builder.indicatorColor;
        this.indicatorColorName = builder.indicatorColorName;
        this.indicatorHeight = builder.indicatorHeight;
        this.layoutParams = builder.layoutParams;

        this.errorLayoutRes = builder.errorLayoutRes;
        this.errorLayoutId = builder.errorLayoutId;
        this.loadLayoutRes = builder.loadLayoutRes;

        this.progressEnabled = builder.progressEnabled;
        this.useCustomIndicator = builder.useCustomIndicator;
        this.customIndicator = builder.customIndicator;

        this.uiController = builder.uiController;
        if (this.webView != null) {
            // When no ICustomWebView is given, agentWebView stays null and createWebView makes a
            // new CustomAndroidWebView.
            this.agentWebView = this.webView.getAgentWebView();
        }
        this.initOnCreate = builder.initOnCreate;
        //容器自身的逻辑
        attach();
    }

    public FrameLayout getContainer() {
        return container;
    }

    /**
     * 向父容器添加自定义的containerView
     */
    public WebComponent attach() {
        // Throws when the activity was never set or has already been collected. Each call builds
        // and adds a new container.
        if (activityRef == null || activityRef.get() == null) {
            throw new NullPointerException("mActivity most not to be null!");
        }
        if (parent == null) {
            container = createContainer();
            ThreadUtils.getActivityHost(activityRef.get()).setContentView(container);
        } else {
            // -1 appends at the end. Any other value, including the builder default of 0, inserts
            // at that position with the given layout params.
            if (index != -1) {
                container = createContainer();
                this.parent.addView(container, index, layoutParams);
            } else {
                container = createContainer();
                this.parent.addView(container, layoutParams);
            }
        }
        return this;
    }

    /**
     * 组成自定义的容器
     */
    private FrameLayout createContainer() {
        // Children are added in drawing order, so the indicator added last sits above the WebView,
        // error and load layouts.
        WebParentLayout webParentLayout = new WebParentLayout(activityRef.get());

        //设置webParentLayout的uiController
        webParentLayout.setUiController(uiController);

        //设置背景颜色
        webParentLayout.setBackgroundColor(Color.WHITE);
        // The fixed id lets other code find this layout with findViewById.
        webParentLayout.setId(R.id.web_parent_layout);

        //添加WebView
        FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webParentLayout.addView(createWebView(), webViewParams);

        //绑定WebView
        webParentLayout.bindWebView(webView);

        //设置errorView，将错误的页面添加上去
        if (this.errorView != null) {
            webParentLayout.setErrorView(errorView);
        }
        webParentLayout.setErrorLayoutRes(errorLayoutRes, errorLayoutId);
        // The error layout is prepared and then hidden at once, so it stays invisible until an
        // error shows it.
        webParentLayout.prepareErrorLayout();
        webParentLayout.hideErrorLayout();

        //设置loadView，将加载的占位页面添加上去
        if (loadView != null) {
            webParentLayout.setLoadView(loadView);
        }
        webParentLayout.setLoadLayoutRes(loadLayoutRes);
        webParentLayout.prepareLoadLayout();
        // The load placeholder is attached visibly at creation time.
        webParentLayout.attachLoadLayout();
        //添加进度条
        if (progressEnabled) {
            if (!useCustomIndicator) {
                WebProgressIndicatorView webProgressIndicatorView = new WebProgressIndicatorView(activityRef.get());
                FrameLayout.LayoutParams layoutIndicatorParams;
                // The height is given in dp and converted to pixels, so a height of 3 becomes
                // dp2px(3). With 0 or less, the view's own layout params are used.
                if (indicatorHeight > 0) {
                    layoutIndicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ThreadUtils.dp2px((Context) activityRef.get(), indicatorHeight));
                } else {
                    layoutIndicatorParams = webProgressIndicatorView.getIndicatorLayoutParams();
                }
                // An explicit color wins over a color name. A color of -1 is read as unset, so
                // passing 0xFFFFFFFF, opaque white, falls through to the name.
                if (indicatorColor != -1) {
                    webProgressIndicatorView.setIndicatorColor(indicatorColor);
                } else if (!TextUtils.isEmpty(indicatorColorName)) {
                    webProgressIndicatorView.setIndicatorColor(indicatorColorName);
                }
                // Pins the built-in indicator to the top edge; a custom indicator keeps its own
                // params.
                layoutIndicatorParams.gravity = Gravity.TOP;
                indicator = webProgressIndicatorView;
                webParentLayout.addView(webProgressIndicatorView, layoutIndicatorParams);
                // Hidden until the indicator is started.
                webProgressIndicatorView.setVisibility(View.GONE);
            } else if (customIndicator != null) {
                webParentLayout.addView(customIndicator, customIndicator.getIndicatorLayoutParams());
                indicator = customIndicator;
                customIndicator.setVisibility(View.GONE);
            }
        }
        return webParentLayout;
    }

    private View createWebView() {
        return agentWebView != null ? agentWebView : new CustomAndroidWebView(activityRef.get());
    }

    /**
     * Null when progress is disabled or no custom indicator was supplied.
     */
    public IndicatorController getIndicator() {
        return indicator;
    }

    /**
     * Unset fields keep Java defaults: index 0, height 0, and no parent, which means the
     * activity's content view is replaced. indicatorColor starts at -1, meaning no explicit color.
     */
    public static class Builder2 {
        private Activity activity;
        private ViewGroup parent;
        private ICustomWebView webView;
        private ViewGroup.LayoutParams layoutParams;
        private int index;
        private boolean progressEnabled;
        private @ColorInt
        int indicatorColor = -1;
        private String indicatorColorName;
        private int indicatorHeight;
        private View errorView;
        private View loadView;

        private @LayoutRes
        int errorLayoutRes;
        private @IdRes
        int errorLayoutId;
        private @LayoutRes
        int loadLayoutRes;

        private boolean useCustomIndicator;
        private BaseIndicatorView customIndicator;
        private WebUiController uiController;
        private boolean initOnCreate;

        public Builder2 setUiController(WebUiController uiController) {
            this.uiController = uiController;
            return this;
        }

        public Builder2 setCustomIndicator(BaseIndicatorView customIndicator) {
            this.customIndicator = customIndicator;
            return this;
        }

        public Builder2 setUseCustomIndicator(boolean useCustomIndicator) {
            this.useCustomIndicator = useCustomIndicator;
            return this;
        }

        public Builder2 setErrorLayoutRes(@LayoutRes int errorLayoutRes) {
            this.errorLayoutRes = errorLayoutRes;
            return this;
        }

        public Builder2 setErrorLayoutId(@IdRes int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        public Builder2 setLoadLayoutRes(@LayoutRes int loadLayoutRes) {
            this.loadLayoutRes = loadLayoutRes;
            return this;
        }

        public Builder2 setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder2 setWebView(ICustomWebView customWebView) {
            this.webView = customWebView;
            return this;
        }

        public Builder2 setParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        /**
         * Only takes effect when a parent is set; -1 means append.
         */
        public Builder2 setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Required: attach throws without an activity.
         */
        public Builder2 setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder2 setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder2 setLoadView(View loadView) {
            this.loadView = loadView;
            return this;
        }

        public Builder2 setProgressEnabled(boolean enabled) {
            this.progressEnabled = enabled;
            return this;
        }


        /**
         * Ignored in favour of the color name when the value is -1.
         */
        public Builder2 setIndicatorColor(@ColorInt int color) {
            this.indicatorColor = color;
            return this;
        }

        public Builder2 setIndicatorColorName(@NonNull String colorName) {
            this.indicatorColorName = colorName;
            return this;
        }

        /**
         * Height in dp; 0 or less keeps the indicator's default height.
         */
        public Builder2 setIndicatorHeight(int height) {
            this.indicatorHeight = height;
            return this;
        }


        /**
         * 创建WebPageContainer
         */
        public WebPageContainer build() {
            // Constructing the container also attaches it, so call this only when the parent or
            // activity can take the view.
            return new WebPageContainer(this);
        }

    }
}
