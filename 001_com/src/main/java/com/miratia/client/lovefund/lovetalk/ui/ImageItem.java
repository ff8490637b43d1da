/*
 * Picture tile with two modes fixed when it is inflated. With type 201 the picture is tappable and
 * reports an add request through the add listener. Any other type shows a delete icon that reports
 * this tile and its stored path. setImageItemImage(String) loads a local file and remembers the
 * path that the delete callback hands back later. The owner must set the listeners and the id
 * through the setters; the id only feeds the count in the add callback.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.interfaces.OnAddPictureClickListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnDeletePictureClickListener;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class ImageItem extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView mImgBg;
    private ImageView mImgDele;

    private LayoutInflater mInflater;
    private View mParentView;
    /**
     * Read once in initViews, so changing it after construction has no effect.
     */
    private int mType; // 类型(是否可以添加图片的类别)

    private OnDeletePictureClickListener mOnDeletePictureClickListener; // 删除图片监听

    private OnAddPictureClickListener mOnAddPictureClickListener; // 添加图片事件

    private String mImgUrl; // 图片地址

    /**
     * Only used to work out the count passed to the add listener.
     */
    private int mId;

    /**
     * The only constructor that sets mType; it is assigned before initViews so that the 201 check
     * sees it.
     */
    public ImageItem(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
        initViews();
    }

    /**
     * mType stays 0 here, so tiles inflated from XML always get the delete mode.
     */
    public ImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public ImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // With no context the child views stay null, and both setImageItemImage overloads then
        // return early.
        if (null == mContext) {
            return;
        }
        mInflater = LayoutInflater.from(mContext);
        // Passing true attaches the inflated layout as children of this tile, so the returned view
        // is this tile itself.
        mParentView = mInflater.inflate(R.layout.item_addpicture, this, true);
        mImgBg = ((ImageView) mParentView.findViewById(R.id.imgBg));
        mImgDele = ((ImageView) mParentView.findViewById(R.id.imgDelete));

        // 201: 可添加图片的类型
        if (201 == mType) {
            mImgDele.setVisibility(View.GONE);
            mImgBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is 6 minus the current id; for example, an id of 2 passes 4.
                    mOnAddPictureClickListener.onAddPictureClick(6 - mId);
                }
            });
        } else {
            mImgDele.setVisibility(View.VISIBLE);
            // In delete mode only the delete icon reacts to taps.
            mImgBg.setClickable(false);
        }
        // This is attached in both modes, but in add mode the icon is hidden and cannot be tapped.
        mImgDele.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnDeletePictureClickListener) {
                    mOnDeletePictureClickListener.onDeletePicture(ImageItem.this,
                            mImgUrl);
                }
            }
        });
    }

    public ImageView getImageItemImage() {
        return mImgBg;
    }

    public void setImageItemImage(String imageUrl) {
        if (mImgBg == null) return;
        mImgUrl = imageUrl;
        // 显示图片
        ImageLoaderProvider.getInstance()
                .getImageLoader()
                .displayImage("file:///" + imageUrl,
                        mImgBg, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
    }

    /**
     * This does not update mImgUrl, so the delete callback still reports the last path set, or
     * null.
     */
    public void setImageItemImage(Drawable drawable) {
        if (mImgBg == null) return;
        mImgBg.setImageDrawable(drawable);
    }

    public void setOnDelePictureListener
            (OnDeletePictureClickListener onDelePictureListener) {

        mOnDeletePictureClickListener = onDelePictureListener;
    }

    public void setOnAddPictureClickListener
            (OnAddPictureClickListener onAddPictureClickListener) {

        mOnAddPictureClickListener = onAddPictureClickListener;
    }

    /**
     * Set this before the add tile is tapped, because the count is computed at tap time.
     */
    public void setImageItemId(int id) {
        mId = id;
    }

    @Override
    public void onClick(View view) {

    }
}
