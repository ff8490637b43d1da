/*
 * A horizontal row of small rounded text labels. addTags replaces the current labels with at most
 * a given number of new ones, and hides the row when no tags are passed. The tag height, margin
 * and padding are static, so they are shared by every instance and recomputed in pixels from each
 * new instance's context. The label color comes from a color resource bound through ButterKnife.
 */
package com.miratia.client.thcommonui.api.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.AlignTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class TagsContainerView extends LinearLayout {


    /**
     * Pixel sizes are written on every init call, so all instances use the density of the most
     * recently created one.
     */
    private static int TAG_HEIGHT;
    private static int TAG_MARGIN;
    private static int TAG_PADDING_LR;

    public TagsContainerView(Context context) {
        this(context, null, 0);
    }

    public TagsContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsContainerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Binding here only resolves labelColor, because this class binds no views.
        ButterKnife.bind(this, this);
        TAG_HEIGHT = ViewCalculateUtils.getInstance().dip2px(getContext(), 18);
        TAG_MARGIN = ViewCalculateUtils.getInstance().dip2px(getContext(), 5);
        TAG_PADDING_LR = ViewCalculateUtils.getInstance().dip2px(getContext(), 3);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Always removes the old labels first. With maxCountToShow 2, three tags show the first two
     * and one tag shows just that one. A null or empty array hides the row.
     */
    public void addTags(int maxCountToShow, String... tags) {
        removeAllTags();
        if (tags == null || tags.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0, count = Math.min(maxCountToShow, tags.length); i < count; i++) {
            addSingleTag(i, tags[i]);
        }
    }

    @BindColor(R2.color.text_label_dark) int labelColor;

    private void addSingleTag(int index, String tag) {
        AlignTextView text = new AlignTextView(getContext());
        text.setIncludeFontPadding(false);
        // The layout params object is kept and its margin is set afterwards. This works because
        // the view holds the same object.
        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TAG_HEIGHT);
        text.setLayoutParams(lp);
        // Only labels after the first get a 5dp left gap, so the row starts flush with its left
        // edge.
        if (index != 0) {
            lp.setMargins(TAG_MARGIN, 0, 0, 0);
        }
        text.setPadding(TAG_PADDING_LR, 0, TAG_PADDING_LR, 0);
        text.setBackgroundResource(R.drawable.bg_tag_round_corner_2);
        text.setTextColor(labelColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setText(tag);
        text.setLines(1);
        // tag text is limited to 6 characters
        text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        addView(text);
    }

    public void removeAllTags() {
        removeAllViews();
    }
}
