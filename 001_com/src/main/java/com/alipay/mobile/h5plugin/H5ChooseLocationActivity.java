/*
 * Lets the user pick a nearby point of interest on an AMap map and returns it as the activity
 * result. Once location permission is granted, a one-shot location fix centres the map, places a
 * marker there, and starts a POI search within 200 m. After the first two camera callbacks, each
 * finished pan moves the marker, clears the list and searches around the new centre.
 * PoiSearchAsyncTask loads results in pages of 10 into poiSearchParam, which the adapter, the
 * listeners and the task's background thread all share. Scrolling to the footer loads the next
 * page, tapping a row selects it, and the title-bar button returns the selection.
 */
package com.alipay.mobile.h5plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mpaasadapter.R;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class H5ChooseLocationActivity extends BaseFragmentActivity implements AMap.OnCameraChangeListener {
    private static final String  TAG = "H5ChooseLocation";
    private MapView mapView;
    private ListView listView;
    private View footerView;

    private Marker marker;
    /**
     * Counts the camera-finish callbacks that have been swallowed; onCameraChangeFinish reacts
     * only once this reaches 2.
     */
    private int skipCameraChangeCount = 0;
    /**
     * Only the latest search is tracked. A pan cancels it, and scroll paging waits for it to
     * finish.
     */
    private PoiSearchAsyncTask currentSearchTask;
    private AMapLocationClient locationClient;
    /**
     * Holds the search centre, the selection, the paging state and the loaded items. reset clears
     * it on every pan.
     */
    private PoiSearchParam poiSearchParam = new PoiSearchParam();

    private BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // The footer is added separately, so with n items loaded, list position n is the
            // footer row and not an adapter item.
            return poiSearchParam.poiItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The holder is created only for fresh views; recycled rows reuse it and skip
                // findViewById.
                convertView = LayoutInflater.from(H5ChooseLocationActivity.this).inflate(R.layout.item_poi, null);
                TextView titleText = (TextView)convertView.findViewById(R.id.title);
                TextView summaryText = (TextView)convertView.findViewById(R.id.snippet);

                ViewHolder holder = new ViewHolder();
                holder.title = titleText;
                holder.snippet = summaryText;
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder)convertView.getTag();
            PoiItem  poiItem = poiSearchParam.poiItems.get(position);
            holder.title.setText(poiItem.getTitle());
            holder.snippet.setText(poiItem.getSnippet());
            // Re-applies the check as the selected row is rebound. After a reset, for example,
            // selectionPosition 0 checks the first row of the new results.
            if (position == poiSearchParam.selectionPosition) {
                listView.setItemChecked(position,true);
            }
            return convertView;
        }
    };

    private static class ViewHolder {
        TextView title;
        TextView snippet;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Ignore the first two camera-change callbacks
        if (skipCameraChangeCount < 2) {
            skipCameraChangeCount++;
        } else {
            H5Log.e(TAG,"onCameraChangeFinish " +cameraPosition.target);
            marker.setPosition(cameraPosition.target);
            poiSearchParam.longitude = cameraPosition.target.longitude;
            poiSearchParam.latitude = cameraPosition.target.latitude;
            // reset sets isLoadingData to true and the page to 1, so onScroll cannot start paging
            // until the new first page arrives.
            poiSearchParam.reset();
            listAdapter.notifyDataSetChanged();

            // A cancelled task never appends its result, so pages for the old centre cannot mix
            // into the new list.
            if (currentSearchTask != null) {
                currentSearchTask.cancel(true);
            }
            currentSearchTask = new PoiSearchAsyncTask(H5ChooseLocationActivity.this);
            currentSearchTask.execute();

            // onPostExecute may have removed the footer after the last page of the previous
            // search, so it is added back for the new one.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView,null,false);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooselocation);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_footer,null);

        listView = (ListView)findViewById(R.id.pois);
        listView.setAdapter(listAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setItemChecked(position,true);
                poiSearchParam.selectionPosition = position;
                PoiItem poiItem = poiSearchParam.poiItems.get(position);
                if (poiItem != null) {
                    marker.setPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()));
                }
            }
        });
        // Added as not selectable, so tapping the loading row triggers no item click.
        listView.addFooterView(footerView,null,false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // isLoadingData is true from construction until the first page lands, and again
                // during each page load.
                if (poiSearchParam.isLoadingData) {
                    return ;
                }
                int lastPos = view.getLastVisiblePosition(); // getLastVisiblePosition返回一个从0开始的
                // The footer sits at position size(), so this fires when the footer is visible.
                // With 10 items, lastPos 10 requests the next page unless a search is still
                // running. Once the footer is removed, lastPos can reach at most size()-1, so
                // paging stops.
                if (lastPos == poiSearchParam.poiItems.size()
                        && (currentSearchTask == null
                        || currentSearchTask.getStatus() == AsyncTask.Status.FINISHED)) {
                    currentSearchTask = new PoiSearchAsyncTask(H5ChooseLocationActivity.this);
                    currentSearchTask.execute();
                }
            }
        });

        // Created here so that the lifecycle methods can forward to it, but it is attached to the
        // layout only in addMap after a location fix.
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);

        // Map and search start only with permission. Otherwise onRequestPermissionsResult decides
        // whether to retry or finish.
        if (LocationUtil.checkPermissions(this)) {
            requestLocationAndLaunchMap();
        } else {
            LocationUtil.requestPermissions(this);
        }

        AUTitleBar titleBar = (AUTitleBar)findViewById(R.id.title_bar);
        titleBar.setRightButtonText("选择");
        titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 任何情况下，selectionPosition对应的选项都是被选中的
                PoiItem poiItem = poiSearchParam.selectionPosition < poiSearchParam.poiItems.size()
                        ? poiSearchParam.poiItems.get(poiSearchParam.selectionPosition) : null;
                // With no results loaded, 0 < 0 fails, so poiItem is null and only success=false
                // is returned.
                if (poiItem != null) {
                    Intent data = new Intent();
                    data.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                    data.putExtra("latitude",poiItem.getLatLonPoint().getLatitude());
                    data.putExtra("address",poiItem.getSnippet());
                    data.putExtra("name",poiItem.getTitle());
                    data.putExtra("poiId",poiItem.getPoiId());
                    data.putExtra("success",true);
                    // RESULT_OK is set in both branches; callers tell the outcomes apart by the
                    // success extra.
                    setResult(RESULT_OK,data);
                } else {
                    Intent data = new Intent();
                    data.putExtra("success",false);
                    setResult(RESULT_OK,data);
                }
                finish();
            }
        });
    }

    /**
     * Requests a single location fix. Its callback stores the coordinates, then on the main thread
     * attaches the map and starts the first search.
     */
    private void requestLocationAndLaunchMap() {
        final AMapLocationClient locClient = new AMapLocationClient(this);
        locationClient = locClient;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locClient.setLocationOption(option);

        locClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                // The coordinates are written before posting, so addMap and the search task read
                // this position.
                poiSearchParam.longitude = aMapLocation.getLongitude();
                poiSearchParam.latitude = aMapLocation.getLatitude();

                H5Utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        addMap();
                        currentSearchTask = new PoiSearchAsyncTask(H5ChooseLocationActivity.this);
                        currentSearchTask.execute();
                    }
                });

            }
        });
        locClient.startLocation();
    }

    /**
     * Attaches the map view, places the camera at zoom 17 on the stored coordinates, registers
     * this activity for camera events and adds the marker. Any failure is only logged, which
     * leaves marker null.
     */
    private void addMap() {
        try {
            FrameLayout frameLayout = (FrameLayout)findViewById(R.id.map_container);
            frameLayout.addView(mapView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // The accuracy circle is made fully transparent, so only the location icon is drawn.
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeColor(Color.TRANSPARENT);

            AMap aMap = mapView.getMap();
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);

            double latitude = poiSearchParam.latitude;
            double longitude = poiSearchParam.longitude;
            // Zoom 17, tilt 0, bearing 0.
            CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), 17, 0, 0);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // From here on, finished camera moves reach onCameraChangeFinish.
            aMap.setOnCameraChangeListener(this);

            MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
            marker = aMap.addMarker(options);
        } catch (Throwable t) {
            H5Log.e(TAG, "open H5MapActivity fail", t);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView always exists after onCreate, so these calls are forwarded even before addMap
        // has attached it.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending search from touching the list, then releases the location client and the
        // map.
        if (currentSearchTask != null) {
            currentSearchTask.cancel(true);
        }
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. On denial the activity finishes without setting a
        // result.
        if (requestCode == 0) {
            if (LocationUtil.checkPermissions(this)) {
                requestLocationAndLaunchMap();
            }else{
                finish();
            }
        }
    }

    private static class PoiSearchParam {
        private double longitude;
        private double latitude;

        /**
         * Index of the chosen row. reset sets it to 0, so the first result is selected by default.
         */
        private int selectionPosition = 0;

        // 下面三个参数用于分页查询
        private boolean isLoadingData = true;
        /**
         * Pages start at 1. The number advances only after a page has been appended.
         */
        private int nextSearchPageNo = 1;
        /**
         * Stays 0 until the first result reports its page count.
         */
        private int totalPageCount = 0;
        private List<PoiItem> poiItems = new ArrayList<PoiItem>();

        private void reset() {
            selectionPosition = 0;
            isLoadingData = true;
            nextSearchPageNo = 1;
            totalPageCount = 0;
            poiItems.clear();
        }

    }

    private class PoiSearchAsyncTask extends AsyncTask<Void,Void,PoiResult> {
        private Context context;
        PoiSearchAsyncTask(Context context) {
            this.context = context;
        }
        @Override
        protected PoiResult doInBackground(Void[] params) {
            PoiResult poiResult = null;
            if (isCancelled()) {
                return  poiResult;
            }
            PoiSearchParam p = poiSearchParam;
            p.isLoadingData = true;
            // The query filters are left empty; the area comes only from the SearchBound below.
            PoiSearch.Query query = new PoiSearch.Query("","","");
            query.setPageNum(p.nextSearchPageNo);
            query.setPageSize(10);
            PoiSearch poiSearch = new PoiSearch(context,query);
            double latitude = p.latitude;
            double longitude = p.longitude;
            context = null;
            // The radius is 200 metres around the captured centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,longitude),200));
            try {
                poiResult = poiSearch.searchPOI();
            } catch (AMapException e) {
                H5Log.w(TAG,"searchPOI exception",e);
            }
            return poiResult;
        }


        @Override
        protected void onPostExecute(PoiResult poiResult) {
            super.onPostExecute(poiResult);
            if (isCancelled() || poiResult == null) {
                return;
            }
            poiSearchParam.totalPageCount = poiResult.getPageCount();
            poiSearchParam.poiItems.addAll(poiResult.getPois());
            poiSearchParam.nextSearchPageNo = poiSearchParam.nextSearchPageNo + 1;
            if (poiSearchParam.nextSearchPageNo > poiSearchParam.totalPageCount) {
                listView.removeFooterView(footerView);
            }
            listAdapter.notifyDataSetChanged();
            // Cleared last, so onScroll can request the next page only after this one is
            // displayed.
            poiSearchParam.isLoadingData = false;
        }
    }


}
