/*
 * Fills the user header of the property page: avatar, name, a login prompt and a summary badge
 * with icon, text and background. Views and two theme-resolved colours are bound by ButterKnife in
 * the constructor, which must happen before the other methods run. setUserInfoValue switches
 * between the logged-out and logged-in states; when logged in it sets the name and the badge from
 * the user's auth flag and risk-test value. setAvatarImageView is separate and loads the avatar or
 * falls back to a bundled image.
 */
package com.pelrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyItemSelfHolder {
    @BindView(R.id.avatarImageView)
    RoundImageView avatarImageView;
    @BindView(R.id.loginTextView)
    MiratiaTextView loginTextView;
    @BindView(R.id.nameTextView)
    MiratiaTextView nameTextView;
    @BindView(R.id.summaryBGLayout)
    public LinearLayout summaryBGLayout;
    @BindView(R.id.nameSummaryImageView)
    ImageView nameSummaryImageView;
    @BindView(R.id.nameSummaryTextView)
    MiratiaTextView nameSummaryTextView;
    /**
     * Resolved colour ints rather than resource ids, so they can be passed straight to
     * setTextColor.
     */
    @BindColor(R.color.primary_blue)
    int blueColor;
    @BindColor(R.color.white)
    int whiteColor;

    public PropertyItemSelfHolder(ViewGroup roorView) {
        ButterKnife.bind(this, roorView);
    }

    public void setUserInfoValue(Context context, UserInfo userInfo) {
        // 未登录：
        if (!userInfo.isHasLogin()) {
            loginTextView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the name's space in the layout, while GONE removes the badge from
            // layout altogether.
            nameTextView.setVisibility(View.INVISIBLE);
            summaryBGLayout.setVisibility(View.GONE);
        } else {
            loginTextView.setVisibility(View.INVISIBLE);
            setUserName(context, userInfo);
            setUserSummary(userInfo);
            summaryBGLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setUserSummary(UserInfo userInfo) {
        // Any authFlag other than the string "1", null included, takes this branch and shows the
        // blue badge asking for more information; the risk test is not consulted.
        if (!"1".equals(userInfo.getAuthFlag())) {
            nameSummaryImageView.setImageResource(R.drawable.me_infer);
            summaryBGLayout.setBackgroundResource(R.drawable.bg_property_name_summary_blue);
            nameSummaryTextView.setText(R.string.need_update_info);
            nameSummaryTextView.setTextColor(blueColor);
        } else {
            // Gray badges (0 and 99) use white text and blue ones use blue text. Any other value
            // changes nothing, so the badge keeps the text, colour, icon and background it had
            // before.
            switch (userInfo.getRiskTest()) {
                case 0:        //未进行风险承受能力评估
                    nameSummaryTextView.setText(R.string.need_risk);
                    nameSummaryTextView.setTextColor(whiteColor);
                    nameSummaryImageView.setImageResource(R.drawable.me_risk_gray);
                    summaryBGLayout.setBackgroundResource(R.drawable.bg_property_name_summary_gray);
                    break;
                // Both values show the user's own risk level name rather than a fixed string.
                case 1:
                case 2:
                    nameSummaryImageView.setImageResource(R.drawable.me_risk);
                    summaryBGLayout.setBackgroundResource(R.drawable.bg_property_name_summary_blue);
                    nameSummaryTextView.setText(userInfo.getClientRiskLevelName());
                    nameSummaryTextView.setTextColor(blueColor);
                    break;
                case 99:        //风评过期
                    nameSummaryTextView.setText(R.string.risk_overdue);
                    nameSummaryTextView.setTextColor(whiteColor);
                    nameSummaryImageView.setImageResource(R.drawable.me_risk_gray);
                    summaryBGLayout.setBackgroundResource(R.drawable.bg_property_name_summary_gray);
                    break;
                default:
                    break;
            }
        }
    }

    private void setUserName(Context context, UserInfo userInfo) {
        // The name is chosen in order: nickname if present, then the customer name passed through
        // getInsensitivityName when authFlag is "1", otherwise the modify_nickname prompt string.
        if (!StringUtils.isEmpty(userInfo.nickName)) {
            nameTextView.setText(userInfo.nickName);
        } else {
            if ("1".equals(userInfo.authFlag)) {
                nameTextView.setText(StringUtils.getInsensitivityName(userInfo.custName));
            } else {
                nameTextView.setText(context.getString(R.string.modify_nickname));
            }
        }
        nameTextView.setVisibility(View.VISIBLE);
    }

    public void setAvatarImageView(UserInfo userInfo) {
        String avatarUrl = userInfo.getHeaderUrl();
        // A logged-out user gets the default avatar even when a URL is set. Otherwise the shared
        // image loader fetches the URL using the provider's avatar options.
        if (!userInfo.isHasLogin() || StringUtils.isEmpty(avatarUrl)) {
            avatarImageView.setImageResource(R.drawable.user_default_avatar);
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(avatarUrl, avatarImageView,
                    ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        }
    }
}
