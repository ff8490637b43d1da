/*
 * Shows a bottom sheet where the user types a fund purchase amount and picks a payment channel.
 * show() stores the balance, minimum and fund code, registers for EventBus events and requests the
 * user's bank cards over RPC. The reply filters the card list, selects the first entry and fetches
 * fee rates; each edit to the amount then re-validates it against the minimum, the "8901"
 * channel's balance and the risk checkbox, restyling the button and tips. The button's own text
 * doubles as its mode: while it reads the cancel string a click dismisses the sheet, and otherwise
 * a valid click passes the selected channel and amount to the pay listener. Channel changes come
 * back as EventBus events with id 1020. dismiss() undoes show() and detaches the view from its
 * parent.
 */
package com.miratia.client.thcommonui.api.password.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.ThBuyPayChannelChooseActivity;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.builder.MiratiaBuyPayViewBuilder;
import com.miratia.client.thcommonui.api.password.interfaces.OnPayBtnClickListner;
import com.miratia.client.thcommonui.api.password.interfaces.OnYebRechargeBtnClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

    /**
     * Acts as the text watcher for the amount field, the click listener for its own controls and
     * the checked-change listener for the risk checkbox, so each callback must first tell which
     * source fired.
     */
    public class MiratiaBuyPayView extends FrameLayout implements TextWatcher,
            View.OnClickListener, CompoundButton.OnCheckedChangeListener{

        private View layoutParent;
        private View layoutContainer;
        private CheckBox checkBoxRisk;
        private LinearLayout layoutRisk;
        private MiratiaTextView textViewRisk;
        private MiratiaAlertDialog riskDialog;
        private MiratiaEditText editText;
        private MiratiaButton btn;
        private MiratiaTextView textViewTooLowTip;
        private MiratiaTextView textViewTip1;
        private MiratiaTextView textViewYueBao;
        private MiratiaTextView textViewPayTag;
        private MiratiaTextView textViewRecharge;
        /**
         * Available amount, used as the upper limit only when the selected channel id is "8901".
         */
        private double balance;
        /**
         * Minimum purchase amount; every channel rejects a smaller amount at click time.
         */
        private double buyMin;
        private String fundCode;
        private int riskLevel = 1;
        private String renminbi;
        private View layoutBottomTip;
        /**
         * Fee rates for the selected channel; filled asynchronously by calculatFundRate, and null
         * or stale until that RPC succeeds.
         */
        private List<MarkRate> markRateList;
        private MiratiaTextView textViewRate;
        /**
         * Channel the payment goes to: the first card from the RPC reply, or the one delivered by
         * an id 1020 event; null leaves the button in cancel style.
         */
        private BankCardInfo selectedChanel;
        private MiratiaBuyPayViewBuilder miratiaBuyPayViewBuilder;
        /**
         * Tracks whether the rate line is slid up, so the show and hide animations run once per
         * state change rather than on every keystroke.
         */
        private boolean textViewRateShowing;
        private MiratiaTextView textViewChangeBankCard;
        private MiratiaTextView textViewAddBankCard;
        /**
         * Same list object the RPC reply carried, after inflateBankCardByUserType has filtered it
         * in place.
         */
        private List<BankCardInfo> channelInfos;
        private UserInfo userInfo;
        private OnPayBtnClickListner onPayBtnClickListner;
        private OnYebRechargeBtnClickListner onYebRechargeBtnClickListner;
        private MiratiaLoadingDialog loadingDialog;
        private Context context;
        private BaseFragmentActivity activity;
        /**
         * Set in show() when the fund type matches FUNDTYPECODE_HUOBI; while set, the rate line is
         * never animated.
         */
        private boolean isHuobiFund;
        /**
         * When false, entries with channel id "8901" are removed from the card list before a
         * default is chosen.
         */
        private boolean showYebChannel;

        public MiratiaBuyPayView(Context context, MiratiaBuyPayViewBuilder miratiaBuyPayViewBuilder) {
            super(context);
            this.miratiaBuyPayViewBuilder = miratiaBuyPayViewBuilder;
            // Runs before renminbi is read, so initViews and anything it calls must not depend on
            // that field.
            initViews(context);
            renminbi = context.getString(R.string.renminbi);
        }

        private void initViews(Context context){
            // The cached user info supplies the risk level name for the risk dialog and the user
            // type checked when ordering cards.
            userInfo = PreferencesUtils.getUserInfo();
            this.context = context;
            if (context instanceof BaseFragmentActivity){
                this.activity = (BaseFragmentActivity)context;
            }
            // Inflates into this FrameLayout with attachToRoot true, so contentView is this view
            // and every lookup below searches its own children.
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_miratia_buy,this,true);

            // Starts hidden; show() makes it visible.
            this.setVisibility(GONE);

            layoutParent = contentView.findViewById(R.id.layoutParent);
            layoutParent.setOnClickListener(this);

            layoutContainer = contentView.findViewById(R.id.layoutContainer);
            layoutContainer.setOnClickListener(this);
            editText = (MiratiaEditText) contentView.findViewById(R.id.editText);
            editText.addTextChangedListener(this);
            btn = (MiratiaButton) contentView.findViewById(R.id.btn);
            btn.setOnClickListener(this);

            textViewTip1 = (MiratiaTextView) contentView.findViewById(R.id.textViewTip1);
            textViewYueBao = (MiratiaTextView) contentView.findViewById(R.id.textViewYueBao);
            textViewPayTag = (MiratiaTextView) contentView.findViewById(R.id.textViewPayTag);
            textViewRecharge = (MiratiaTextView) contentView.findViewById(R.id.textViewRecharge);
            textViewRecharge.setOnClickListener(this);


            textViewTooLowTip = (MiratiaTextView) contentView.findViewById(R.id.textViewTooLowTip);


            checkBoxRisk = (CheckBox) contentView.findViewById(R.id.checkBoxRisk);
            checkBoxRisk.setOnCheckedChangeListener(this);
            textViewRisk = (MiratiaTextView) contentView.findViewById(R.id.textViewRisk);
            textViewRisk.setOnClickListener(this);
            layoutRisk = (LinearLayout) contentView.findViewById(R.id.layoutRisk);
            Integer clientRiskLevel = userInfo.getClientRiskLevel();
            riskLevel = DataConvertUtils.integerToInt(clientRiskLevel);

            textViewRate = (MiratiaTextView) contentView.findViewById(R.id.textViewRate);
            layoutBottomTip = contentView.findViewById(R.id.layoutTip);

            textViewChangeBankCard = (MiratiaTextView) contentView.findViewById(R.id.textViewChangeBankCard);
            textViewChangeBankCard.setOnClickListener(this);

            textViewAddBankCard = (MiratiaTextView) contentView.findViewById(R.id.textViewAddBankCard);
            textViewAddBankCard.setOnClickListener(this);


            // Uses the activity rather than the raw context; activity stays null when the context
            // is not a BaseFragmentActivity.
            loadingDialog = new MiratiaLoadingDialog(activity,false);
        }

        /**
         * Must be called before any interaction: it fills the fields that the bank-card callback
         * reads (showYebChannel when filtering, fundCode for the rate query, balance for the
         * tips).
         */
        public void show(double balance,double buyMin,String fundCode,boolean showYebChannel){
            this.balance = balance;
            this.buyMin = buyMin;
            this.fundCode = fundCode;
            this.showYebChannel = showYebChannel;

            // Registered here and unregistered in dismiss(), so afterChangeBankCard receives
            // channel changes only while the sheet is open.
            EventBusUtils.register(this);
            requestBankCard();

            if (getVisibility() != VISIBLE){
                setVisibility(VISIBLE);
            }

            // Hint shows the minimum with two decimals, for example buyMin 100 gives the buy_min
            // text, then "100.00", then the yuan suffix.
            editText.setHint(context.getResources().getString(R.string.buy_min) + PropertyInfoManager.getInstance().get2DecimalByDouble(buyMin) + "元");
            if (activity != null){
                // Forces the soft keyboard open while the sheet is up; dismiss() switches the
                // window back to hidden.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            if (FundInfo.FUNDTYPECODE_HUOBI.equals(
                    PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode))){
                isHuobiFund = true;
            }
        }

        /**
         * Resets all input so a later show() starts clean, then detaches this view from its
         * parent.
         */
        public void dismiss(){
            // Clearing the text fires afterTextChanged, which switches the button to cancel style
            // and hides the rate line and the low-amount tip.
            editText.setText("");
            editText.setHint("");
            editText.clearFocus();
            // Because the button already reads cancel after the text was cleared, onCheckedChanged
            // skips restyling when the box is re-checked here.
            checkBoxRisk.setChecked(true);
            KeyBoardUtils.getInstance().hideSoftKeyBoard(context,editText);
            if (activity != null){
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            if (miratiaBuyPayViewBuilder != null){
                // Tells the builder the sheet is closed so it can be shown again.
                miratiaBuyPayViewBuilder.setShowing(false);
            }
            EventBusUtils.unregister(this);
            ((ViewGroup)getParent()).removeView(this);
        }

        @Override
        public void onClick(View v) {
            if (v == btn){
                clickBtn();
            }else if (v == textViewRecharge){
                if (onYebRechargeBtnClickListner != null){
                    // Clears the amount before handing off to the recharge listener, which also
                    // resets the button to cancel style; nothing happens when no listener is set.
                    editText.setText("");
                    onYebRechargeBtnClickListner.onClickRecharge();
                }
            }else if (v == textViewRisk){
                showRiskDialog();
            } else if(v == layoutContainer){//点击空白区域dismiss对话框
                if (miratiaBuyPayViewBuilder != null){
                    miratiaBuyPayViewBuilder.dismiss();
                }
            }else if (v == textViewAddBankCard || v == textViewChangeBankCard){
                // Both the add-card and change-card links open the same channel chooser.
                skipThBuyPayChannelChooseActivity();
            }
        }

        /**
         *
         * 点击确认按钮
         *
         */
        private void clickBtn(){
            // The button text is the mode flag: an empty amount sets it to the cancel string, so
            // the click just closes the sheet.
            if (btn.getText().toString().equals(context.getString(R.string.cancle))){
                dismiss();
            }else if (checkBoxRisk.isChecked()){
                double v;
                try{
                    v = Double.parseDouble(editText.getText().toString());
                }catch(NumberFormatException e){
                    // Input that does not parse, such as a lone ".", is ignored silently.
                    return;
                }
                if (MathUtils.isEqualTo(v, 0)){
                    ToastUtil.showMsg(context.getString(R.string.deanlnum_cant_0));
                    return;
                }

                // Written as a negated comparison, so NaN is rejected along with values below the
                // minimum.
                if (!(v >= buyMin)){
                    return;
                }

                // Only the "8901" channel is also capped by balance; with balance 50 an amount of
                // 80 is dropped here without a message.
                if (selectedChanel != null && "8901".equals(selectedChanel.getChannelId())){
                    if (!(v <= balance)){
                        return;
                    }

                    if (onPayBtnClickListner != null){
                        // The amount is sent as String.valueOf(double), so typing "100" reaches
                        // the listener as "100.0".
                        onPayBtnClickListner.onBuyClickPayListner(selectedChanel,String.valueOf(v));
                    }
                } else if(selectedChanel != null && !"8901".equals(selectedChanel.getChannelId())){
                    if (onPayBtnClickListner != null){
                        onPayBtnClickListner.onBuyClickPayListner(selectedChanel,String.valueOf(v));
                    }
                }


            }

        }

        /**
         * Builds the dialog once and keeps it for later clicks; without an activity there is no
         * fragment manager and nothing is shown.
         */
        private void showRiskDialog(){
            if (activity != null){
                if (riskDialog == null){
                    riskDialog = MiratiaAlertDialog.newInstance();
                    StringBuffer buffer = new StringBuffer(context.getString(R.string.risk_dialog_tips1));
                    // Message is the first tip, then the user's risk level name, then the second
                    // tip.
                    buffer.append(userInfo.getClientRiskLevelName()).append(context.getString(R.string.risk_dialog_tips2));
                    riskDialog.setMsg(buffer.toString());
                    riskDialog.setCancleText(context.getString(R.string.go_risk));
                    riskDialog.setConfirmText(context.getString(R.string.continue_buy));
                    riskDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                        @Override
                        public void onClickConfirm() {
                            // The confirm button only closes the dialog, leaving the user on the
                            // sheet to keep buying.
                            riskDialog.dismiss();
                        }

                        @Override
                        public void onClickCancle() {
                            // The cancel button goes to the risk test using the top application's
                            // id and 20, then closes both the dialog and the sheet.
                            UserLoginSkipInterface.toRiskTest(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 20);
                            riskDialog.dismiss();
                            dismiss();
                        }
                    });
                }

                riskDialog.show(activity.getSupportFragmentManager(),"riskDialog");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit goes through changeBtnState, including the single-digit deletions
            // keepTowDecimal makes, which fire this callback again.
            changeBtnState(s);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // While the button reads cancel (empty amount) the checkbox has no effect on it.
            if (!btn.getText().toString().equals(context.getString(R.string.cancle))){
                if (isChecked){
                    // Re-checking re-runs the full amount validation, because the button style
                    // depends on the amount as well as the checkbox.
                    changeBtnState(editText.getText());
                }else{
                    // Unchecking greys the button but keeps the pay text, so clicks still reach
                    // clickBtn, which returns early.
                    btn.setBackgroundResource(R.drawable.shape_deal_view_btn_notenough_bg);
                    btn.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }

        private void changeBtnState(Editable s){
            // Trims decimals first so that the value parsed below never has more than two.
            keepTowDecimal(s);

            if (s.length() == 0){
                // An empty field switches the button into cancel mode, so a click then closes the
                // sheet.
                changeBtnStyleCancle();
                dismissRateTextView();
                textViewTooLowTip.setVisibility(GONE);

            }else{
                try{
                    // Parses the field itself rather than s; every caller passes the field's own
                    // Editable, so the two match.
                    double v = Double.parseDouble(editText.getText().toString());
                    changeViewStateByInputValue(v);
                    //最后计算费用
                    TradeInfoManager.calculateFundRate(textViewRate, markRateList, v);
                    showRateTextView();
                }catch(NumberFormatException e){
                    // A failed parse leaves the button, tips and rate line as the previous edit
                    // left them.
                    e.printStackTrace();
                }

            }
        }

        /**
         * Trims at most one digit per call: "12.345" has the point at 2 and three decimals, so the
         * character at index 5 goes and "12.34" remains. Deleting from the Editable inside
         * afterTextChanged calls the watcher again, so a pasted "1.23456" loses one digit per pass
         * until two remain.
         */
        private void keepTowDecimal(Editable s) {
            String v = s.toString();
            int poi = v.indexOf(".");
            if (poi >= 0){//有小数点
                int len = v.length();
                int decimalCnt = len - poi - 1;
                if (decimalCnt > 2){
                    // Deletes the single character just after the second decimal place.
                    s.delete(poi+3,poi+4);
                }
            }
        }

        /**
         * 根据输入数值改变按钮和文字提示状态
         * @param v
         */
        private void changeViewStateByInputValue(double v){

            // For the "8901" channel the button depends on balance, minimum and the risk box; over
            // balance wins over every other check.
            if (selectedChanel!=null&&"8901".equals(selectedChanel.channelId)){
                if (!(v <= balance)){
                    changeBtnStyleNotEnoungh();
                    changeTipsNotEnoungh();

                }else{
                    // Within balance, the button is greyed if the amount is below the minimum or
                    // the risk box is unchecked, and active otherwise.
                    if (v < buyMin||!checkBoxRisk.isChecked()){
                        changeBtnStyleNotEnoungh();
                    }else{
                        changeBtnStylePay();
                    }
                    // The balance label is refreshed on every edit that stays within balance,
                    // which removes the not-enough wording and the recharge link.
                    changeTipsEnoungh(balance);
                }
            }else if (selectedChanel!=null&&!"8901".equals(selectedChanel.channelId)){
                // Other channels get the active style regardless of minimum or risk box; clickBtn
                // still enforces both.
                changeBtnStylePay();
            }

            // The minimum check comes first: with buyMin 100 and balance 50, typing 80 shows the
            // too-low tip, not the balance tip.
            if (v < buyMin){
                textViewTooLowTip.setText(context.getString(R.string.dealnum_toolow_buy));
                textViewTooLowTip.setVisibility(VISIBLE);
            }else if(v > balance){
                // Only the "8901" channel reports an amount over balance; for cards the tip is
                // hidden, since balance does not limit them.
                if(selectedChanel!=null&&"8901".equals(selectedChanel.channelId)){
                    textViewTooLowTip.setText(context.getString(R.string.yue_not_enoungh));
                    textViewTooLowTip.setVisibility(VISIBLE);
                }else{
                    textViewTooLowTip.setText("");
                    textViewTooLowTip.setVisibility(GONE);
                }
            }else{
                textViewTooLowTip.setText("");
                textViewTooLowTip.setVisibility(GONE);
            }

        }


        private void changeBtnStyleCancle(){
            btn.setBackgroundResource(R.drawable.shape_deal_view_edit_bg);
            btn.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // Setting the cancel text is what puts clickBtn and onCheckedChanged into cancel mode.
            btn.setText(R.string.cancle);
        }

        private void changeBtnStylePay(){
            btn.setBackgroundResource(R.drawable.shape_deal_view_btn_pay_bg);
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            btn.setText(R.string.pay);
        }

        private void changeBtnStyleNotEnoungh(){
            btn.setBackgroundResource(R.drawable.shape_deal_view_btn_notenough_bg);
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Same text as the pay style, only the background differs, so this style is just a
            // visual hint.
            btn.setText(R.string.pay);
        }

        private void changeTipsNotEnoungh(){
            // Has effect only for the "8901" channel; it shows the not-enough label and reveals
            // the recharge link.
            if (selectedChanel != null && "8901".equals(selectedChanel.channelId)){
                textViewYueBao .setText("余额宝（余额不足）");
                textViewPayTag.setText(" 付款，");
                textViewRecharge.setVisibility(VISIBLE);
            }
        }

        private void changeTipsEnoungh(double v){
            if (selectedChanel != null && "8901".equals(selectedChanel.channelId)){
                // Shows the amount passed in with two decimals after the currency symbol, and
                // hides the recharge link.
                textViewYueBao.setText("余额宝（余额" + renminbi + PropertyInfoManager.getInstance().get2DecimalByDouble(v) + "）");
                textViewPayTag.setText(" 付款");
                textViewRecharge.setVisibility(GONE);
            }
        }

        /**
         *
         * 展示费率显示
         *
         */
        private void showRateTextView(){
            if (!textViewRateShowing && !isHuobiFund){
                // The height is read when the animation starts, so the slide distance matches the
                // laid-out size of the rate line.
                int height = textViewRate.getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        textViewRate,"translationY",0,-height);
                // Slides up by its own height over one second with a bounce; the flag below stops
                // it from restarting on later edits.
                animator.setDuration(1000);
                animator.setInterpolator(new BounceInterpolator());
                animator.start();
                textViewRateShowing = true;
            }
        }

        /**
         *
         * 隐藏费率显示
         *
         */
        private void dismissRateTextView(){
            if (textViewRateShowing && !isHuobiFund){
                int height = textViewRate.getHeight();
                // Reverses the show animation from the negative height back to zero, without a
                // bounce interpolator.
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        textViewRate,"translationY",-height,0);
                animator.setDuration(1000);
                animator.start();
                textViewRateShowing = false;
            }
        }

        /**
         * 按钮点击事件
         * @param onPayBtnClickListner
         */
        public void setOnPayBtnClickListner(OnPayBtnClickListner onPayBtnClickListner) {
            this.onPayBtnClickListner = onPayBtnClickListner;
        }



        /**
         * 设置 余额宝充值事件
         * @param onYebRechargeBtnClickListner
         */
        public void setOnYebRechargeBtnClickListner(OnYebRechargeBtnClickListner onYebRechargeBtnClickListner){
            this.onYebRechargeBtnClickListner = onYebRechargeBtnClickListner;
        }



        /**
         *
         * 计算交易费率费用
         *
         */
        private void calculatFundRate(){
            // No query is sent without a selected channel, so markRateList keeps its previous
            // value.
            if(selectedChanel != null){
                MarkRate markRate = new MarkRate();
                markRate.setBankId(selectedChanel.getBankId());
                markRate.setChannelId(selectedChanel.getChannelId());
                markRate.setFundCode(fundCode);
                // Rates are requested per bank, channel and fund, with business code "22".
                markRate.setBusinessCode("22");
                ConfigManagerRpcService.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>(){
                    @Override
                    public void onRpcSuccess(MarkRateResp markRateResp, boolean isPraseSuccess) {
                        super.onRpcSuccess(markRateResp, isPraseSuccess);
                        // Stores the new rates for later edits, then recomputes at once for the
                        // amount already typed.
                        markRateList = markRateResp.getMarkRates();
                        TradeInfoManager.calculateFundRate(textViewRate,markRateList,
                                DataConvertUtils.stringToDouble(editText.getText().toString()));
                    }

                    @Override
                    public void onRpcFail(String errorMessage) {
                        super.onRpcFail(errorMessage);
                        //获取费率失败
                        textViewRate.setText(context.getString(R.string.cannt_get_rateinfo));
                    }

                    @Override
                    public boolean useDefaultToast() {
                        return false;
                    }
                },markRate);
            }
        }

        /**
         *
         * 请求银行卡列表
         *
         */
        private void requestBankCard(){
            UserInfoManagerRpcService.requestUserBankCard(new OnRpcListner() {
                @Override
                public void onExecuteStart() {
                    // The loading dialog stays up until a reply or a network error arrives; both
                    // paths dismiss it.
                    loadingDialog.show();
                }

                @Override
                public void onExecuteFinish(Object responseBody) {
                    BankCardInfoResp userBankCardResp = (BankCardInfoResp) responseBody;
                    // Only retCode "000000" counts as success; otherwise retMsg is shown, or a
                    // generic server error when the reply is null.
                    if(userBankCardResp != null && "000000".equals(userBankCardResp.retCode)){
                        // Filtering must run before index 0 is picked, because the filtered and
                        // reordered list decides the default channel.
                        inflateBankCardByUserType(userBankCardResp.bankCardInfos);

                        channelInfos = userBankCardResp.bankCardInfos;
                        if (!ListUtils.isEmpty(channelInfos)){
                            selectedChanel = channelInfos.get(0);
                        }
                        // Starts the rate query, updates labels for the new channel, then focuses
                        // the amount field and opens the keyboard.
                        calculatFundRate();
                        changeViewStateByChannel();
                        editText.requestFocus();
                        KeyBoardUtils.getInstance().showSoftKeyBoard(context);
                    }else if (userBankCardResp!= null){
                        ToastUtil.showMsg(userBankCardResp.retMsg);
                    }else{
                        ToastUtil.showMsg(context.getString(R.string.server_error));
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onNetErrorListner() {
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(context.getString(R.string.net_error));
                }
            },1);

        }

        /**
         * 根据用户类型过滤银行卡数据
         * @param userBankCardInfos
         */
        private void inflateBankCardByUserType(List<BankCardInfo> userBankCardInfos) {
            // Removes every "8901" entry; stepping i back after a removal keeps the next element
            // from being skipped.
            if (!showYebChannel){//不展示余额宝渠道
                if (!ListUtils.isEmpty(userBankCardInfos)){
                    for (int i = 0; i < userBankCardInfos.size(); i++) {
                        if ("8901".equals(userBankCardInfos.get(i).getChannelId())){
                            userBankCardInfos.remove(i);
                            i--;
                        }
                    }
                }
            }else{
                // Only for user type "1" with more than one entry are the "8901" entries moved to
                // the front, so one of them becomes the default.
                if ("1".equals(userInfo.getUserType())){
                    if (!ListUtils.isEmpty(userBankCardInfos) && userBankCardInfos.size() > 1){
                        List<BankCardInfo> yebCards = new ArrayList<>();
                        for (int i = 0; i < userBankCardInfos.size(); i++) {
                            BankCardInfo bankCardInfo = userBankCardInfos.get(i);
                            if ("8901".equals(bankCardInfo.getChannelId())){
                                userBankCardInfos.remove(i);
                                i --;
                                // Inserting at index 0 reverses their order: [X, Y1, Z, Y2] with
                                // Y1 and Y2 on "8901" becomes [Y2, Y1, X, Z].
                                yebCards.add(0,bankCardInfo);
                            }
                        }
                        userBankCardInfos.addAll(0,yebCards);
                    }
                }
            }
        }

        /**
         * 根据选中银行卡改变界面状态
         */
        private void changeViewStateByChannel() {
            if (selectedChanel != null){
                textViewTip1.setVisibility(VISIBLE);
                // A card with isAvailable "0" is shown in black with its last four digits and the
                // unavailable text; the tip line and recharge link are hidden.
                if ("0".equals(selectedChanel.getIsAvailable())){//银行卡不可用
                    textViewTip1.setVisibility(GONE);
                    String bankCardNo = selectedChanel.getCardNo();
                    textViewYueBao.setTextColor(ContextCompat.getColor(context,R.color.black_text));
                    textViewYueBao.setText(context.getString(R.string.bankcard_with_num,selectedChanel.getBankName(),BankCardInfoManager.getInstance().getBankCardLastNum(bankCardNo,4)));
                    textViewPayTag.setText(context.getString(R.string.bankcard_enbale));
                    textViewRecharge.setVisibility(GONE);
                }else if ("8901".equals(selectedChanel.getChannelId())){
                    // The "8901" channel shows its balance state instead of a card number.
                    changeViewStateByYueBaoBalance();
                }else{
                    String bankCardNo = selectedChanel.getCardNo();
                    textViewYueBao.setTextColor(ContextCompat.getColor(context,R.color.primary_blue));
                    // An available card is shown in blue as bank name plus last four digits.
                    textViewYueBao.setText(context.getString(R.string.bankcard_with_num,selectedChanel.getBankName(),BankCardInfoManager.getInstance().getBankCardLastNum(bankCardNo,4)));
                    textViewPayTag.setText(context.getString(R.string.pay_fund));
                    textViewRecharge.setVisibility(GONE);
                }
                layoutBottomTip.setVisibility(VISIBLE);
            }else{
                // With no channel, the bottom tip is made invisible but still takes its space, and
                // the button falls back to cancel.
                layoutBottomTip.setVisibility(INVISIBLE);
                changeBtnStyleCancle();
            }
            if (ListUtils.isEmpty(channelInfos)){//未绑定任何银行卡，显示添加银行卡文案
                // This link is only ever made visible here, when the list is empty or null.
                textViewAddBankCard.setVisibility(VISIBLE);
            }

        }

        /**
         *
         * 根据余额宝余额数值改变按钮状态
         *
         */
        private void changeViewStateByYueBaoBalance(){
            //如果余额宝余额为0，则不显示余额，直接显示余额不足
            if (MathUtils.isEqualTo(balance, 0.0)){
                changeTipsNotEnoungh();
                // Also switches the button to cancel; with a nonzero balance the button is left
                // for the next edit to set.
                changeBtnStyleCancle();
            }else{
                changeTipsEnoungh(balance);
            }

        }

        /**
         * Delivered on the main thread, so the view updates below can touch the widgets directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void afterChangeBankCard(EventBusUtils.CommonEvent event){
            if (1020 == event.id){
                Bundle bundle = event.data;
                if (bundle != null){
                    // Reads the chosen channel from the event bundle key "data"; a null value
                    // leaves the previous selection unchanged.
                    selectedChanel = (BankCardInfo) bundle.getSerializable("data");
                    if (selectedChanel != null){
                        if (ListUtils.isEmpty(channelInfos)){
                            channelInfos = new ArrayList<BankCardInfo>();
                            channelInfos.add(selectedChanel);
                        }else{
                            // contains() relies on BankCardInfo equality, so a channel not equal
                            // to any listed one is appended once.
                            if (!channelInfos.contains(selectedChanel)){
                                channelInfos.add(selectedChanel);
                            }
                        }
                        changeViewStateByChannel();
                        // The button and tips are re-validated for the current amount before new
                        // rates are fetched, so the fee text first reflects the old rates.
                        changeBtnState(editText.getText());
                        calculatFundRate();
                    }
                }

            }
        }


        private void skipThBuyPayChannelChooseActivity(){
            // Launches through the activity's micro-application context, so it needs activity to
            // be set.
            activity.getActivityApplication().getMicroApplicationContext().startActivity(
                    activity.getActivityApplication(),
                    ThBuyPayChannelChooseActivity.newIntent(
                            new ChannelHelper.Builder()
                                    .title(BitmapFactory.decodeResource(getResources(), R.drawable.back_gray_icon),
                                            ContextCompat.getColor(getContext(),R.color.black_text),
                                            ContextCompat.getColor(getContext(),R.color.white),
                                            getContext().getString(R.string.change_account),
                                            true)
                                    .needYeb(true)
                                    .needYebTop(true)
                                    .needTip(true)
                                    .needAddBtn(false)
                                    .yebAssets(balance)
                                    .channelList(channelInfos)
                                    .selectChannel(selectedChanel)
                                    .build()));

        }
    }
