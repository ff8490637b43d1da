/*
 * Base view for a hot-point recommendation card: construction inflates a title bar and an empty
 * content container into this vertical LinearLayout, and subclasses build their rows in setData
 * and add them to contentContainer.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miratia.client.launcher.R;
import com.widget.CardTitleView;

/**
 * 热点推荐卡片：标题栏加一列条目，条目由子类按各自的数据生成并放进 contentContainer。
 *
 * @param <T> card data type
 */
public abstract class HotPointRecommendView<T> extends LinearLayout {

    protected CardTitleView cardTitleView;
    protected LinearLayout contentContainer;

    public HotPointRecommendView(Context context) {
        this(context, null);
    }

    public HotPointRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotPointRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before inflating so the title bar and the container stack top to bottom.
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_hot_point_recommend, this);
        cardTitleView = ButterKnife.findById(this, R.id.card_title_view);
        contentContainer = ButterKnife.findById(this, R.id.content_container);
    }

    public abstract void setData(T data);
}
