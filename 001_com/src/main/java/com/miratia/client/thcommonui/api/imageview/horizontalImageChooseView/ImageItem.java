/*
 * A RelativeLayout tile holding an image and a delete button, fixed at construction to one of two
 * modes. IMAGE_NORMAL loads a local file and shows the delete button. IMAGE_DELETE hides the
 * delete button and turns the image into an add button. Clicks are forwarded to listeners that are
 * read only when a click happens, so they may be set after initViews has wired the clicks.
 */
package com.miratia.client.thcommonui.api.imageview.horizontalImageChooseView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

/**
 * 网络图片和删除按钮的对象
 */
public class ImageItem extends RelativeLayout {
    /**
     * Stays null unless setImagePath is called, as for the add tile.
     */
    private String mImagePath;

    /**
     * 单个网络照片的对象
     */
    public final static int IMAGE_NORMAL = 1001;
    /**
     * 添加照片类的对象
     */
    public final static int IMAGE_DELETE = 1002;

    private View mParentView;

    /**
     * The default mode for the XML constructors, which take no type.
     */
    private int mType = IMAGE_NORMAL;

    private ImageView mDeleteBtn;

    private ImageView mImage;

    private OnDeleteImageClickListener mOnDeleteImageClickListener;

    private OnAddImageClickListener mOnAddImageClickListener;

    public ImageItem(Context context, int type) {
        super(context);
        // The type must be set before initViews, because initViews picks the mode from it.
        mType = type;
        initViews();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public ImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the layout's views become this item's children and inflate
        // returns this item itself.
        mParentView = LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_image_choose_view, this, true);

        mImage = (ImageView) mParentView.findViewById(R.id.imgBg);
        mDeleteBtn = (ImageView) mParentView.findViewById(R.id.imgDelete);

        // The comparison uses mType, so only a tile built with IMAGE_DELETE gets the add
        // behaviour.
        if (IMAGE_DELETE == mType) {      // 添加图片
            mDeleteBtn.setVisibility(View.GONE);
            mImage.setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // The add listener is called without a null check, so it must be set before
                    // the tile can be clicked.
                    mOnAddImageClickListener.onAddImage();
                }
            });
        } else {         // 单个网络照片
            mDeleteBtn.setVisibility(View.VISIBLE);
            // Thumbnail images take no clicks; only the delete button reacts.
            mImage.setClickable(false);
        }
        // The delete listener is wired for both types, though the add tile's delete button is
        // hidden.
        mDeleteBtn.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // With no delete listener set, taps on the button do nothing.
                if (mOnDeleteImageClickListener != null) {
                    mOnDeleteImageClickListener.onDeleteImage(ImageItem.this);
                }
            }
        });
    }

    public ImageView getImageItemImage() {
        return mImage;
    }

    public void setImagePath(String path) {
        if (mImage != null) {
            mImagePath = path;
            ImageLoaderProvider.getInstance().getImageLoader().displayImage("file:///"+path,mImage, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
        }
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImageDrawable(Drawable drawable) {
        if (mImage != null) {
            mImage.setImageDrawable(drawable);
        }
    }

    /**
     * 设置删除监听
     */
    public void setOnDelePictureListener(OnDeleteImageClickListener onDeleteImageClickListener) {
        mOnDeleteImageClickListener = onDeleteImageClickListener;
    }

    /**
     * 设置添加监听事件
     */
    public void setOnAddPictureClickListener(OnAddImageClickListener onAddImageClickListener) {
        mOnAddImageClickListener = onAddImageClickListener;
    }

}
