/*
 * A single tile of the image row, inflated from a layout with a picture and a delete button. Its
 * type, fixed at construction, picks its role: IMAGE_NORMAL shows the delete button and reports
 * taps on it, while IMAGE_DELETE hides that button and turns taps on the picture into an add
 * request. The stored path lets the owner match the tile to its list entry.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class ImageItem extends RelativeLayout {
    public static final int IMAGE_NORMAL = 1001;
    public static final int IMAGE_DELETE = 1002;
    /**
     * Only the constructor that takes a type changes this; the attribute-set constructors keep
     * IMAGE_NORMAL.
     */
    private int mType = IMAGE_NORMAL;
    private View mParentView;
    private ImageView mImage;
    private ImageView mDeleteBtn;
    private OnDeleteImageClickListener mOnDeleteImageClickListener;
    private OnAddImageClickListener mOnAddImageClickListener;

    private String mImagePath;

    public ImageItem(Context context, int type) {
        super(context);
        // The type must be set before initViews, which reads it to choose the tile's role.
        this.mType = type;
        initViews();
    }

    public ImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the inflater returns this view, so mParentView is the item
        // itself.
        mParentView = LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_image_choose_view, this, true);
        mImage = (ImageView) mParentView.findViewById(R.id.imgBg);
        mDeleteBtn = (ImageView) mParentView.findViewById(R.id.imgDelete);

        if (IMAGE_DELETE == mType) {
            mDeleteBtn.setVisibility(View.GONE);
            mImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check here, so the add listener must be set before an add
                    // tile can be tapped.
                    mOnAddImageClickListener.onAddImage();
                }
            });
        }else {
            mDeleteBtn.setVisibility(View.VISIBLE);
            mImage.setClickable(false);
        }
        mDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteImageClickListener != null) {
                    mOnDeleteImageClickListener.onDeleteImage(ImageItem.this);
                }
            }
        });
    }

    public ImageView getImageItemImage(){
        return mImage;
    }

    public void setImagePath(String path) {
        if (mImage != null) {
            mImagePath = path;
            // The path is loaded as a file URI with the no-image options, and is stored only when
            // the image view exists.
            ImageLoaderProvider.getInstance().getImageLoader().displayImage("file:///" + path, mImage, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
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

    public void setOnDelePictureListener(OnDeleteImageClickListener listener) {
        this.mOnDeleteImageClickListener = listener;
    }

    public void setOnAddPictureClickListener(OnAddImageClickListener listener) {
        this.mOnAddImageClickListener = listener;
    }
}
