/*
 * Shows a short-lived reminder popup over an anchor image once two remote images have loaded, then
 * closes it by itself after 800 ms or on a tap. initViews must run before show, since it inflates
 * the content, sets the window size and creates the image views that show loads into. show starts
 * a chain through the image-loader callbacks: the main image loads into the middle view and is
 * copied to iconView, which starts the background load. When that load finishes, the bitmap is
 * copied to the anchor and the window appears over it. The overridden dismiss clears the pending
 * timer and reports the anchor to the listener.
 */
package com.miratia.client.lovefund.lovefund.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thutils.api.ImageLoaderProvider;

/**
 * 时间轴提醒弹出提示
 *
 */
public class TimeLineRemindPopWindow extends PopupWindow implements ImageLoadingListener{

    private MiratiaImageView contentImageView1,contentImageView2,contentImageView3;
    private Context mContext;
    private Handler mHandler;
    private ImageView iconView,anchorView;
    private String bgUrl;
    private PopWindowDismiss listener;

    public TimeLineRemindPopWindow(Context context) {
        super(context);
        mContext=context;
        // Created on the constructing thread; it holds only the auto-dismiss timer.
        mHandler=new Handler();
    }

    public void setDismissListener(PopWindowDismiss listener) {
        this.listener = listener;
    }

    public void initViews(ViewGroup group,int windowWidth,int windowHeight){
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_timeline_part_remind,group,false);
        // A tap anywhere on the content closes the popup through the overridden dismiss.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        contentImageView1 = (MiratiaImageView)view.findViewById(R.id.contentImageView1);
        contentImageView2 = (MiratiaImageView)view.findViewById(R.id.contentImageView2);
        contentImageView3 = (MiratiaImageView)view.findViewById(R.id.contentImageView3);
        contentImageView1.setHeightProportion(0.2495379f);
        contentImageView2.setHeightProportion(1f);
        contentImageView3.setHeightProportion(0.2495379f);

        // e.g. windowWidth 1080 gives width 140.4, a top margin of 22 and a right margin of 36 on
        // the middle image. A width of 0, or an offset that rounds to 0, leaves the layout's
        // margins.
        if (windowWidth != 0){
            float width = windowWidth*0.13f;
            int offset = (int)(width*0.16f);
            if (offset != 0){
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams)contentImageView2.getLayoutParams();
                imageParams.setMargins(0, offset, (int)(width*0.26f), 0);
                contentImageView2.setLayoutParams(imageParams);
            }
        }

        //window布局
        this.setWidth(windowWidth);
        this.setHeight(windowHeight);
        this.setFocusable(true);
        this.setContentView(view);
        // The animation style is looked up by name at run time; getIdentifier returns 0 if no such
        // style exists.
        this.setAnimationStyle(mContext.getResources().getIdentifier("PopupRemindAnimation", "style", "com.miratia.client"));
        // Returning false passes every touch on to the popup's normal handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示弹出提示
     */
    public void show(ImageView anchorView,ImageView iconView,String bgUrl,String imgUrl){
        this.anchorView = anchorView;
        this.bgUrl = bgUrl;
        this.iconView = iconView;
        // Nothing is shown here. The window appears only from onLoadingComplete, so a failed or
        // cancelled load leaves it hidden.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(
                imgUrl, contentImageView2, ImageLoaderProvider.getInstance().getmLoveFundImgOptions(), this);
    }

    @Override
    public void dismiss() {
        //移除尚未执行的延时关闭
        mHandler.removeCallbacksAndMessages(null);
        super.dismiss();
        // The listener runs on every dismiss, whether from a tap or the timer. Removing callbacks
        // first keeps the timer from firing a second dismiss after a tap.
        if (listener != null){
            listener.onDismiss(anchorView);
        }
    }

    /**
     * Cancels pending loads for the two views that show loads into; this class never loads the
     * third image view.
     */
    public void cannelLoadingImage(){
        ImageLoaderProvider.imageLoader().cancelDisplayTask(contentImageView1);
        ImageLoaderProvider.imageLoader().cancelDisplayTask(contentImageView2);
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Views are told apart by reference, and completions for any other view are ignored.
        if (view == contentImageView2){
            iconView.setImageBitmap(bitmap);
            // Second stage of the chain, which starts only after the main image is in place.
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(bgUrl, contentImageView1, ImageLoaderProvider.getInstance().getmLoveFundImgOptions(), this);
        }else if (view == contentImageView1){
            int offsetY = 0;
            if (anchorView != null){
                anchorView.setImageBitmap(bitmap);
                // Offsetting by minus the anchor's height puts the popup's top at the anchor's top
                // instead of below it.
                offsetY = anchorView.getHeight()*-1;
            }
            showAsDropDown(anchorView,0,offsetY);
            // Auto-dismiss after 800 ms; dismiss removes this if the user taps first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },800);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    /**
     * Receives the anchor passed to show, which is null if dismiss runs before any show.
     */
    public interface PopWindowDismiss{
        void onDismiss(View anchorView);
    }

}
