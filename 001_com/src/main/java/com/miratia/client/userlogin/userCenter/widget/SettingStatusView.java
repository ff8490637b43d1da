/*
 * A horizontal row holding a status icon and a label, inflated from view_setting_status, with its
 * children bound by ButterKnife. setData switches both views at once. A true status hides the icon
 * and gives the text the secondary light color. A false status shows the icon and uses the primary
 * color.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;

public class SettingStatusView extends LinearLayout {

    /**
     * Assigned by ButterKnife.bind in init and null before it. The field is package-visible so the
     * binding class can assign it.
     */
    @BindView(R.id.statusImageView)
    MiratiaImageView statusImageView;
    @BindView(R.id.statusTextView)
    MiratiaTextView statusTextView;

    public SettingStatusView(Context context) {
        super(context);
        init(context);
    }

    public SettingStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only on API 21 and later; the lint check
     * for that is suppressed here.
     */
    @SuppressLint("NewApi")
    public SettingStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        setOrientation(HORIZONTAL);
        // attachToRoot true adds the layout's views into this LinearLayout. Binding must follow
        // the inflation so the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.view_setting_status, this, true);
        ButterKnife.bind(this);
    }

    public void setData(boolean status, String text){
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not move when the
        // status changes.
        statusImageView.setVisibility(status ? View.INVISIBLE : View.VISIBLE);
        if(status){
            statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_light));
        }else {
            statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
        // Null or empty text is replaced by "", so the label is cleared instead of receiving null.
        statusTextView.setText(StringUtils.isEmpty(text) ? "" : text);
    }

}
