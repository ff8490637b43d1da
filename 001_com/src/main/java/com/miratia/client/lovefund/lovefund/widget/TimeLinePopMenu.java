/*
 * Shows a full-screen, animated reminder menu whose four options slide in one after another; the
 * tapped choice goes to a listener once the closing fade ends. init must be called before
 * showMoreWindow, since it reads the status bar height and sets the window size and the slide
 * distance animatorY. Showing runs a chain: the dimmed background fades in, its end starts the
 * content slide-up, and that slide's start schedules the staggered bounce-in of the items. Any tap
 * goes to close, which runs reverse item slides and a background fade. The fade's end passes
 * clickItem to the listener and resets it to -1.
 */
package com.miratia.client.lovefund.lovefund.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.thutils.api.ScreenUtil;

/**
 * 时间轴提醒弹出菜单
 */
public class TimeLinePopMenu extends PopupWindow implements View.OnClickListener{

    /**
     * Values reported to the listener for the four option views; a tap anywhere else reports -1.
     */
    public static final int ITEM_NOTIFY1=0;
    public static final int ITEM_NOTIFY2=1;
    public static final int ITEM_NOTIFY3=2;
    public static final int ITEM_NOTIFY4=3;
    public static final int ITEM_STORE=4;
    public static final int ITEM_REDEEM=5;
    public static final int ITEM_LOVEMOOD=6;

    private Bitmap mBitmap = null;
    private Bitmap overlay = null;
    Activity mContext;
    private int statusBarHeight;
    private ViewGroup rootView;
    private View contentLayout;
    private LinearLayout itemLayout;
    /**
     * Created on the constructing thread; every delayed item step and the delayed dismiss run
     * through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Half the screen height, set in init. The content starts this far below its place, items
     * start half this far, and closing items travel this far down.
     */
    private int animatorY;
    /**
     * Holds the tapped option from onClick until the closing fade ends; -1 means no option was
     * chosen.
     */
    private int clickItem=-1;
    /**
     * Set by the first close and reset on each show, so further taps during the close animation
     * are ignored.
     */
    private boolean closing=false;
    private OnTimeLinePopMenuItemClickListner onTimeLinePopMenuItemClickListner;

    public TimeLinePopMenu(Activity context) {
        this.mContext = context;
    }

    public void init(){
        Rect frame = new Rect();
        // The top of the visible display frame is taken as the status bar height.
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;

        int screenHeight=ScreenUtil.getInstance().getScreenHeight(mContext);
        // e.g. a 1920 px screen gives animatorY 960.
        animatorY=screenHeight/2;
        this.setWidth(ScreenUtil.getInstance().getScreenWidth(mContext));
        this.setHeight(screenHeight);
    }

    /**
     * 显示弹出菜单
     * @param parent
     */
    public void showMoreWindow(View parent) {
        // The view tree is inflated again on every show, so views and listeners from an earlier
        // show are not reused.
        closing=false;
        rootView = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.view_timeline_popmenu, null);
        rootView.setOnClickListener(this);

        itemLayout=(LinearLayout)rootView.findViewById(R.id.itemLayout);
        contentLayout=rootView.findViewById(R.id.contentLayout);
        TextView labelTextView = (TextView) rootView.findViewById(R.id.labelTextView);
        // With animatorY 960 this is 76 px of top padding on the label. If init was not called,
        // animatorY is 0 and the layout's padding stays.
        int offset = (int) (0.08f * animatorY );
        if (offset != 0){
            labelTextView.setPadding(0, offset, 0, 0);
        }

        // These listeners are set again on every child in showItemAnimation and closeAnimation.
        // All go to onClick, which tells the options apart by view ID.
        itemLayout.findViewById(R.id.drinkTextView).setOnClickListener(this);
        itemLayout.findViewById(R.id.medicienTextView).setOnClickListener(this);
        itemLayout.findViewById(R.id.thinkmeTextView).setOnClickListener(this);
        itemLayout.findViewById(R.id.restTextView).setOnClickListener(this);

        // Items stay hidden until the staggered animation reveals them.
        itemLayout.setVisibility(View.INVISIBLE);

        this.setContentView(rootView);
        // The fade starts before showAtLocation, and the content becomes visible only when the
        // fade ends.
        showBGAnimation(rootView);
        this.setOutsideTouchable(true);
        this.setFocusable(true);



        // Anchored to the bottom with a y offset equal to the status bar height, which lifts the
        // window by that amount.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, statusBarHeight);
    }

    /**
     * 背景动画
     * @param view
     */
    private void showBGAnimation(View view){
        // The content is hidden so that only the dimmed background shows during the 200 ms fade.
        contentLayout.setVisibility(View.INVISIBLE);
        view.setBackgroundResource(R.color.black_alpha);
        ObjectAnimator animator= ObjectAnimator.ofFloat(view,"alpha",0,1);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Chains the content slide once the background has fully faded in.
                showContentAnimation(contentLayout);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 显示内容动画
     * @param view
     */
    private void showContentAnimation(View view){
        view.setVisibility(View.VISIBLE);
        itemLayout.setVisibility(View.INVISIBLE);
        // Slides the content from animatorY below its place up to 0 over 300 ms.
        ObjectAnimator animator= ObjectAnimator.ofFloat(view,"translationY",animatorY,0);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Items are revealed 200 ms after the slide starts, so they overlap its last 100
                // ms.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showItemAnimation(itemLayout);
                    }
                },200);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * 依次显示各选项
     * */
    private void showItemAnimation(ViewGroup itemLayout){
        itemLayout.setVisibility(View.VISIBLE);
        // Child i starts after 50*i ms, e.g. the fourth child (i=3) starts at 150 ms, which gives
        // a top-to-bottom cascade.
        for (int i=0;i<itemLayout.getChildCount();i++){
            final View child=itemLayout.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    // Each item rises from animatorY/2 to 0. The kick-back evaluator carries it
                    // past 0 partway through and settles it at 0.
                    ValueAnimator animator= ObjectAnimator.ofFloat(child,"translationY",animatorY/2,0);
                    animator.setDuration(300);
                    TimeLinePopMenuKickBackAnimator kickBackAnimator = new TimeLinePopMenuKickBackAnimator();
                    kickBackAnimator.setDuration(250.f);
                    animator.setEvaluator(kickBackAnimator);
                    animator.start();

                }
            },50*i);
        }

    }

    /**
     * 关闭动画
     * @param itemLayout
     */
    private void closeAnimation(ViewGroup itemLayout){
        // Children move in reverse order: child i waits (count-i-1)*30 ms, so the last child moves
        // first.
        for (int i=0;i<itemLayout.getChildCount();i++){
            final View child=itemLayout.getChildAt(i);
            child.setOnClickListener(this);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    // Each child slides down by animatorY over 500 ms and is hidden when its slide
                    // ends.
                    ValueAnimator animator= ObjectAnimator.ofFloat(child,"translationY",0,animatorY);
                    animator.setDuration(500);
                    TimeLinePopMenuKickBackAnimator kickBackAnimator = new TimeLinePopMenuKickBackAnimator();
                    kickBackAnimator.setDuration(250.f);
                    animator.setEvaluator(kickBackAnimator);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }
                    });
                }
            },(itemLayout.getChildCount()-i-1)*30);

            // Dismissal is timed from the drink option's position. With four children and drink
            // first, drink slides at 90 ms and dismiss runs at 4*30+80 = 200 ms. If no child has
            // that ID, no dismiss is scheduled here.
            if (child.getId() == R.id.drinkTextView){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       dismiss();
                    }
                },(itemLayout.getChildCount()-i)*30+80);
            }
        }

        // The root fade runs alongside the item slides. Its end fires closeAniListner, which
        // reports the choice.
        ValueAnimator animator= ObjectAnimator.ofFloat(rootView,"alpha",1,0);
        animator.setDuration(200);
        animator.addListener(closeAniListner);
        animator.start();
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Options are matched by ID. The root and any other view fall through to the last branch
        // and close without setting clickItem.
        if(id == R.id.drinkTextView){
            clickItem=ITEM_NOTIFY1;
            close();
        }else if(id == R.id.medicienTextView){
            clickItem=ITEM_NOTIFY2;
            close();
        }else if(id == R.id.thinkmeTextView){
            clickItem=ITEM_NOTIFY3;
            close();
        }else if(id == R.id.restTextView){
            clickItem=ITEM_NOTIFY4;
            close();
        }else{
            close();
        }
    }

    private void close(){
        // Only the first tap while the popup is showing starts the close animation.
        if(isShowing() && !closing){
            closing=true;
            closeAnimation(itemLayout);
        }
    }

    private Animator.AnimatorListener closeAniListner=new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // clickItem is reset only when a listener is set. Without a listener, the last choice
            // stays until the next option tap overwrites it.
            if(onTimeLinePopMenuItemClickListner!=null){
                onTimeLinePopMenuItemClickListner.onTimeLinePopMenuItemClick(clickItem);
                clickItem=-1;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public void setOnTimeLinePopMenuItemClickListner(OnTimeLinePopMenuItemClickListner mListener) {
        this.onTimeLinePopMenuItemClickListner=mListener;
    }

    public interface OnTimeLinePopMenuItemClickListner{
        void onTimeLinePopMenuItemClick(int clickItem);
    }

    /**
     * Recycles each bitmap only if it is set and clears the field, so a second call finds null and
     * does nothing.
     */
    public void destroy() {
        if (overlay != null) {
            overlay.recycle();
            overlay = null;
            System.gc();
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
    }

}
