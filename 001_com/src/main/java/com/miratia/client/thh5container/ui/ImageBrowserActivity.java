/*
 * Full-screen viewer for one image URL passed through getIntent. onCreate reads the URL, inflates
 * and binds the views, then sizes the image view to the screen and starts an asynchronous load.
 * When the load completes, the bitmap is kept, the view's height may grow to fit the image's
 * aspect ratio, and the download button appears. Both the download button and the long-press
 * dialog call saveImage, which asks for storage permission when it is missing. Tapping the image
 * or the surrounding layout closes the viewer.
 */
package com.miratia.client.thh5container.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thh5container.app.R2;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class ImageBrowserActivity extends MiratiaBaseActivity {

    public static final int REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 1;
    /**
     * The fragment tag lets showImageSaveDialog find a dialog already held by the fragment
     * manager.
     */
    public static final String TAG_IMAGE_SAVE = "tag_image_save";
    public static final String CURRENT_IMAGE_URL = "current_image_url";
    /*对话框*/
    private THOperationBottomDialog imageSaveDialog;

    private static final int IMAGE_SAVE_DIALOG_OPTION = 1;
    String imageUrl;
    /**
     * The bitmap stays null until loading completes, and saveImage reports failure while it is
     * null.
     */
    Bitmap bitmap;
    @BindView(R2.id.imageView)
    MiratiaImageView imageView;
    @BindView(R2.id.downButton)
    ImageView downButton;
    /**
     * These are the current size limits; setImageViewMaxSize writes them and setImage reads them.
     */
    int imageViewMaxWidth;
    int imageViewMaxHeight;

    /**
     * The only extra is the URL, stored under CURRENT_IMAGE_URL.
     */
    public static Intent getIntent(Context context, String currentImageUrl) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtra(CURRENT_IMAGE_URL, currentImageUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read first so that initViewData has the URL.
        initExtraData();
        setContentView(com.miratia.client.thh5container.app.R.layout.activity_image_browser);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        // Binding must come before initViews, which uses imageView.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra(CURRENT_IMAGE_URL);
        }
    }

    @Override
    protected void initViews() {
        ScreenUtil screenUtil = ScreenUtil.getInstance();
        // The starting limits are the full screen width and height.
        setImageViewMaxSize(screenUtil.getScreenWidth(this),screenUtil.getScreenHeight(this));
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showImageSaveDialog();
                // Returning true consumes the long press, so the tap handler does not also close
                // the viewer.
                return true;
            }
        });
    }

    private void setImageViewMaxSize(int width,int height){
        // The layout params are cast to LinearLayout.LayoutParams, which requires the image view's
        // parent to be a LinearLayout; only the width is forced here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        imageView.setLayoutParams(params);
        imageView.setMaxHeight(height);
        imageView.setMaxWidth(width);
        imageViewMaxWidth = width;
        imageViewMaxHeight = height;
    }

    @Override
    protected void initViewData() {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(imageUrl, imageView, new ImageLoaderProvider.ImageLoadingAdapter() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                setImage(loadedImage);
            }
        });

    }

    /**
     * For example, on a 1080x1920 screen a 500x1000 bitmap gives 1080*1000/500 = 2160 > 1920, so
     * the max height becomes 2160; a 1000x500 bitmap gives 540 and nothing changes. The division
     * truncates.
     */
    private void setImage(Bitmap loadedImage) {
        if (loadedImage != null){
            bitmap = loadedImage;
            int bitmapWidth = loadedImage.getWidth();
            int bitmapHeight= loadedImage.getHeight();
            // Zero dimensions skip resizing but still reveal the download button.
            if (bitmapWidth > 0 && bitmapHeight > 0){
                int resizeHeight = imageViewMaxWidth * bitmapHeight / bitmapWidth;
                if (resizeHeight > imageViewMaxHeight){
                    setImageViewMaxSize(imageViewMaxWidth,resizeHeight);
                }
            }
            // The download button appears only once a bitmap exists.
            downButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(com.miratia.client.thh5container.app.R.id.contentLayout)
    public void onClickBack(View view){
        onBackPressed();
    }

    @OnClick(com.miratia.client.thh5container.app.R.id.imageView)
    public void onClickImageView(View view){
        onBackPressed();
    }

    @OnClick(com.miratia.client.thh5container.app.R.id.downButton)
    public void onClickDownButton(View view){
        // The event is logged before the save, whatever its outcome.
        UserEventAnalysis.onCommenEvent(this,"click", "clk_vpoint_articledetial_savepicicon");
        saveImage();
    }

    @AfterPermissionGranted(REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION)
    private void saveImage(){
        // Without permission, the request is made instead, and the annotation reruns this method
        // after a grant with the matching code.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (bitmap == null){
                ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.save_image_fail);
            } else {
                // The boolean result selects the success or failure toast.
                boolean result = BitmapUtils.saveBitmap2Gallery(this, bitmap);
                if (result){
                    ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.save_image_success);
                }else {
                    ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.save_image_fail);
                }
            }
        } else {
            PermissionUtils
                    .requestPermissions(this, this, false, getString(com.miratia.client.thh5container.app.R.string.open_storage_permission_request),
                            REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void showImageSaveDialog(){
        // An existing dialog under the tag is reused; otherwise a new one is built with a single
        // "save" option.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(TAG_IMAGE_SAVE);
        if (dialog instanceof THOperationBottomDialog){
            imageSaveDialog = (THOperationBottomDialog)dialog;
        }else {
            imageSaveDialog = new THOperationBottomDialog.Builder()
                    .addOperation(IMAGE_SAVE_DIALOG_OPTION,getString(com.miratia.client.thh5container.app.R.string.save_image),null,false,Gravity.CENTER)
                    .setPrimaryBtn(getString(com.miratia.client.thh5container.app.R.string.cancel), ContextCompat.getColor(this,com.miratia.client.thh5container.app.R.color.primary),ContextCompat.getColor(this,com.miratia.client.thh5container.app.R.color.white))
                    .setCancelOutside(false)
                    .create();
            imageSaveDialog.setOnKeyBackListener(new THOperationBottomDialog.OnKeyBackListener() {
                @Override
                public void onKeyBack() {
                    // dismissAllowingStateLoss lets the dialog close even after the activity's
                    // state has been saved.
                    imageSaveDialog.dismissAllowingStateLoss();
                }
            });
            imageSaveDialog.setOperationItemListener(new THOperationBottomDialog.OperationItemListener() {
                @Override
                public void onOperationItemListener(THOperationBottomDialog dialog1, THOperationBottomDialog.OperationItem item) {
                    switch (item.getItemId()) {
                        case IMAGE_SAVE_DIALOG_OPTION:
                            // This path logs a different event id than the download button, then
                            // runs the same save.
                            UserEventAnalysis.onCommenEvent(ImageBrowserActivity.this,"click", "clk_vpoint_articledetial_savepicbtn");
                            saveImage();
                            break;
                        default:
                            break;
                    }

                }
            });
        }

        imageSaveDialog.show(getSupportFragmentManager(),TAG_IMAGE_SAVE);
    }

}
