/*
 * Shows a horizontal, over-scrollable row of portal entries in the home header, with a custom
 * scroll bar shown only when there are more than four entries. provideView inflates and binds the
 * layout and creates the adapter, layout manager and scroll bar styling. It must run before
 * bindData or setFixPortalBgColor, which use headerRoot and the adapter. bindData hands each new
 * list to the adapter and recomputes item spacing in addItemDecoration so that up to four entries
 * spread across the screen width.
 */
package com.belrofen.fixcard;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.belrofen.adapter.FixPortalAdapter;
import com.belrofen.widget.HorizontalRecyclerViewScrollBar;
import com.belrofen.widget.SafeRecyclerView;

import java.util.List;

public class FixPortalHeaderProvider extends BaseHomeFixProvider<List<FixPortalHeaderProvider.FixPortalHeaderData>> {

    /**
     * One portal entry; bindData passes a list of these unchanged to FixPortalAdapter.
     */
    public static class FixPortalHeaderData {
        public String id;
        public String bubbleIcon;
        public String iconAnimationType;
        public String adsIcon;
        public String primaryTitle;
        public ForwardInfo forwardInfo;
    }

    @BindView(R.id.recyclerView)
    SafeRecyclerView recyclerView;
    @BindView(R.id.scrollBar)
    HorizontalRecyclerViewScrollBar scrollBar;

    private FixPortalAdapter adapter;
    private CustomRecyclerViewSpaceItemDecoration itemDecoration;
    private List<FixPortalHeaderData> data;

    public FixPortalHeaderProvider(Activity activity, LayoutInflater inflater, RecyclerView parent) {
        super(activity, inflater, parent);
    }

    @Override
    public View provideView() {
        headerRoot = inflater.inflate(R.layout.layout_home_header_fix_portal, parent, false);
        ButterKnife.bind(this, headerRoot);

        adapter = new FixPortalAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        recyclerView.setAdapter(adapter);

        scrollBar.setThumbColor(Color.WHITE);
        scrollBar.setTrackColor(ContextCompat.getColor(context, R.color.portal_fix_indicator_color));
        scrollBar.setRadius(ViewCalculateUtils.getInstance().dip2px(context, 1.5f));
        return headerRoot;
    }

    @Override
    public void bindData(List<FixPortalHeaderData> data) {
        // Compares references, not contents: passing the same list object again, even after
        // changing it, does nothing; and because data starts as null, a null list on the first
        // call returns here without touching visibility.
        if (this.data == data) {
            return;
        }
        this.data = data;
        if (ListUtils.isEmpty(data)) {
            headerRoot.setVisibility(View.GONE);
        } else {
            headerRoot.setVisibility(View.VISIBLE);
        }
        // Spacing depends on the item count, so it is rebuilt before the adapter refreshes.
        addItemDecoration();
        adapter.setDataList(data);
        adapter.notifyDataSetChanged();

        scrollBar.bindRecyclerView(recyclerView);
        // Four or fewer entries take up no more than the four widths the spacing is computed for,
        // so the bar is made INVISIBLE, which still reserves its space.
        if (ListUtils.isEmpty(data) || data.size() <= 4) {
            scrollBar.setVisibility(View.INVISIBLE);
        } else {
            scrollBar.setVisibility(View.VISIBLE);
        }
    }

    private void addItemDecoration() {
        // The previous decoration is removed first so gaps do not pile up across rebinds; with
        // zero or one entry none is added back.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        if (ListUtils.isEmpty(data) || data.size() == 1) {
            return;
        }
        // edgeSpace is the screen width left after two side margins and four portal widths, split
        // into three gaps when there are four or more entries: 1080 − 2×30 − 4×200 = 220, and 220
        // / 3 in integer arithmetic gives 73 pixels per gap.
        int edgeSpace = ScreenUtil.getInstance().getScreenWidth(context)
                - context.getResources().getDimensionPixelSize(R.dimen.home_portal_margin) * 2
                - context.getResources().getDimensionPixelSize(R.dimen.home_portal_width) * 4;
        float horizondasl = 0f;
        if(data.size() >= 4){
            horizondasl = edgeSpace / (4 - 1);
        } else if(data.size() > 1) {
            edgeSpace = ScreenUtil.getInstance().getScreenWidth(context)
                    - context.getResources().getDimensionPixelSize(R.dimen.home_portal_margin) * 2
                    - context.getResources().getDimensionPixelSize(R.dimen.home_portal_width) * data.size();
            horizondasl = edgeSpace / (data.size() - 1);
        }
        itemDecoration = new CustomRecyclerViewSpaceItemDecoration(context, 1, (int) horizondasl, 0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Parses a color string such as "#1E88E5" for the header background; an empty string, or one
     * Color.parseColor rejects, falls back to home_header_default_bg, and a parse failure is
     * logged.
     */
    public void setFixPortalBgColor(String backgroundStartColor) {
        if (StringUtils.isEmpty(backgroundStartColor)) {
            headerRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.home_header_default_bg));
        } else {
            try {
                int color = Color.parseColor(backgroundStartColor);
                headerRoot.setBackgroundColor(color);
            } catch (Exception e) {
                headerRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.home_header_default_bg));
                THLog.error("HomeTopBar", "setBackBround : " + e.toString());
            }
        }
    }
}
