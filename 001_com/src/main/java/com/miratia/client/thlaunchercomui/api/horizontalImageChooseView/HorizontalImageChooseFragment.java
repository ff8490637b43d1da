/*
 * Keeps a horizontally scrolling row of image tiles in step with mImagePaths: one deletable tile
 * per path, in order, followed by an add tile only while fewer than mMaxImageCount images are
 * held. Tapping the add tile opens MultiImageSelectorActivity for the remaining slots, and the
 * paths it returns are appended in onActivityResult. Deleting a tile removes its path and view,
 * and brings the add tile back if the row was full. After each change the listener learns whether
 * any image is left, and uploadAllImages hands the current paths to a CommonMultiImageUploadTask.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thcommonui.api.multiimageselector.MultiImageSelectorActivity;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.BaseMultiImageUploadTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.CommonMultiImageUploadTask;
import com.miratia.client.thrpcservice.api.net.multiImageUpload.MultiImageUploadListener;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalImageChooseFragment extends ThBaseFragment implements OnAddImageClickListener, OnDeleteImageClickListener {
    private static final int REQUEST_CHOOSE_IMAGE = 8001;
    private static final int IMAGE_SIZE_DP = 85;
    /**
     * The limit used when the arguments hold no positive count.
     */
    public static final int DEFAULT_MAX_IMAGE_COUNT = 6;
    private static final String KEY_IMAG_PATHS = "HorizontalImageChooseFragment:key_image_paths";
    private static final String KEY_MAX_IMAG_COUNT = "HorizontalImageChooseFragment:key_max_image_count";
    public static final String IMAGE_CHOOSE_FRAGMENT_TAG="HorizontalImageChooseFragment:image_choose_fragment_tag";

    /**
     * Set while attached and cleared in onDetach; building tiles and uploading both need it.
     */
    private Context mContext;
    private ArrayList<String> mImagePaths = new ArrayList<>();

    private LinearLayout mImageContainer;
    private OnImageListChangedListener mOnImageListChangeListener;
    private HorizontalScrollView mHorizontalScrollView;
    private int mMaxImageCount = DEFAULT_MAX_IMAGE_COUNT;
    private BaseMultiImageUploadTask mBaseMultiImageUploadTask;

    /**
     * Created along with the fragment, so it posts to the looper of the thread that built the
     * fragment.
     */
    private Handler mMainHanler = new Handler();

    public static HorizontalImageChooseFragment getInstance() {
        return new HorizontalImageChooseFragment();
    }

    /**
     * Each factory sets only one argument: this one the limit, the next one the starting paths
     * with the default limit.
     */
    public static HorizontalImageChooseFragment getInstance(int maxImageCount) {
        HorizontalImageChooseFragment fragment = new HorizontalImageChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAX_IMAG_COUNT, maxImageCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HorizontalImageChooseFragment getInstance(ArrayList<String> imagePaths) {
        HorizontalImageChooseFragment fragment = new HorizontalImageChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_IMAG_PATHS, imagePaths);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Both attach callbacks store the context, so it is set whichever of them the platform calls.
     */
    @SuppressWarnings("deprecation")
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before onViewCreated builds the tiles from them.
        initExtraData();
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing count reads as 0, so only a positive value replaces the default.
        int count = bundle.getInt(KEY_MAX_IMAG_COUNT);
        if (count > 0) {
            mMaxImageCount = count;
        }

        ArrayList<String> imagePaths = bundle.getStringArrayList(KEY_IMAG_PATHS);
        // A missing or empty list keeps the initial empty list.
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

        // Tiles are added in path order, so the add tile, when present, is always the child at
        // index mImagePaths.size().
        for (String imagePath : mImagePaths) {
            addImageItem(imagePath);
        }

        if (mMaxImageCount > mImagePaths.size()) {
            initPicsView();
        }
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    public ArrayList<String> getImagePaths() {
        return mImagePaths;
    }

    /**
     * Appends the add tile: an ImageItem of type IMAGE_DELETE, which hides its delete button and
     * calls onAddImage when tapped.
     */
    private void initPicsView() {
        ImageItem item = new ImageItem(mContext, ImageItem.IMAGE_DELETE);
        item.setOnDelePictureListener(this);
        item.setOnAddPictureClickListener(this);
        item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_add_photos));

        // Each tile is an 85dp square with an 8dp gap on its right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(mContext,
                IMAGE_SIZE_DP), ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP));
        lp.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px
                (mContext, 8f), 0);

        mImageContainer.addView(item, lp);
    }

    private void addImageItem(String path) {
        ImageItem item = new ImageItem(mContext, ImageItem.IMAGE_NORMAL);
        item.setOnDelePictureListener(this);
        item.setOnAddPictureClickListener(this);
        item.setImagePath(path);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(mContext,
                IMAGE_SIZE_DP), ViewCalculateUtils.getInstance().dip2px(mContext, IMAGE_SIZE_DP));
        lp.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px
                (mContext, 8f), 0);

        mImageContainer.addView(item, lp);
    }

    @Override
    public void onDeleteImage(ImageItem item) {
        // The size before removal tells whether the row was full; at the limit there was no add
        // tile, so one is appended again. Example: limit 6 with six images, deleting one leaves
        // five and restores the add tile.
        int count = mImagePaths.size();
        // Removes the first path equal to this tile's path.
        mImagePaths.remove(item.getImagePath());
        mImageContainer.removeView(item);

        if (mMaxImageCount == count) {
            initPicsView();
        }

        mImageContainer.requestLayout();
        if (null != mOnImageListChangeListener) {
            // The listener gets true while at least one image remains.
            mOnImageListChangeListener.onImageListChanged(!ListUtils.isEmpty(mImagePaths));
        }
    }

    @Override
    public void onAddImage() {
        Application appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        // The picker is asked for at most the remaining slots, e.g. limit 6 with 2 images held
        // asks for at most 4.
        Intent intent = new Intent(appContext, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", mMaxImageCount - mImagePaths.size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this fragment's own request is handled, and an empty
        // selection changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CHOOSE_IMAGE == requestCode) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");

                if (!ListUtils.isEmpty(images)) {
                    addPicture(images);
                }
            }
        }
    }

    private void addPicture(List<String> imgs) {
        // Removes the add tile, which sits right after the image tiles, before the new tiles are
        // appended; onAddImage is only reached from that tile, so it is present here.
        mImageContainer.removeViewAt(mImagePaths.size());
        int size = imgs.size();

        for (int i = 0; i < size; i++) {
            String path = imgs.get(i);
            mImagePaths.add(path);
            addImageItem(path);
        }

        // The add tile returns at the end only while there is still room.
        if (mMaxImageCount > mImagePaths.size()) {
            initPicsView();
        }

        horizonScrollToEnd();
        if (null != mOnImageListChangeListener) {
            mOnImageListChangeListener.onImageListChanged(!ListUtils.isEmpty(mImagePaths));
        }
    }

    public void setOnImageListChangedListener(OnImageListChangedListener listener) {
        mOnImageListChangeListener = listener;
    }

    /**
     * The scroll is posted rather than run at once, so it happens in a later message, after the
     * tiles just added are in the layout.
     */
    private void horizonScrollToEnd() {
        if (null != mMainHanler) {
            mMainHanler.post(new Runnable() {
                @Override
                public void run() {
                	mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }

    }

    /**
     * Starts uploading every current path, with results going to the given listener through the
     * task. It throws IllegalStateException when the host context is not a BaseFragmentActivity,
     * including when the fragment is detached and mContext is null.
     */
    public void uploadAllImages(MultiImageUploadListener listener) {
        if (!(mContext instanceof BaseFragmentActivity)) {
            throw new IllegalStateException("HorizontalImageChooseFragment: Context isn't an instance of BaseFragmentActivity.");
        }
        mBaseMultiImageUploadTask = new CommonMultiImageUploadTask(((BaseFragmentActivity) mContext), mImagePaths, listener);
        mBaseMultiImageUploadTask.start();
    }
}
