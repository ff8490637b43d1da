/*
 * Header block showing total assets and latest income, an eye icon that masks or reveals them, and
 * an activity entry image. bindAssets stores both strings and redraws through showOrHideValue
 * using the current showValue. onEyeClicked flips showValue, redraws, and reports the new state to
 * the optional OnEyeClickListener. bindActivityEntry shows or hides the entry image and keeps the
 * entry for its click handler.
 */
package com.belrofen.template;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.homepage.ActivityEntry;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.template.interfaces.IValueHidable;
import com.belrofen.template.interfaces.OnEyeClickListener;

public class LoginAssetsTmpl extends RelativeLayout implements IValueHidable {

    @BindView(R.id.total_assets)
    MiratiaTextView totalAssets;
    @BindView(R.id.latest_profit)
    MiratiaTextView latestProfit;
    @BindView(R.id.icon_eye)
    ImageView iconEye;
    @BindView(R.id.czxly_entrance)
    ImageView czxlyEntrance;

    @BindColor(R.color.white)
    int whiteColor;
    @BindString(R.string.no_value_default)
    String noDataStr;

    /**
     * Kept so that a redraw after an eye toggle can reuse the last bound values.
     */
    private String totalAssetsStr;
    private String income;
    private ActivityEntry activityentry;

    /**
     * Starts unmasked. Only onEyeClicked writes it; unlike InvestProdsItem, showOrHideValue leaves
     * it untouched.
     */
    private boolean showValue = true;

    public LoginAssetsTmpl(Context context) {
        this(context, null, 0);
    }

    public LoginAssetsTmpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginAssetsTmpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_login_assets_tmpl, this, true);
        // Must follow inflate so the ids resolve; it also attaches the two @OnClick handlers.
        ButterKnife.bind(this, this);
        TextPaint paint = totalAssets.getPaint();
        paint.setFakeBoldText(true);
        // Widens the eye icon's touch area through the helper, with 10 as its amount.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(iconEye, 10);
    }

    /**
     * Optional; onEyeClicked checks it for null.
     */
    public void setEyeClickListener(OnEyeClickListener eyeClickListener) {
        this.eyeClickListener = eyeClickListener;
    }

    public void bindAssets(String totalAssetsStr, String income) {
        this.totalAssetsStr = totalAssetsStr;
        this.income = income;
        // New values are drawn in the current mode, so a masked header stays masked.
        showOrHideValue(showValue);
    }

    public void bindActivityEntry(ActivityEntry entry) {
        this.activityentry = entry;
        if (entry == null) {
            czxlyEntrance.setVisibility(GONE);
        } else {
            // Only the string "2" picks the badge icon. Any other status, including null, gets the
            // no-badge icon.
            if ("2".equals(entry.entryStatus)) {
                czxlyEntrance.setImageResource(R.drawable.icon_czxly_with_badge);
            } else {
                czxlyEntrance.setImageResource(R.drawable.icon_czxly_no_badge);
            }
            czxlyEntrance.setVisibility(VISIBLE);
        }
    }

    private OnEyeClickListener eyeClickListener;

    @OnClick(R.id.icon_eye)
    public void onEyeClicked() {
        // Flips, then redraws, then notifies with the new state, so the listener sees the value
        // already on screen.
        showValue = !showValue;
        showOrHideValue(showValue);
        if (eyeClickListener != null) {
            eyeClickListener.onEyeClick(showValue);
        }
    }

    @OnClick(R.id.czxly_entrance)
    public void onEntryClicked() {
        // A click with no entry bound does nothing.
        if (activityentry != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(activityentry.forwardInfo);
        }
    }

    @Override
    public void showOrHideValue(boolean show) {
        if (show) {
            // A null total is passed straight to setText. A null income becomes "" inside the
            // format, but the raw income is still what buildPartColorSpanText colors white.
            // Example: income "12.30" is inserted into latest_income, and that part is colored.
            showValueText(totalAssetsStr, TextStyleConvertUtils.buildPartColorSpanText(
                    String.format(getContext().getString(R.string.latest_income),
                            income != null ? income : ""), income, whiteColor)
                    , R.drawable.icon_open_eye);
        } else {
            // Masked mode uses six asterisks for the total and four for the income, with the
            // closed-eye icon.
            showValueText("******", TextStyleConvertUtils.buildPartColorSpanText(
                    String.format(getContext().getString(R.string.latest_income),
                            "****"), "****", whiteColor)
                    , R.drawable.icon_close_eye);
        }
    }

    /**
     * The third parameter receives either eye drawable despite its name.
     */
    private void showValueText(String totalAssetsStr, CharSequence text, int icon_open_eye) {
        totalAssets.setText(totalAssetsStr);
        latestProfit.setText(text);
        iconEye.setImageResource(icon_open_eye);
    }

}
