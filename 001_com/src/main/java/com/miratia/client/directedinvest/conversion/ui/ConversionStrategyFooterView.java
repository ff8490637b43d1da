/*
 * A footer panel with a warning text, a follow button and an auto-convert switch, which turns the
 * user's taps into two "0"/"1" flags and hands them to a listener that asks for a password.
 * setData resets the flags from server data; the switch's touch handler and the follow button then
 * change them, sometimes through a confirm dialog, before calling the listener. The switch never
 * toggles by itself, because its touch listener consumes every event, so only setData changes its
 * checked state. Both dialogs are built once and need the context to be a BaseFragmentActivity.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.textview.ExpandTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

public class ConversionStrategyFooterView extends LinearLayout {
    /**
     * Values for needFollowTrans; "1" is set only when the follow button starts the flow.
     */
    private static final String DONT_NEED_FOLLOW_TRANS = "0";
    private static final String NEED_FOLLOW_TRANS = "1";
    /**
     * Values for autoConvertGZB, the switch state the user is asking for.
     */
    private static final String AUTO_CONVERT = "1";
    private static final String NOT_AUTO_CONVERT = "0";
    @BindView(R.id.warning_tv)
    ExpandTextView warningTv;
    @BindView(R2.id.follow_btn)
    MiratiaButton followBtn;
    @BindView(R2.id.follow_switch)
    MiratiaSwitchButton followSwitch;
    private long downTime = 0; //触发按下ACTION_DOWN的系统时间
    private MiratiaAlertDialog followTipDialog;
    private MiratiaAlertDialog switchTipDialog;
    /**
     * Flag sent to the listener; starts as "0" and setData sets it from autoTransFlag.
     */
    private String autoConvertGZB = NOT_AUTO_CONVERT;
    /**
     * Reset to "0" by setData and by every counted switch tap; only onFollow sets it to "1".
     */
    private String needFollowTrans = DONT_NEED_FOLLOW_TRANS;
    /**
     * True only after a tap that asks to turn the switch on, until the next setData.
     */
    private boolean isSwitchOpen;
    /**
     * May be null, in which case showPasswordInputFragment does nothing.
     */
    private OnCheckedListener listener;

    public ConversionStrategyFooterView(Context context) {
        this(context, null);
    }

    public ConversionStrategyFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversionStrategyFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_conversion_strategy_footer, this);
        ButterKnife.bind(this);

        // Shows at most two lines of the warning.
        warningTv.setMaxLines(2);
        warningTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));

        //底部开关按钮监听
        followSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the press time so the release can tell a tap from a long press.
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:

                        // Only a release within 300 ms of the press counts: down at 1000 ms and up
                        // at 1250 ms acts, up at 1400 ms is ignored.
                        if ((System.currentTimeMillis() - downTime) <= 300) {
                            needFollowTrans = DONT_NEED_FOLLOW_TRANS;
                            // isChecked is still the state before this tap, since the switch is
                            // not toggled here, so checked means the user wants it off.
                            if (followSwitch.isChecked()) {
                                //点击关，弹提示框
                                showSwitchTipDialog();
                            } else {
                                //点击开，弹输入框
                                autoConvertGZB = "1";
                                // Asks for the password at once with autoConvertGZB "1" and
                                // needFollowTrans "0".
                                isSwitchOpen = true;
                                showPasswordInputFragment();
                            }
                        }
                        break;
                }
                // Returning true keeps the switch from handling the touch itself, so it never
                // flips here.
                return true;
            }
        });
    }

    /**
     * Called with each server response; clears any pending tap state and mirrors the server flags
     * on the switch and the button.
     */
    public void setData(boolean follow, boolean autoTransFlag, String warningTvStr) {
        isSwitchOpen = false;
        needFollowTrans = DONT_NEED_FOLLOW_TRANS;
        autoConvertGZB = autoTransFlag ? AUTO_CONVERT : NOT_AUTO_CONVERT;
        followSwitch.setChecked(autoTransFlag);
        followBtn.setVisibility(follow ? VISIBLE : GONE);
        // An empty description hides the warning instead of leaving blank lines.
        if (StringUtils.isEmpty(warningTvStr)) {
            warningTv.setVisibility(GONE);
        } else {
            warningTv.setVisibility(VISIBLE);
            warningTv.setText(warningTvStr);
        }
    }

    /**
     * 跟投按钮点击
     */
    @OnClick(R2.id.follow_btn)
    public void onFollow(View v) {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_gzb_adjust_follow");
        // Following always sends needFollowTrans "1"; if auto-convert is off, the user is first
        // asked whether to turn it on too.
        needFollowTrans = NEED_FOLLOW_TRANS;
        if (!followSwitch.isChecked()) {
            showFollowTipDialog();
        } else {
            showPasswordInputFragment();
        }
    }

    /**
     * Lets the host tell whether the pending password request came from a tap to turn the switch
     * on.
     */
    public boolean isSwitchOpen() {
        return isSwitchOpen;
    }

    /**
     * The two flags are read at call time, so they must be set before this is called.
     */
    private void showPasswordInputFragment() {
        if (listener != null) {
            listener.showPasswordInputFragment(autoConvertGZB, needFollowTrans);
        }
    }

    private void showFollowTipDialog() {
        // Built on first use and reused afterwards, so its listener keeps acting on this view's
        // fields.
        if (followTipDialog == null) {
            followTipDialog = new MiratiaAlertDialog();
            followTipDialog.setTitle(getContext().getString(R.string.tip));
            followTipDialog.setMsg(getContext().getString(R.string.conversion_salary_follow_tip_dialog));
            followTipDialog.setConfirmText(getContext().getString(R.string.yes));
            followTipDialog.setCancleText(getContext().getString(R.string.no));
            followTipDialog.setConfirmTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue));
            followTipDialog.setCancleTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue));
            followTipDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    // Yes turns auto-convert on along with following.
                    autoConvertGZB = AUTO_CONVERT;
                    showPasswordInputFragment();
                    followTipDialog.dismiss();
                }

                @Override
                public void onClickCancle() {
                    // No still goes on to follow, leaving autoConvertGZB unchanged.
                    showPasswordInputFragment();
                    followTipDialog.dismiss();
                }
            });
        }
        // Throws ClassCastException if the view's context is any other type, such as a wrapped
        // context.
        BaseFragmentActivity activity = (BaseFragmentActivity) getContext();
        followTipDialog.show(activity.getSupportFragmentManager(), "follow_tip_dialog");
    }

    private void showSwitchTipDialog() {
        if (switchTipDialog == null) {
            switchTipDialog = new MiratiaAlertDialog();
            switchTipDialog.setTitle(getContext().getString(R.string.tip));
            switchTipDialog.setMsg(getContext().getString(R.string.conversion_salary_switch_tip_dialog));
            switchTipDialog.setConfirmText(getContext().getString(R.string.got_it));
            switchTipDialog.setShowButton(false, true);
            switchTipDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    // Confirming sets auto-convert off and goes on to the password.
                    autoConvertGZB = NOT_AUTO_CONVERT;
                    showPasswordInputFragment();
                    switchTipDialog.dismiss();
                }

                // Cancel does nothing, so the flags stay as the tap left them.
                @Override
                public void onClickCancle() {

                }
            });
        }
        BaseFragmentActivity activity = (BaseFragmentActivity) getContext();
        switchTipDialog.show(activity.getSupportFragmentManager(), "switch_tip_dialog");
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to collect the password and submit both flags; the first parameter
     * receives autoConvertGZB.
     */
    public interface OnCheckedListener {
        void showPasswordInputFragment(String autoTransFlag, String needFollowTrans);
    }
}
