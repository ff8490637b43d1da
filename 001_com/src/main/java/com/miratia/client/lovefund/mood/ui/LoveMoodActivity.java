/*
 * Lets the user compose a mood post by picking one icon from each of three vertical image flows,
 * optionally attaching a location, and sending it to the server. setContentView triggers
 * onContentChanged, which binds the views and starts the icon request. The result, or the list
 * cached in preferences when the request fails, is split into three column lists by setViewData.
 * On send, the item centered in each flow is read back from those lists and packed into a LoveFeed
 * with the chosen location. A successful post ends the screen with RESULT_OK.
 */
package com.miratia.client.lovefund.mood.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.love.LoveFeeling;
import com.miratia.app.ifinance.share.resp.LoveFeelingResp;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.beans.LocationItem;
import com.miratia.client.lovefund.lovefund.ui.NearbyLocationActivity;
import com.miratia.client.lovefund.mood.adapter.ImageFlowAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 爱心心情界面
 */
public class LoveMoodActivity extends LoveFundBaseActivity implements View.OnClickListener,
        PermissionUtils.PermissionCallbacks{
    private final static String TAG = "LoveMoodActivity";

    private static final int REQUEST_CODE_LOCATION_PERMISSION = 101;

    private ImageView imgBack,imgLocation,imgLocationPink;

    private MiratiaTextView textViewSend,textViewLocation;

    private View layoutAddLocation;

    /**
     * Each of the three flows shows one column of mood icons: flow 1 shows imageModels1, flow 2
     * shows imageModels2, and flow 3 shows imageModels3.
     */
    private ImageFlowView imageFlowView1;
    private ImageFlowView imageFlowView2;
    private ImageFlowView imageFlowView3;
    private ImageFlowAdapter imageFlowAdapter1;
    private ImageFlowAdapter imageFlowAdapter2;
    private ImageFlowAdapter imageFlowAdapter3;
    private ImageFlowView.ImageFlowItemListener imageFlowItemListener1;
    private ImageFlowView.ImageFlowItemListener imageFlowItemListener2;
    private ImageFlowView.ImageFlowItemListener imageFlowItemListener3;
    /**
     * Becomes true once setViewData has run, from either fresh or cached data. Until then the send
     * button does nothing.
     */
    private boolean mSetViewDataSuccess=false;
    /**
     * Rebuilt on every send attempt and handed to the LoveFeed, so index 0 to 2 always match flows
     * 1 to 3.
     */
    private List<Integer> moodTypes = new ArrayList<>();
    private List<String> moodFigure = new ArrayList<>();
    /**
     * Filled only by setViewData from LoveFeeling entries whose columnNo is 1, 2 or 3. The
     * position of each flow indexes straight into its list.
     */
    private LinkedList<ImageModel> imageModels1 = new LinkedList<>();
    private LinkedList<ImageModel> imageModels2 = new LinkedList<>();
    private LinkedList<ImageModel> imageModels3 = new LinkedList<>();

    // 位置信息
    private LocationItem locationInfo;
    private String mLocationName;

    /**
     * Built from the application context, so this intent can be created without an Activity
     * instance.
     */
    public static Intent newIntent(){
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),LoveMoodActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView calls onContentChanged, so initViews, and with it the icon request, runs
        // here before initData.
        setContentView(R.layout.activity_lovemood);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initData();
    }
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The views are bound here rather than in onCreate because this hook fires as soon as the
        // layout is set.
        initViews();
    }
    @Override
    public void initViews() {
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textViewSend = (MiratiaTextView) $(R.id.textViewSend);
        textViewSend.setOnClickListener(this);
        layoutAddLocation= $(R.id.layoutAddLocation);
        layoutAddLocation.setOnClickListener(this);
        imgLocation = (ImageView) $(R.id.imgLocation);
        imgLocationPink = (ImageView) $(R.id.imgLocationPink);
        textViewLocation = (MiratiaTextView) $(R.id.locationTextView);
        imageFlowView1 = (ImageFlowView) findViewById(R.id.cover_flow1);
        imageFlowView2 = (ImageFlowView) findViewById(R.id.cover_flow2);
        imageFlowView3 = (ImageFlowView) findViewById(R.id.cover_flow3);

        // All three flows scroll vertically, one column each.
        imageFlowView1.setOrientation(ImageFlowView.VERTICAL);
        imageFlowView2.setOrientation(ImageFlowView.VERTICAL);
        imageFlowView3.setOrientation(ImageFlowView.VERTICAL);

        // Started only after the three flows are bound, because setViewData attaches adapters to
        // them.
        requestLoveMoodIcons();
    }

    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if(view==imgBack){
            finish();
        }else if(view==textViewSend){
            // Sending requires loaded data, at least one item in each column, and a non-null model
            // under each flow's current position. Otherwise the click is ignored without feedback.
            if(mSetViewDataSuccess && !imageModels1.isEmpty() && !imageModels2.isEmpty() && !imageModels3.isEmpty()
                    && imageModels1.get(imageFlowView1.getCurrentPosition())!=null
                    && imageModels2.get(imageFlowView2.getCurrentPosition())!=null
                    && imageModels3.get(imageFlowView3.getCurrentPosition())!=null){
                LoveFeed loveFeed = new LoveFeed();
                // Every post made from this screen carries feed type 3.
                loveFeed.setFeedType(3);
                // A location is attached only if one was picked and it is not the "don't show
                // location" entry. Coordinates are added as strings, and only when the item has a
                // point.
                if(locationInfo!=null && !getResources().getString(R.string.donot_show_location).equals(locationInfo.name)){
                    loveFeed.setLocation(locationInfo.name);
                    if(locationInfo.point!=null){
                        loveFeed.setLongitude(String.valueOf(locationInfo.point.getLongitude()));
                        loveFeed.setLatitude(String.valueOf(locationInfo.point.getLatitude()));
                    }
                }
                // 重新发送时丢弃上一次选择的心情
                moodTypes.clear();
                moodFigure.clear();
                // The slot at index i takes the centered item of column i+1. For example, with
                // current positions 2, 0 and 1, moodTypes becomes [col1[2].type, col2[0].type,
                // col3[1].type], and moodFigure follows the same order.
                moodTypes.add(0,imageModels1.get(imageFlowView1.getCurrentPosition()).getMoodType());
                moodFigure.add(0,imageModels1.get(imageFlowView1.getCurrentPosition()).getMoodFigure());
                moodTypes.add(1,imageModels2.get(imageFlowView2.getCurrentPosition()).getMoodType());
                moodFigure.add(1,imageModels2.get(imageFlowView2.getCurrentPosition()).getMoodFigure());
                moodTypes.add(2,imageModels3.get(imageFlowView3.getCurrentPosition()).getMoodType());
                moodFigure.add(2,imageModels3.get(imageFlowView3.getCurrentPosition()).getMoodFigure());
                loveFeed.setMoodTypes(moodTypes);
                loveFeed.setMoodFigure(moodFigure);

                // The screen stays open until the server answers. Success finishes it, and failure
                // leaves it open so the user can send again.
                addLoveFeeling(loveFeed);
            }
        }else if(view==layoutAddLocation){
            skipToNearbyLocationActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to a RESULT_OK result for request code 4, the code
        // skipToNearbyLocationActivity uses when it opens the location picker.
        if (Activity.RESULT_OK == resultCode && 4 == requestCode) {
            // 获取位置信息
            this.locationInfo = data.getParcelableExtra("location_key");

            // A null result or the "don't show location" entry resets the label to the gray "add
            // location" text and shows the gray icon. Any other place shows its name in pink and
            // swaps in the pink icon.
            if (this.locationInfo == null || this.getResources().getString(R.string.donot_show_location).equals(this.locationInfo.name)) {// 选择不显示位置
                this.mLocationName = "";
                textViewLocation.setTextColor(this.getResources().getColor(R.color.black_text_gray));
                textViewLocation.setText(R.string.add_location);
                imgLocation.setVisibility(View.VISIBLE);
                imgLocationPink.setVisibility(View.INVISIBLE);
            } else {
                textViewLocation.setTextColor(this.getResources().getColor(R.color.primary_pink));
                textViewLocation.setText(locationInfo.name);
                imgLocation.setVisibility(View.INVISIBLE);
                imgLocationPink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * get the location and skip to NearbyLocationActivity
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_PERMISSION)
    private void skipToNearbyLocationActivity() {
        // Both fine and coarse location are checked before the picker opens.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (PermissionUtils.hasPermissions(this, perms)) {

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = NearbyLocationActivity.newIntent();
            // The current selection is sent under the same "location_key" that onActivityResult
            // reads the result from.
            intent.putExtra("location_key",locationInfo);
            microApplicationContext.startActivityForResult(getActivityApplication(), intent, 4);

        } else {
            // When permissions are missing, the rationale text is shown and the request uses
            // REQUEST_CODE_LOCATION_PERMISSION, matching the annotation on this method.
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.request_location_permission_rationale), REQUEST_CODE_LOCATION_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtils, with this activity as the callback target,
        // which leads to onPermissionsGranted or onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, passes the "go to settings" message so PermissionUtils can handle permissions
        // the user has blocked for good.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.request_location_permission_go_setting), perms);
    }
    /**
     * 赋值函数，把数据赋值到各个控件
     *
     * @return void
     */
    private void setViewData(List<LoveFeeling> loveFeelings){
        // Sorts entries into columns by columnNo and keeps server order within each column. Null
        // entries and column numbers other than 1 to 3 are dropped. For example, columns 1, 3, 1
        // give column 1 two items, column 3 one item and column 2 none, and then sending stays
        // disabled.
        for(int i=0;i<loveFeelings.size();i++){
            LoveFeeling loveFeeling = loveFeelings.get(i);
            if(loveFeeling!=null){
                switch (loveFeeling.columnNo){
                    case 1:
                        imageModels1.add(new ImageModel(loveFeeling.name,loveFeeling.moodType,loveFeeling.moodFigure));
                        break;
                    case 2:
                        imageModels2.add(new ImageModel(loveFeeling.name,loveFeeling.moodType,loveFeeling.moodFigure));
                        break;
                    case 3:
                        imageModels3.add(new ImageModel(loveFeeling.name,loveFeeling.moodType,loveFeeling.moodFigure));
                        break;
                }
            }
        }
        // Set even when some columns ended up empty. The emptiness checks in onClick cover that
        // case.
        mSetViewDataSuccess=true;

        // Each column is wired the same way: an adapter over its model list, an item listener
        // whose callbacks do nothing, and a tap handler.
        imageFlowAdapter1 = new ImageFlowAdapter(imageModels1,this);
        imageFlowView1.setAdapter(imageFlowAdapter1);
        imageFlowItemListener1 = new ImageFlowView.ImageFlowItemListener() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemChanged(int position) {
            }
        };
        imageFlowView1.setImageFlowListener(imageFlowItemListener1);
        // Tapping an item scrolls it to the center, which makes it the current position that
        // onClick reads when sending.
        imageFlowView1.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick:position:" + position);
                imageFlowView1.scrollToCenter(position);
            }
        }));
        // Tells the flow to redraw from the list, which is now filled.
        imageFlowAdapter1.notifyDataSetChanged();

        // Column 2 is wired the same way as column 1.
        imageFlowAdapter2 = new ImageFlowAdapter(imageModels2,this);
        imageFlowView2.setAdapter(imageFlowAdapter2);
        imageFlowItemListener2 = new ImageFlowView.ImageFlowItemListener() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemChanged(int position) {
            }
        };
        imageFlowView2.setImageFlowListener(imageFlowItemListener2);
        imageFlowView2.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick:position:" + position);
                imageFlowView2.scrollToCenter(position);
            }
        }));
        imageFlowAdapter2.notifyDataSetChanged();

        // Column 3 is wired the same way as column 1.
        imageFlowAdapter3 = new ImageFlowAdapter(imageModels3,this);
        imageFlowView3.setAdapter(imageFlowAdapter3);
        imageFlowItemListener3 = new ImageFlowView.ImageFlowItemListener() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemChanged(int position) {
            }
        };
        imageFlowView3.setImageFlowListener(imageFlowItemListener3);
        imageFlowView3.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick:position:" + position);
                imageFlowView3.scrollToCenter(position);
            }
        }));
        imageFlowAdapter3.notifyDataSetChanged();

    }

    /*********Http request*********/
    /**
     * 请求爱心心情图标
     */
    private void requestLoveMoodIcons(){
        // The loading dialog is shown on start and dismissed on every outcome, whether success,
        // server failure or network error.
        LoveFundRpcService.getLoveFeelingIcon(new OnRpcListner<LoveFeelingResp>() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(LoveFeelingResp loveFeelingResp) {
                // A response with retCode "000000" and a non-null list is treated as success. The
                // fresh list is shown and also saved to preferences as the fallback for later
                // failures.
                if(loveFeelingResp!=null && "000000".equals(loveFeelingResp.retCode) && loveFeelingResp.loveFeelings !=null){
                    setViewData(loveFeelingResp.loveFeelings);
                    //添加爱心心情到SharedPreferences
                    PreferencesUtils.addLoveMood(getApplicationContext(),loveFeelingResp.loveFeelings);
                }else {
                    // The server answered but did not succeed. Its message is shown if there is
                    // one, and the screen falls back to the cached moods.
                    if(loveFeelingResp!=null){
                        if(!StringUtils.isEmpty(loveFeelingResp.retMsg)){
                            ToastUtil.showMsg(loveFeelingResp.retMsg);
                        }
                        setViewData((List<LoveFeeling>) PreferencesUtils.getLoveMood(getApplicationContext()));
                    }else {
                        // With no response at all, the cached moods are still shown, together with
                        // a generic server error.
                        setViewData((List<LoveFeeling>) PreferencesUtils.getLoveMood(getApplicationContext()));
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                // A network failure also falls back to the cached moods, so the columns can fill
                // without a connection.
                setViewData((List<LoveFeeling>) PreferencesUtils.getLoveMood(getApplicationContext()));
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 新增爱心留言时，先生成LoveFeed，才能进行此操作
     */
    private void addLoveFeeling(LoveFeed loveFeed){
        // Posts the feed with the current user's token. Only retCode "000000" counts as success.
        LoveFundRpcService.addLoveFeed(new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
                }

            @Override
            public void onExecuteFinish(Response response) {
                // On success, any points message is shown, RESULT_OK with an empty intent goes
                // back to the caller, and the screen closes.
                if(response!=null && "000000".equals(response.retCode)){
                    if(response.pointsNotifyMsg!=null){
                        ToastUtil.showMsg(response.pointsNotifyMsg);
                    }
                    Intent mIntent = new Intent();
                    setResult(Activity.RESULT_OK,mIntent);
                    finish();
                }else {
                    // On failure, the server's message is shown if it has one. A null response
                    // shows the send-error text instead.
                    if(response!=null){
                        if(!StringUtils.isEmpty(response.retMsg)){
                            ToastUtil.showMsg(response.retMsg);
                        }
                    }else {
                        ToastUtil.showMsg(getString(R.string.lovefund_mood_send_error));
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        },PreferencesUtils.getUserInfo().custToken, loveFeed);
    }

}
