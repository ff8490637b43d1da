/*
 * Shows an icon loaded from a URL beside a title and a subtitle, all taken from one inflated
 * layout. Every constructor calls init, which inflates the layout into this view and binds the
 * three child fields through ButterKnife. After that, setData can fill them in.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

public class ThLeftIconTopView extends LinearLayout{
    private Context mContext;
    @BindView(R.id.icon_iv)
    MiratiaImageView imgIcon;
    @BindView(R.id.title_tv)
    MiratiaTextView tvTitle;
    @BindView(R.id.sub_title_tv)
    MiratiaTextView tvSubTitle;

    public ThLeftIconTopView(Context context) {
        super(context);
        init(context);
    }

    public ThLeftIconTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThLeftIconTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThLeftIconTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext=context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_lefticon_topview,this,true);
        // Binding must follow inflation, because it looks up the three child ids in the inflated
        // layout; setData fails on null fields without it.
        ButterKnife.bind(this, view);
    }

    public void setData(String imgUrlPath,String title,String subTitle){
        // An empty or null URL leaves the current image unchanged instead of clearing it.
        if(!StringUtils.isEmpty(imgUrlPath)){
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(imgUrlPath, imgIcon);
        }
        // Null or empty titles are shown as an empty string, so both text fields are always
        // overwritten.
        tvTitle.setText( StringUtils.isEmpty(title)?"":title);
        tvSubTitle.setText(StringUtils.isEmpty(subTitle)?"":subTitle);
    }
}
