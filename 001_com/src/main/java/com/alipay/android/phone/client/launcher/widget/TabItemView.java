/*
 * One tab of the bar: a label, a LottieAnimationView icon and a badge view, inflated from a
 * layout. setImgData either builds a selected/unselected StateListDrawable from two bitmaps loaded
 * asynchronously, or, in animation mode, only stores the URLs. The animation is started from
 * setSelected through setAniData, so an animated icon appears only on a selection change. Label
 * colours come from a ColorStateList keyed on the selected state. Clicks go to a single registered
 * listener, which decides selection.
 */
package com.alipay.android.phone.client.launcher.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.android.phone.client.launcher.callback.TablayoutViewImgLoadingListnerAdapter;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;

public class TabItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Shows either the static state drawable or a Lottie animation, depending on isAni.
     */
    private LottieAnimationView icoIv;
    private TextView textTv;
    private Context mContext;

    private OnTabClickListner mTabClickListner;
    private MiratiaTextView pointView;
    /**
     * Drawable built by the most recent static-icon change; image callbacks compare against it to
     * drop bitmaps from an older load.
     */
    private StateListDrawable mStateListDrawable;
    /**
     * Last accepted URLs, compared in setImgData to skip repeated work and read by setAniData.
     */
    private String url;
    private String selectedUrl;
    private boolean isAni;
    /**
     * URL of the animation last started, so setAniData does not restart the same animation.
     */
    private String currentAniUrl;

    /**
     * The label comes from the string resource id. The badge starts hidden. The view is its own
     * click listener.
     */
    public TabItemView(Context context, @StringRes int id) {
        super(context);
        this.mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item, this);

        textTv = (TextView) findViewById(R.id.text_tv);
        icoIv = (LottieAnimationView) findViewById(R.id.ico_iv);
        pointView = (MiratiaTextView) findViewById(R.id.tvPoint);
        pointView.setVisibility(GONE);
        textTv.setText(id);


        setOnClickListener(this);
    }

    public void setText(@StringRes int id) {
        textTv.setText(id);
    }

    public void setText(String text) {
        textTv.setText(text);
    }

    /**
     * If both strings are empty nothing changes and the previous colours stay. If only one is
     * empty, that one falls back to R.color.primary or R.color.icons. Example: selected "#FF0000",
     * default "" gives red when selected and the icons colour otherwise. An unparsable string
     * makes Color.parseColor throw IllegalArgumentException, which is logged and leaves the old
     * colours.
     */
    public void setTextColor(String selectedColor, String defaultColor) {
        try {
            if (!StringUtils.isEmpty(selectedColor) || !StringUtils.isEmpty(defaultColor)) {
                int selected = !StringUtils.isEmpty(selectedColor) ? Color.parseColor(selectedColor) : ContextCompat.getColor(getContext(), R.color.primary);
                int defual = !StringUtils.isEmpty(defaultColor) ? Color.parseColor(defaultColor) : ContextCompat.getColor(getContext(), R.color.icons);
                int[] colors = new int[]{selected, defual};
                // ColorStateList takes the first matching state set, and the empty set matches
                // everything, so it must come last.
                int[][] state = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
                ColorStateList stateList = new ColorStateList(state, colors);
                textTv.setTextColor(stateList);
            }
        } catch (IllegalArgumentException e) {
            THLog.error("TabItemView", "setTextColor : " + e.toString());
        }
    }

    public void setDefaultIcon(@DrawableRes int id) {
        icoIv.setImageResource(id);
    }

    public void setPointVisible(boolean isVisible) {
        pointView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A change is detected when the mode differs, or when either URL differs from the stored one
     * or is null. A null URL therefore counts as a change on every call. When everything matches,
     * the call does nothing.
     */
    public void setImgData(boolean isAni, String url, String selectedUrl) {
        boolean isChangeAni = false;
        if (this.isAni != isAni) {
            isChangeAni = true;
        }
        if (url == null || !url.equals(this.url)) {
            isChangeAni = true;
        }
        if (selectedUrl == null || !selectedUrl.equals(this.selectedUrl)) {
            isChangeAni = true;
        }
        if (isChangeAni) {
            this.isAni = isAni;
            this.url = url;
            this.selectedUrl = selectedUrl;

            // Animation mode loads nothing here; setAniData loads the animation on the next
            // setSelected call.
            if (!isAni) {
                // A fresh drawable for each change; both callbacks capture it so they can tell
                // whether they are still current.
                final StateListDrawable drawable = new StateListDrawable();
                mStateListDrawable = drawable;
                if (!StringUtils.isEmpty(url)) {
                    ImageLoaderProvider.getInstance().getImageLoader().loadImage(url, ImageLoaderProvider.getInstance().getmLoadNoImgOptions(), new TablayoutViewImgLoadingListnerAdapter() {

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // Drops the bitmap if a later setImgData replaced the drawable or
                            // switched to animation, so a slow earlier download cannot overwrite
                            // newer icons.
                            if (drawable != mStateListDrawable || TabItemView.this.isAni) {
                                return;
                            }
                            // Each callback sets the drawable again, so the icon shows as soon as
                            // either bitmap arrives. Because the two state sets exclude each
                            // other, arrival order does not matter.
                            mStateListDrawable.addState(new int[]{-android.R.attr.state_selected}, new BitmapDrawable(mContext.getResources(), loadedImage));
                            icoIv.setImageDrawable(mStateListDrawable);
                        }
                    });
                }
                if (!StringUtils.isEmpty(selectedUrl)) {
                    ImageLoaderProvider.getInstance().getImageLoader().loadImage(selectedUrl, ImageLoaderProvider.getInstance().getmLoadNoImgOptions(), new TablayoutViewImgLoadingListnerAdapter() {

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (drawable != mStateListDrawable || TabItemView.this.isAni) {
                                return;
                            }
                            mStateListDrawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(mContext.getResources(), loadedImage));
                            icoIv.setImageDrawable(mStateListDrawable);
                        }
                    });
                }
            }
        }
    }

    /**
     * Chooses selectedUrl when selected and url otherwise. It returns without change if that URL
     * is empty or already playing. Example: url A, selectedUrl B; selecting plays B, deselecting
     * plays A, and deselecting again does nothing.
     */
    private void setAniData() {
        if (isAni) {
            if (isSelected()) {
                if (!StringUtils.isEmpty(selectedUrl) && !selectedUrl.equals(currentAniUrl)) {
                    currentAniUrl = selectedUrl;
                } else {
                    return;
                }
            } else {
                if (!StringUtils.isEmpty(url) && !url.equals(currentAniUrl)) {
                    currentAniUrl = url;
                } else {
                    return;
                }
            }
            icoIv.setAnimationFromUrl(currentAniUrl);
            icoIv.playAnimation();
        }
    }

    /**
     * The tab does not change its own selection here; the listener does.
     */
    @Override
    public void onClick(View v) {
        if (mTabClickListner != null)
            mTabClickListner.onTabClick(this);
    }

    /**
     * super runs first so that isSelected() inside setAniData already reports the new state.
     */
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        setAniData();
    }

    public void setTabClickListner(OnTabClickListner listner) {
        this.mTabClickListner = listner;
    }

    public interface OnTabClickListner {
        void onTabClick(View v);
    }
}
