/*
 * A title bar built on RelativeLayout. Its height is fixed to the theme's action bar size, plus
 * the status bar height when status bar immersion is supported, and top padding keeps that status
 * bar strip clear. Callers add a back button, a centered title and any number of right-side
 * buttons. The back button and the title are each created once and re-added on later calls. Each
 * right button is appended to rightBtnList, and resetRule then chains them leftward from the right
 * edge. ButterKnife injects blackTextColor in the constructor, and it is the default text color.
 */
package com.miratia.client.indexfund.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;

import java.util.ArrayList;
import java.util.List;

public class THTitleBarView extends RelativeLayout {
    @BindColor(R.color.black_text)
    int blackTextColor;
    private ImageView backBtn;
    private TextView titleTv;
    private List<View> rightBtnList;

    private int mActionBarSize;// ToolBar的高度
    private int mStatusBarHeight;// 状态栏的高度

    public THTitleBarView(Context context) {
        this(context,null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public THTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bind must run here, before setTitle or addRightBtn read blackTextColor.
        ButterKnife.bind(this);
        // 获取ToolBar的高度
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The default is 0 when the theme has no actionBarSize. The bar, the back button and the
        // right buttons would then collapse to zero height, leaving only the status bar padding.
        mActionBarSize = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        // Without immersion support mStatusBarHeight stays 0, so the padding below and the
        // measured height add nothing for the status bar.
        if (StatusBarCompat.isSupportStatusBarImmersion()) {
            mStatusBarHeight = StatusBarTools.getStatusBarHeight(context);
        }
        // 最终的布局高度为ToolBar的高度 + StatusBar(如果有的话)的高度
        setPadding(0, mStatusBarHeight, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This ignores heightMeasureSpec and keeps only the measured width. For example, a 56px
        // action bar plus a 24px status bar gives an 80px tall view.
        setMeasuredDimension(getMeasuredWidth(), mActionBarSize + mStatusBarHeight);
    }

    public void setBackBtn(OnClickListener onClickListener) {
        this.setBackBtn(R.drawable.ic_back_gray, onClickListener);
    }

    public void setBackBtn(@DrawableRes int backIcon, OnClickListener onClickListener) {
        // The icon, padding and listener are applied only when the ImageView is first created.
        // Later calls just remove and re-add the same view, which moves it to the end of the child
        // order.
        if (backBtn == null) {
            backBtn = new ImageView(getContext());
            backBtn.setImageResource(backIcon);
            int padding = ViewCalculateUtils.getInstance().dip2px(getContext(), 12);
            backBtn.setPadding(padding, padding, padding, padding);
            backBtn.setOnClickListener(onClickListener);
            // The button is a square the size of the action bar. It has no rules, so it sits at
            // the top-left inside the status bar padding.
            final LayoutParams lp = new LayoutParams(mActionBarSize, mActionBarSize);
            backBtn.setLayoutParams(lp);
        }
        removeView(backBtn);
        addView(backBtn);
    }

    public void setTitle(String title) {
        setTitle(title, blackTextColor);
    }

    public void setTitle(String title, @ColorInt int titleTextColor) {
        // Text, color and layout are applied only when the TextView is created. Later calls remove
        // and re-add that same view.
        if (titleTv == null) {
            titleTv = new TextView(getContext());
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleTv.setTextColor(titleTextColor);
            titleTv.setText(title);
            final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // On API 23 and above, the title gets its own top padding equal to the status bar
            // height, on top of the parent's padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleTv.setPadding(0, mStatusBarHeight, 0, 0);
            }
            titleTv.setLayoutParams(lp);
        }
        removeView(titleTv);
        addView(titleTv);
    }

    public void addRightBtn(String text, OnClickListener onClickListener) {
        if (rightBtnList == null) {
            rightBtnList = new ArrayList<>();
        }
        final TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setTextColor(blackTextColor);
        tv.setText(text);
        tv.setOnClickListener(onClickListener);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // Using the full bar height lets CENTER_VERTICAL center the text within the bar.
        final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mActionBarSize);
        rightBtnList.add(tv);
        // The view is added first so it has layout params. resetRule then reassigns ids and rules
        // for every right button.
        addView(tv, lp);
        resetRule();
    }

    public void addRightBtn(@DrawableRes int src, OnClickListener onClickListener) {
        if (rightBtnList == null) {
            rightBtnList = new ArrayList<>();
        }
        final ImageView iv = new ImageView(getContext());
        iv.setImageResource(src);
        int padding = ViewCalculateUtils.getInstance().dip2px(getContext(), 16);
        iv.setPadding(0, padding, 0, padding);
        iv.setOnClickListener(onClickListener);
        final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mActionBarSize);
        rightBtnList.add(iv);
        addView(iv, lp);
        resetRule();
    }

    private void resetRule() {
        if (rightBtnList != null) {
            for (int i = 0; i < rightBtnList.size(); i++) {
                View child = rightBtnList.get(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Ids run 1..n in list order, so button i anchors to the id of the button added
                // before it. With three buttons, id 1 sits at the right edge, id 2 is left of id
                // 1, and id 3 is left of id 2.
                child.setId(i + 1);// id 从 1 开始，后一个按钮以前一个按钮的 id 作为锚点
                // Every button gets the same 16dp right margin, which spaces the chain and insets
                // it from the edge.
                lp.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(getContext(), 16), 0);
                // 下面的处理主要是为了右对齐，可以设置多个同时存在
                if (i == 0) {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    lp.addRule(RelativeLayout.LEFT_OF, i);
                }
            }
        }
    }
}
