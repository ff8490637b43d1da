/*
 * A picture tile that is either an add-picture button or a shown picture with a delete button,
 * depending on the type passed to the constructor. Type 201 hides the delete icon, and a tap
 * reports how many slots are still free. Any other type shows the delete icon, and tapping it
 * reports the tile and its file path. The picture comes from an absolute file path or a drawable,
 * and the id set by setImageItemId feeds the free-slot count.
 */
package com.miratia.client.parentfund.album.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class ImageItem extends RelativeLayout implements View.OnClickListener {
    /**
     * Position used to work out the remaining slots. It stays 0 until setImageItemId is called.
     */
    private int mId;
    /**
     * Last path passed to setImageItemImage(String). It stays null for tiles given only a
     * drawable, and it is passed to the delete listener as it is.
     */
    private String mImgUrl;
    /**
     * Tile kind read by initViews. Only the (Context, int) constructor sets it, so tiles built
     * from XML keep 0 and get the delete layout.
     */
    private int mType;
    private Context mContext;

    private LayoutInflater mInflater;
    private View mParentView;
    private ImageView mImgBg;
    private ImageView mImgDele;

    private OnDeletePictureClickListener mOnDeletePictureClickListener;
    private OnAddPictureClickListener mOnAddPictureClickListener;


    public ImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public ImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initViews();
    }

    public ImageItem(Context context, int type) {
        super(context);

        // initialize the object.
        this.mContext = context;
        // mType must be assigned before initViews runs, because initViews picks the tile mode from
        // it.
        this.mType = type;

        // initialize the object view.
        initViews();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private void initViews() {
        if (mContext != null) {
            mInflater = LayoutInflater.from(mContext);
            // Inflates into this layout with attachToRoot true, so mParentView is this view
            // itself.
            mParentView = mInflater.inflate(R.layout.item_addpicture, this, true);
            mImgBg = (ImageView) mParentView.findViewById(R.id.imgBg);
            mImgDele = (ImageView) mParentView.findViewById(R.id.imgDelete);

            // 201: "add picture" item; at most 6 pictures
            if (201 == mType) {
                mImgDele.setVisibility(View.GONE);
                mImgBg.setOnClickListener(new OnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        if (mOnAddPictureClickListener != null) {
                            // Reports the free slots out of six. For example, with mId 2 the
                            // listener receives 4.
                            mOnAddPictureClickListener.onAddPictureClick(6 - mId);
                        }
                    }
                });
            } else {
                mImgDele.setVisibility(View.VISIBLE);
                mImgBg.setClickable(false);
            }

            // The delete listener is attached for both types, but on a type-201 tile the icon is
            // GONE and gets no taps.
            mImgDele.setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    if (mOnDeletePictureClickListener != null) {
                        mOnDeletePictureClickListener.onDeletePicture(ImageItem.this, mImgUrl);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    public ImageView getImageItemImage() {
        return mImgBg;
    }

    public void setImageItemImage(String imgStr) {
        // set the image and the url only the object view is OK.
        if (mImgBg != null) {
            // set the picture url(absolute file path).
            mImgUrl = imgStr;

            // set the picture to the view.
            ImageLoaderProvider.getInstance().getImageLoader().displayImage("file:///" + imgStr,
                    mImgBg, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
        }
    }

    public void setImageItemImage(Drawable drawable) {
        if (mImgBg != null) {
            mImgBg.setImageDrawable(drawable);
        }
    }

    public void setOnDelePictureListener(OnDeletePictureClickListener onDeletePictureClickListener) {
        mOnDeletePictureClickListener = onDeletePictureClickListener;
    }

    public void setOnAddPictureClickListener(OnAddPictureClickListener onAddPictureClickListener) {
        mOnAddPictureClickListener = onAddPictureClickListener;
    }

    public void setImageItemId(int id) {
        mId = id;
    }
}
