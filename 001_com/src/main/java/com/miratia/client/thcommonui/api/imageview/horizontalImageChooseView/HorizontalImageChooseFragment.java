/*
 * Lets the user collect local image paths up to a maximum, shown as a horizontal row of thumbnails
 * with delete buttons. While below the limit, an add tile follows them. mImagePaths and the
 * children of mImageContainer stay in step: child i shows path i, and the add tile, when present,
 * is the last child at index mImagePaths.size(). Tapping the tile opens MultiImageSelectorActivity
 * for the remaining slots. Its result appends paths and thumbnails, and a delete removes both.
 * After each change the listener learns whether any path remains. uploadAllImages passes the
 * current paths to an upload task, which needs the host to be a BaseFragmentActivity.
 */
package com.miratia.client.thcommonui.api.imageview.horizontalImageChooseView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.multiimageselector.MultiImageSelectorActivity;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.BaseMultiImageUploadTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.CommonMultiImageUploadTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.MultiImageUploadListener;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 横向图片选择器。
 * Note: 宿主Activity必须继承BaseFragmentActivity。
 */
public class HorizontalImageChooseFragment extends ThBaseFragment implements OnDeleteImageClickListener, OnAddImageClickListener {

    /**
     * Fragment Tag
     */
    public static final String IMAGE_CHOOSE_FRAGMENT_TAG = "HorizontalImageChooseFragment:image_choose_fragment_tag";

    /**
     * Used whenever the arguments bundle does not supply a positive maximum.
     */
    public static final int DEFAULT_MAX_IMAGE_COUNT = 6;

    /**
     * 选取图片请求码
     */
    private static final int REQUEST_CHOOSE_IMAGE = 8001;

    /**
     * Thumbnail width and height in dp, converted to pixels for each item.
     */
    private static final int IMAGE_SIZE_DP = 85;

    private HorizontalScrollView mHorizontalScrollView;

    /**
     * 图片路径字符串集合
     */
    private ArrayList<String> mImagePaths = new ArrayList<>();

    private LinearLayout mImageContainer;
    /**
     * Changed only by initExtraData, so it is fixed once the fragment is created.
     */
    private int mMaxImageCount = DEFAULT_MAX_IMAGE_COUNT;

    /**
     * Set on attach and cleared on detach; building items and uploading read it, so both must
     * happen while attached.
     */
    private Context mContext;

    /**
     * Created with the constructing thread's looper; used to post the scroll after new thumbnails
     * are laid out.
     */
    private Handler mMainHanler = new Handler();

    private final static String KEY_MAX_IMAG_COUNT = "HorizontalImageChooseFragment:key_max_image_count";
    private final static String KEY_IMAG_PATHS = "HorizontalImageChooseFragment:key_image_paths";

    private OnImageListChangedListener mOnImageListChangeListener;

    private BaseMultiImageUploadTask mBaseMultiImageUploadTask;

    public HorizontalImageChooseFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static HorizontalImageChooseFragment getInstance() {
        HorizontalImageChooseFragment horizontalImageChooseFragment = new HorizontalImageChooseFragment();
        return horizontalImageChooseFragment;
    }

    /**
     * Each factory sets one argument only, so a custom maximum and initial paths cannot be
     * combined through them.
     */
    public static HorizontalImageChooseFragment getInstance(int maxImageCount) {
        HorizontalImageChooseFragment horizontalImageChooseFragment = new HorizontalImageChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAX_IMAG_COUNT, maxImageCount);
        horizontalImageChooseFragment.setArguments(bundle);
        return horizontalImageChooseFragment;
    }

    public static HorizontalImageChooseFragment getInstance(ArrayList<String> imagePaths) {
        HorizontalImageChooseFragment horizontalImageChooseFragment = new HorizontalImageChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_IMAG_PATHS, imagePaths);
        horizontalImageChooseFragment.setArguments(bundle);
        return horizontalImageChooseFragment;
    }

    // Called when the Fragment is attached to its parent Activity.
    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads store the host, so mContext is set whichever one the platform
        // calls.
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments in onCreate ensures the maximum and initial paths are ready before
        // onViewCreated builds the items.
        initExtraData();
    }

    @Override
    protected void initExtraData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // getInt returns 0 for a missing key, so the positive check keeps the default; e.g.
        // getInstance(imagePaths) leaves the maximum at 6.
        int maxImageCount = args.getInt(KEY_MAX_IMAG_COUNT);
        if (maxImageCount > 0) {
            mMaxImageCount = maxImageCount;
        }
        ArrayList<String> imagePaths = args.getStringArrayList(KEY_IMAG_PATHS);
        if (!ListUtils.isEmpty(imagePaths)) {
            mImagePaths = imagePaths;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_horizontal_image_choose_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
        mImageContainer = (LinearLayout) view.findViewById(R.id.pictureContainer);
        // Rebuilds a thumbnail for every held path each time the view is created, so a recreated
        // view shows the current list.
        for (String imagePath : mImagePaths) {
            addImageItem(imagePath);
        }

        // The add tile appears only below the limit; with the maximum of 6 and 6 paths no tile is
        // added.
        if (mMaxImageCount > mImagePaths.size()) {
            initPicsView();
        }
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    /**
     * Returns the backing list itself, so a caller that changes it puts it out of step with the
     * thumbnails.
     */
    public ArrayList<String> getImagePaths() {
        return mImagePaths;
    }

    /**
     * 初始化 + 上传图片 的view
     */
    private void initPicsView() {
        // The add tile uses type IMAGE_DELETE, which in ImageItem hides the delete button and
        // makes the image a click target for adding.
        ImageItem imageItem = new ImageItem(mContext, ImageItem.IMAGE_DELETE);
        imageItem.setOnDelePictureListener(this);
        imageItem.setOnAddPictureClickListener(this);
        imageItem.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_add_photos));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP),
                ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP));
        // An 8 dp right margin spaces each tile from the next.
        layoutParams.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(mContext, 8), 0);
        mImageContainer.addView(imageItem, layoutParams);
    }

    /**
     * 添加图片
     */
    private void addImageItem(final String imagePath) {
        // Thumbnails use IMAGE_NORMAL, which shows the delete button and leaves the image
        // unclickable.
        ImageItem imageItem = new ImageItem(mContext, ImageItem.IMAGE_NORMAL);
        imageItem.setOnDelePictureListener(this);
        imageItem.setOnAddPictureClickListener(this);
        imageItem.setImagePath(imagePath);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP),
                ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP));
        layoutParams.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(mContext,
                8), 0);
        mImageContainer.addView(imageItem, layoutParams);
    }

    /**
     * 截图删除事件
     */
    @Override
    public void onDeleteImage(ImageItem imageItem) {
        // If the count before removal equalled the maximum there was no add tile, so one is
        // appended; e.g. with the maximum of 6, deleting from 6 images adds the tile, while
        // deleting from 4 does not.
        int beforeSize = mImagePaths.size();
        // remove(Object) drops the first equal path, while the tapped view itself is removed
        // below.
        mImagePaths.remove(imageItem.getImagePath());
        mImageContainer.removeView(imageItem);
        if (mMaxImageCount == beforeSize) {
            initPicsView();
        }
        mImageContainer.requestLayout();
        if (mOnImageListChangeListener != null) {
            // The flag is true while at least one path remains.
            mOnImageListChangeListener.onImageListChanged(!ListUtils.isEmpty(mImagePaths));
        }
    }

    /**
     * 添加图片
     */
    @Override
    public void onAddImage() {
        // The selector is started with the framework's application context rather than the
        // fragment's context.
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Context context = microApplicationContext.getApplicationContext();

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Asks only for the free slots; e.g. a maximum of 6 with 2 held allows 4.
        intent.putExtra("max_select_count", mMaxImageCount - mImagePaths.size());
        intent.putExtra("select_count_mode", 1);
        // The result returns to onActivityResult under REQUEST_CHOOSE_IMAGE.
        startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so data is read only for a
        // successful pick.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CHOOSE_IMAGE == requestCode) {
                List<String> imagePaths = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(imagePaths)) {
                    addPicture(imagePaths);
                }
            }
        }
    }

    /**
     * 添加图片
     */
    private void addPicture(List<String> imagePaths) {
        // Removes the add tile, the last child at index mImagePaths.size(), so new thumbnails
        // follow the existing ones and the tile can be re-added after them.
        mImageContainer.removeViewAt(mImagePaths.size());
        int size = imagePaths.size();
        for (int i = 0; i < size; i++) {
            final String imagePath = imagePaths.get(i);
            mImagePaths.add(imagePath);
            addImageItem(imagePath);
        }
        // Re-adds the add tile only if the list is still below the maximum.
        if (mMaxImageCount > mImagePaths.size()) {
            initPicsView();
        }
        // The scroll is posted so it runs after the new children have been laid out.
        horizonScrollToEnd();
        if (mOnImageListChangeListener != null) {
            mOnImageListChangeListener.onImageListChanged(!ListUtils.isEmpty(mImagePaths));
        }
    }

    public void setOnImageListChangedListener(OnImageListChangedListener listener) {
        mOnImageListChangeListener = listener;
    }


    private void horizonScrollToEnd() {
        if (mMainHanler != null) {
            mMainHanler.post(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void run() {
                    // Scrolling fully right brings the newest thumbnails and the add tile into
                    // view.
                    mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    public void uploadAllImages(MultiImageUploadListener listener) {
        // mContext is null after detach, so calling this while detached also throws.
        if (mContext instanceof BaseFragmentActivity) {
            // The task is given the live path list.
            mBaseMultiImageUploadTask = new CommonMultiImageUploadTask((BaseFragmentActivity) mContext, mImagePaths, listener);
            mBaseMultiImageUploadTask.start();
        } else {
            throw new IllegalStateException("HorizontalImageChooseFragment: Context isn't an instance of BaseFragmentActivity.");
        }
    }
}
