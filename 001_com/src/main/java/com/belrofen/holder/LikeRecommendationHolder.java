/*
 * Renders the "may like" card: a title, a list of recommendation rows and two optional bottom
 * prompts for login and purchase. bindData walks the sub-cards in order, routes types 11 and 12 to
 * the login prompt and 13 to the purchase prompt, and binds every other sub-card to a row view.
 * Row views are kept in subCardViews and reused across binds, with extra rows created or removed
 * so the row count matches the data. Each row and bottom button keeps the sub-card it shows,
 * either in its ItemViewHolder or in its view tag, and its click handler logs an event and
 * navigates through that sub-card's forwardInfo.
 */
package com.belrofen.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.widget.CardTitleView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LikeRecommendationHolder extends TodayBaseHolder implements View.OnClickListener {
    @BindView(R.id.card_title_view)
    CardTitleView titleView;
    @BindView(R.id.content_container)
    LinearLayout contentLayout;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout loginLayout;
    @BindView(R.id.bottom_btn_title_textview)
    MiratiaTextView loginTitleTextView;
    @BindView(R.id.bottom_btn_login_btn)
    MiratiaTextView loginBtnTextView;
    @BindView(R.id.bottom_purchase_layout)
    LinearLayout bottomPurchaseLayout;
    @BindView(R.id.bottom_purchase_title_textview)
    MiratiaTextView purchaseTitleTextView;
    @BindView(R.id.bottom_purchase_login_btn)
    MiratiaTextView purchaseBtnTextView;
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int defaultColor;
    List<View> subCardViews;
    private int type_login = 12;

    public LikeRecommendationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Row views cached in the same order as they appear in contentLayout, so position index in
        // bindData maps to the same child each time.
        subCardViews = new ArrayList<>(5);
        loginBtnTextView.setOnClickListener(this);
        purchaseBtnTextView.setOnClickListener(this);
    }

    @Override
    public void bindData(CardObj obj) {
        titleView.setTitle(obj.title);
        titleView.setSubTitle(obj.subTitle);
        // Both prompts start hidden on every bind, so a reused holder shows one only if the new
        // card has a matching sub-card.
        loginLayout.setVisibility(View.GONE);
        bottomPurchaseLayout.setVisibility(View.GONE);
        // With no sub-cards every row is dropped, both from the container and from the cache.
        if (ListUtils.isEmpty(obj.subCards)) {
            contentLayout.removeAllViews();
            subCardViews.clear();
        } else {
            // index counts only row sub-cards; prompt sub-cards skip the increment through
            // continue. Example: types [12, 5, null, 13] bind rows 0 and 1 and show both prompts.
            int index = 0;
            for (SubCardObj subCard : obj.subCards) {
                Integer subCardType = subCard.subCardType;
                if (subCardType != null) {
                    switch (subCardType) {
                        // Types 11 and 12 share one prompt; when several prompt sub-cards appear,
                        // the last one wins because each overwrites texts and tag.
                        case 11:
                        case 12:
                            setTextViewValue(loginTitleTextView, subCard.left1Txt);
                            setTextViewValue(loginBtnTextView, subCard.left2Txt);
                            loginBtnTextView.setTag(subCard);
                            loginLayout.setVisibility(View.VISIBLE);
                            continue;
                        case 13:
                            setTextViewValue(purchaseTitleTextView, subCard.left1Txt);
                            setTextViewValue(purchaseBtnTextView, subCard.left2Txt);
                            purchaseBtnTextView.setTag(subCard);
                            bottomPurchaseLayout.setVisibility(View.VISIBLE);
                            continue;
                    }
                }
                // Existing rows are rebound in place, and a new row is inflated and appended only
                // when the card has more rows than the cache holds.
                if (index < subCardViews.size()) {
                    bindSubCard(subCard, subCardViews.get(index));
                } else {
                    View subCardItemView = createSubCardItemView(subCard);
                    bindSubCard(subCard, subCardItemView);
                }
                index++;
            }
            // Removing by object shrinks subCardViews, so the loop ends once the size equals
            // index; e.g. 5 cached rows and 3 bound rows drops the last 2.
            while (index < subCardViews.size()) {
                View subCardItemView = subCardViews.get(index);
                contentLayout.removeView(subCardItemView);
                subCardViews.remove(subCardItemView);
            }
        }

    }

    /**
     * Puts an empty string when the data is empty, so the view does not keep text from an earlier
     * bind.
     */
    private void setTextViewValue(MiratiaTextView textView, String data) {
        if (StringUtils.isEmpty(data)) {
            textView.setText("");
        } else {
            textView.setText(data);
        }
    }

    /**
     * The row's ItemViewHolder comes from the view tag that createSubCardItemView set, so every
     * view passed here must have been made by that method.
     */
    private void bindSubCard(SubCardObj subCard, View relativeLayout) {
        ItemViewHolder viewHolder = (ItemViewHolder) relativeLayout.getTag();
        // left1Txt is formatted with the three bound colours (deficit, gain, default) by
        // TextStyleConvertUtils.
        viewHolder.percentTextView.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(subCard.left1Txt, 0.6666667f,
                deficitColor,
                gainColor,
                defaultColor));
        viewHolder.percentDesTextView.setText(subCard.left2Txt);
        viewHolder.titleTextview.setText(subCard.right1Txt);
        viewHolder.subCardObj = subCard;
        MiratiaTextView[] tags = viewHolder.tags;
        // All tags are hidden first so a recycled row does not show tags left over from a previous
        // sub-card.
        for (MiratiaTextView view : tags) {
            view.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subCard.right2Txt)) {
            // right2Txt holds tags separated by a literal "||"; at most three are shown, e.g.
            // "A||B||C||D" shows A, B and C and drops D.
            String[] tagStr = subCard.right2Txt.split("\\|\\|");
            int size = Math.min(tagStr.length, viewHolder.tags.length);
            for (int i = 0; i < size; i++) {
                viewHolder.tags[i].setText(tagStr[i]);
                viewHolder.tags[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflating against contentLayout without attaching lets the inflater build LinearLayout
     * params from the row layout; the view is then registered in the cache and added to the
     * container's end, keeping both in the same order.
     */
    private View createSubCardItemView(SubCardObj subCard) {
        View subCardItemView = inflater.inflate(R.layout.view_item_recommendation_like, contentLayout, false);
        ItemViewHolder viewHolder = new ItemViewHolder(subCardItemView);
        viewHolder.subCardObj = subCard;
        subCardItemView.setTag(viewHolder);
        subCardViews.add(subCardItemView);
        // If the inflater gave no layout params, the row falls back to full width and content
        // height.
        ViewGroup.LayoutParams params = subCardItemView.getLayoutParams();
        if (params != null) {
            contentLayout.addView(subCardItemView, params);
        } else {
            contentLayout.addView(subCardItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return subCardItemView;
    }

    @Override
    public void onClick(View view) {
        // Handles only the two bottom buttons; their tags are the sub-cards set in bindData.
        if (loginBtnTextView == view || purchaseBtnTextView == view) {
            Object tag = view.getTag();
            // Event names: type 11 logs a login click, types 12 and 13 log the same name, and any
            // other type logs nothing.
            if (tag != null && tag instanceof SubCardObj) {
                SubCardObj subCardObj = (SubCardObj) tag;
                Integer subCardType = subCardObj.subCardType;
                if (subCardType != null) {
                    switch (subCardType) {
                        case 11:
                            UserEventAnalysis.onCommenEvent(view.getContext(), "click",
                                    "clk_maylike_login");
                            break;
                        case 12:
                            UserEventAnalysis.onCommenEvent(view.getContext(), "click",
                                    "clk_maylike_new_test");
                            break;
                        case 13:
                            UserEventAnalysis.onCommenEvent(view.getContext(), "click",
                                    "clk_maylike_new_test");
                            break;

                    }
                }
                // Navigation runs for every tagged sub-card, even when its type is null or has no
                // event.
                H5AndNativeSkipManager.getInstance().skipByInfo(subCardObj.forwardInfo);
            }
        }
    }

    /**
     * 卡片子项目视图容器
     */
    public static class ItemViewHolder implements View.OnClickListener {
        @BindView(R.id.percent_textview)
        MiratiaTextView percentTextView;
        @BindView(R.id.percent_desc_textview)
        MiratiaTextView percentDesTextView;
        @BindView(R.id.title_textview)
        MiratiaTextView titleTextview;
        @BindViews({R.id.tag1_textview, R.id.tag2_textview, R.id.tag3_textview})
        MiratiaTextView[] tags;
        SubCardObj subCardObj;

        /**
         * The whole row is clickable, and the title is drawn with fake bold through its paint.
         */
        public ItemViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(this);
            titleTextview.getPaint().setFakeBoldText(true);
        }

        @Override
        public void onClick(View view) {
            // Clicks do nothing until a sub-card with forwardInfo has been bound.
            if (subCardObj != null && subCardObj.forwardInfo != null) {
                String fundid = "";
                String params = subCardObj.forwardInfo.getParams();
                try {
                    // forwardInfo params are parsed as a JSON list of key/value TopicParam; the
                    // value of the first "fundCode" key becomes the event's fundid, and a failed
                    // parse leaves fundid empty but still logs and navigates.
                    Type type = new TypeToken<List<ZhuantiBean.TopicParam>>() {
                    }.getType();
                    List<ZhuantiBean.TopicParam> parames =
                            GsonUtils.fromJson(params, type);
                    if (!ListUtils.isEmpty(parames)) {
                        for (int i = 0; i < parames.size(); i++) {
                            ZhuantiBean.TopicParam topicParam = parames.get(i);
                            if ("fundCode".equals(topicParam.getKey())) {
                                fundid = topicParam.getValue();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
                UserEventAnalysis.onCommenEvent(view.getContext(), "click", "clk_maylike_main_add", "fundid",
                        fundid);
                H5AndNativeSkipManager.getInstance().skipByInfo(subCardObj.forwardInfo);
            }
        }
    }
}
