/*
 * Builds a strip of single-line radio buttons from a list of labels, with a 1 dp divider between
 * neighbours, and reports the index of a clicked label to an optional listener. Every constructor
 * runs init, which inflates the base layout into this view, binds it, sets background and padding,
 * and prepares the size rules shared by all buttons and dividers. setData passes each label to
 * initBtn, which picks a background by position, checks the first button, and records the button
 * in mButtonList. The click handler uses that list to keep exactly one button checked.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.radiobutton.MiratiaRadioButton;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class HuobiIncomeRatioTimeSelectView extends LinearLayout{

    private Unbinder mUnbinder;

    private Context mContext;

    /**
     * One LayoutParams instance is reused for every button (70 by 32 dp in pixels), and
     * layoutParamsDivider for every divider (1 by 32 dp).
     */
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutParamsDivider;

    /**
     * Buttons are stored in label order; the list stays null until the first non-empty setData.
     */
    private List<MiratiaRadioButton> mButtonList;

    public HuobiIncomeRatioTimeSelectView(Context context) {
        super(context);
        init(context);
    }

    public HuobiIncomeRatioTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HuobiIncomeRatioTimeSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HuobiIncomeRatioTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot true, the inflated layout is added as children of this view, so
        // buttons are appended after it.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_huobiincomeratio_timeselect, this, true);
        mUnbinder = ButterKnife.bind(this,mView);

        setBackgroundResource(R.drawable.shape_huobi_incomeratio_slelectview_bg);
        // Sets 1 dp of padding on every side.
        int pading = ViewCalculateUtils.getInstance().dip2px(mContext, 1);
        setPadding(pading, pading, pading, pading);
        layoutParams = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(mContext, 70), ViewCalculateUtils.getInstance().dip2px(mContext, 32));
        layoutParamsDivider = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(mContext, 1), ViewCalculateUtils.getInstance().dip2px(mContext, 32));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the Butter Knife binding made in init before the view leaves the window.
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A null or empty list removes all children, including the inflated layout, and empties
     * mButtonList. A non-empty list appends buttons after any children already present; nothing is
     * removed first.
     */
    public void setData(List<String> list){
        if (ListUtils.isEmpty(list)){
            if (getChildCount() > 0){
                removeAllViews();
            }
            if (!ListUtils.isEmpty(mButtonList)){
                mButtonList.clear();
            }
        }else{
            if (mButtonList == null){
                mButtonList = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                initBtn(list.get(i),i, list.size());
            }
        }
    }

    private void initBtn(String item,final int position,final int size){
        MiratiaRadioButton btnTime = new MiratiaRadioButton(mContext);
        btnTime.setText(item);
        btnTime.setSingleLine();
        // The size is given in pixels, taken from a 12 dp conversion, so the platform applies no
        // further scaling.
        btnTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewCalculateUtils.getInstance().dip2px(mContext, 12));
        btnTime.setTextColor(ContextCompat.getColorStateList(mContext, R.color.huobi_incomeratio_btntxt_color));
        btnTime.setButtonDrawable(null);
        btnTime.setGravity(Gravity.CENTER);
        // With 3 labels, position 0 gets the first background and starts checked, 1 the centre
        // one, and 2 the last one. With a single label, position 0 is also size - 1, but the first
        // branch wins, so it gets the first background.
        if (position == 0){
            btnTime.setChecked(true);
            btnTime.setBackgroundResource(R.drawable.huobi_incomeratio_firstbtn);
        }else if (position == size - 1){
            btnTime.setBackgroundResource(R.drawable.huobi_incomeratio_lastbtn);
        }else {
            btnTime.setBackgroundResource(R.drawable.huobi_incomeratio_centerbtn);
        }
        btnTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the clicked button stays checked; every other button in mButtonList is
                // unchecked.
                for (int i = 0; i < mButtonList.size(); i++) {
                    if (mButtonList.get(i) != view){
                        mButtonList.get(i).setChecked(false);
                    }else{
                        mButtonList.get(i).setChecked(true);
                    }
                }
                // position is the label's index in the list given to setData, captured when the
                // button was built.
                if (mItemClickListner != null){
                    mItemClickListner.onItemCLickListner(position);
                }
            }
        });
        addView(btnTime, layoutParams);

        // Dividers go only between buttons. For 3 labels the added children run button, divider,
        // button, divider, button.
        if (position != size - 1){
            View divider = new View(mContext);
            divider.setBackgroundResource(R.color.default_bg_gray);
            addView(divider, layoutParamsDivider);
        }

        // The click handler reads mButtonList when the click happens, so it sees every button
        // added by then.
        mButtonList.add(btnTime);
    }
    private OnItemClickListner mItemClickListner;

    public void setItemClickListner(OnItemClickListner onItemClickListner) {
        mItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner{
        void onItemCLickListner(int position);
    }
}
