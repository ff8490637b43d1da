/*
 * Guide overlay built on HoleLayout that inflates the guide layout into itself and binds its
 * content container while the base class runs initView. Setting a guide view type also makes the
 * overlay visible, so callers show it by choosing a type instead of calling setVisibility. The
 * two-argument setHolePath always places the hole at Position.TOP.
 */
package com.miratia.client.property.property.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.bubble.HoleLayout;

public class GuideLayout extends HoleLayout {

    public static final int VIEW_TYPE_COMBINATION = 1;

    //引导内容布局
    @BindView(R2.id.guide_content_layout)
    LinearLayout guideContentLayout;

    public GuideLayout(@NonNull Context context) {
        super(context);
    }

    public GuideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The super call runs first so HoleLayout's own setup is done before the guide content is
        // added. bind must come after inflate, because guideContentLayout exists only once the
        // layout is inflated.
        super.initView(context,attrs,defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_guide,this,true);
        ButterKnife.bind(this);
    }

    @Override
    public void setGuideViewType(int guideViewType) {
        super.setGuideViewType(guideViewType);
        setVisibility(VISIBLE);
    }

    @Override
    public Rect setHolePath(View holeView,boolean isOval) {
        // Delegates to the three-argument overload with Position.TOP, so callers of this overload
        // cannot choose the position; the returned Rect is whatever the base produces.
        return super.setHolePath(holeView,isOval,Position.TOP);
    }

}
