/*
 * Base view for one hot-point recommendation row: every constructor ends in the three-argument
 * one, which inflates the row layout into this RelativeLayout, looks up the title, subtitle and
 * image, and bolds the title. Subclasses fill those protected views in setData from their own row
 * type.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 热点推荐的一行：标题、副标题和右侧图片，由子类按各自的数据填写。
 *
 * @param <T> row data type
 */
public abstract class HotPointRecommendItemView<T> extends RelativeLayout {

    protected MiratiaTextView titleTv;
    protected MiratiaTextView subTitleTv;
    protected ImageView fundIv;

    public HotPointRecommendItemView(Context context) {
        this(context, null);
    }

    public HotPointRecommendItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPointRecommendItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root, the layout's children are attached directly to this
        // RelativeLayout.
        inflate(getContext(), R.layout.view_hot_point_recommend_item, this);
        titleTv = ButterKnife.findById(this, R.id.title_tv);
        subTitleTv = ButterKnife.findById(this, R.id.sub_title_tv);
        fundIv = ButterKnife.findById(this, R.id.fund_iv);
        titleTv.getPaint().setFakeBoldText(true);
    }

    public abstract void setData(T data);
}
