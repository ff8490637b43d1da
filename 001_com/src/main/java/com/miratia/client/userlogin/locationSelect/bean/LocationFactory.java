/*
 * Loads location lists from JSON files in the app's assets and hands them to callers on the
 * Android main thread. loadDataFromJsonFile and findCountriesAndProvinces read and parse a file on
 * an io thread through RxJava. parser flattens the grouped JSON into one LocationGroupData list
 * plus a map from each group key to that group's first position. loadDistricts parses the
 * districts file with Gson and caches the result in the shared instance. cancel disposes the
 * observer that loadDataFromJsonFile stored most recently, so it can be called only after that
 * method has run at least once.
 */
package com.miratia.client.userlogin.locationSelect.bean;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcHandler.RpcExceptionHandler;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.userlogin.locationSelect.interfaces.LoadDistrictsCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationFactory {
    public static final String TYPE_COUNTRY_VALUE = "country.json";//获取国家/地区数据
    public static final String TYPE_PROVINCE_VALUE = "province.json";
    public static final String TYPE_DISTRICTS_VALUE = "districts.json";

    /**
     * Replaced on every loadDataFromJsonFile call; an earlier load's observer is no longer
     * reachable through cancel.
     */
    private DisposableObserver<LocationFactory.LocationGroupData> observer;
    private static LocationFactory singleton;
    private List<ProvinceBean> districts;
    /**
     * Built on first use; every caller shares this one instance and with it the districts cache
     * and the observer field.
     */
    public static LocationFactory getInstance() {
        if (singleton == null) {
            singleton = new LocationFactory();
        }
        return singleton;
    }

    public void loadDataFromJsonFile(final Context context, final OnRpcListner<LocationGroupData> rpcListener, final String fileName) {
        final Observable<LocationFactory.LocationGroupData> observable = Observable.create(new ObservableOnSubscribe<LocationFactory.LocationGroupData>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<LocationFactory.LocationGroupData> e) throws Exception {
                // Failures go to RpcExceptionHandler along with the listener rather than to
                // e.onError. A missing asset reads as an empty string, which JSONArray rejects, so
                // it also lands here.
                try {
                    String json = loadDataFromJsonFile(context, fileName);
                    e.onNext(parser(json));
                } catch (Exception e1) {
                    RpcExceptionHandler.catchRpcException(BaseRpcService.handler, e1, rpcListener);
                }

            }
        });
        observer = new DisposableObserver<LocationFactory.LocationGroupData>() {
            @Override
            public void onNext(LocationFactory.LocationGroupData data) {
                if (rpcListener != null) {
                    rpcListener.onExecuteFinish(data);
                }
                // The source never signals completion after a successful item, so the observer
                // disposes itself once the first result arrives.
                cancel();
            }

            @Override
            public void onError(Throwable e) {
                cancel();
            }

            @Override
            public void onComplete() {
                cancel();
            }
        };
        // onExecuteStart runs on the calling thread before the subscription starts, so it always
        // comes before onExecuteFinish.
        if (rpcListener != null) {
            rpcListener.onExecuteStart();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Always reads the country file. Each caller key is matched to the country whose code equals
     * the mapped value, and failures reach the caller's observer through onError.
     */
    public void findCountriesAndProvinces(final Context context, final Observer<Map<String, LocationItem>> observer, final Map<String, String> countryCodes) {
        Observable.create(new ObservableOnSubscribe<Map<String, LocationItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Map<String, LocationItem>> e) throws Exception {
                try {
                    String countryJson = loadDataFromJsonFile(context, TYPE_COUNTRY_VALUE);
                    LocationGroupData countryGroupData = parser(countryJson);
                    e.onNext(findLocationItems(countryCodes, countryGroupData));
                } catch (Exception e1) {
                    e.onError(e1);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadDistricts(final Context context, final LoadDistrictsCallback callback) {
        // A cached list is answered at once on the calling thread; otherwise the callback runs
        // later on the main thread. If the load fails, the callback is not called and districts
        // stays null, so the next call reads the file again.
        if (districts != null) {
            callback.onLoadDistricts(districts);
        } else {
            Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<ProvinceBean>> e) throws Exception {

                    try {
                        String districtsJson = loadDataFromJsonFile(context, TYPE_DISTRICTS_VALUE);
                        List<ProvinceBean> districts = GsonUtils.fromJson(districtsJson, new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                        e.onNext(districts);
                    } catch (Exception e1) {
                        e.onError(e1);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ProvinceBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(List<ProvinceBean> provinceBeans) {
                    // Cached before the callback so later calls skip the file read.
                    districts = provinceBeans;
                    callback.onLoadDistricts(districts);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Checks every country for each requested code, so the cost is codes times countries. Codes
     * with no match are left out, and if several countries share a code the last one wins.
     * Example: {"home": "156"} maps "home" to the item whose code is "156".
     */
    private Map<String, LocationItem> findLocationItems(final Map<String, String> countryCodes, LocationGroupData countryGroupData) {
        Map<String, LocationItem> locationItemMap = new HashMap<>();
        for (Map.Entry<String, String> entry : countryCodes.entrySet()) {
            for (LocationItem item : countryGroupData.addresses) {
                if (item.code.equals(entry.getValue())) {
                    locationItemMap.put(entry.getKey(), item);
                }
            }
        }
        return locationItemMap;
    }


    /**
     * Returns an empty string when the asset cannot be opened or read; any caller that parses it
     * then fails with a JSON error.
     */
    private String loadDataFromJsonFile(Context context, String fileName) {

        InputStream is = null;
        String json = "";
        try {
            is = context.getAssets().open(fileName);

            int size = is.available();

            // The whole file goes into one buffer sized from available() and is decoded as UTF-8
            // below.
            byte[] buffer = new byte[size];

            is.read(buffer);

            json = new String(buffer, "utf8");

        } catch (IOException ex) {

            ex.printStackTrace();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
        return json;
    }

    /**
     * observer is only assigned in loadDataFromJsonFile, so calling this earlier throws
     * NullPointerException.
     */
    public void cancel() {
        observer.dispose();
    }

    /**
     * Expects a JSON array of groups, each with an "index" string and an "addresses" array, and
     * appends items from all groups to one list in order. Example: group A with 3 items and group
     * B with 2 give indexMap {A:0, B:3}, 5 addresses and groupIds 0,0,0,1,1.
     */
    private LocationGroupData parser(String json) throws JSONException {
        LocationGroupData groupData = new LocationGroupData();
        int offset = 0;
        JSONArray array = new JSONArray(json);

        for (int index = 0; index < array.length(); index++) {
            JSONObject jsonObject = array.getJSONObject(index);
            String key = jsonObject.getString("index");
            // Stored before this group's items are added, so the value is the group's first
            // position; a repeated key overwrites the earlier offset.
            groupData.indexMap.put(key, offset);
            JSONArray addressesArray = jsonObject.getJSONArray("addresses");
            offset += parserGroup(index, addressesArray, groupData.addresses);
        }

        return groupData;
    }

    /**
     * Every field is read with getString, so one item missing a key aborts the whole parse. The
     * count is returned so the caller can advance its offset.
     */
    private int parserGroup(int groupId, JSONArray array, List<LocationItem> groupData) throws JSONException {
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject jsonObject = array.getJSONObject(index);
            String key = jsonObject.getString("index");
            String chinese = jsonObject.getString("chinese");
            String english = jsonObject.getString("english");
            String code = jsonObject.getString("code");
            LocationItem locationItem = new LocationItem(key, chinese, english, code);
            locationItem.setGroupId(groupId);

            groupData.add(locationItem);
        }
        return length;


    }

    public static class LocationGroupData {
        public final static int DEFAULT_INDEX = -1;
        //key: group index
        //value: position of the group's first item in addresses
        private Map<String, Integer> indexMap = new HashMap<>();
        private List<LocationItem> addresses = new ArrayList<>();

        public Map<String, Integer> getIndexMap() {
            return indexMap;
        }

        public List<LocationItem> getAddresses() {
            return addresses;
        }


        /**
         * Linear search using LocationItem.equals, which compares names and code but not index or
         * groupId. Returns -1 when absent, the same value as DEFAULT_INDEX.
         */
        public int getIndexFromAddress(LocationItem item) {
            int index = 0;
            for (LocationItem locationItem : addresses) {
                if (locationItem.equals(item)) {
                    return index;
                } else {
                    index++;
                }
            }

            return -1;
        }
    }
}
