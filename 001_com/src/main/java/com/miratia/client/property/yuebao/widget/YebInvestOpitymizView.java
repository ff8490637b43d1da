/*
 * Shows a titled card whose body is one row per sub-card. setData stores the card and hides the
 * whole view when it is null; otherwise it makes the view visible, sets the title and rebuilds the
 * rows. Each row is a YebInvestOpitymizViewItem built with this view's context and appended to
 * layoutItemContainer, so rows from an earlier call never carry over. getCardObj returns whatever
 * was last passed to setData, including null.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class YebInvestOpitymizView extends LinearLayout {

    /**
     * Context saved at construction; addItem uses it to create each row view.
     */
    private Context mContext;


    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R.id.tvTitle)
    MiratiaTextView tvTitle;

    @BindView(R.id.layoutItemContainer)
    LinearLayout layoutItemContainer;

    /**
     * Last card given to setData, null included; only getCardObj reads it back.
     */
    private CardObj mCardObj;
    public YebInvestOpitymizView(Context context) {
        super(context);
        init(context);
    }
    public YebInvestOpitymizView(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YebInvestOpitymizView(Context context,
                                     AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here. It inflates the layout into this view and binds the
     * annotated fields, so those fields are null until this has run.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.view_yebinvestoptimiz, this);
        ButterKnife.bind(this, view);
    }


    public void setData(CardObj cardObj) {
        mCardObj = cardObj;
        if (cardObj != null) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            setTitle(cardObj);
            addItem(cardObj);

        }else{
            setVisibility(GONE);
        }
    }

    /**
     * A null or empty title clears the text rather than leaving the previous card's title on
     * screen.
     */
    private void setTitle(CardObj cardObj){
        String title=cardObj.title;
        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setText("");
        }
    }

    private void addItem(CardObj cardObj){
        // Removes rows left by an earlier setData so the next call replaces them instead of
        // appending. For example, a card with 3 sub-cards followed by one with 2 leaves exactly 2
        // rows.
        if(layoutItemContainer.getChildCount()>0){
            layoutItemContainer.removeAllViews();
        }
        List<SubCardObj> subCardObjs=cardObj.subCards;
        // A null or empty subCards list leaves the container empty while the title still shows.
        if(!ListUtils.isEmpty(subCardObjs)){
           for(SubCardObj item:subCardObjs){
               YebInvestOpitymizViewItem view=new YebInvestOpitymizViewItem(mContext);
               view.setData(item);
               layoutItemContainer.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
           }
        }
    }

    public CardObj getCardObj(){
        return mCardObj;
    }
}
