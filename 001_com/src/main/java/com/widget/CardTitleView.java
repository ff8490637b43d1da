/*
 * Builds a card header from the view_card_title layout: a bold title, a subtitle, and a right-side
 * icon and text inside a clickable container. Each constructor chains to the three-argument one,
 * which inflates the layout into this view and binds its children through ButterKnife. Every
 * setter and getter relies on that having run first. The title, subtitle and right-text setters
 * make their view visible as they set it. The getters hand out the bound child views so callers
 * can style them directly.
 */
package com.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 卡片标题View
 */

public class CardTitleView extends RelativeLayout {
    @BindView(R.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R.id.sub_title_tv)
    MiratiaTextView subTitleTv;
    @BindView(R.id.right_icon_iv)
    MiratiaImageView rightIconIv;
    @BindView(R.id.right_tv)
    MiratiaTextView rightTv;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    public CardTitleView(Context context) {
        this(context, null);
    }

    public CardTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end up here, so init runs once per instance whichever constructor is used.
     */
    public CardTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated before binding, because the bound ids only exist once its
        // views have been added as children of this layout.
        inflate(getContext(), R.layout.view_card_title, this);
        ButterKnife.bind(this);
        //Title加粗
        titleTv.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }

    /**
     * 设置子标题
     *
     * @param subTitle
     */
    public void setSubTitle(String subTitle) {
        subTitleTv.setVisibility(View.VISIBLE);
        subTitleTv.setText(subTitle);
    }

    /**
     * 设置右侧Icon的显示隐藏
     *
     * @param visibility
     */
    public void setRightIconVisibility(int visibility) {
        // The caller passes View.VISIBLE, View.INVISIBLE or View.GONE as-is, unlike the other
        // setters, which always force VISIBLE.
        rightIconIv.setVisibility(visibility);
    }

    public void setRightButton(String text, OnClickListener onClickListener) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
        // The listener goes on rightLayout rather than on rightTv, so the whole right container is
        // the tap target.
        rightLayout.setOnClickListener(onClickListener);
    }

    public void hideRightButton() {
        // Only the text is hidden; the click listener stays on rightLayout and the icon's
        // visibility is left unchanged.
        rightTv.setVisibility(View.GONE);
    }

    public MiratiaTextView getTitleTv() {
        return titleTv;
    }

    public MiratiaTextView getSubTitleTv() {
        return subTitleTv;
    }

    public MiratiaImageView getRightIconIv() {
        return rightIconIv;
    }

    public MiratiaTextView getRightTv() {
        return rightTv;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }
}
