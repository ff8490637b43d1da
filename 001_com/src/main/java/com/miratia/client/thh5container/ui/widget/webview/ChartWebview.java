/*
 * Extends a web view to show server-rendered charts. Each load method first registers a global
 * layout listener that resizes the view's height from the screen width by a ratio chosen for that
 * chart. It then adds its arguments as query parameters to a fixed SLBUrl chart address through
 * URLUtils and calls loadUrl. mContext, set in initViews, is the context those listeners use for
 * size lookups. Touch interception keeps horizontal drags inside the chart, and an ON_DESTROY hook
 * destroys the view once it observes a Lifecycle.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.miratia.client.thh5container.ui.utils.URLUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.ViewUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.HashMap;

/**
 * 包含图表的webview
 */
public class ChartWebview extends MiratiaWebView implements LifecycleObserver{
    /**
     * The public constants are the "0"/"1"/"2"/"3" values and the category, sellSource and cardId
     * parameter names offered to callers; the remaining parameter names stay private to the load
     * methods.
     */
    public static final String KEY_TYPE_ALL = "3";
    public static final String KEY_TYPE_ONEYEAR = "2";
    public static final String KEY_CATEGORY = "category";
    private static final String KEY_ISVALUATION = "isValuation";
    public static final String KEY_ISVALUATION_TRUE = "1";
    public static final String KEY_ISVALUATION_FALSE = "0";
    public static final String KEY_SUBCRIBE_TURE = "1";
    public static final String KEY_SUBCRIBE_FALSE = "0";
    public static final String KEY_SELLSOURCE = "sellSource";
    public static final String KEY_CARDID = "cardId";
    private static final String KEY_FUNDCODE = "fund";
    private static final String KEY_PRODUCTCODE = "product";
    private static final String KEY_FUNDTEMTYPE = "fundTemplateType";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ISSUBCRIBE = "isSubscribe";
    /**
     * Pointer position at the last ACTION_DOWN; each ACTION_MOVE measures its displacement from
     * here, so the values only mean something within one gesture.
     */
    private float startX,startY;
    /**
     * Assigned only in initViews and read by every resize listener; it stays null until initViews
     * has run.
     */
    private Context mContext;

    public ChartWebview(Context context) {
        super(context);
    }

    /**
     * Keeps the context that the layout listeners registered by the load methods pass to the
     * resize and screen-width utilities.
     */
    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        mContext = context;
    }

    public ChartWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 持有详情中的各个基金图表
     * @param fundCode
     * @param productCode
     * @param templateType
     * @param isEstimate
     * @param isSubscribe
     * @param sellsource
     */
    public void loadFundHoldDetailChart(String fundCode, String productCode, String templateType, String isEstimate, String isSubscribe, String sellsource) {
        // The height is not set in this call; it is set from the full screen width with ratio
        // 0.894 when a global layout pass reaches the listener.
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 0.894f, ScreenUtil.getInstance().getScreenWidth(mContext));
            }
        }, this);

        HashMap<String, String> map = new HashMap<>(5);
        map.put(KEY_FUNDCODE, fundCode);
        map.put(KEY_PRODUCTCODE, productCode);
        map.put(KEY_FUNDTEMTYPE, templateType);
        // Only the exact string "1" sends isValuation=1; null, "0" or any other value sends "0".
        if (("1").equals(isEstimate)) {
            map.put(KEY_ISVALUATION, "1");
        } else {
            map.put(KEY_ISVALUATION, "0");
        }
        map.put(KEY_ISSUBCRIBE, isSubscribe);
        // sellSource is the one argument mapped from null to an empty string; the other arguments
        // are put into the map as given, null included.
        map.put(KEY_SELLSOURCE, sellsource ==null ? "" : sellsource);
        String newUrl = URLUtils.appendUrlParamsWithDismantling(SLBUrl.FUND_CHART, map).toString();
        loadUrl(newUrl);
    }

    /**
     * 余额宝持有总览
     */
    public void loadYebChart() {
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 0.894f, ScreenUtil.getInstance().getScreenWidth(mContext));
            }
        }, this);
        HashMap<String, String> map = new HashMap<>(2);
        //余额宝固定是000198
        map.put(KEY_FUNDCODE, "000198");
        // The template type is fixed at "3" and no product code is sent, unlike the holding-detail
        // chart, which takes both from its caller.
        map.put(KEY_FUNDTEMTYPE, "3");
        String newUrl = URLUtils.appendUrlParamsWithDismantling(SLBUrl.FUND_CHART, map).toString();
        loadUrl(newUrl);
    }

    /**
     * 智投计划持有总览
     * @param productCode
     */
    public void loadPortfolioChart(String productCode) {
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This chart uses ratio 1, where the fund charts use 0.894.
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 1, ScreenUtil.getInstance().getScreenWidth(mContext));
            }
        }, this);
        HashMap<String, String> params = new HashMap<>(2);
        params.put(KEY_PRODUCTCODE, productCode);
        params.put(KEY_FUNDTEMTYPE, "2");
        // This chart loads from FUND_CHART_BEFORE_SP60 rather than FUND_CHART, with template type
        // fixed at "2".
        loadUrl(URLUtils.appendUrlParamsWithDismantling(SLBUrl.FUND_CHART_BEFORE_SP60, params).toString());
    }

    /**
     * 收益明细图表
     * @param type
     * @param category
     */
    public void loadIncomeDetailChart(String type, String category){
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This chart uses ratio 0.644 against the full screen width.
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 0.644f, ScreenUtil.getInstance().getScreenWidth(mContext));
            }
        }, this);
        HashMap<String, String> paramMap = new HashMap<>(1);
        paramMap.put(KEY_TYPE, type);
        paramMap.put(KEY_CATEGORY, category);
        String chartUrl = URLUtils.appendUrlParamsWithDismantling(SLBUrl.INCOME_CHART, paramMap).toString();
        loadUrl(chartUrl);
    }

    /**
     * 奖励详情图表
     * @param cardId
     */
    public void loadBonusDetailChart(String cardId) {
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This chart uses ratio 0.6 against the full screen width.
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 0.6f, ScreenUtil.getInstance().getScreenWidth(mContext));
            }
        }, this);
        HashMap<String, String> paramMap = new HashMap<>(1);
        paramMap.put(KEY_CARDID, cardId);
        String newUrl = URLUtils.appendUrlParamsWithDismantling(SLBUrl.BONUS_CHART, paramMap).toString();
        loadUrl(newUrl);
    }

    /**
     * 持有总览下面的显示的收益走势图表
     */
    public void loadMyProfitChart() {
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Here the width is the screen width less 20 dp converted to pixels, with ratio
                // 1.125; for example, on a 1080-px screen at 3 px per dp the width passed is 1080
                // - 60 = 1020.
                ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext, ChartWebview.this, 1.125f, ScreenUtil.getInstance().getScreenWidth(mContext) - ViewCalculateUtils.getInstance().dip2px(mContext, 20));
            }
        },this);
        // The URL is loaded as it is, with no query parameters added.
        loadUrl(SLBUrl.MY_PROFIT_CHART);
    }

    /**
     * Runs when the owning Lifecycle reaches ON_DESTROY, but only after this view has been added
     * to it as an observer; once destroy() has run, the web view must not be used again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.destroy();
    }

    /**
     * 解决滚动冲突，横向滑动时请求父View不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only DOWN and MOVE are handled; other actions fall through to the superclass untouched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Displacement is measured from the DOWN point, not from the previous MOVE. For
                // example, 30 px across and 10 px down counts as horizontal, so the parent is
                // asked not to intercept; 10 across and 30 down leaves the parent free to scroll.
                // The framework clears this request at the next gesture's ACTION_DOWN.
                if (distanceX > 0 && distanceX > distanceY)
                    // 横向滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // The return value always comes from the superclass, so this view's own interception is
        // unchanged; only the parent's is affected.
        return super.onInterceptTouchEvent(ev);
    }

}
