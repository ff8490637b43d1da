/*
 * Lets the user supply the front and back images of an ID card. Each side is picked through a
 * camera-or-gallery dialog from UserAvatarSwitchDialogHelper, and the chosen file goes to
 * IdCardUploadPresenter, which reports back through the IdCardUploadView methods here: loading,
 * updateFrontImg/updateBackImg and the error methods. Per-side success flags drive both how each
 * slot looks and which IdCardUploadCallBack events reach the host. setOcrState can lay a status
 * (already uploaded, overdue, not approved) over any slot that has no successful upload yet. File
 * paths, state, source and the presenter's OcrVo are saved in onSaveInstanceState and restored by
 * reCreateFragmentState, which must run after the views are bound.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.client.thlaunchercomui.api.R2;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.progressview.progresshud.SpinView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.idcardupload.contract.IdCardUploadContract;
import com.miratia.client.thlaunchercomui.api.idcardupload.presenter.IdCardUploadPresenter;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thlaunchercomui.api.userinfomationdialog.UserAvatarSwitchDialogHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 上传身份证组件
 * 可以给Activity和Fragment使用
 */

public class IdCardUploadFragment extends ThBaseFragment implements
        THOperationBottomDialog.OperationItemListener,
        IdCardUploadContract.IdCardUploadView,
        PermissionUtils.PermissionCallbacks,
        UserAvatarSwitchDialogHelper.AvatarSwitchDialogListner {

    /**
     * Bundle key for source; newInstance writes the same literal "source", so the two must stay
     * equal.
     */
    private static final String EXTRA_KEY_SUORCE_TYPE = "source";
    public static final int SOURCE_AUTH = 1;
    public static final int SOURCE_PERSONAL_TAX = 2;
    /**
     * Selects which analytics events the click handlers log; values other than SOURCE_AUTH and
     * SOURCE_PERSONAL_TAX log none, and missing arguments give 0.
     */
    private int source;
    @BindView(R2.id.frontLayout)
    RelativeLayout frontLayout;
    @BindView(R2.id.frontLoading)
    SpinView frontLoading;
    @BindView(R2.id.frontImg)
    ImageView frontImg;
    @BindView(R2.id.frontCameraImg)
    ImageView frontCameraImg;
    @BindView(R2.id.frontStatusText)
    MiratiaTextView frontStatusText;
    @BindView(R2.id.frontBottomText)
    MiratiaTextView frontBottomText;
    @BindView(R2.id.frontBottomImg)
    ImageView frontBottomImg;
    @BindView(R2.id.backLayout)
    RelativeLayout backLayout;
    @BindView(R2.id.backLoading)
    SpinView backLoading;
    @BindView(R2.id.backImg)
    ImageView backImg;
    @BindView(R2.id.backCameraImg)
    ImageView backCameraImg;
    @BindView(R2.id.backStatusText)
    MiratiaTextView backStatusText;
    @BindView(R2.id.backBottomText)
    MiratiaTextView backBottomText;
    @BindView(R2.id.backBottomImg)
    ImageView backBottomImg;
    @BindString(R2.string.uploading)
    String uploadString;
    @BindString(R2.string.front_defautl_text)
    String frontDefaultString;
    @BindString(R2.string.back_defautl_text)
    String backDefaultString;
    @BindString(R2.string.has_upload)
    String hasUploadString;
    @BindString(R2.string.id_overdue)
    String idOverDueString;
    @BindString(R2.string.id_un_approve)
    String idUnApproveString;

    @BindString(R2.string.upload_back_error)
    String uploadIdBackError;
    @BindString(R2.string.upload_id_error)
    String uploadIdError;
    @BindString(R2.string.upload_front_error)
    String uploadFrontError;
    @BindString(R2.string.upload_id_date_invalid)
    String uploadIdDateInvalid;

    /**
     * Files last shown as uploaded for each side; set by updateFrontImg/updateBackImg or rebuilt
     * from saved paths, and the success-state methods need them non-null.
     */
    private File frontFile;
    private File backFile;
    /**
     * Per-side target files handed to the dialog helper through setAvatarData; onActivityResult
     * uploads them for request codes 5 and 7.
     */
    private File frontTempFile;
    private File backTempFile;
    /**
     * Paths read back from saved state; they only seed the File fields and are not updated
     * afterwards.
     */
    private String frontTempFilePath;
    private String backTempFilePath;
    private String frontFilePath;
    private String backFilePath;
    private IdCardUploadCallBack callBack;
    private IdCardUploadPresenter idCardUploadPresenter;

    /**
     * Built once per fragment instance, in reCreateFragmentState or lazily by the click handlers,
     * and kept across view re-creation.
     */
    private UserAvatarSwitchDialogHelper mChangeUserImageDialog;
    private final int FRONT_FLAG = 0;
    private final int BACK_FLAG = 1;
    /**
     * Records the side last tapped; each click handler sets it before opening the dialog.
     */
    private int uplaodFlag = FRONT_FLAG;

    /**
     * True once a side's image has been shown as uploaded, including images restored from saved
     * paths; the success-state methods set them, the reset methods clear them, and the status
     * overlays skip any side where the flag is true.
     */
    private boolean frontUploadSuccess;
    private boolean backUploadSuccess;

    public IdCardUploadFragment() {
    }

    public static IdCardUploadFragment newInstance(int source) {
        IdCardUploadFragment idCardUploadFragment = new IdCardUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        idCardUploadFragment.setArguments(bundle);
        return idCardUploadFragment;
    }

    /**
     * 上传身份证数据状态
     * 包括有上传-超时-不通过
     * 0为默认不改变状态
     */
    public static final int HAS_UPLOAD_STATE = 1;
    public static final int OVERDUE_STATE = 2;
    public static final int UN_APPROVE_STATE = 3;

    private static final String STATE_TYPE = "state";
    private static final String ID_INFO = "id_info";
    /**
     * Last value passed to setOcrState or restored from saved state; 0 or any value outside 1 to 3
     * means no overlay applies.
     */
    private int state;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.miratia.client.thlaunchercomui.api.R.layout.fragment_id_card_upload, null);
        initViews();
        // reCreateFragmentState also creates the presenter if it is absent, so a presenter exists
        // before a restored OcrVo is set on it.
        if (idCardUploadPresenter == null) {
            idCardUploadPresenter = new IdCardUploadPresenter(this);
        }
        ButterKnife.bind(this, view);

        // Read from the arguments first so that a saved-state value, applied next, takes
        // precedence.
        if (getArguments() != null) {
            source = getArguments().getInt(EXTRA_KEY_SUORCE_TYPE, 0);
        }
        // Must follow ButterKnife.bind: restoring a saved file calls the success-state methods,
        // which write to the bound views.
        reCreateFragmentState(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = this.getActivity();
        // The dialog helper is re-pointed at the current host on every start, and only when the
        // host is a MiratiaBaseActivity.
        if (activity instanceof MiratiaBaseActivity) {
            mChangeUserImageDialog.reSetDialogCallBack((MiratiaBaseActivity) activity);
        }
    }

    /**
     * 保存界面状态信息
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_KEY_SUORCE_TYPE, source);
        outState.putInt(STATE_TYPE, state);
        if (idCardUploadPresenter != null && idCardUploadPresenter.getIdCardInfo() != null) {
            outState.putSerializable(ID_INFO, idCardUploadPresenter.getIdCardInfo());
        }

        // Only non-null files are written; on restore a missing key gives a null path, so that
        // side keeps its not-uploaded look.
        if (frontFile != null) {
            outState.putString(FRONT_PATH, frontFile.getAbsolutePath());
        }

        if (backFile != null) {
            outState.putString(BACK_PATH, backFile.getAbsolutePath());
        }

        // Temp paths are kept so that a result for request code 5 or 7 arriving after re-creation
        // still uploads the same file that was handed to the helper.
        if (frontTempFile != null) {
            outState.putString(FRONT_TEMP_PATH, frontTempFile.getAbsolutePath());
        }

        if (backTempFile != null) {
            outState.putString(BACK_TEMP_PATH, backTempFile.getAbsolutePath());
        }
    }

    private static final String FRONT_PATH = "front_path";
    private static final String BACK_PATH = "back_path";
    private static final String FRONT_TEMP_PATH = "front_temp_path";
    private static final String BACK_TEMP_PATH = "back_temp_path";

    private void reCreateFragmentState(Bundle savedInstanceState) {
        if (idCardUploadPresenter == null) {
            idCardUploadPresenter = new IdCardUploadPresenter(this);
        }
        if (savedInstanceState != null) {
            // Saved values replace the ones read from the arguments; an absent int key gives 0.
            state = savedInstanceState.getInt(STATE_TYPE);
            source = savedInstanceState.getInt(EXTRA_KEY_SUORCE_TYPE);
            frontTempFilePath = savedInstanceState.getString(FRONT_TEMP_PATH);
            backTempFilePath = savedInstanceState.getString(BACK_TEMP_PATH);
            frontFilePath = savedInstanceState.getString(FRONT_PATH);
            backFilePath = savedInstanceState.getString(BACK_PATH);
            // getSerializable gives null when no OcrVo was saved, and that null is passed to the
            // presenter as is.
            idCardUploadPresenter.setIdCardInfo((OcrVo) savedInstanceState.getSerializable(ID_INFO));
        }
        // Runs only while no dialog helper exists, so the temp files and the helper are set up
        // once per fragment instance, not on each view re-creation.
        if (mChangeUserImageDialog == null) {
            initTempFiles();
            initChangeAvatarDialog();
        }

        // A saved path wins; without one, a frontFile still held by this instance (view re-created
        // without saved state) is redrawn as uploaded.
        if (!StringUtils.isEmpty(frontFilePath)) {
            frontFile = new File(frontFilePath);
            showUploadFrontSuccessState();
        } else {
            if (frontFile != null) {
                showUploadFrontSuccessState();
            }
        }
        if (!StringUtils.isEmpty(backFilePath)) {
            backFile = new File(backFilePath);
            showUploadBackSuccessState();
        } else {
            if (backFile != null) {
                showUploadBackSuccessState();
            }
        }
    }

    private void initChangeAvatarDialog() {
        FragmentActivity activity = this.getActivity();
        // Falls back to _mActivity when getActivity() returns null; with neither available, the
        // helper stays null.
        if (activity == null) {
            activity = this._mActivity;
        }

        if (activity != null) {
            // A host that is not a MiratiaBaseActivity gets null passed to the helper.
            MiratiaBaseActivity me = activity instanceof MiratiaBaseActivity ? (MiratiaBaseActivity) activity : null;

            mChangeUserImageDialog = new UserAvatarSwitchDialogHelper(me);
            mChangeUserImageDialog.setAvatarSwitchDialogListener(this);
        }
    }

    private void showChangeAvatarDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            activity = this._mActivity;
        }

        // With no activity from either source the dialog is not shown.
        if (activity != null) {
            MiratiaBaseActivity me = activity instanceof MiratiaBaseActivity ? (MiratiaBaseActivity) activity : null;

            mChangeUserImageDialog.showDialog(me);
        }
    }

    private void initTempFiles() {
        try {
            // A new temp file is created only when neither a File nor a saved path exists;
            // otherwise the saved path is reused so it matches what the helper was given before
            // re-creation.
            if (frontTempFile == null && StringUtils.isEmpty(frontTempFilePath)) {
                frontTempFile = FileUtils.createTmpFile(_mActivity, "frontImg");
            } else  if (frontTempFile == null && !StringUtils.isEmpty(frontTempFilePath)){
                frontTempFile = new File(frontTempFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (backTempFile == null &&  StringUtils.isEmpty(backTempFilePath)) {
                backTempFile = FileUtils.createTmpFile(_mActivity, "backImg");
            } else  if (backTempFile == null && !StringUtils.isEmpty(backTempFilePath)){
                backTempFile = new File(backTempFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored. Codes 5 and 7 upload the temp file given to
        // the helper; codes 6 and 8 turn the returned Uri into a File, and a null Intent uploads
        // nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 5) {
                uploadFrontImg(frontTempFile);
            } else if (requestCode == 6) {
                if (data != null) {
                    uploadFrontImg(FileUtils.getFileByUri(data.getData(), getContext()));
                }
            } else if (requestCode == 7) {
                uploadBackImg(backTempFile);
            } else if (requestCode == 8) {
                if (data != null) {
                    uploadBackImg(FileUtils.getFileByUri(data.getData(), getContext()));
                }
            }
        }
    }


    @AfterPermissionGranted(6)
    private void takePhotoTask() {
        // The 6 here is a permission request code, separate from the activity result code 6
        // handled in onActivityResult; it matches the @AfterPermissionGranted value on this
        // method.
        if (PermissionUtils.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            if (mChangeUserImageDialog != null) {
                mChangeUserImageDialog.toTakePhoto();
            }
        } else {
            PermissionUtils.requestPermissions(
                    this, this, false, getString(com.miratia.client.thlaunchercomui.api.R.string.open_camerapermission_request),
                    6, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes this fragment to PermissionUtils as the PermissionCallbacks receiver for the
        // result.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * While the front upload runs, only the spinner and the uploading label are visible on that
     * slot.
     */
    @Override
    public void showFrontLoading() {
        frontImg.setVisibility(View.GONE);
        frontLoading.setVisibility(View.VISIBLE);
        frontCameraImg.setVisibility(View.GONE);
        frontStatusText.setVisibility(View.GONE);
        frontBottomText.setText(uploadString);
    }

    @Override
    public void dismissFrontLoading() {
        // Restores only the camera icon; the image stays hidden until updateFrontImg or
        // showUplaodFrontError makes it visible again.
        frontLoading.setVisibility(View.GONE);
        frontCameraImg.setVisibility(View.VISIBLE);
    }

    /**
     * Back-side counterpart of showFrontLoading and dismissFrontLoading, with the same view
     * changes.
     */
    @Override
    public void showBackLoading() {
        backImg.setVisibility(View.GONE);
        backLoading.setVisibility(View.VISIBLE);
        backCameraImg.setVisibility(View.GONE);
        backStatusText.setVisibility(View.GONE);
        backBottomText.setText(uploadString);
    }

    @Override
    public void dismissBackLoading() {
        backLoading.setVisibility(View.GONE);
        backCameraImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFrontImg(File file) {
        boolean againUpload = false;
        frontFile = file;
        // The flag is read before showUploadFrontSuccessState sets it, which is how a replacement
        // is told apart from a first upload. First success with the back already done: againUpload
        // stays false, the flag becomes true, then onFrontUploadSuccess and onUploadSuccess fire.
        // A later front upload fires only onReUploadFrontSuccess.
        if (frontUploadSuccess && callBack != null) {
            againUpload = true;
            callBack.onReUploadFrontSuccess();
        }
        showUploadFrontSuccessState();
        if (!againUpload && frontUploadSuccess && callBack != null) {
            callBack.onFrontUploadSuccess();
        }
        if (!againUpload && frontUploadSuccess && backUploadSuccess && callBack != null) {
            callBack.onUploadSuccess();
        }
    }

    @Override
    public void updateBackImg(File file) {
        boolean againUpload = false;
        backFile = file;
        // Same first-versus-repeat test as updateFrontImg, but a first back success has no
        // side-specific callback; onUploadSuccess fires only if the front is already done.
        if (backUploadSuccess && callBack != null) {
            againUpload = true;
            callBack.onReUploadBackSuccess();
        }
        showUploadBackSuccessState();
        if (!againUpload && frontUploadSuccess && backUploadSuccess && callBack != null) {
            callBack.onUploadSuccess();
        }

    }

    @Override
    public void showUplaodFrontError(String message) {
        // A null or empty message falls back to the generic uploadIdError text; uploadFrontImg
        // passes null when no file could be obtained.
        if (callBack != null) {
            if (!StringUtils.isEmpty(message)) {
                callBack.onUploadError(message);
            } else {
                callBack.onUploadError(uploadIdError);
            }
        }
        // Makes the image visible again after showFrontLoading hid it. If an earlier upload
        // succeeded, the slot returns to its uploaded look with the earlier image still loaded;
        // otherwise resetFrontState(false) shows the status overlay or the default placeholder.
        frontImg.setVisibility(View.VISIBLE);
        if (frontUploadSuccess) {
            frontCameraImg.setVisibility(View.GONE);
            frontBottomText.setText(hasUploadString);
            frontBottomImg.setVisibility(View.VISIBLE);
        } else {
            resetFrontState(false);
        }
    }

    @Override
    public void showUplaodBackError(String message) {
        if (callBack != null) {
            if (!StringUtils.isEmpty(message)) {
                callBack.onUploadError(message);
            } else {
                callBack.onUploadError(uploadIdError);
            }
        }
        backImg.setVisibility(View.VISIBLE);
        if (backUploadSuccess) {
            backCameraImg.setVisibility(View.GONE);
            backBottomText.setText(hasUploadString);
            backBottomImg.setVisibility(View.VISIBLE);
        } else {
            // Unlike the front, resetBackState takes no flag; it clears backUploadSuccess only
            // when no status overlay applies.
            resetBackState();
        }
    }

    @OnClick({R2.id.frontImg, R2.id.frontCameraImg, R2.id.frontStatusText, R2.id.frontBottomImg})
    public void onFrontCameraViewClick(View view) {
        // Analytics events depend on source, and any other source logs nothing. The helper is
        // built here if it does not yet exist, then given the front temp file before the dialog
        // opens.
        if (SOURCE_AUTH == source) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_idcard_face");
        } else if (SOURCE_PERSONAL_TAX == source) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_personal_idcard_face");
        }
        uplaodFlag = FRONT_FLAG;
        if (mChangeUserImageDialog == null) {
            initChangeAvatarDialog();
        }
        mChangeUserImageDialog.setAvatarData(frontTempFile, false);
        showChangeAvatarDialog();
    }

    @OnClick({R2.id.backImg, R2.id.backStatusText, R2.id.backCameraImg, R2.id.backBottomImg})
    public void onBackCameraViewClicked(View view) {
        // Mirrors the front handler, using the back temp file and true as the second setAvatarData
        // argument.
        if (SOURCE_AUTH == source) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_idcard_emblem");
        } else if (SOURCE_PERSONAL_TAX == source) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_personal_idcard_emblem");
        }
        uplaodFlag = BACK_FLAG;
        if (mChangeUserImageDialog == null) {
            initChangeAvatarDialog();
        }
        mChangeUserImageDialog.setAvatarData(backTempFile, true);
        showChangeAvatarDialog();
    }

    /**
     * onUploadStart fires even when file is null; a null file is then reported as an upload error,
     * and the presenter only ever gets a non-null file.
     */
    private void uploadFrontImg(File file) {
        if (callBack != null) {
            callBack.onUploadStart();
        }
        if (file != null) {
            idCardUploadPresenter.uploadFrontImg(file);
        } else {
            showUplaodFrontError(null);
        }

    }

    /**
     * Same order as uploadFrontImg: onUploadStart first, then either the presenter upload or an
     * error for a null file.
     */
    private void uploadBackImg(File file) {
        if (callBack != null) {
            callBack.onUploadStart();
        }
        if (file != null) {
            idCardUploadPresenter.uploadBackImg(file);
        } else {
            showUplaodBackError(null);
        }
    }


    private void showUploadFrontSuccessState() {
        // Set first, so the status overlays leave this slot alone from now on.
        frontUploadSuccess = true;
        frontCameraImg.setVisibility(View.GONE);
        frontBottomText.setText(hasUploadString);
        frontBottomImg.setVisibility(View.VISIBLE);
        frontStatusText.setVisibility(View.GONE);
        // API levels above KITKAT load through Glide; KITKAT and below use ImageLoader with a file
        // URI. The older branch dereferences frontFile, so callers must set it first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            GlideProvider.getInstance().loadImage(this, frontImg, frontFile);
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage("file:///" + frontFile.getAbsolutePath(), frontImg);
        }
        frontImg.setVisibility(View.VISIBLE);
    }

    /**
     * Back-side counterpart of showUploadFrontSuccessState, with the same non-null requirement on
     * backFile.
     */
    private void showUploadBackSuccessState() {
        backUploadSuccess = true;
        backCameraImg.setVisibility(View.GONE);
        backBottomText.setText(hasUploadString);
        backBottomImg.setVisibility(View.VISIBLE);
        backStatusText.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            GlideProvider.getInstance().loadImage(this, backImg, backFile);
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage("file:///" + backFile.getAbsolutePath(), backImg);
        }
        backImg.setVisibility(View.VISIBLE);
    }

    //已上传身份证信息显示
    private void showHasUploadState() {
        // Each status overlay touches only sides without a successful upload, replacing the image
        // with that side's placeholder drawable and the camera icon with the status text.
        if (!frontUploadSuccess) {
            frontCameraImg.setVisibility(View.GONE);
            frontStatusText.setVisibility(View.VISIBLE);
            frontStatusText.setText(hasUploadString);
            frontBottomText.setText(frontDefaultString);
            frontBottomImg.setVisibility(View.GONE);
            frontImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_portrait);
        }
        if (!backUploadSuccess) {
            backCameraImg.setVisibility(View.GONE);
            backStatusText.setVisibility(View.VISIBLE);
            backStatusText.setText(hasUploadString);
            backBottomText.setText(backDefaultString);
            backBottomImg.setVisibility(View.GONE);
            backImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_national_emblem);
        }

    }

    //身份证过期显示
    private void showOverDueState() {
        // Same layout as showHasUploadState, showing the overdue text instead.
        if (!frontUploadSuccess) {
            frontCameraImg.setVisibility(View.GONE);
            frontStatusText.setVisibility(View.VISIBLE);
            frontStatusText.setText(idOverDueString);
            frontBottomText.setText(frontDefaultString);
            frontBottomImg.setVisibility(View.GONE);
            frontImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_portrait);
        }
        if (!backUploadSuccess) {
            backCameraImg.setVisibility(View.GONE);
            backStatusText.setVisibility(View.VISIBLE);
            backStatusText.setText(idOverDueString);
            backBottomText.setText(backDefaultString);
            backBottomImg.setVisibility(View.GONE);
            backImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_national_emblem);
        }
    }

    //身份证审核不通过显示
    private void showUnApproveState() {
        if (!frontUploadSuccess) {
            frontCameraImg.setVisibility(View.GONE);
            frontStatusText.setVisibility(View.VISIBLE);
            frontStatusText.setText(idUnApproveString);
            frontBottomText.setText(frontDefaultString);
            frontBottomImg.setVisibility(View.GONE);
            frontImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_portrait);
        }
        if (!backUploadSuccess) {
            backCameraImg.setVisibility(View.GONE);
            backStatusText.setVisibility(View.VISIBLE);
            backStatusText.setText(idUnApproveString);
            backBottomText.setText(backDefaultString);
            backBottomImg.setVisibility(View.GONE);
            backImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_national_emblem);
        }
    }

    @Override
    public void onDismiss() {
        // Only SOURCE_AUTH logs a cancel event; there is no personal-tax counterpart.
        if (SOURCE_AUTH == source) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_idcard_cancel");
        }
    }

    @Override
    public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem item) {
        if (item != null) {
            // Ids other than 1 and 2 are ignored. Item 1 goes through the CAMERA permission check
            // in takePhotoTask; item 2 calls the helper directly without any check.
            switch (item.getItemId()) {
                case 1: // 相机拍摄
                    takePhotoTask();
                    if (SOURCE_AUTH == source) {
                        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_idcard_camera");
                    }
                    break;
                case 2: // 从相册选择
                    if (mChangeUserImageDialog != null) {
                        mChangeUserImageDialog.toPickPhoto();
                    }
                    if (SOURCE_AUTH == source) {
                        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_auth_idcard_photo");
                    }
                    break;
            }
        }
    }


    public void resetFrontState(boolean isDataReset) {
        // With isDataReset true the flag is cleared first, so an overlay can then draw on this
        // slot. Example: state 3, front uploaded, resetFrontState(true) clears the flag, then
        // setOcrState(3) returns true and shows the not-approved text. With state 0 the slot
        // returns to its default look and the flag is cleared either way.
        if (isDataReset) {
            frontUploadSuccess = false;
        }
        // setOcrState redraws the overlay on the back slot as well, not only the front.
        if (!setOcrState(state)) {
            frontUploadSuccess = false;
            frontCameraImg.setVisibility(View.VISIBLE);
            frontBottomText.setText(frontDefaultString);
            frontBottomImg.setVisibility(View.GONE);
            frontStatusText.setVisibility(View.GONE);
            frontImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_portrait);
        }

    }

    public void resetBackState() {
        // The flag is cleared only when state is outside 1 to 3; with an overlay state and an
        // uploaded back side, the back slot does not change.
        if (!setOcrState(state)) {
            backUploadSuccess = false;
            backCameraImg.setVisibility(View.VISIBLE);
            backBottomText.setText(backDefaultString);
            backBottomImg.setVisibility(View.GONE);
            backStatusText.setVisibility(View.GONE);
            backImg.setImageResource(com.miratia.client.thlaunchercomui.api.R.drawable.authe_img_national_emblem);
        }

    }

    public boolean isUploadSuccess() {
        // HAS_UPLOAD_STATE with neither side uploaded counts as complete and skips the checks;
        // otherwise both sides are required and the front is reported first. Examples: state 1
        // with no uploads gives true; state 1 with only the front gives the back error and false;
        // state 0 with no uploads gives the front error and false.
        if (1 != state || frontUploadSuccess || backUploadSuccess) {
            if (!frontUploadSuccess) {
                if (callBack != null) {
                    callBack.onUploadError(uploadFrontError);
                }
                return false;
            } else if (!backUploadSuccess) {
                if (callBack != null) {
                    callBack.onUploadError(uploadIdBackError);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isUploadSuccess, ignores state and sends no error callback.
     */
    public boolean isRealUploadImg() {
        return frontUploadSuccess && backUploadSuccess;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean setOcrState(int ocrState) {
        boolean isSetSuccess = true;
        // state is stored even for values outside 1 to 3, which then count as no overlay; the
        // return value tells the reset methods whether an overlay was drawn.
        state = ocrState;
        if (HAS_UPLOAD_STATE == ocrState) {
            showHasUploadState();
        } else if (OVERDUE_STATE == ocrState) {
            showOverDueState();
        } else if (UN_APPROVE_STATE == ocrState) {
            showUnApproveState();
        } else {
            isSetSuccess = false;
        }
        return isSetSuccess;
    }

    public void setIdCardUploadCallBack(IdCardUploadCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Host events: onUploadStart before each attempt, then onUploadError, onFrontUploadSuccess and
     * onUploadSuccess on first successes, or onReUploadFrontSuccess/onReUploadBackSuccess on
     * replacements; isUploadSuccess also reports through onUploadError.
     */
    public static interface IdCardUploadCallBack {
        public void onUploadError(String errorMsg);

        public void onReUploadFrontSuccess();

        public void onReUploadBackSuccess();

        public void onUploadStart();

        public void onFrontUploadSuccess();

        public void onUploadSuccess();
    }

    /**
     * Returns the presenter's OcrVo, which reCreateFragmentState restores from saved state.
     */
    public OcrVo getIdCardInfo() {
        return idCardUploadPresenter.getIdCardInfo();
    }
}
