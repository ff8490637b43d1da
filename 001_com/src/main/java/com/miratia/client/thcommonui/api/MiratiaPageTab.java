/*
 * Builds a horizontal row of clickable text tabs from a string array and keeps one of them styled
 * as selected. setData stores the labels, and optionally the selected index, then initItem
 * rebuilds one MiratiaTextView per label, each styled by setTextViewStateBySelect. A click, or
 * performItemClick, finds the tapped view's index, restyles every tab and reports that index to
 * the OnTabClickListner. Setters only affect tabs styled after they run, so call them before
 * setData.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;

/**
 * 横向排列的分段TAB
 *
 */
public class MiratiaPageTab extends LinearLayout implements View.OnClickListener
{
    private Context context ;
    /**
     * Index of the selected tab. setData(String[]) keeps it, so a value at or beyond the new label
     * count leaves no tab drawn as selected.
     */
    private int selectTab = 0 ;
    /**
     * Only defaluttextColor is initialized here. It is the fallback when an XML color attribute is
     * absent, while the one-argument constructor leaves textColor and selectTextColor at 0 until
     * the setters run.
     */
    private int textColor , selectTextColor , defaluttextColor = Color.WHITE ;
    //横向字体间距
    private int horizenPading ;
    /**
     * The first and last tabs get their own drawables, so the ends of the row can look different
     * from the middle tabs.
     */
    private Drawable background , selectBackground , startItemBackground , startItemSelectBackground ,
    		endItemBackground  , endItemSelectBackground  ;
    private String[] data ;
    /**
     * Holds the tabs in the same order they were added as children, which lets onClick map a view
     * to its index.
     */
    private ArrayList<MiratiaTextView> textViews = new ArrayList<MiratiaTextView>() ;
    private OnTabClickListner onTabClickListner ;

    public MiratiaPageTab(Context context) {
        super(context);
        this.context = context ;
        initViews();
    }

    public MiratiaPageTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context ;
        setCustomAttributes(attrs);
        initViews();
    }
    
    public MiratiaPageTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        setCustomAttributes(attrs);
        initViews();
    }


    private void initViews(){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Padding on both sides of every tab label, converted from 16 dip to pixels.
        horizenPading=ViewCalculateUtils.getInstance().dip2px(context, 16f);
    }

    private void setCustomAttributes(AttributeSet attrs){
        // Reads colors and drawables from the Thfundpagetab styleable; a missing color falls back
        // to white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Thfundpagetab);
        textColor = a.getColor(R.styleable.Thfundpagetab_commen_textcolor, defaluttextColor);
        selectTextColor = a.getColor(R.styleable.Thfundpagetab_select_textcolor, defaluttextColor);
        background = a.getDrawable(R.styleable.Thfundpagetab_commen_background);
        selectBackground = a.getDrawable(R.styleable.Thfundpagetab_select_background);
        startItemBackground = a.getDrawable(R.styleable.Thfundpagetab_startitem_background);
        startItemSelectBackground = a.getDrawable(R.styleable.Thfundpagetab_startitem_select_background);
        endItemBackground = a.getDrawable(R.styleable.Thfundpagetab_enditem_background);
        endItemSelectBackground = a.getDrawable(R.styleable.Thfundpagetab_enditem_select_background);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setCommenBackground(Drawable background) {
        this.background = background;
    }

    public void setSelectBackground(Drawable selectBackground) {
        this.selectBackground = selectBackground;
    }

    public void setStartItemBackground(Drawable startItemBackground) {
        this.startItemBackground = startItemBackground;
    }

    public void setStartItemSelectBackground(Drawable startItemSelectBackground) {
        this.startItemSelectBackground = startItemSelectBackground;
    }

    public void setEndItemBackground(Drawable endItemBackground) {
        this.endItemBackground = endItemBackground;
    }

    public void setEndItemSelectBackground(Drawable endItemSelectBackground) {
        this.endItemSelectBackground = endItemSelectBackground;
    }

    public void setData(String[] data , int selectIndex)
    {
        this.data = data ;
        this.selectTab = selectIndex ;
        initItem() ;
    }
    
    public void setData(String[] data)
    {
        this.data = data ;
        initItem() ;
    }

    private void initItem()
    {
        // Old children and the tab list are cleared first, so a null or empty array leaves the row
        // empty instead of showing stale tabs.
        removeAllViews();
        textViews.clear();
    	if(data==null||data.length==0) return;
        int length = data.length ;
        MiratiaTextView textView ;
        for (int i = 0; i < length; i++) {
            textView = new MiratiaTextView(context);
            LayoutParams params = new LayoutParams( LayoutParams.WRAP_CONTENT , LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            textView.setPadding(horizenPading, 0, horizenPading, 0);
            textView.setGravity(android.view.Gravity.CENTER_VERTICAL);
            textView.setText(data[i]);
            setTextViewStateBySelect(textView , i);
            textView.setOnClickListener(this);
            this.addView(textView);
            textViews.add(textView);
        }
    }

    /**
     * 根据选中状态改变某一个TAB的内容
     */
    private void setTextViewStateBySelect(MiratiaTextView textView , int index)
    {
        if( selectTab == index )
        {
            //选中状态
            textView.setTextColor(selectTextColor);
            // With a single tab, index 0 is also the last index, and because this check comes
            // first the start-item drawable is used.
            if(index==0)
            {
            	textView.setBackgroundDrawable(startItemSelectBackground); 
            }
            else if(index==data.length-1)
            {
            	textView.setBackgroundDrawable(endItemSelectBackground); 
            }else {
            	textView.setBackgroundDrawable(selectBackground); 
			}
            // Padding is set again after the background, because setting a drawable background can
            // replace the padding with the drawable's own padding.
            textView.setPadding(horizenPading, 0, horizenPading, 0);
        }else {
            //未选中状态
            textView.setTextColor(textColor);;
            if(index==0)
            {
            	textView.setBackgroundDrawable(startItemBackground); 
            }
            else if(index==data.length-1)
            {
            	textView.setBackgroundDrawable(endItemBackground); 
            }else {
            	textView.setBackgroundDrawable(background); 
			}
            textView.setPadding(horizenPading, 0, horizenPading, 0);
        }
    }

    @Override
    public void onClick(View view) {
        //计算选中index；
        for (int i = 0; i < textViews.size(); i++) {
            // Compares by identity. If the view is not one of the tabs, selectTab stays unchanged.
            if (((TextView)textViews.get(i)) == view){
                selectTab = i;
            }
        }
        //根据选中状态改变内容；
        for (int i = 0; i < textViews.size(); i++) {
            setTextViewStateBySelect(textViews.get(i) , i);
        }
        // The listener fires on every click, including a click on the tab that is already
        // selected.
        if(onTabClickListner!=null)
        {
            onTabClickListner.onMiratiaTabClick(selectTab);
        }
    }

    public void setOnTabClickListner(OnTabClickListner onTabClickListner) {
        this.onTabClickListner = onTabClickListner;
    }

    public interface OnTabClickListner
    {
        void onMiratiaTabClick ( int index ) ;
    }

    /**
     * Goes through performClick, so the same onClick path runs and the listener is notified.
     * Indices at or beyond the tab count are ignored.
     */
    public void performItemClick(int index) {
        if (index < textViews.size() ){
            TextView textView = textViews.get(index);
            textView.performClick();
        }
    }
}
