/*
 * Renders a card whose rows are LowValueItem views. bindData empties the container, applies the
 * optional theme and the secondary title, then addViewByData appends one wrap-content row per card
 * item with dividers between rows. A bottom link follows when the card has forwardInfo. The bound
 * card is kept so getPageTitle can return its primaryTitle.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.widget.comprehenItem.theme.CardTheme;

public class ComprehenLowValueRecomItem extends BaseComprehenPageView {

    @BindView(R.id.tvTitle)
    MiratiaTextView tvTitle;

    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    /**
     * Last card passed to bindData, null included; getPageTitle returns "" while it is null.
     */
    private ViewCard viewCard;

    public ComprehenLowValueRecomItem(Context context) {
        super(context);
        init(context);
    }

    public ComprehenLowValueRecomItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComprehenLowValueRecomItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);
        this.inflate(context, R.layout.layout_home_item_tpl_comprehen_lowvalue, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void bindData(ViewCard card, CardTheme cardTheme, String pageCode) {
        this.viewCard = card;

        // Clearing happens before the null check. A null card therefore leaves the container empty
        // while the title keeps its earlier text and colour.
        if(layoutContainer.getChildCount() > 0){
            layoutContainer.removeAllViews();
        }

        if (card != null) {
            // Without a theme, the title colour and container background stay as inflated or as
            // set by an earlier bind.
            if(cardTheme != null){
                tvTitle.setTextColor(cardTheme.getSecendTitleTxtColorInt());
                layoutContainer.setBackgroundResource(cardTheme.getItemBgResId());
            }
            tvTitle.setText(card.secondaryTitle);
            addViewByData(card, pageCode);
        }
    }

    private void addViewByData(ViewCard card, String pageCode){
        // A divider follows every row except the last. Two items give item, divider, item, then
        // the bottom view if forwardInfo is set: four children.
        if(!ListUtils.isEmpty(card.viewCardItems)){
            for(int i = 0; i < card.viewCardItems.size(); i++){
                LowValueItem itemView = initLowValueItem();
                itemView.bindData(card.viewCardItems.get(i), pageCode, card.cardCode);
                layoutContainer.addView(itemView);
                if(i < card.viewCardItems.size() - 1){
                    layoutContainer.addView(initDividerView());
                }
            }
        }

        if(card.forwardInfo != null){
            ComprehenItemBottomView bottomView = initBottomView();
            bottomView.bindData(card.forwardInfo, pageCode, card.cardCode);
            layoutContainer.addView(bottomView);
        }
    }

    /**
     * Rows take full width and wrap their content, so each row's height comes from its own layout.
     */
    private LowValueItem initLowValueItem(){
        LowValueItem tpView = new LowValueItem(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        tpView.setLayoutParams(lp);
        return tpView;
    }

    @Override
    public String getPageTitle() {
        return viewCard == null ? "" : viewCard.primaryTitle;
    }
}
