/*
 * Shows one featured fund card: the fund's increase, its name and colored labels, then its
 * manager's avatar, name and investment point. `setData` takes the first recommendation and fills
 * the fund, manager and investment sections from it, keeping it for later clicks. Every bound
 * container and the check button route to `skip`. For one particular fund code, `skip` takes a
 * login and signing flow through `skipToYeb` and `signYeb` instead of the usual forward-info
 * navigation.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.fund.FundManagerInfo;
import com.miratia.app.ifinance.share.fund.FundRecommend;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.widget.CardTitleView;

import java.util.List;

/**
 * The three-argument constructor must run before `setData`, since it inflates and binds every view
 * that `setData` fills.
 */
public class IndexRecommendView extends LinearLayout {

    @BindView(R.id.card_title_view)
    CardTitleView cardTitleView;

    @BindView(R.id.fund_increase_container)
    LinearLayout fundIncreaseContainer;
    @BindView(R.id.fund_increase_tv)
    MiratiaTextView fundIncreaseTv;
    @BindView(R.id.fund_des_tv)
    MiratiaTextView fundDesTv;
    @BindView(R.id.fund_name_tv)
    MiratiaTextView fundNameTv;

    @BindView(R.id.fund_label_container)
    LinearLayout fundLabelContainer;

    @BindView(R.id.manager_avatar_iv)
    RoundImageView managerAvatarIv;
    @BindView(R.id.manager_name_tv)
    MiratiaTextView managerNameTv;
    @BindView(R.id.manager_title_tv)
    MiratiaTextView managerTitleTv;
    @BindView(R.id.manager_content_tv)
    MiratiaTextView managerContentTv;

    /**
     * Colors handed to the percent formatter for the increase text.
     */
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int defaultColor;

    /**
     * The recommendation shown, kept so `skip` can read its fund code and forward info. It stays
     * null until `setData` finds a non-empty list.
     */
    private FundRecommend recommend;

    public IndexRecommendView(Context context) {
        this(context, null, 0);
    }

    public IndexRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation precedes binding so the ids exist. The fund name and manager name are then
     * fake-bolded through their paints.
     */
    public IndexRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_index_recommend, this);
        ButterKnife.bind(this);

        fundNameTv.getPaint().setFakeBoldText(true);
        managerNameTv.getPaint().setFakeBoldText(true);
    }

    /**
     * The title is set before the empty check, so an empty list still updates the title but leaves
     * the other sections and `recommend` unchanged. Only element 0 of the list is shown.
     */
    public void setData(FundHomepageFundResult data) {
        cardTitleView.setTitle(data.getTitle());
        if (ListUtils.isEmpty(data.getFundRecommend())) {
            return;
        }
        recommend = data.getFundRecommend().get(0);
        setFundView(recommend);
        setManagerView(recommend.getFundManagerInfo());
        setInvestmentView(recommend.getFundManagerInfo());
    }

    /**
     * Formats the increase value with the three bound colors, then fills the type and name text
     * and rebuilds the labels.
     */
    private void setFundView(FundRecommend recommend) {
        fundIncreaseTv.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(recommend.getIncreate(),
                0.6666667f, deficitColor, gainColor, defaultColor));
        fundDesTv.setText(recommend.getIncreateType());
        fundNameTv.setText(recommend.getTitle());
        addLabels(recommend.getLabels());
    }

    /**
     * Loads the manager's avatar with the image loader's avatar options, and passes the name
     * through `filterErrorEscape` before display.
     */
    private void setManagerView(FundManagerInfo managerInfo) {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(managerInfo.getIconURL(), managerAvatarIv,
                ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        managerNameTv.setText(StringUtils.filterErrorEscape(managerInfo.getName()));
    }


    /**
     * Shows the investment point title and body from the same manager info used by
     * `setManagerView`.
     */
    private void setInvestmentView(FundManagerInfo managerInfo) {
        managerTitleTv.setText(managerInfo.getInvestmentPointTitle());
        managerContentTv.setText(managerInfo.getInvestmentPoint());

    }

    /**
     * Bound to all four views listed. A missing recommendation or an empty fund code makes any tap
     * do nothing.
     */
    @OnClick({R.id.fund_container, R.id.manager_container, R.id.investment_container, R.id.check_btn})
    public void skip() {
        if (recommend == null || StringUtils.isEmpty(recommend.getFundCode())) {
            return;
        }
        // This one fund code takes the `skipToYeb` path and logs no click event. Every other code
        // logs the code, then navigates by forward info.
        if ("000198".equals(recommend.getFundCode())) {
            skipToYeb();
        } else {
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_invest_index_recoId", "fundCode", recommend.getFundCode());
            H5AndNativeSkipManager.getInstance().skipByInfo(recommend.getForwardInfo());
        }
    }

    /**
     * An empty or null list returns before `removeAllViews`, so earlier labels stay visible.
     * Otherwise the container is cleared and rebuilt in list order.
     */
    private void addLabels(List<String> labels) {
        if (ListUtils.isEmpty(labels)) {
            return;
        }
        fundLabelContainer.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Inflating with the container as parent but not attached gives the label the
            // container's layout params, which the margin code below casts.
            MiratiaTextView labelView = (MiratiaTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_index_recommend_label_item, fundLabelContainer, false);
            labelView.setText(labels.get(i));
            // Backgrounds cycle by index modulo 3: blue, red, yellow. For example, index 4 gives 4
            // % 3 == 1, so red.
            if (i % 3 == 0) {
                labelView.setBackgroundResource(R.drawable.bg_label_blue);
            } else if (i % 3 == 1) {
                labelView.setBackgroundResource(R.drawable.bg_label_red);
            } else {
                labelView.setBackgroundResource(R.drawable.bg_label_yellow);
            }
            // Every label after the first gets a 6dp left margin, so spacing appears only between
            // labels.
            if (i > 0) {
                LayoutParams lp = (LayoutParams) labelView.getLayoutParams();
                lp.setMargins(ViewCalculateUtils.getInstance().dip2px(getContext(), 6), 0, 0, 0);
                labelView.setLayoutParams(lp);
            }
            fundLabelContainer.addView(labelView);
        }
    }

    /**
     * Not logged in sends the user to the login bundle and stops. A logged-in user with flag "1"
     * goes straight to the property bundle, and any other flag value starts `signYeb`.
     */
    private void skipToYeb() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
            return;
        }

        boolean signYeb = "1".equals(userInfo.getYebZxFlag());
        if (signYeb) {
            PropertySkipInterface.toPropertyBundle("100000001", 3);
        } else {
            signYeb();
        }
    }

    /**
     * The view's context must be a `BaseFragmentActivity`, since it is cast directly. Success
     * opens the same property bundle as the already-signed path in `skipToYeb`.
     */
    private void signYeb() {
        AddYEBPayHelper.getSingleton().startAddYEBPayQuietly((BaseFragmentActivity) getContext(), new AddYEBPayHelper.CallbackAdapter() {
            @Override
            public boolean onFinishDefaultAction() {
                // The toasts are shown below.
                return false;
            }

            @Override
            public void onSuccess(AuthResponse result) {
                PropertySkipInterface
                        .toPropertyBundle("100000001", 3);
            }

            @Override
            public void onNoOpenYeb() {
                // Shown when `onNoOpenYeb` is reported, using the string from `ResUtils` for this
                // view's context.
                ToastUtil.showMsg(ResUtils.getNoYueBaoString(IndexRecommendView.this.getContext()));
            }

            @Override
            public void onFail(String result) {
                // A non-empty failure message is shown as given. Otherwise the fixed
                // `error_add_yebpay` string is used.
                if (!StringUtils.isEmpty(result)) {
                    ToastUtil.showMsg(result);
                } else {
                    ToastUtil.showMsg(R.string.error_add_yebpay);
                }
            }
        });
    }
}
