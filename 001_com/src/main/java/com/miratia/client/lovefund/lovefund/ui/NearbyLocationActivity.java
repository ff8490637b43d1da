/*
 * Lets the user pick a location from a list and hands it back to the caller as the activity
 * result. On create it asks for location updates and shows a loading dialog. The first fix adds a
 * city row and a current-place row, then starts a paged point-of-interest search around that fix.
 * The search fields mQuery, poiSearch and mCurrentPage are shared by doSearchRefresh, doSearchMore
 * and onPoiSearched, and each result page is appended to the adapter. Tapping any row returns its
 * LocationItem under LOCATION_KEY with RESULT_OK.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.beans.LocationItem;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thcommonui.api.listview.loadlistview.XListView;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:附近的位置
 */
public class NearbyLocationActivity extends LoveFundBaseActivity implements LBSLocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * One extra key serves both ways: it carries the preselected item in and the chosen item out.
     */
    public static final String LOCATION_KEY = "location_key";
    private XListView mLoctionList;
    private LocationItem mLocationItem;
    private LocationAdapter mAdapter;
    /**
     * Passed with the timeout below to doRequestLocationUpdates; only the first fix is used either
     * way.
     */
    private static final long DEFAULT_LOCATION_INTERVAL = TimeUnit.SECONDS.toMillis(30);
    private static final long LOCATION_TIME_OUT = TimeUnit.SECONDS.toMillis(31);
    /**
     * Radius in metres of the circular bound around the fix that limits the POI search.
     */
    private static final int SEARCH_RADIUS = 1000;
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    private List<PoiItem> poiItems;
    /**
     * Zero-based page index. doSearchRefresh resets it, doSearchMore increments it, and
     * onPoiSearched compares it with the page count.
     */
    private int mCurrentPage = 0;
    private static final int PAGE_SIZE = 20;


    /**
     * Carries no extras; a caller that wants a row preselected adds a LocationItem under
     * LOCATION_KEY itself.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), NearbyLocationActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_location);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        // Updates started here are removed at the first fix or in onDestroy. The loading dialog
        // shown next is dismissed in onPoiSearched or onLocationFailed.
        LBSLocationManagerProxy.getInstance().doRequestLocationUpdates(this, false, this, DEFAULT_LOCATION_INTERVAL, LOCATION_TIME_OUT, true, "test", false, "F");
        showLoadingDialog();
    }

    @Override
    protected void initExtraData() {
        // Null when no extra was given. The adapter then checks row 0 instead of a matching item.
        mLocationItem = getIntent().getParcelableExtra(LOCATION_KEY);
    }

    @Override
    protected void initViews() {
        $(R.id.action_bar_right).setVisibility(View.GONE);
        $(R.id.action_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) $(R.id.action_bar_middle)).setText(R.string.lovefund_location);
        mLoctionList = (XListView) $(R.id.location_list);
        mLoctionList.setPullLoadEnable(true);
        mLoctionList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The next page arrives asynchronously in onPoiSearched, so the footer is stopped
                // right away rather than when the rows appear.
                doSearchMore();
                mLoctionList.stopRefresh();
                mLoctionList.stopLoadMore();
                mLoctionList.setRefreshTime("刚刚");
            }
        });
        mAdapter = new LocationAdapter(this);
        mLoctionList.setAdapter(mAdapter);
        // Row order starts with the no-location entry at index 0, then the preselected item if it
        // is a real location.
        mLoctionList.setHideFooterView();
        mAdapter.add(LocationItem.mNoLocationItem);
        if (mLocationItem != null && !mLocationItem.equals(LocationItem.mNoLocationItem)) {
            mAdapter.add(mLocationItem);
        }
    }


    @Override
    public void onLocationFailed(int i) {
        dismissLoadingDialog();
        ToastUtil.showMsg(getString(R.string.locate_fail));
    }

    @Override
    public void onLocationUpdate(LBSLocation lbsLocation) {
        // Stopping updates at once means later fixes cannot add the city and place rows again or
        // restart the search.
        LBSLocationManagerProxy.getInstance().removeUpdates(this, this);
        String cityCode = lbsLocation.getAdCode();
        String cityName = lbsLocation.getCity();
        LatLonPoint mLatlng = new LatLonPoint(lbsLocation.getLatitude(), lbsLocation.getLongitude());
        LocationItem cityItem = new LocationItem();
        cityItem.name = cityName;
        cityItem.addr = "";
        cityItem.point = mLatlng;
        // Inserted at index 1, after the no-location row and ahead of the preselected item. It is
        // skipped when the preselected item already has the city's name.
        if (mLocationItem == null || !cityItem.name.equals(mLocationItem.name)) {
            mAdapter.add(1, cityItem);
        }

        LocationItem locationItem = new LocationItem();
        locationItem.name = lbsLocation.getAoiname();
        locationItem.addr = lbsLocation.getAddress();
        locationItem.point = mLatlng;

        // Compared with LocationItem.equals so that the current place is not listed twice when it
        // is the preselected item.
        if (!locationItem.equals(mLocationItem)) {
            mAdapter.add(locationItem);
        }
        // Empty keyword and type give an untyped search. It is scoped to the fix's area code and
        // to the bound set in doSearchRefresh.
        doSearchRefresh(mLatlng, "", "", cityCode);
    }


    private void doSearchRefresh(LatLonPoint mLatlng, String searchKey, String type, String cityCode) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query(searchKey, type, cityCode);
        mQuery.setPageSize(PAGE_SIZE);// 设置每页最多返回多少条poiitem
        // A new query always starts from page 0, whatever pages an earlier query had loaded.
        mCurrentPage = 0;
        mQuery.setPageNum(mCurrentPage);// 设置查询页码
        poiSearch = new PoiSearch(this, mQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Centre is the fix and the radius is SEARCH_RADIUS, so only places within 1000 m come
        // back.
        poiSearch.setBound(new PoiSearch.SearchBound(mLatlng, SEARCH_RADIUS, true));
        poiSearch.searchPOIAsyn();
    }

    private void doSearchMore() {
        // 查下一页
        mQuery.setPageNum(++mCurrentPage);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        dismissLoadingDialog();
        // Any other code only dismisses the dialog; no message is shown.
        if (code == 1000) {// 返回结果成功
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Results belonging to a query that mQuery no longer holds are dropped.
                if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                    this.poiResult = poiResult;
                    poiItems = this.poiResult.getPois();// 取得当前页的poiitem数据，页数从数字0开始
                    // With a page count of 3, this holds once mCurrentPage is 2, the third page.
                    // Load-more is then switched off.
                    if (this.poiResult.getPageCount() == mCurrentPage + 1) {
                        mLoctionList.setRefreshToBottom();
                        mLoctionList.setPullLoadEnable(false);
                    }
                        if (poiItems != null && poiItems.size() > 0) {
                            List<LocationItem> items = new ArrayList<>();
                            for (PoiItem poiItem : poiItems) {
                                LocationItem locationItem = new LocationItem();
                                locationItem.name = poiItem.getTitle();
                                locationItem.addr = poiItem.getSnippet();
                                locationItem.point = poiItem.getLatLonPoint();
                                // POIs equal to the preselected item are skipped because that item
                                // already has its own row.
                                if (!locationItem.equals(mLocationItem)) {
                                    items.add(locationItem);
                                }
                            }
                            mLoctionList.setHasContentState();
                            // Appended after the rows already present, so pages accumulate in the
                            // order they arrive.
                            mAdapter.addAll(items);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showMsg(getString(R.string.no_location));
                        }
                }
            } else {
                ToastUtil.showMsg(getString(R.string.no_location));

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers leaving the screen before any fix arrives, when onLocationUpdate never
        // removed the updates.
        LBSLocationManagerProxy.getInstance().removeUpdates(this, this);
    }


    /**
     * Binds each LocationItem to a recycled row holding a name, an optional address and a check
     * mark.
     */
    class LocationAdapter extends BaseArrayAdapter<LocationItem> {

        public LocationAdapter(Context context) {
            super(context);
        }


        @Override
        protected View getView(final LocationItem item, LayoutInflater inflater, final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_location_list, parent, false);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.locaiton_name);
                holder.addr = (TextView) convertView.findViewById(R.id.locaiton_addr);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(item.name);
            holder.addr.setText(item.addr);
            // Rows with no address, such as the city row whose addr is "", collapse the address
            // line.
            if (TextUtils.isEmpty(item.addr)) {
                holder.addr.setVisibility(View.GONE);
            } else {
                holder.addr.setVisibility(View.VISIBLE);
            }

            // The check mark goes on the row equal to the preselected item. With nothing
            // preselected it goes on row 0, the no-location entry.
            if (item.equals(mLocationItem) || (mLocationItem == null && position == 0)) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            // The listener is set on every bind because a recycled view must return the item it
            // shows now, not the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent result = new Intent();
                    result.putExtra(LOCATION_KEY, item);
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView name;
            TextView addr;
            ImageView checkIcon;
        }
    }
}
