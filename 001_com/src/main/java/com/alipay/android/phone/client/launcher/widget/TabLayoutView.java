/*
 * Bottom tab bar of four TabItemView tabs at positions 0 to 3, fed by the today, fund, discovery
 * and mine setters. Each tab is created in init and reports an exposure event. The bar is the
 * presenter's view: on construction it creates a presenter that reads the cache and then requests
 * fresh data, and each setter updates the tab at its fixed position. Tab clicks come back through
 * onTabClick, which reports the position to the outer listener and then selects only that tab. The
 * listener also receives the today header image, filtered by its source.
 */
package com.alipay.android.phone.client.launcher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.phone.client.launcher.callback.TabLayoutViewCallBack;
import com.alipay.android.phone.client.launcher.presenter.TabLayoutViewPresenter;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutView extends RelativeLayout implements TabLayoutViewCallBack.TabLayoutViewView, TabItemView.OnTabClickListner {

    /**
     * Source tags for setTodayHeaderBg; data from the request outranks data from the cache.
     */
    public static final int TODAY_IMG_FROM_CACHE = 1;
    public static final int TODAY_IMG_FROM_REQUEST = 2;
    @BindView(com.miratia.client.launcher.ui.R2.id.layoutTab)
    LinearLayout layoutTab;

    /**
     * One params object shared by all four tabs, each with weight 1.0 and bottom gravity.
     */
    private LinearLayout.LayoutParams tabItemLp;
    /**
     * List order is the position index used by every setter, click and badge method.
     */
    private List<TabItemView> tabItemViewList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Set only by setCurrentItem; -1 means no position has been set. It decides whether new icon
     * data should reapply selection.
     */
    private int mCurrentPosition = -1;
    /**
     * 0 until a header image has reached the listener, then the source tag of the last one
     * delivered.
     */
    private int iconFrom = 0;

    public TabLayoutView(Context context) {
        super(context);
        init(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The presenter is created last because its setters index tabItemViewList at positions 0 to 3.
     * It is not stored in a field; only its pending callbacks refer to it.
     */
    private void init(Context context) {
        mContext = context;
        tabItemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabItemLp.gravity = Gravity.BOTTOM;

        tabItemViewList = new ArrayList<>();

        View root = LayoutInflater.from(getContext()).inflate(com.miratia.client.launcher.ui.R.layout.view_tablayoutview, this, true);
        ButterKnife.bind(this, root);

        {
            TabItemView tabItem = new TabItemView(getContext(), com.miratia.client.launcher.ui.R.string.home);
            tabItem.setLayoutParams(tabItemLp);
            tabItem.setDefaultIcon(com.miratia.client.launcher.ui.R.drawable.icon_tab_today);
            tabItem.setTabClickListner(this);
            tabItemViewList.add(tabItem);

            layoutTab.addView(tabItem);
            UserEventAnalysis.onExposureEvent(getContext(), tabItem, "clk_home_home");
        }
        {
            TabItemView tabItem = new TabItemView(getContext(), com.miratia.client.launcher.ui.R.string.boutique);
            tabItem.setLayoutParams(tabItemLp);
            tabItem.setDefaultIcon(com.miratia.client.launcher.ui.R.drawable.icon_tab_boutique);
            tabItem.setTabClickListner(this);
            tabItemViewList.add(tabItem);

            layoutTab.addView(tabItem);
            UserEventAnalysis.onExposureEvent(getContext(), tabItem, "clk_home_fund");
        }
        {
            TabItemView tabItem = new TabItemView(getContext(), com.miratia.client.launcher.ui.R.string.discovery);
            tabItem.setLayoutParams(tabItemLp);
            tabItem.setDefaultIcon(com.miratia.client.launcher.ui.R.drawable.icon_tab_discovery);
            tabItem.setTabClickListner(this);
            tabItemViewList.add(tabItem);

            layoutTab.addView(tabItem);
            UserEventAnalysis.onExposureEvent(getContext(), tabItem, "clk_home_view");
        }
        {
            TabItemView tabItem = new TabItemView(getContext(), com.miratia.client.launcher.ui.R.string.mine);
            tabItem.setLayoutParams(tabItemLp);
            tabItem.setDefaultIcon(com.miratia.client.launcher.ui.R.drawable.icon_tab_property);
            tabItem.setTabClickListner(this);
            tabItemViewList.add(tabItem);

            layoutTab.addView(tabItem);
            UserEventAnalysis.onExposureEvent(getContext(), tabItem, "clk_home_my");
        }

        TabLayoutViewPresenter mTabLayoutViewPresenter = new TabLayoutViewPresenter(this);
        // The cache is read before the request, and setTodayHeaderBg keeps a late cache result
        // from replacing a header image the request already delivered.
        mTabLayoutViewPresenter.getTabIconCache();
        mTabLayoutViewPresenter.requestTabIcon();
    }

    /**
     * Does not notify the listener. A position outside 0 to 3 throws IndexOutOfBoundsException
     * from the list.
     */
    public void setCurrentItem(int position) {
        mCurrentPosition = position;
        setSelectTabMode(tabItemViewList.get(position));
    }

    public int getTabSize() {
        return tabItemViewList.size();
    }

    /**
     * Out of range it returns a new View that is attached to nothing, never null.
     */
    public View getCurrentTab(int position) {
        if (position >= 0 && position < tabItemViewList.size())
            return tabItemViewList.get(position);
        else
            return new View(mContext);
    }

    /**
     * Takes one value per tab, and a positive value shows that tab's badge. Example: (0, 3, 0, 0)
     * shows the badge on tab 1 only. Fewer than four values throws ArrayIndexOutOfBoundsException;
     * extra values are ignored.
     */
    public void setPointVisiblePosition(int... visiblePosition) {
        for (int i = 0; i < tabItemViewList.size(); i++) {
            tabItemViewList.get(i).setPointVisible(visiblePosition[i] > 0 ? true : false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position);

        void setTodayHeaderBg(TabIcon tabIcon);
    }

    /**
     * The listener is called before selection changes; indexOf returns -1 for a view not in the
     * list.
     */
    @Override
    public void onTabClick(View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClickListener(tabItemViewList.indexOf(v));
        setSelectTabMode(v);
    }

    /**
     * Exactly one tab ends up selected when v is in the list; otherwise all are deselected. Every
     * tab's setSelected call also runs its setAniData.
     */
    private void setSelectTabMode(View v) {
        for (TabItemView tabItemView : tabItemViewList) {
            if (v != tabItemView) {
                tabItemView.setSelected(false);
            } else {
                tabItemView.setSelected(true);
            }
        }
    }

    /********************
     * 请求返回数据后设置数据给View层
     ********************/
    @Override
    public void setTabTodayIcon(boolean isAni, String selectColor, String defaultColor, String tabText, String iconUrl, String selectIconUrl) {
        TabItemView itemView = tabItemViewList.get(0);
        itemView.setImgData(isAni, iconUrl, selectIconUrl);
        if (!TextUtils.isEmpty(tabText))
            itemView.setText(tabText);
        itemView.setTextColor(selectColor, defaultColor);
        // setImgData only stores animation URLs. Reapplying selection runs setAniData on every
        // tab, so new animations start now rather than on the next click. This happens only when
        // this tab is the position chosen through setCurrentItem.
        refreshCurrentSelectTabAfterRequest(itemView, 0);
    }

    @Override
    public void setTabDiscoveryIcon(boolean isAni, String selectColor, String defaultColor, String tabText, String iconUrl, String selectIconUrl) {
        TabItemView itemView = tabItemViewList.get(2);
        itemView.setImgData(isAni, iconUrl, selectIconUrl);
        if (!TextUtils.isEmpty(tabText))
            itemView.setText(tabText);
        itemView.setTextColor(selectColor, defaultColor);
        refreshCurrentSelectTabAfterRequest(itemView, 2);
    }

    @Override
    public void setTabFundIcon(boolean isAni, String selectColor, String defaultColor, String tabText, String iconUrl, String selectIconUrl) {
        TabItemView itemView = tabItemViewList.get(1);
        itemView.setImgData(isAni, iconUrl, selectIconUrl);
        if (!TextUtils.isEmpty(tabText))
            itemView.setText(tabText);
        itemView.setTextColor(selectColor, defaultColor);
        refreshCurrentSelectTabAfterRequest(itemView, 1);
    }

    @Override
    public void setTabMimeIcon(boolean isAni, String selectColor, String defaultColor, String tabText, String iconUrl, String selectIconUrl) {
        TabItemView itemView = tabItemViewList.get(3);
        itemView.setImgData(isAni, iconUrl, selectIconUrl);
        if (!TextUtils.isEmpty(tabText))
            itemView.setText(tabText);
        itemView.setTextColor(selectColor, defaultColor);
        refreshCurrentSelectTabAfterRequest(itemView, 3);
    }

    private void refreshCurrentSelectTabAfterRequest(TabItemView itemView, int position) {
        if (mCurrentPosition == position) {
            setSelectTabMode(itemView);
        }
    }

    /**
     * The only case skipped is a cache result after a request result. Example: request first
     * (iconFrom becomes 2), then cache (1) is ignored; cache first, then request, delivers both.
     * Without a listener nothing is recorded, so a later cache result is still accepted.
     */
    @Override
    public void setTodayHeaderBg(TabIcon tabIcon,int iconFrom) {
        if (onItemClickListener != null && ! (this.iconFrom == TODAY_IMG_FROM_REQUEST && iconFrom == TODAY_IMG_FROM_CACHE ) ) {
            onItemClickListener.setTodayHeaderBg(tabIcon);
            this.iconFrom = iconFrom;
        }
    }
}
