/*
 * Shows one home-screen asset card. bindData picks a label image and a name from the card's
 * cardCodeType, then fills the profit and asset fields either from extAttributes or from a
 * secondary title. The last bound data is kept in a field for two reasons: changeHidenState
 * redraws the same card with amounts masked or shown, and a tap on the card navigates with that
 * data's forwardInfo. The tap also reports a click event tagged with the user's login and auth
 * state.
 */
package com.belrofen.widget.assetscard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 首页资产卡片
 */
public class AssetsCardItem extends RelativeLayout {

    @BindView(R2.id.imgLable)
    ImageView imgLable;
    @BindView(R.id.tvName)
    MiratiaTextView tvName;
    @BindView(R.id.tvProfit)
    AutofitTextView tvProfit;
    @BindView(R.id.tvAssets)
    AutofitTextView tvAssets;

    /**
     * Last non-null data passed to bindData. Both changeHidenState and the click handler read it,
     * and it stays null until the first non-null bind.
     */
    private AssetsCardItemData data;

    public AssetsCardItem(Context context) {
        super(context);
        init(context);
    }

    public AssetsCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssetsCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the card layout into this view, then binds the annotated fields. Binding must
     * follow inflation because the views it looks up exist only afterwards, and tvName can be
     * touched only once it is bound.
     */
    private void init(Context context){
        this.inflate(context, R.layout.layout_home_header_assets_item, this);
        ButterKnife.bind(this, this);
        tvName.getPaint().setFakeBoldText(true);
        // The whole card is the click target, and the anonymous listener only forwards to the
        // private onClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetsCardItem.this.onClick();
            }
        });
    }

    public void bindData(AssetsCardItemData data, boolean isHide){
        // A null data returns at once, leaving the stored data and every text unchanged.
        if (data == null) {
            return;
        }
        this.data = data;
        boolean showAssets = false;
        if(data != null) {
            // Each of the four known card codes sets its own label image and name. Any other code
            // leaves whatever label and name the view already shows.
            if("main_home_newassetwallet".equals(data.cardCodeType)){
                imgLable.setImageResource(R.drawable.bg_home_assets_card_lable_blue);
                tvName.setText(R.string.hong_wallet);
            }else if("main_home_fixedincome".equals(data.cardCodeType)){
                imgLable.setImageResource(R.drawable.bg_home_assets_card_lable_purple);
                tvName.setText(R.string.fix_income);
            }else if("main_home_fixedincomeplus".equals(data.cardCodeType)){
                imgLable.setImageResource(R.drawable.bg_home_assets_card_lable_yellow);
                tvName.setText(R.string.fix_income_plus);
            }else if("main_home_newequity".equals(data.cardCodeType)){
                imgLable.setImageResource(R.drawable.bg_home_assets_card_lable_red);
                tvName.setText(R.string.stock);
            }
            // showAssets becomes true only when extAttributes holds flag exactly "1". A missing
            // map, a missing key or any other value keeps it false.
            if (data.data != null && data.data.extAttributes != null && !StringUtils.isEmpty(data.data.extAttributes.get("flag"))){
                showAssets = "1".equals(data.data.extAttributes.get("flag"));
            }
            if(showAssets){
                // With isHide true, both amounts become "****". Otherwise each amount is written
                // only when its key is present and non-empty, so a missing key keeps the text
                // already in that field.
                if(!isHide) {
                    if (data.data != null && data.data.extAttributes != null && !StringUtils.isEmpty(data.data.extAttributes.get("latestIncome"))) {
                        // latestIncome goes through TextStyleConvertUtils with a factor of 1.0F to
                        // get styled text, while totalAsset is shown as given.
                        tvProfit.setText(TextStyleConvertUtils.getColorStringByNumValue(data.data.extAttributes.get("latestIncome"),1.0F));
                    }
                    if (data.data != null && data.data.extAttributes != null && !StringUtils.isEmpty(data.data.extAttributes.get("totalAsset"))) {
                        tvAssets.setText(data.data.extAttributes.get("totalAsset"));
                    }
                }else {
                    tvProfit.setText("****");
                    tvAssets.setText("****");
                }
                tvAssets.setTextColor(ContextCompat.getColor(getContext() , R.color.text_primary));
            }else {
                if(data.data != null) {
                    tvAssets.setText(data.data.secondaryTitle);
                }
                tvAssets.setTextColor(ContextCompat.getColor(getContext() , R.color.text_secondary_light));
                tvProfit.setText("");
            }
        }
    }

    /**
     * Redraws from the stored data with the new mask setting. Before any non-null bind the stored
     * data is null, so bindData returns without effect.
     */
    public void changeHidenState(boolean isHide){
        bindData(data , isHide);
    }

    /**
     * Navigation and the click event both happen only when the stored data carries forwardInfo;
     * otherwise the tap does nothing.
     */
    private void onClick(){
        if(data != null && data.data != null && data.data.forwardInfo != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(data.data.forwardInfo);
            clickUserAnalysis();
        }
    }

    /**
     * Maps the user state to a code: not logged in gives "01", logged in with authFlag other than
     * "1" gives "02", and logged in with authFlag "1" gives "03". The event name then follows
     * cardCodeType, and a card with any other code sends no event.
     */
    private void clickUserAnalysis(){
        if(data != null){
            boolean isLogin = UserManager.getInstance().getUserInfo().isHasLogin();
            boolean isAuth = "1".equals(UserManager.getInstance().getUserInfo().authFlag);
            String authState = "";

            if(!isLogin){
                authState = "01";
            }else if(!isAuth){
                authState = "02";
            }else {
                authState = "03";
            }

            //资产卡片点击
            if("main_home_newassetwallet".equals(data.cardCodeType)) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_wallet", "userState", authState);
            }else if("main_home_fixedincome".equals(data.cardCodeType)){
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_fixedincoming",  "userState", authState);
            }else if("main_home_fixedincomeplus".equals(data.cardCodeType)){
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_fixedplus",  "userState", authState);
            }else if("main_home_newequity".equals(data.cardCodeType)){
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_asset_stock",  "userState", authState);
            }
        }
    }
}
