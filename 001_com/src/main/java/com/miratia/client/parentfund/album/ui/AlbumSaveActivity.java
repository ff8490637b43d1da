/*
 * Screen for creating a photo album: the user picks images in an embedded chooser fragment,
 * optionally types a caption, and taps send. Send checks that at least one image is chosen, then
 * asks the fragment to upload every image. When the upload succeeds, the activity builds an Album
 * from the returned images and the caption and submits it through AlbumNetworkManager. A
 * successful reply posts an event, opens the album timeline and closes this screen. Pressing back
 * while images or text are present first asks for confirmation, and the send button is enabled or
 * greyed out as the chooser reports images.
 */
package com.miratia.client.parentfund.album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.filial.Picture;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;
import com.miratia.client.parentfund.album.AlbumNetworkManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thlaunchercomui.api.horizontalImageChooseView.HorizontalImageChooseFragment;
import com.miratia.client.thlaunchercomui.api.horizontalImageChooseView.OnImageListChangedListener;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.MultiImageUploadListener;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

public class AlbumSaveActivity extends ParentFundBaseActivity implements View.OnClickListener, OnImageListChangedListener {
    public static final String EXTRA_IMAGE_PATHS = "extra_image_paths";
    /**
     * Used only to work out the remaining-character counter in mSendInputTextWatcher; nothing in
     * this class cuts the text at this length.
     */
    private static final int MAX_INPUT_LENGTH = 280;

    private View mRoot;
    private View mImgBack;
    private Button mSendBtn;
    private TextView mRemainCount;
    private EditText mFilialContentInput;
    private ConfirmAlertDialogHelper mQuitConfirmDialogHelper;

    private HorizontalImageChooseFragment mImageChooseFragment;

    /**
     * Built from the application context with no extras, so callers who want the chooser
     * pre-filled must add EXTRA_IMAGE_PATHS themselves.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumSaveActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_save);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The listener is built with backPress set to true, so confirming leaves through
        // superOnBackPressed rather than finish().
        mQuitConfirmDialogHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.cancel_edit),
                new mQuitConfirmDialogListener(true));
        initViews();

        final ArrayList<String> imagePaths = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATHS);
        // Only add a new chooser on first creation; after recreation the fragment manager restores
        // the old one, which is looked up by container id so a second copy is not stacked on top.
        if (savedInstanceState == null) {
            // A missing or empty extra gives an empty chooser; otherwise the chooser starts with
            // the passed paths.
            if (!ListUtils.isEmpty(imagePaths)) {
                mImageChooseFragment = HorizontalImageChooseFragment.getInstance(imagePaths);
            }else {
                mImageChooseFragment = HorizontalImageChooseFragment.getInstance();
            }
            mImageChooseFragment.setOnImageListChangedListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.choose_image_fragment_container, mImageChooseFragment,
                    HorizontalImageChooseFragment.class.getSimpleName() + ":image_choose_fragment_tag")
                    .commitAllowingStateLoss();
        }else {
            mImageChooseFragment = (HorizontalImageChooseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.choose_image_fragment_container);
        }
    }

    @Override
    protected void initViews() {
        mRoot = $(R.id.root);
        // Returns false so the touch still reaches its normal handlers after the keyboard is
        // hidden.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(AlbumSaveActivity.this,mFilialContentInput);
                return false;
            }
        });
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mSendBtn = (Button) $(R.id.btn_send);
        mSendBtn.setOnClickListener(this);
        mRemainCount = (TextView) $(R.id.text_remain);
        mFilialContentInput = (EditText) $(R.id.filial_content);
        mFilialContentInput.addTextChangedListener(mSendInputTextWatcher);
    }

    @Override
    public void onImageListChanged(boolean hasImages) {
        // The chooser calls this whenever its list changes, which keeps the send button in step
        // with the image count.
        changeStoreButtonState(hasImages);
    }

    /**
     * False gives a grey, unclickable button and true gives the highlight colour with clicks
     * enabled.
     */
    private void changeStoreButtonState(boolean state){
        if (!state){
            mSendBtn.setBackgroundResource(R.color.disable_gray);
            mSendBtn.setClickable(false);
        }else {
            mSendBtn.setBackgroundResource(R.color.parent_fund_highlight);
            mSendBtn.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the two registered listeners.
        if (v == mImgBack){
            finish();
        }else if (v == mSendBtn){
            validateAndUpload();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With no images and an empty caption, back works normally; otherwise the quit dialog
        // decides.
        if (!hasContent()){
            super.onBackPressedSupport();
        }else {
            mQuitConfirmDialogHelper.show();
        }
    }

    /**
     * Gives the dialog listener access to the parent class's onBackPressed, which skips the
     * hasContent check in onBackPressedSupport.
     */
    private void superOnBackPressed(){
        super.onBackPressed();
    }

    private void validateAndUpload() {
        if (validate()) {
            mImageChooseFragment.uploadAllImages(mMultiImageUploadListener);
        }
    }

    /**
     * Only images are required; an empty caption passes.
     */
    private boolean validate() {
        if (ListUtils.isEmpty(mImageChooseFragment.getImagePaths())) {
            ToastUtil.showMsg(getString(R.string.save_album_not_picture_alert));
            return false;
        }
        return true;
    }

    private boolean hasContent(){
        // True if at least one image is chosen or the caption is non-empty, so whitespace alone
        // counts as content here.
        return !ListUtils.isEmpty(mImageChooseFragment.getImagePaths()) || !TextUtils.isEmpty(mFilialContentInput.getText());
    }

    private void createAlbum(ArrayList<BitmapUtils.Image> images) {
        Album album = new Album();
        // The numeric app user id is turned into a string by concatenation, for example 42 becomes
        // "42".
        album.userId = "" + PreferencesUtils.getUserInfo().getAppUserId();
        // The caption is trimmed before the emoji conversion, so leading and trailing spaces are
        // not sent.
        album.content = EmojiUtil.utf2ubb(this, mFilialContentInput.getText().toString().trim());
        album.pictures = new ArrayList<Picture>();

        Picture picture = null;
        // Each uploaded image becomes one Picture, in the order the upload returned them, with its
        // imagePath stored as bigPicUrl and its size copied across.
        for (BitmapUtils.Image image : images) {
            picture = new Picture();
            picture.bigPicUrl = image.imagePath;
            picture.width = image.width;
            picture.height = image.height;
            album.pictures.add(picture);
        }
        // The reply arrives in mCreateAlbumCallback, which also dismisses the loading dialog shown
        // by the upload listener.
        AlbumNetworkManager.getSingleton().createAlbum(mCreateAlbumCallback, album);
    }

    private void gotoAlbumTimeLine(boolean needShow){
        Intent intent = AlbumTimeLineActivity.newIntent();
        // Passes true from the success path so the timeline screen receives the flag under this
        // key.
        intent.putExtra("extra_need_show_invitation", needShow);
        mMicroApplicationContext.startActivity(mApp,intent);
    }

    private RpcCallbackAdapter<FilialAlbumResp> mCreateAlbumCallback = new RpcCallbackAdapter<FilialAlbumResp>() {
        @Override
        public void onRpcSuccess(FilialAlbumResp resp, boolean needToast) {
            dismissLoadingDialog();
            // The success toast is shown only when needToast is false.
            if (!needToast) {
                ToastUtil.showMsg(getString(R.string.create_album_succeed));
            }
            // Event code 1013 is posted before moving on, so subscribers hear of the new album
            // before this screen finishes.
            EventBusUtils.post(1013);
            gotoAlbumTimeLine(true);
            finish();

        }

        @Override
        public void onRpcFail(String errorMsg) {
            // Only the loading dialog is closed; the screen stays open with its images and text so
            // the user can try again.
            dismissLoadingDialog();
        }
    };

    private OnRpcListner<FilialAlbumResp> mCreateAlbumListener = new OnRpcListner<FilialAlbumResp>() {
        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(FilialAlbumResp resp) {
            dismissLoadingDialog();
            if (resp != null) {
                if ("000000".equals(resp.retCode)) {
                    if(StringUtils.isEmpty(resp.pointsNotifyMsg)){
                        ToastUtil.showMsg(getString(R.string.create_album_succeed));
                    }
                    EventBusUtils.post(1013);
                    gotoAlbumTimeLine(true);
                    finish();
                }else {
                    if (TextUtils.isEmpty(resp.pointsNotifyMsg)) {
                        ToastUtil.showMsg(resp.retMsg);
                    }
                }
            } else {
                ToastUtil.showMsg(getString(R.string.server_error));
            }
        }

        @Override
        public void onNetErrorListner() {
            dismissLoadingDialog();
        }
    };

    private MultiImageUploadListener mMultiImageUploadListener = new MultiImageUploadListener<BitmapUtils.Image>() {


        @Override
        public void onUploadSuccess(ArrayList<BitmapUtils.Image> resultImages, boolean hadUploadTimeOut) {
            // The loading dialog is shown here, just before the album request, and the create
            // callback closes it on success or failure.
            ToastUtil.showMsg(getString(R.string.creating_album));
            showLoadingDialog();
            createAlbum(resultImages);
        }

        @Override
        public void onUploadFail(Throwable e, int code) {
            // No loading dialog has been shown at this stage, so only the message is needed and
            // the user may tap send again.
            ToastUtil.showMsg(getString(R.string.server_error));
        }
    };

    private TextWatcher mSendInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, 30 typed characters show 250 remaining; the value goes negative if the
            // field holds more than 280 characters.
            int leftNum = MAX_INPUT_LENGTH - s.length();
            mRemainCount.setText(getString(R.string.text_remain_alert, String.valueOf(leftNum)));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Chooses how to leave the screen on confirm: backPress true uses the parent's back handling,
     * false calls finish().
     */
    private class mQuitConfirmDialogListener implements OnAlertDialogClickListner{

        private boolean backPress = false;

        public mQuitConfirmDialogListener(boolean backPress) {
            this.backPress = backPress;
        }

        @Override
        public void onClickConfirm() {
            if (backPress){
                superOnBackPressed();
            }else {
                finish();
            }
        }

        @Override
        public void onClickCancle() {
        }
    }
}
