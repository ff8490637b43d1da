/*
 * Shows a labelled row of tappable fund sub-category chips plus an optional explanation text that
 * slides in and out under them. setData stores a parent CategoryNode and builds one chip per child
 * with a non-empty value. Tapping a chip toggles a single selection held in mSelectedCategories,
 * swaps the explanation to that child's description, logs an analytics click and notifies the
 * listener. setExplainText measures the explanation's open and closed top margins after layout.
 * The explain button then animates the margin between them with a ValueAnimator whose frames come
 * back to onAnimationUpdate.
 */
package com.miratia.client.fund.api.widget;

import android.animation.ValueAnimator;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.client.fund.api.R;
import com.miratia.client.fund.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金标签选择view
 */
public class FundCategorySelectorView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Holds the chip views; setTypeViews empties and refills it on every setData.
     */
    @BindView(com.miratia.client.R.id.notification_background)
    LinearLayout mTypesContainer;
    @BindView(com.miratia.client.R.id.textSpacerNoButtons)
    MiratiaTextView mLabelTv;

    private OnFundCategorySelectorListener mListener;

    /**
     * Holds at most one node, because the chip click handler clears it before adding; the same
     * list instance is handed to the listener on every notification.
     */
    private List<CategoryNode> mSelectedCategories;

    private boolean mIsValuation;
    private CategoryNode mCategory;
    private LifecycleOwner mLifecycleOwner;
    private View.OnClickListener explainCLickListener;
    /**
     * Pixel height from R.dimen.category_height; it is the base for both the open and the closed
     * explanation margins.
     */
    private int categoryHeight;
    /**
     * Stays 0 until setExplainText's layout pass measures the text, so 0 also serves as the "not
     * measured yet" flag in setExplainDisplay and onClickExplainButton.
     */
    private int displayMarginTop;
    /**
     * Parking margin of -1000dp applied before any measurement, and again when
     * setExplainDisplay(false) hides the text.
     */
    private int defaultMarginTop;
    private ValueAnimator valueAnimator;
    /**
     * Closed-state margin computed in setExplainText; onClickExplainButton uses it in place of the
     * parking value so an animation never starts from -1000dp.
     */
    private int hideMarginTop;
    /**
     * Read by the layout listener in setExplainText to pick the open or closed margin, and updated
     * at the end of each animation.
     */
    public boolean explainDisplay;
    @BindDimen(com.miratia.client.R.dimen.hint_alpha_material_dark)
    int margin10;
    private String categoryExplainTxt;
    private boolean needExplain;

    /**
     * The listener is invoked when an open or close animation finishes, not at the moment of the
     * tap.
     */
    public void setOnExplainClickListener(View.OnClickListener explainCLickListener) {
        this.explainCLickListener = explainCLickListener;
    }

    /**
     * The flag is always stored, but margin and icon are applied only after measurement and
     * binding; before that, the next layout pass in setExplainText honours the stored flag. Hiding
     * here parks the text at defaultMarginTop, which onClickExplainButton treats as hideMarginTop.
     */
    public void setExplainDisplay(boolean explainDisplay) {
        this.explainDisplay = explainDisplay;
        if (displayMarginTop == 0||explainButton==null||explainTextView==null) {
            return;
        }

        if (explainDisplay) {
            setExplainTextViewMarginTop(displayMarginTop);
            explainButton.setImageResource(R.drawable.icon_close);
            explainButton.setSelected(true);
        } else {
            setExplainTextViewMarginTop(defaultMarginTop);
            explainButton.setImageResource(R.drawable.icon_explain);
            explainButton.setSelected(false);
        }
    }

    @BindView(com.miratia.client.R.id.SYM)
    MiratiaTextView explainTextView;
    @BindView(com.miratia.client.R.id.SHIFT)
    ImageView explainButton;

    /**
     * Each constructor chains to the next and then calls init again; the null check inside init
     * turns the repeat calls into no-ops, so inflation and binding happen once.
     */
    public FundCategorySelectorView(Context context) {
        this(context, null);
        init(context);
    }

    public FundCategorySelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public FundCategorySelectorView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * mSelectedCategories doubles as the "already initialised" marker, so it must stay non-null
     * once set.
     */
    private void init(Context context) {
        if (mSelectedCategories == null) {
            // Inflating with this as root attaches the layout's children to this FrameLayout,
            // which must happen before ButterKnife.bind looks them up.
            inflate(context, R.layout.view_fund_category_selector, this);
            setBackgroundColor(Color.WHITE);
            ButterKnife.bind(this, this);
            mSelectedCategories = new ArrayList<>();
            // Padding is 20dp left, 10dp top and bottom, and 16dp right; at density 2.0 that is
            // 40, 20 and 32 pixels.
            int paddingLeft = ViewCalculateUtils.getInstance().dip2px(context, 20f);
            int paddingTop = ViewCalculateUtils.getInstance().dip2px(context, 10f);
            int paddingRight = ViewCalculateUtils.getInstance().dip2px(context, 16f);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
            initExplainView(context);
        }
    }

    /**
     * Needs the views bound, so it runs only after ButterKnife.bind in init.
     */
    private void initExplainView(Context context) {
        categoryHeight = context.getResources().getDimensionPixelOffset(
                R.dimen.category_height);
        // At density 3.0 this is -3000 pixels, placing the text far above the view's top edge
        // until a real margin is measured.
        defaultMarginTop = -1 * ViewCalculateUtils.getInstance().dip2px(context, 1000f);
        explainButton.setVisibility(View.GONE);
        explainTextView.setVisibility(View.GONE);
        setExplainTextViewMarginTop(defaultMarginTop);
        explainButton.setSelected(false);
    }

    /**
     * Ignores taps while the button is not visible, while explanations are off, before the first
     * measurement, or while an animation is still running, so animations never overlap.
     */
    @OnClick(R2.id.explain_icon)
    public void onClickExplainButton() {
        if (explainButton.getVisibility() != View.VISIBLE
                || !needExplain
                || displayMarginTop == 0
                || (valueAnimator != null && valueAnimator.isRunning())) {
            return;
        }
        // The animation starts from the current margin; a parked value is swapped for
        // hideMarginTop first.
        int start = getExplainTextViewMarginTop();
        if (start == defaultMarginTop) {
            start = hideMarginTop;
        }
        // A selected button means the text is open, so the tap closes it; otherwise it opens.
        if (explainButton.isSelected()) {
            valueAnimator = startValAnim(start, hideMarginTop);
            UserEventAnalysis.onCommenEvent(getContext(), "click",
                    "clk_fund_all_inde_close");
        } else {
            valueAnimator = startValAnim(start, displayMarginTop);
            UserEventAnalysis.onCommenEvent(getContext(), "click",
                    "clk_fund_all_inde_open");
        }
    }

    /**
     * Null or empty lists leave the container empty. Chips for which createItemView returns null
     * are skipped. The label is hidden when the title is empty.
     */
    private void setTypeViews(String title, List<CategoryNode> categories) {
        mTypesContainer.removeAllViews();
        if (!ListUtils.isEmpty(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                View itemView = createItemView(categories.get(i));
                if (itemView != null) {
                    mTypesContainer.addView(itemView);
                }
            }
        }

        if (!StringUtils.isEmpty(title)) {
            mLabelTv.setVisibility(View.VISIBLE);
            mLabelTv.setText(title);
        } else {
            mLabelTv.setVisibility(View.GONE);
        }
    }

    /**
     * A null node, or a node with neither an explanation to show nor children, hides the whole
     * view; otherwise the node is stored and the chips are rebuilt.
     */
    public void setData(CategoryNode categoryNode, LifecycleOwner lifecycleOwner,
            boolean needExplain) {
        if (categoryNode == null) {
            mTypesContainer.removeAllViews();
            setVisibility(View.GONE);
            return;
        }
        // Stored before setExplainText runs, because that method checks needExplain.
        this.needExplain = needExplain;
        if (needExplain && !StringUtils.isEmpty(categoryNode.getDesc())) {
            categoryExplainTxt = categoryNode.getDesc();
            setExplainText(categoryExplainTxt);
            setVisibility(View.VISIBLE);
            // mCategory and mLifecycleOwner must be assigned before setTypeViews, since
            // createItemView's exposureAnalysis reads both.
            mCategory = categoryNode;
            mLifecycleOwner = lifecycleOwner;
            setTypeViews(categoryNode.getLabel(), mCategory.getChildrenNode());
        } else if (!ListUtils.isEmpty(categoryNode.getChildrenNode())) {
            setVisibility(View.VISIBLE);
            mCategory = categoryNode;
            mLifecycleOwner = lifecycleOwner;
            setTypeViews(categoryNode.getLabel(), mCategory.getChildrenNode());
        } else {
            mTypesContainer.removeAllViews();
            setVisibility(View.GONE);
        }
    }

    public void setOnFundCategorySelectorListener(OnFundCategorySelectorListener listener) {
        mListener = listener;
    }

    public void setIsValuation(boolean isValuation) {
        mIsValuation = isValuation;
    }

    /**
     * Clears chips and the selection, then rebuilds from the stored category with explanations
     * switched off; with no stored category, setData hides the view.
     */
    public void init() {
        if (mTypesContainer != null) {
            mTypesContainer.removeAllViews();
        }
        if (mSelectedCategories != null) {
            mSelectedCategories.clear();
        }
        setData(mCategory, mLifecycleOwner, false);
    }

    /**
     * Returns null for a null node or an empty value, and setTypeViews skips those chips.
     */
    private View createItemView(CategoryNode category) {
        if (category != null && !StringUtils.isEmpty(category.getValue())) {
            // Inflated without a parent, so the container supplies layout params when the chip is
            // added.
            final View item = LayoutInflater.from(getContext()).inflate(R.layout.item_fund_category,
                    null);
            MiratiaTextView tv = (MiratiaTextView) item.findViewById(R.id.item_tv);
            tv.setText(category.getValue());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single-select toggle: with chips A and B and A selected, tapping B selects
                    // only B, sets the list to [B] and shows B's description. Tapping B again
                    // clears the list and restores the parent's description.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        mSelectedCategories.remove(category);
                        // categoryExplainTxt is set only by the explanation branch of setData, so
                        // it keeps its last value otherwise.
                        setExplainText(categoryExplainTxt);
                    } else {
                        for (int i = 0; i < mTypesContainer.getChildCount(); i++) {
                            View child = mTypesContainer.getChildAt(i);
                            child.setSelected(item == child);
                        }
                        mSelectedCategories.clear();
                        mSelectedCategories.add(category);
                        setExplainText(category.getDesc());
                    }

                    // Analytics run before the listener, and they run on both select and deselect.
                    userEventAnalysis(category);

                    if (mListener != null) {
                        mListener.onFundCategorySelected(mSelectedCategories);
                    }
                }
            });
            // Registers an exposure record for this chip against the stored lifecycle owner.
            exposureAnalysis(mLifecycleOwner, item, category);
            return item;
        }
        return null;
    }

    /**
     * Re-sends the current selection without changing it, for example after a host rebuilds its
     * list.
     */
    public void refreshData() {
        if (mListener != null) {
            mListener.onFundCategorySelected(mSelectedCategories);
        }
    }

    /**
     * Receives the live selection list; it is empty after a deselect and holds one node after a
     * select.
     */
    public interface OnFundCategorySelectorListener {
        void onFundCategorySelected(List<CategoryNode> selectedCategories);
    }

    /**
     * Maps the parent code and the tapped child's code to a click event name. Parent "0" sends one
     * event with the child code as "id"; parents "1", "2" and "3" use per-child names, some
     * switched by mIsValuation. Unmatched codes log nothing.
     */
    private void userEventAnalysis(CategoryNode category) {
        if (mCategory == null || category == null) {
            return;
        }
        if ("0".equals(mCategory.getCode())) {
            UserEventAnalysis.onCommenEvent(getContext(), "click",
                    "clk_fund_all_hot",
                    "id", category.getCode());
        } else if ("1".equals(mCategory.getCode())) {
            if ("1".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_stock_index"
                                : "clk_fund_all_stock_index");
            } else if ("2".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_stock_stock"
                                : "clk_fund_all_stock_stock");
            } else if ("3".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_stock_overseas");
            } else if ("4".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_stock_fof");
            } else if ("14".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_stock_private");
            } else if ("17".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_stock_group");
            }
        } else if ("3".equals(mCategory.getCode())) {
            if ("9".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_fixedincoming_short"
                                : "clk_fund_all_fixedincoming_short");
            } else if ("10".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_fixedincoming_long" :
                                "clk_fund_all_fixedincoming_long");
            } else if ("11".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixedincoming_overseas");
            } else if ("12".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixedincoming_group");
            } else if ("15".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixedincoming_private");
            }
        } else if ("2".equals(mCategory.getCode())) {
            if ("5".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_fixedplus_sl"
                                : "clk_fund_all_fixediplus_sl");
            } else if ("6".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_fixedplus_transition"
                                : "clk_fund_all_fixediplus_transition");
            } else if ("7".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        mIsValuation ? "clk_fund_value_fixedplus_pdebt" :
                                "clk_fund_all_fixediplus_pdebt");
            } else if ("8".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixediplus_fof");
            } else if ("13".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixedplus_group");
            } else if ("16".equals(category.getCode())) {
                UserEventAnalysis.onCommenEvent(getContext(), "click",
                        "clk_fund_all_fixediplus_private");
            }
        }
    }

    /**
     * Mirrors userEventAnalysis with the same event names but registers view exposure instead.
     * child is non-null here because createItemView checks it before calling.
     */
    private void exposureAnalysis(LifecycleOwner lifecycleOwner, View itemView, CategoryNode child) {
        if (mCategory == null || mCategory.getChildrenNode() == null) {
            return;
        }

        if ("0".equals(mCategory.getCode())) {
            UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView, "clk_fund_all_hot",
                    "id", child.getCode());
        } else if ("1".equals(mCategory.getCode())) {
            if ("1".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_stock_index"
                                : "clk_fund_all_stock_index");
            } else if ("2".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_stock_stock"
                                : "clk_fund_all_stock_stock");
            } else if ("3".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_stock_overseas");
            } else if ("4".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_stock_fof");
            } else if ("14".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_stock_private");
            } else if ("17".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_stock_group");
            }
        } else if ("3".equals(mCategory.getCode())) {
            if ("9".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_fixedincoming_short"
                                : "clk_fund_all_fixedincoming_short");
            } else if ("10".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_fixedincoming_long" :
                                "clk_fund_all_fixedincoming_long");
            } else if ("11".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixedincoming_overseas");
            } else if ("12".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixedincoming_group");
            } else if ("15".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixedincoming_private");
            }
        } else if ("2".equals(mCategory.getCode())) {
            if ("5".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_fixedplus_sl"
                                : "clk_fund_all_fixediplus_sl");
            } else if ("6".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_fixedplus_transition"
                                : "clk_fund_all_fixediplus_transition");
            } else if ("7".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        mIsValuation ? "clk_fund_value_fixedplus_pdebt" :
                                "clk_fund_all_fixediplus_pdebt");
            } else if ("8".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixediplus_fof");
            } else if ("13".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixedplus_group");
            } else if ("16".equals(child.getCode())) {
                UserEventAnalysis.onExposureEvent(lifecycleOwner, itemView,
                        "clk_fund_all_fixediplus_private");
            }
        }
    }

    /**
     * Runs 500 ms with deceleration and reports every frame to this view; the caller keeps the
     * animator so later taps can check isRunning.
     */
    private ValueAnimator startValAnim(int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
        return valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofInt produces Integer values, read back here through their string form.
        int val = Integer.valueOf(animation.getAnimatedValue().toString());
        setExplainTextViewMarginTop(val);
        // Only the final frame updates the button state.
        if (animation.getAnimatedFraction() < 1f) {
            return;
        }
        // The end value is compared with the current targets to decide whether the text finished
        // opening or closing.
        if (val == displayMarginTop) {
            explainButton.setSelected(true);
            explainButton.setImageResource(R.drawable.icon_close);
            // Once open, the button now closes, so its exposure is logged under the close event
            // name; the closing branch mirrors this with the open name.
            UserEventAnalysis.onExposureEvent(getContext(), explainButton,
                    "clk_fund_all_inde_close");
            explainDisplay = true;
            if (explainCLickListener != null) {
                // Both branches notify the explain listener with the button as the view.
                explainCLickListener.onClick(explainButton);
            }
        } else if (val == hideMarginTop) {
            explainButton.setSelected(false);
            explainDisplay = false;
            explainButton.setImageResource(R.drawable.icon_explain);
            UserEventAnalysis.onExposureEvent(getContext(), explainButton,
                    "clk_fund_all_inde_open");
            if (explainCLickListener != null) {
                explainCLickListener.onClick(explainButton);
            }
        }
    }

    /**
     * LayoutParams resolves to FrameLayout.LayoutParams, so the text view must be a direct child
     * of this FrameLayout; setLayoutParams triggers the relayout that moves it.
     */
    private void setExplainTextViewMarginTop(int topMargin) {
        LayoutParams params = (LayoutParams) explainTextView.getLayoutParams();
        params.topMargin = topMargin;
        explainTextView.setLayoutParams(params);
    }

    private int getExplainTextViewMarginTop() {
        LayoutParams params = (LayoutParams) explainTextView.getLayoutParams();
        return params.topMargin;
    }

    /**
     * Empty text or explanations switched off hide the text with GONE but the button with
     * INVISIBLE, so the button keeps its space in the layout.
     */
    public void setExplainText(String text) {
        if (StringUtils.isEmpty(text) || !needExplain) {
            explainTextView.setVisibility(View.GONE);
            explainButton.setVisibility(View.INVISIBLE);
            return;
        }

        explainTextView.setVisibility(View.VISIBLE);
        explainTextView.setText(text);
        // The text's height is known only after layout, so the margins are computed in a global
        // layout callback.
        explainTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so each registration runs once; every setExplainText call
                        // adds a fresh listener.
                        explainTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = explainTextView.getHeight();
                        // A zero height skips the update, leaving the previous margins in place.
                        if (height > 0) {
                            displayMarginTop = categoryHeight + margin10;
                            // With categoryHeight 40, margin10 10 and text height 60, the open
                            // margin is 50 and the closed margin is 40 - 60 - 10 = -30. The closed
                            // text then ends 10 pixels above the chip area's height.
                            hideMarginTop = categoryHeight - height - margin10;
                            if (explainButton != null) {
                                // Either the selected button or the explainDisplay flag keeps the
                                // text open, so replacing the text while it is open does not
                                // collapse it.
                                if (!explainButton.isSelected() && !explainDisplay) {
                                    setExplainTextViewMarginTop(hideMarginTop);
                                    explainButton.setImageResource(R.drawable.icon_explain);
                                } else {
                                    setExplainTextViewMarginTop(displayMarginTop);
                                    explainButton.setImageResource(R.drawable.icon_close);
                                }
                            }
                        }
                    }
                });
        // Shown immediately, before measurement; taps before the first measurement are ignored by
        // the displayMarginTop check.
        explainButton.setVisibility(View.VISIBLE);
    }
}
