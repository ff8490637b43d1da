/*
 * Builds a guide overlay on HoleLayout that inflates a notice image and a confirm button into
 * itself. When the hole's rectangle changes, the notice is placed above the hole and the button
 * lower down, both measured from that rectangle. setGuideViewType makes the overlay visible and,
 * for the home type, sets its background.
 */
package com.belrofen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thcommonui.api.bubble.HoleLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class GuideLayout extends HoleLayout {

    public static final int VIEW_TYPE_HOME = 1;

    @BindView(R.id.iv_hole)
    View holeView;

    @BindView(R.id.notice_view)
    ImageView noticeView;

    @BindView(R.id.know_button)
    MiratiaTextView knowButton;

    @BindDimen(R.dimen.guide_notice_height)
    int noticeHeight;

    public GuideLayout(@NonNull Context context) {
        super(context);
    }

    public GuideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates and binds within initView, so the bound fields stay null until this has run.
     */
    @Override
    protected void initView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super.initView(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(com.miratia.client.launcher.ui.R.layout.view_guide, this, true);
        // Binding to the view itself finds the inflated children and reads the notice height.
        ButterKnife.bind(this);

    }

    @Override
    protected void onHolePathChange(Rect rect) {

        // Skips the update when the views are not bound yet or no hole rectangle is given.
        if (noticeView != null && rect != null) {
            RelativeLayout.LayoutParams marginLayoutParams =
                    (RelativeLayout.LayoutParams) noticeView.getLayoutParams();

            // Puts the notice so its lower 15 percent overlaps the hole: with rect.top 600 and
            // noticeHeight 200, topMargin is 600 - 170 = 430.
            marginLayoutParams.topMargin = (int) (rect.top - noticeHeight * 0.85f);
            noticeView.setLayoutParams(marginLayoutParams);

            RelativeLayout.LayoutParams knowLayoutParams =
                    (RelativeLayout.LayoutParams) knowButton.getLayoutParams();
            // Uses twice the hole height and not its position: a hole from 600 to 700 gives a
            // topMargin of 200.
            knowLayoutParams.topMargin = (rect.bottom - rect.top) * 2;
            knowButton.setLayoutParams(knowLayoutParams);
        }
    }

    @Override
    public void setGuideViewType(int type) {
        super.setGuideViewType(type);
        setVisibility(VISIBLE);

        // Only VIEW_TYPE_HOME sets a background; other types keep whatever background is already
        // set.
        switch (type) {
            case VIEW_TYPE_HOME:
                setBackgroundResource(com.miratia.client.launcher.ui.R.drawable.pop_text_bg);
                break;
        }
    }

}
