package com.valvoza.shop.webcore.uicontroller;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * The frame that holds the web view, with an error layout over it (shown on a page error, tapping
 * it loads the page again) and an optional loading placeholder (shown from the start until the
 * first page has loaded). Each of the two is the view given, else the layout resource given, else
 * (for the error layout only) a plain built-in one.
 */
public class WebParentLayout extends FrameLayout {

    private WebUiController uiController;
    private ICustomWebView webView;

    private View errorView;
    @LayoutRes
    private int errorLayoutRes;
    @IdRes
    private int errorClickId;
    private FrameLayout errorContainer;

    private View loadView;
    @LayoutRes
    private int loadLayoutRes;

    public WebParentLayout(Activity activity) {
        super(activity);
    }

    /**
     * Hands this layout to the controller, which shows and hides the error layout.
     */
    public void setUiController(WebUiController uiController) {
        this.uiController = uiController;
        if (uiController != null) {
            uiController.bindWebLayout(this);
        }
    }

    public void bindWebView(ICustomWebView webView) {
        this.webView = webView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * @param errorLayoutRes layout of the error page, 0 for none
     * @param errorClickId   the view in it that reloads when tapped, 0 for the whole page
     */
    public void setErrorLayoutRes(@LayoutRes int errorLayoutRes, @IdRes int errorClickId) {
        this.errorLayoutRes = errorLayoutRes;
        this.errorClickId = errorClickId;
    }

    /**
     * Builds the error layout and adds it over the web view; it stays hidden until shown.
     */
    public void prepareErrorLayout() {
        if (errorContainer != null) {
            removeView(errorContainer);
        }
        errorContainer = new FrameLayout(getContext());
        errorContainer.setBackgroundColor(Color.WHITE);
        // Takes the taps so they do not reach the page below.
        errorContainer.setClickable(true);

        View content = errorView;
        if (content == null && errorLayoutRes != 0) {
            content = LayoutInflater.from(getContext()).inflate(errorLayoutRes, errorContainer, false);
        }
        if (content == null) {
            content = createDefaultErrorView();
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        errorContainer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View clickTarget = errorClickId != 0 ? content.findViewById(errorClickId) : null;
        if (clickTarget == null) {
            clickTarget = errorContainer;
        }
        clickTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorLayout();
                if (webView != null) {
                    webView.reloadAgent();
                }
            }
        });
        addView(errorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showErrorLayout() {
        if (errorContainer == null) {
            prepareErrorLayout();
        }
        errorContainer.setVisibility(View.VISIBLE);
        errorContainer.bringToFront();
    }

    public void hideErrorLayout() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    public void setLoadView(View loadView) {
        this.loadView = loadView;
    }

    public void setLoadLayoutRes(@LayoutRes int loadLayoutRes) {
        this.loadLayoutRes = loadLayoutRes;
    }

    /**
     * Resolves the placeholder: the view given, else the layout given; with neither there is none.
     */
    public void prepareLoadLayout() {
        if (loadView == null && loadLayoutRes != 0) {
            loadView = LayoutInflater.from(getContext()).inflate(loadLayoutRes, this, false);
        }
    }

    /**
     * Puts the placeholder over the web view.
     */
    public void attachLoadLayout() {
        if (loadView == null) {
            return;
        }
        if (loadView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadView.getParent()).removeView(loadView);
        }
        addView(loadView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the placeholder away once the page has loaded.
     */
    public void hideLoadLayout() {
        if (loadView != null && loadView.getParent() == this) {
            removeView(loadView);
        }
    }

    private View createDefaultErrorView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(15);
        textView.setText("页面加载失败，点击重新加载");
        return textView;
    }
}
