/*
 * Switch row that turns a smart subscription option on or off, with a help icon that explains it.
 * The switch starts on, and turning it on happens at once. Turning it off goes through a
 * confirmation dialog built from the DeductResp passed to setData, and only that dialog's cancel
 * action switches it off. Each state change through the switch, setData or setOpenState is
 * reported to the registered observer, as are show and hide. Nothing is replayed, so the observer
 * should be set before these calls.
 */
package com.miratia.client.trade.trade.widget;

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
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

public class SmartSubscribeSettingView extends RelativeLayout {

    @BindView(R.id.switch_btn) MiratiaSwitchButton switchBtn;
    @BindView(R.id.help_info_iv) MiratiaImageView helpInfoIv;
    /**选中的颜色*/
    @ColorInt @BindColor(R.color.primary) int checkedButtonColor;
    /**未选中的颜色*/
    @ColorInt @BindColor(R.color.white) int unCheckedButtonColor;

    private DeductResp deductResp;
    /**
     * Optional; every call checks it for null, so changes made while it is unset are never
     * reported later.
     */
    private SubsSettingViewStsObserver subsSettingViewStsObserver;

    @BindString(R.string.know_it) String knowItStr;
    @BindString(R.string.still_close) String stillCloseStr;
    @BindString(R.string.still_use) String stillUseStr;

    public SmartSubscribeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SmartSubscribeSettingView(Context context) {
        this(context, null);
    }

    public SmartSubscribeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(){
        inflate(getContext(), com.miratia.client.trade.R.layout.layout_smart_subscribe_setting_view, this);
        ButterKnife.bind(this, this);
        //设置背景颜色为白色
        this.setBackgroundColor(ContextCompat.getColor(getContext(), com.miratia.client.trade.R.color.white));

        // Relies on ButterKnife.bind above having filled checkedButtonColor; before that the field
        // is still 0.
        switchBtn.setButtonColor(checkedButtonColor);

        // This initial state is never reported, since no observer can be registered yet during
        // construction.
        switchBtn.setChecked(true);
        switchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the state as it is when the listener runs: on means the user
                // wants to close, so only the confirmation is shown and the switch stays on until
                // the dialog's cancel action.
                if (switchBtn.isChecked()){
                    showHoldDialog();
                }else{
                    //选中状态
                    switchBtn.setChecked(true);
                    switchBtn.setButtonColor(checkedButtonColor);
                    if (subsSettingViewStsObserver != null) {
                        subsSettingViewStsObserver.subsSettingViewStrChanged(true);
                    }
                }

            }
        });
    }

    /**
     * Reports the current switch state right away, so an observer registered before setData learns
     * the initial value, for example true for a freshly built view.
     */
    public void setData(DeductResp deductResp){
        this.deductResp = deductResp;

        if(subsSettingViewStsObserver != null)
            subsSettingViewStsObserver.subsSettingViewStrChanged(switchBtn.isChecked());
    }

    public void setSubsSettingViewStsObserver(SubsSettingViewStsObserver subsSettingViewStsObserver) {
        this.subsSettingViewStsObserver = subsSettingViewStsObserver;
    }

    public View getHelpInfoView(){
        return helpInfoIv;
    }

    public void show(){
        setVisibility(VISIBLE);

        if(subsSettingViewStsObserver != null)
            subsSettingViewStsObserver.subSettingViewHide(false);
    }

    public void hide(){
        setVisibility(GONE);

        if(subsSettingViewStsObserver != null)
            subsSettingViewStsObserver.subSettingViewHide(true);
    }

    /**
     * A hidden view counts as closed: after hide(), isOpen() returns false even while the switch
     * is still on.
     */
    public boolean isOpen(){
        if(getVisibility()==VISIBLE) return switchBtn.isChecked();
        else return false;
    }

    /**
     * Unlike the click path, this sets the state directly with no confirmation dialog.
     */
    public void setOpenState(boolean isOpen){
        switchBtn.setChecked(isOpen);
        switchBtn.setButtonColor(isOpen ? checkedButtonColor : unCheckedButtonColor);
        if(subsSettingViewStsObserver != null)
            subsSettingViewStsObserver.subsSettingViewStrChanged(isOpen);

    }

    @OnClick(R.id.help_info_iv)
    public void onTipsClick(){
        // The click is logged before the data checks, so it is recorded even when no dialog can be
        // shown.
        UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_till_zhineng_description");

        // Nothing happens until setData has supplied a response carrying wpaAlert.
        if(deductResp == null ||deductResp.wpaAlert == null){
            return;
        }

        if (getContext() instanceof BaseFragmentActivity){
            BaseFragmentActivity activity = (BaseFragmentActivity) getContext();

            View contentView = inflate(getContext(),com.miratia.client.trade.R.layout.view_smartsub_info,null);
            MiratiaTextView titleTv = contentView.findViewById(com.miratia.client.trade.R.id.titleTv);
            titleTv.setText(deductResp.wpaAlert.title);
            titleTv.getPaint().setFakeBoldText(true);
            MiratiaTextView contentTv = contentView.findViewById(com.miratia.client.trade.R.id.contentTv);
            contentTv.setText(StringUtils.filterErrorEscape(deductResp.wpaAlert.content));

            InfoDialog infoDialog = InfoDialog.newInstance("", knowItStr);
            infoDialog.setContentView(contentView);
            infoDialog.show(activity.getSupportFragmentManager(),"smart_subscribe_info_dialog");
        }
    }

    public void showHoldDialog(){

        // Without a response carrying wpaCloseAlert, or outside a BaseFragmentActivity, the method
        // returns with the switch still on, so the user cannot turn it off.
        if(deductResp == null ||deductResp.wpaCloseAlert == null){
            return;
        }

        if (getContext() instanceof BaseFragmentActivity){
            BaseFragmentActivity activity = (BaseFragmentActivity) getContext();

            View contentView = inflate(getContext(),com.miratia.client.trade.R.layout.view_smartsub_info,null);
            MiratiaTextView titleTv = contentView.findViewById(com.miratia.client.trade.R.id.titleTv);
            MiratiaTextView contentTv = contentView.findViewById(com.miratia.client.trade.R.id.contentTv);
            titleTv.setText(deductResp.wpaCloseAlert.title);
            titleTv.getPaint().setFakeBoldText(true);
            contentTv.setText(StringUtils.filterErrorEscape(deductResp.wpaCloseAlert.content));

            InfoDialog infoDialog = InfoDialog.newInstance(stillCloseStr, stillUseStr);
            infoDialog.setContentView(contentView);
            infoDialog.setOnClickListener(new InfoDialog.OnClickListener() {
                // Confirming leaves the switch on and sends no notification.
                @Override
                public void onConfirmClick() {
                }

                @Override
                public void onCancelClick() {
                    // This is the only path in the click flow that turns the option off, updating
                    // the switch, its color and the observer together.
                    switchBtn.setChecked(false);
                    switchBtn.setButtonColor(unCheckedButtonColor);

                    if(subsSettingViewStsObserver != null)
                        subsSettingViewStsObserver.subsSettingViewStrChanged(false);
                }
            });
            infoDialog.show(activity.getSupportFragmentManager(),"smart_subscribe_info_dialog");
        }
    }

    /**
     * Callbacks from this view: subSettingViewHide gets true from hide and false from show, and
     * subsSettingViewStrChanged gets the switch state after each change or setData.
     */
    public interface SubsSettingViewStsObserver{
        void subSettingViewHide(boolean isHidden);
        void subsSettingViewStrChanged(boolean isOn);
    }
}
