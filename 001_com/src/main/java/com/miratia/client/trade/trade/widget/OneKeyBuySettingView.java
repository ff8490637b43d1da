/*
 * Shows a toggle row that lets the user keep or drop one-key buy for a purchase, based on a server
 * response and the selected payment card. Callers feed state through bindData,
 * onPaymentAccountChanged, setModify and setModifyOneKeyBuy. Each data change reruns
 * checkOneKeyBuyState, which decides visibility, forces the switch on and reports the current open
 * state to the registered observer. Turning the switch on happens at once, while turning it off
 * goes through a retention dialog whose cancel button is the only path that unchecks it. The query
 * methods combine the response flags, modify mode, card type, visibility and switch state into
 * answers for the caller.
 */
package com.miratia.client.trade.trade.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.guide.Builder;
import com.miratia.client.thcommonui.api.guide.HighLight;
import com.miratia.client.thcommonui.api.guide.NewbieGuide;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.SpanBuilder;

public class OneKeyBuySettingView extends RelativeLayout {
    @BindView(R.id.switch_btn) MiratiaSwitchButton switchBtn;
    @BindView(R.id.open_one_key_buy_info) MiratiaTextView openOneKeyBuyInfo;
    @BindView(R.id.gold_coin_buy_help_info_iv) MiratiaImageView goldCoinBuyHelpInfoIv;
    @ColorInt @BindColor(R.color.alert_red) int redColor;
    @ColorInt @BindColor(R.color.text_bg) int checkedBg;
    @ColorInt @BindColor(R.color.primary) int checkedButtonColor;
    @ColorInt @BindColor(R.color.text_secondary_light) int unCheckedBg;
    @ColorInt @BindColor(R.color.white) int unCheckedButtonColor;
    @ColorInt @BindColor(R.color.text_bg) int bgColor;
    @ColorInt @BindColor(R.color.gray_text_light) int grayColor;
    @ColorInt @BindColor(R.color.btn_disable) int disableColor;

    @BindString(R.string.know_it) String knowString;
    @BindString(R.string.directinvest_okb_tips) String directinvestOkbTips;

    @BindString(R.string.onekeybuy_tips) String onekeybuyTipsStr;
    @BindString(R.string.onekeybuy_agreenment) String onekeybuyAgreenmentStr;
    @BindString(R.string.know_it) String knowItStr;
    @BindString(R.string.giveup_deal) String giveupDealStr;
    @BindString(R.string.use_discount) String useDiscountStr;

    /**
     * Server data for the setting, null until bindData; most methods return early or treat its
     * flags as false while it is null.
     */
    protected OneKeyBuyResp oneKeyBuyResp;
    /**
     * Set by setModify; switches checkOneKeyBuyState and isFundOpenOneKeyBuy to their modify
     * branches, which ignore the server status and rely on isModifyOneKeyBuy and whether the card
     * is a bank card.
     */
    private boolean isModify;
    /**
     * In modify mode, true hides the row and makes isFundOpenOneKeyBuy report open for a bank card
     * whatever the switch shows.
     */
    private boolean isModifyOneKeyBuy;
    /**
     * Current payment card; checkOneKeyBuyState does nothing until both this and the response are
     * set.
     */
    private BankCardInfo mSelectedChannel;
    private OneKeyBuyStsObserver oneKeyBuyStsObserver;

    public OneKeyBuySettingView(Context context) {
        this(context, null);
    }

    public OneKeyBuySettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneKeyBuySettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The row starts hidden, and only checkOneKeyBuyState makes it visible.
     */
    private void init(){
        inflate(getContext(), com.miratia.client.trade.R.layout.layout_one_key_buy_setting_view, this);
        // Binding must follow inflate because it looks up the children just inflated; without them
        // switchBtn would be unset when the listener below is attached.
        ButterKnife.bind(this, this);
        setVisibility(GONE);
        setBackgroundColor(ContextCompat.getColor(getContext(), com.miratia.client.trade.R.color.white));

        switchBtn.setButtonColor(checkedButtonColor);
        switchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked switch is not turned off here: showHoldDialog unchecks it only if the
                // user picks the dialog's cancel action. An unchecked switch is turned on at once
                // and the observer is told.
                if(switchBtn.isChecked()){
                    showHoldDialog();
                }else {
                    switchBtn.setChecked(true);
                    switchBtn.setButtonColor(checkedButtonColor);
                    if(null != oneKeyBuyStsObserver){
                        oneKeyBuyStsObserver.onOneKeyBuyStrChanged(true);
                    }
                }
            }
        });
    }

    /**
     * False when no response is bound.
     */
    public boolean getFreeFlag(){
        return null != oneKeyBuyResp && oneKeyBuyResp.freeFlag;
    }

    /**
     * Nothing changes on screen until a payment card has also been given through
     * onPaymentAccountChanged.
     */
    public void bindData(OneKeyBuyResp oneKeyBuyResp) {
        this.oneKeyBuyResp = oneKeyBuyResp;
        checkOneKeyBuyState();
    }

    public void setModify(boolean modify) {
        this.isModify = modify;
    }

    public void setModifyOneKeyBuy(boolean modifyOneKeyBuy) {
        isModifyOneKeyBuy = modifyOneKeyBuy;
    }

    public void onPaymentAccountChanged(BankCardInfo channel) {
        this.mSelectedChannel = channel;
        checkOneKeyBuyState();
    }

    /**
     * Example: isModify false, showFlag "1", status not open, card neither wallet nor Yeb gives
     * normalConditions true, so the row is shown with the switch on. The same data with status
     * open hides the row, yet isFundOpenOneKeyBuy still reports true through its status branch.
     */
    public void checkOneKeyBuyState() {
        if(null == oneKeyBuyResp || null == mSelectedChannel) return;
        // showFlag must be exactly the string "1"; a null flag counts as not shown.
        boolean isShowFlag = "1".equals(oneKeyBuyResp.showFlag);
        // equals is called on the constant, so a null status yields false instead of throwing.
        boolean isOpen = OneKeyBuyResp.isOpen.equals(oneKeyBuyResp.status);
        boolean normalConditions = !isModify && isShowFlag && !isOpen && isChannelSupportOneKeyBuy();
        // Modify mode shows the row only for bank cards and only while isModifyOneKeyBuy is false;
        // the server status is not checked.
        boolean modifyConditions = isModify && !isModifyOneKeyBuy && mSelectedChannel.isBank() && isShowFlag;
        if(normalConditions || modifyConditions){
            setVisibility(VISIBLE);
            // Show the info dialog only the first time the setting appears
            if(!PreferencesUtils.getBoolean(getContext(), "key_newbie_guide_trade_one_key_buy", false)){
                showOneKeyBuyInfoDialog();
                // The flag is set even when showOneKeyBuyInfoDialog shows nothing because the
                // context is not a BaseFragmentActivity.
                PreferencesUtils.putBoolean(getContext(), "key_newbie_guide_trade_one_key_buy", true);
            }
            // Every time the row is shown the switch is reset to on, overriding an earlier choice
            // to turn it off.
            switchBtn.setChecked(true);
            switchBtn.setButtonColor(checkedButtonColor);
        }else {
            setVisibility(GONE);
        }

        // The observer is called on every pass that gets past the null checks, whether or not
        // anything changed.
        if(null != oneKeyBuyStsObserver){
            oneKeyBuyStsObserver.onOneKeyBuyStrChanged(isFundOpenOneKeyBuy());
        }
    }

    /**
     * Does nothing before bindData, since the dialog takes its texts from the response.
     */
    @OnClick(R.id.gold_coin_buy_help_info_iv) public void onTipsClick(){
        if(null == oneKeyBuyResp) return;
        showOneKeyBuyInfoDialog();
    }

    /**
     * Needs a BaseFragmentActivity for its fragment manager, so any other context shows nothing.
     * oneKeyBuyResp is read without a null check, so the response must already be bound.
     */
    private void showOneKeyBuyInfoDialog(){
        if(getContext() instanceof BaseFragmentActivity){
            final BaseFragmentActivity context = (BaseFragmentActivity) getContext();
            View view = inflate(getContext(), com.miratia.client.trade.R.layout.view_onekeybuy_info, null);
            MiratiaTextView titleTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.titleTv);
            titleTv.getPaint().setFakeBoldText(true);
            MiratiaTextView title1Tv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.title1_tv);
            title1Tv.getPaint().setFakeBoldText(true);
            MiratiaTextView title2Tv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.title2_tv);
            title2Tv.getPaint().setFakeBoldText(true);
            MiratiaTextView whatOneKeyBuyTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.whatOneKeyBuyTv);
            whatOneKeyBuyTv.setText(oneKeyBuyResp.whatOkb);
            MiratiaTextView whyOneKeyBuyTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.whyOneKeyBuyTv);
            whyOneKeyBuyTv.setText(oneKeyBuyResp.whyOkb);
            MiratiaTextView agreementTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.agreementTv);
            agreementTv.setText(new SpanBuilder(onekeybuyTipsStr)
                    .setUnderline(onekeybuyAgreenmentStr)
                    .build());
            // Opens the agreement address from the response as an H5 page, using the hosting
            // activity's application.
            agreementTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragmentActivity context = (BaseFragmentActivity) getContext();
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(context.getActivityApplication(),
                            oneKeyBuyResp.serviceAgreementAddr);
                }
            });
            InfoDialog dialog = InfoDialog.newInstance("", knowItStr);
            dialog.setContentView(view);
            // Both dialogs in this view use the same fragment tag.
            dialog.show(context.getSupportFragmentManager(), "smart_subscribe_info_dialog");
        }
    }

    /**
     * If the response or its closeOkb content is missing, it returns without a dialog and the
     * switch stays on.
     */
    public void showHoldDialog(){
        if(null == oneKeyBuyResp || null == oneKeyBuyResp.closeOkb) return;
        if(getContext() instanceof BaseFragmentActivity){
            final BaseFragmentActivity context = (BaseFragmentActivity) getContext();
            View view = inflate(getContext(), com.miratia.client.trade.R.layout.view_onekeybuy_hold, null);
            MiratiaTextView holdTitleTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.holdTitleTv);
            MiratiaTextView holdContentTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.holdContentTv);
            holdTitleTv.setText(oneKeyBuyResp.closeOkb.title);
            holdTitleTv.getPaint().setFakeBoldText(true);
            holdContentTv.setText(oneKeyBuyResp.closeOkb.content);
            MiratiaTextView agreementTv = (MiratiaTextView) view.findViewById(com.miratia.client.trade.R.id.agreementTv);
            agreementTv.setText(new SpanBuilder(onekeybuyTipsStr)
                    .setUnderline(onekeybuyAgreenmentStr)
                    .build());
            agreementTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragmentActivity context = (BaseFragmentActivity) getContext();
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(context.getActivityApplication(),
                            oneKeyBuyResp.serviceAgreementAddr);
                }
            });
            InfoDialog dialog = InfoDialog.newInstance(giveupDealStr, useDiscountStr);
            dialog.setContentView(view);
            // onCancelClick is the only place that turns the switch off and reports false;
            // onConfirmClick leaves the switch on.
            dialog.setOnClickListener(new InfoDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    switchBtn.setChecked(false);
                    switchBtn.setButtonColor(unCheckedButtonColor);
                    if(null != oneKeyBuyStsObserver){
                        oneKeyBuyStsObserver.onOneKeyBuyStrChanged(false);
                    }
                }

                @Override
                public void onConfirmClick() {
                }
            });
            dialog.show(context.getSupportFragmentManager(), "smart_subscribe_info_dialog");
        }
    }

    /**
     * Highlights this whole row in a newbie guide page; the context is cast to Activity, so it
     * must be hosted by one.
     */
    public Builder showDirectInvestGuideView(String guideLabel){
        return NewbieGuide.with((Activity) getContext())
                .setLabel(guideLabel)
                .addHighLight(this, HighLight.Type.ROUND_RECTANGLE, 20)
                .setLayoutRes(com.miratia.client.trade.R.layout.view_directinvest_one_key_buy_guide)
                .setSkipId(com.miratia.client.trade.R.id.skip_tv)
                .needSetRule(false)
                .asPage();
    }

    /**
     * Requires both a supported card and an open state as judged by isFundOpenOneKeyBuy.
     */
    public boolean isChannelOpenOneKeyBuy(){
        return isChannelSupportOneKeyBuy() && isFundOpenOneKeyBuy();
    }
    /**
     * True in three cases: not modifying, with showFlag "1" and status open; modifying with
     * isModifyOneKeyBuy set and a bank card; or the row visible and flag true. Example: a new buy
     * with status not open and the row shown with the switch off gives false.
     */
    public boolean isFundOpenOneKeyBuy(boolean flag){
        boolean isShowFlag = null != oneKeyBuyResp && "1".equals(oneKeyBuyResp.showFlag);
        boolean isOpen = null != oneKeyBuyResp && OneKeyBuyResp.isOpen.equals(oneKeyBuyResp.status);
        boolean isVisible = getVisibility() == VISIBLE && flag;
        return (!isModify && isShowFlag && isOpen) ||
                (isModify && isModifyOneKeyBuy && mSelectedChannel != null && mSelectedChannel.isBank())
                || isVisible;
    }
    /**
     * Uses the switch's current checked state as the flag.
     */
    public boolean isFundOpenOneKeyBuy(){
        return isFundOpenOneKeyBuy(switchBtn.isChecked());
    }
    /**
     * Either flag alone is enough; card and mode are not considered.
     */
    public boolean isFundSupportOneKeyBuy(){
        boolean isShowFlag = null != oneKeyBuyResp && "1".equals(oneKeyBuyResp.showFlag);
        boolean isOpen = null != oneKeyBuyResp && OneKeyBuyResp.isOpen.equals(oneKeyBuyResp.status);
        return  isShowFlag || isOpen;
    }
    /**
     * True only while the row is showing with the switch on and showFlag is "1".
     */
    public boolean openOneKeyBuyFirstTime(){
        boolean isShowFlag = null != oneKeyBuyResp && "1".equals(oneKeyBuyResp.showFlag);
        boolean isVisible = getVisibility() == VISIBLE && switchBtn.isChecked();
        return  isShowFlag && isVisible;
    }
    /**
     * Wallet and Yeb cards are excluded, and a null card gives false.
     */
    private boolean isChannelSupportOneKeyBuy(){
        return mSelectedChannel != null && !mSelectedChannel.isWallet() && !mSelectedChannel.isYeb();
    }

    public void setOneKeyBuyStsObserver(OneKeyBuyStsObserver oneKeyBuyStsObserver){
        this.oneKeyBuyStsObserver = oneKeyBuyStsObserver;
    }

    /**
     * Gives the same result as isChannelOpenOneKeyBuy, which already includes the card check.
     */
    public boolean canSetBusinessKind(){
        return isChannelOpenOneKeyBuy() && isChannelSupportOneKeyBuy();
    }

    private void showDirectTipsDialog(){
        ThAlertDialogHelper.build((BaseFragmentActivity) getContext())
                .cancelable(false)
                .content(directinvestOkbTips)
                .showCancel(false)
                .confirmText(knowString)
                .autoDismissOnConfirm(true)
                .create().show();
    }

    /**
     * Receives the effective on/off state from the click handler, the hold dialog's cancel action
     * and checkOneKeyBuyState.
     */
    public interface OneKeyBuyStsObserver{
        void onOneKeyBuyStrChanged(boolean open);
    }
}
