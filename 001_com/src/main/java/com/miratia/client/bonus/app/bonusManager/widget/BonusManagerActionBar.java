package com.miratia.client.bonus.app.bonusManager.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * 券中心的标题栏: back button, title and the card-center help button on the right.
 * The dark style sits on the coloured header of the card center; the white style is a plain white
 * bar. The back button leaves the hosting activity unless the host binds its own handler to
 * R.id.imgBack.
 */
public class BonusManagerActionBar extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout actionbarLayout;
    private ImageView imgBack;
    private MiratiaTextView tvTitle;
    private View rightButton;

    public BonusManagerActionBar(Context context) {
        super(context);
        init(context);
    }

    public BonusManagerActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusManagerActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_bonus_manager_actionbar, this);
        actionbarLayout = findViewById(R.id.actionbarLayout);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        rightButton = findViewById(R.id.rightTextView);
        imgBack.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title == null ? "" : title);
    }

    /**
     * Transparent bar with white title and back arrow, for the coloured header.
     */
    public void setStyleDark() {
        actionbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        imgBack.setImageResource(R.drawable.ic_back_white);
    }

    /**
     * White bar with dark title and grey back arrow.
     */
    public void setStyleWhite() {
        actionbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
        imgBack.setImageResource(R.drawable.ic_back_gray);
    }

    public void setRightButtonVisiable(boolean visiable) {
        rightButton.setVisibility(visiable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (v == imgBack) {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } else if (v == rightButton) {
            UserEventAnalysis.onCommenEvent(context, "click", "clk_card_help");
            H5AndNativeSkipManager.getInstance().openNormalH5Page(
                    context instanceof BaseFragmentActivity ? ((BaseFragmentActivity) context).getActivityApplication() : null,
                    SLBUrl.EXPERIENCE_CASH_QA_URL, context.getString(R.string.card_center_qa));
        }
    }
}
