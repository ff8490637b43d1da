/*
 * Shows the signed-in user's profile screen, with a blurred background, avatar, nickname, points
 * total and a list of point rules, and lets the user replace the avatar. The user info is read
 * from preferences before the layout is set, because setting the layout leads through
 * onContentChanged into initViewData, which reads it. Pull-to-refresh runs the points and rules
 * queries again. Changing the avatar runs from the bottom dialog to the camera (after a permission
 * check) or the gallery, then to a square crop, then to an upload, and ends by saving the new URL
 * to preferences. Changes are gathered in resultBundle, which is handed back to the caller when
 * the user presses back.
 */
package com.miratia.client.parentfund.homepage.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.app.ifinance.share.resp.FilialPointsInfoResp;
import com.miratia.app.ifinance.share.resp.PointsRuleResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.homepage.adapter.RegardRuleAdapter;
import com.miratia.client.parentfund.homepage.beans.VoiceResultBean;
import com.miratia.client.parentfund.homepage.widget.ItemDivider;
import com.miratia.client.parentfund.utils.BlurUtils;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thlaunchercomui.api.userinfomationdialog.UserAvatarSwitchDialogHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.cache.CacheUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfInfoActivity extends ParentFundBaseActivity implements View.OnClickListener, THRefreshLayout.OnRefreshListener,PermissionUtils.PermissionCallbacks{

    private ImageView imgBack;
    private MiratiaTextView actionbarTitleTextView;
    private RoundImageView imgMyPortrait;
    private ImageView imgMyPortraitMark;
    private MiratiaTextView nicknameTextView;
    private ImageView editImageView;
    private MiratiaTextView mindValueTextView;
    /**
     * Loaded from preferences in initExtraData and written back with PreferencesUtils.saveUserInfo
     * after each nickname or avatar change, so the stored copy stays in step with the screen.
     */
    private UserInfo mUserInfo;
    private RegardRuleAdapter adapter;
    private MiratiaVerticalRecyclerView recyclerView;
    private THRefreshLayout swipeRefreshLayout;
    /**
     * Created only when something changes, then filled with extras for the caller; it stays null
     * while nothing has changed.
     */
    private Intent resultBundle;
    /**
     * Set when the rules request starts and cleared on finish or network error; while it is true,
     * queryRules sends no second request.
     */
    private boolean loadingRule=false;
    private ImageView lovefundBGImageView;
    private UserAvatarSwitchDialogHelper mChangeUserImageDialog;
    /**
     * The value 6 matches the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(6)
    private void takePhotoTask() {
        // If the camera permission is already held, the camera flow starts at once; otherwise the
        // permission is requested with the rationale string and the same code 6.
        if (PermissionUtils.hasPermissions(this,Manifest.permission.CAMERA)) {
            if (mChangeUserImageDialog != null) {
                mChangeUserImageDialog.toTakePhoto();
            }
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.open_camerapermission_request), 6, Manifest.permission.CAMERA);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to PermissionUtils together with a message that points the
        // user to system settings.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.request_camera_permission_go_setting), perms);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes this activity as the callbacks, so results come back through onPermissionsGranted
        // and onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    public static Intent newIntent(){
        // Uses the application context, so callers don't need a Context of their own to build the
        // intent.
        Intent intent=new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),SelfInfoActivity.class);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mUserInfo= PreferencesUtils.getUserInfo();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because setContentView leads to onContentChanged and
        // then initViewData, which reads mUserInfo.
        initExtraData();
        setContentView(R.layout.activity_self_info);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The helper is built after the layout is in place; onStart and the click and result
        // handlers all use it.
        mChangeUserImageDialog = new UserAvatarSwitchDialogHelper(this);
        mChangeUserImageDialog.setAvatarSwitchDialogListener(new UserAvatarSwitchDialogHelper.AvatarSwitchDialogListner() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem item) {
                // Item choices go to onDialogItemSelected, which maps item ids to the camera or
                // gallery flow.
                onDialogItemSelected(dialog,item);
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Points the dialog helper back at this activity on every start, before any dialog result
        // is handled.
        mChangeUserImageDialog.reSetDialogCallBack(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The views are bound here instead of in onCreate because this runs as soon as the content
        // view is set; initViewData at the end depends on these fields.
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        actionbarTitleTextView = (MiratiaTextView) $(R.id.actionbarTitleTextView);
        imgMyPortrait = (RoundImageView) $(R.id.imgMyPortrait);
        imgMyPortraitMark = (ImageView) $(R.id.imgMyPortraitMark);
        imgMyPortraitMark.setOnClickListener(this);
        nicknameTextView = (MiratiaTextView) $(R.id.nicknameTextView);
        editImageView = (ImageView) $(R.id.editImageView);
        editImageView.setOnClickListener(this);
        mindValueTextView = (MiratiaTextView) $(R.id.mindValueTextView);
        swipeRefreshLayout = (THRefreshLayout) $(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (MiratiaVerticalRecyclerView) $(R.id.recyclerView);
        lovefundBGImageView = (ImageView) $(R.id.lovefundBGImageView);
        initViewData();

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        actionbarTitleTextView.setText(R.string.parentfund_self_info_label);
        // An empty background URL falls back to the default drawable in setBGImage.
        setBGImage(mUserInfo.getFilialBG());
        imgMyPortraitMark.setImageResource(R.drawable.ic_header_portrait_mark);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        recyclerView.setRefreshOnBottom(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshLayout(swipeRefreshLayout);
        // Starts at "0"; the points query replaces it only when the server returns a non-null
        // total.
        mindValueTextView.setText("0");
        adapter=new RegardRuleAdapter(this);
        recyclerView.setAdapter(adapter);
        ItemDivider divider = new ItemDivider(this, R.drawable.recycle_divider);
        recyclerView.addItemDecoration(divider);
        setNickName();
        setUserPortrait(mUserInfo.getHeaderUrl());
        // Both queries start right away; the rules query also drives the refresh spinner through
        // showLoading.
        queryRegradValue();
        queryRules();
    }

    private void setBGImage(String bgUrl) {
        if (!TextUtils.isEmpty(bgUrl)){
            // Loads the remote background image through BlurUtils with a blur setting of 20.
            BlurUtils.getInstance().loadBlurImg(lovefundBGImageView,bgUrl,20);
        }else {
            lovefundBGImageView.setImageResource(R.drawable.parentfund_bg_default);
        }
    }

    /**
     * Rq query rules
     */
    private void queryRules() {
        if (!loadingRule){
            // Fetches every point rule and fills the adapter; the loadingRule check above skips
            // this while a request is in flight.
            ParentFundRpcService.queryAllFilialPointsRule(new OnRpcListner<PointsRuleResp>() {
                @Override
                public void onExecuteStart() {
                    showLoading(true);
                    loadingRule=true;
                }

                @Override
                public void onExecuteFinish(PointsRuleResp pointsRuleResp) {
                    showLoading(false);
                    loadingRule=false;
                    // Only a response with the success code and a non-empty list replaces the
                    // adapter data; a null or empty list leaves the current rows as they are.
                    if (pointsRuleResp!=null && "000000".equals(pointsRuleResp.retCode)){
                        List<PointsRule> list=pointsRuleResp.pointsRuleList;
                        if (list!=null && list.size()>0){
                            adapter.setDatas(list);
                            adapter.notifyDataSetChanged();
                        }
                    }else if (pointsRuleResp!=null && !StringUtils.isEmpty(pointsRuleResp.retMsg)){
                        ToastUtil.showMsg(pointsRuleResp.retMsg);
                    }else{
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    showLoading(false);
                    loadingRule=false;
                }
            });
        }
    }

    /**
     * Query regrad value
     */
    private void queryRegradValue() {
        String token=mUserInfo.getCustToken();
        // Without a customer token no request is sent; the user only sees a login prompt, and the
        // value stays at its current text.
        if (StringUtils.isEmpty(token)){
            ToastUtil.showMsg(getString(R.string.notification_login));
        }else {
            ParentFundRpcService.queryFilialPointsInfo(new OnRpcListner<FilialPointsInfoResp>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(FilialPointsInfoResp filialPointsInfoResp) {
                    if (filialPointsInfoResp!=null && "000000".equals(filialPointsInfoResp.retCode)){
                        // A null total leaves the previous value showing, for example the initial
                        // "0".
                        if (filialPointsInfoResp.totalPoints!=null){
                            mindValueTextView.setText(filialPointsInfoResp.totalPoints);
                        }
                    }else if (filialPointsInfoResp!=null && !StringUtils.isEmpty(filialPointsInfoResp.retMsg)){
                        ToastUtil.showMsg(filialPointsInfoResp.retMsg);
                    }else{
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, token);
        }
    }

    private void showLoading(boolean loading){
        // Guards against the refresh layout not yet being bound.
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }
    /**
     * Fills the nickname with the first non-empty value among nickname, customer name and masked
     * mobile number, and falls back to a placeholder string. For example, with an empty nickname
     * and a customer name of "Li", "Li" is shown.
     */
    private void setNickName() {
        if (mUserInfo != null) {
            String nickName = mUserInfo.getNickName();
            if (StringUtils.isEmpty(nickName)) {
                nickName = mUserInfo.getCustName();
            }

            if (StringUtils.isEmpty(nickName)) {
                nickName = StringUtils.getInsensitivityPhone(mUserInfo.getMobileNo());
            }

            if (StringUtils.isEmpty(nickName)) {
                nickName = getString(R.string.parentfund_nicnname_change);
            }

            nicknameTextView.setText(nickName);
        }
    }

    private void setUserPortrait(String headerUrl) {
        if (!TextUtils.isEmpty(headerUrl)) {
            // Uses the shared image loader's avatar options; an empty URL shows the default avatar
            // drawable instead.
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(headerUrl, imgMyPortrait, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        } else {
            imgMyPortrait.setImageResource(R.drawable.user_default_avatar);
        }
    }
    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == imgMyPortraitMark) {
            // Opens the bottom dialog whose item choices arrive in onDialogItemSelected.
            mChangeUserImageDialog.showDialog(this);
        }else if (v== editImageView){
            // Passes fixed arguments along with the white colour to the login bundle entry point.
            UserLoginSkipInterface.toUserLoginBundle("18706013", 4, ContextCompat.getColor(this, R.color.white));
        }
    }
    @Override
    public void onBackPressedSupport() {
        // Back always reports RESULT_OK to the caller, with the collected change flags if any.
        setResult(RESULT_OK, resultBundle != null ? resultBundle : new Intent());
        super.onBackPressedSupport();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled camera, gallery or crop step
        // changes nothing.
        if (resultCode== RESULT_OK){
            // Code 5 reads the dialog helper's temp file and sends it to the crop screen at 400
            // pixels.
            if (requestCode== 5){
                if (mChangeUserImageDialog != null) {
                    File temp = mChangeUserImageDialog.getTempFile();
                    if (temp != null) {
                        startPhotoZoom(Uri.fromFile(temp), 400);
                    }
                }
            } else if (requestCode== 6) {
                if (data != null) {
                    startPhotoZoom(data.getData(), 400);	//进入系统裁剪图片的界面
                }
            } else if (requestCode== 7) {
                if (CacheUtils.getInstance().getPhotoUri() != null) {
                    File file = new File(CacheUtils.getInstance().getPhotoUri().getPath());
                    if (file.exists() && file.length() > 0) {
                        setPicToView(file);
                    } else {
                        ToastUtil.showMsg(getString(R.string.update_portrait_error_file_not_found));
                    }
                }
            }else if (requestCode==12){
                String nickName=data.getStringExtra("nickName");
                mUserInfo.setNickName(nickName);
                PreferencesUtils.saveUserInfo(mUserInfo);
                setNickName();
                if (resultBundle==null){
                    resultBundle=new Intent();
                }
                resultBundle.putExtra("extra_portrait_url", nickName);
            }
        }
    }
    /**
     * Uploads the cropped file as the "headerFile" part to the avatar upload URL, sending the
     * cookie and the customer token, and handles the JSON reply on completion.
     */
    private void setPicToView(File file) {
        UploadFileTask.PostDataStruct dataStruct = new UploadFileTask.PostDataStruct();
        dataStruct.fileKey = "headerFile";
        dataStruct.filePath = file.getAbsolutePath();
        dataStruct.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
        dataStruct.url = SLBUrl.getUploadAvartarUrl();
        dataStruct.needCookie = true;
        dataStruct.token = mUserInfo.custToken;
        UploadFileTask.getInstance().execute(dataStruct, new UploadFileTask().new UploadFileSubscriber() {
            @Override
            protected void onUploadCompleted(ResponseDao<String> responseDao) {
                dismissLoadingDialog();
                // Only HTTP state 200 is parsed; any other state, an upload error or malformed
                // JSON all end in the same upload-failed toast.
                if (responseDao.getState() == 200) {
                    try {
                        JSONObject object = new JSONObject(responseDao.getT());
                        VoiceResultBean resultBean = new VoiceResultBean();
                        // Each key is read only if it is present, so a missing key leaves the
                        // bean's default value; for example, without "success" the upload counts
                        // as failed.
                        if (object.has("success")) {
                            resultBean.setSuccess(object.getBoolean("success"));
                        }
                        if (object.has("payload")) {
                            JSONObject jsonObject = object.getJSONObject("payload");
                            if (jsonObject.has("headerUrl")) {
                                resultBean.setPayload(jsonObject.getString("headerUrl"));
                            }
                        }
                        if (object.has("retCode")) {
                            resultBean.setRetCode(object.getInt("retCode"));
                        }
                        if (object.has("retMsg")) {
                            resultBean.setRetMsg(object.getString("retMsg"));
                        }
                        // The upload counts as successful only if "success" is true and
                        // payload.headerUrl is non-empty.
                        if (resultBean.isSuccess() && !TextUtils.isEmpty(resultBean.getPayload())) {
                            ImageLoaderProvider.getInstance().getImageLoader().displayImage(resultBean.getPayload(), imgMyPortrait, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
                            ToastUtil.showMsg(getString(R.string.success_upload_file));
                            // This check has to run before setHeaderUrl below, because that call
                            // overwrites the URL; an account with no stored avatar URL gets the
                            // points request once, on its first upload.
                            if (StringUtils.isEmpty(mUserInfo.getHeaderUrl())){
                                // 首次上传头像，可获得积分
                                updateUserPointAfterUploadHeader();
                            }
                            mUserInfo.setHeaderUrl(resultBean.getPayload());
                            PreferencesUtils.saveUserInfo(mUserInfo);
                            setUserPortrait(resultBean.getPayload());
                            if (resultBundle == null) {
                                resultBundle = new Intent();
                            }
                            // Tells the caller that the avatar changed.
                            resultBundle.putExtra("extra_boolean_portrait", true);
                        }else {
                            // Shows the server's retMsg when present, and otherwise the generic
                            // upload error.
                            ToastUtil.showMsg(resultBean.getRetMsg() != null ? resultBean.getRetMsg() : getString(R.string.error_update_file));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showMsg(getString(R.string.error_update_file));
                    }

                } else {
                    ToastUtil.showMsg(getString(R.string.error_update_file));
                }
            }

            @Override
            protected void onUploadError() {
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(R.string.error_update_file));
            }
        });
    }

    /*************************
     * 裁剪图片方法实现
     **************************/
    private void startPhotoZoom(Uri uri, int outputSize) {

        // A null URI, for example from a gallery result without data, means no crop is started.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        // With return-data false, the crop screen writes its output to the cached photo URI set
        // below instead of returning a bitmap, which is where the code 7 result reads it.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", CacheUtils.getInstance().getPhotoUri());
        setActivityType(2);
        // The crop result comes back to onActivityResult as code 7, which leads to the upload.
        startActivityForResult(intent, 7);
    }

    /**
     * After upload portrait. success. change user point.
     */
    private void updateUserPointAfterUploadHeader() {
        // Sends the request and ignores the reply, since every callback is empty and the user sees
        // nothing whether it succeeds or fails.
        LotteryRpcService.updateUserPointAfterUploadAvatar(mUserInfo.getCustToken(), new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object o) {

            }

            @Override
            public void onNetErrorListner() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh runs both queries; the rules query is still skipped if one is already loading.
        rqQueryRules();
        queryRegradValue();
    }

    /**
     * Rq query rules
     */
    private void rqQueryRules() {
        // Delegates to queryRules, so it has the same loadingRule check.
        queryRules();
    }
    public void onDialogItemSelected(ThBaseDialogFragment dialog, THOperationBottomDialog.OperationItem item) {
        if (item != null) {
            // Item id 1 runs the camera flow through the permission check, and id 2 opens the
            // gallery picker; any other id or a null item does nothing.
            switch (item.getItemId()) {
                case 1:
                    takePhotoTask();
                    break;
                case 2:
                    if (mChangeUserImageDialog != null) {
                        mChangeUserImageDialog.toPickPhoto();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
