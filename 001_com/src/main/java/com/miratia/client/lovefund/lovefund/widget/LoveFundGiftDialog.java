/*
 * Shows a reward dialog that cannot be canceled. Its look depends on whether the user is new or
 * old, and its button opens the task-center web page. Callers build it with newInstance, which
 * stores the user type and an optional reward in the fragment arguments. onCreate reads them back,
 * and onViewCreated binds the views before filling them. New users see the reward amount, while
 * old users have both text views hidden. The close icon only dismisses; the button opens the page,
 * reports the gift as read over RPC, then dismisses.
 */
package com.miratia.client.lovefund.lovefund.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.LoveFundBaseDialogFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveTaskRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱乐投赠送奖励弹窗
 */
public class LoveFundGiftDialog extends LoveFundBaseDialogFragment {

    private static final int USERTYPE_OLD = 0;//老用户
    private static final int USERTYPE_NEW = 1;//新用户
    private int userType;//用户类型
    private double reward;//奖励值

    private View parentView;
    private ImageView imgClose;
    private MiratiaTextView textViewRewardValue;
    private MiratiaTextView textViewRewardTip;
    private MiratiaButton btn;
    private View layoutTop;

    /**
     * reward may be null; it is then left out of the arguments and onCreate falls back to 0, so a
     * new user would see "0.0 元".
     */
    public static LoveFundGiftDialog newInstance(int userType,Double reward) {
        LoveFundGiftDialog orderTipDialog = new LoveFundGiftDialog();

        Bundle args = new Bundle();
        args.putInt("userType", userType);
        if(reward !=null){
            args.putDouble("reward", reward.doubleValue());
        }
        orderTipDialog.setArguments(args);

        return orderTipDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to the old-user type and a reward of 0. With no arguments at all,
        // both fields keep their Java defaults, which are the same values (0 and 0.0).
        Bundle bundle=getArguments();
        if(bundle !=null){
            userType=bundle.getInt("userType",USERTYPE_OLD);
            reward=bundle.getDouble("reward",0d);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Looks up the animation style by name in the "com.miratia.client" package at run time, not
        // through this module's R.
        int animationId = this.getResources().getIdentifier("GiftDialogAnimation", "style", "com.miratia.client");
        dialog.getWindow().setWindowAnimations(animationId);
        // With cancelation off, the back key and taps outside do not close the dialog; only the
        // close icon and the button do.
        setCancelable(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent means no container supplies the root's layout parameters. The
        // view is kept in parentView so initViews can look up its children.
        parentView = inflater.inflate(R.layout.dialog_lovefund_gift,null);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because initViewsData writes to the view fields it fills.
        initViews();
        initViewsData();
    }

    private void initViews(){
        imgClose=$(parentView,R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        textViewRewardValue=$(parentView,R.id.textViewRewardValue);
        textViewRewardTip=$(parentView,R.id.textViewRewardTip);
        btn=$(parentView,R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openLoveFundTask catches its own exceptions, so the read mark and the dismiss
                // below still run if opening the page fails.
                openLoveFundTask();
                // The gift is marked as read with the current user's token taken from stored
                // preferences.
                LoveTaskRpcService.markLoveFundGiftAsRead(null, PreferencesUtils.getUserInfo().getCustToken());
                dismiss();
            }
        });

        layoutTop=$(parentView,R.id.layoutTop);
    }

    private void initViewsData(){
        // A user type other than 0 or 1 matches neither branch and keeps the layout's own
        // backgrounds and texts.
        if(userType == USERTYPE_NEW){//新用户
            layoutTop.setBackgroundResource(R.drawable.lovefund_gift_newuser_bg);
            // Double concatenation uses Java's default form, e.g. a reward of 12.5 shows as "12.5
            // 元" and 5 shows as "5.0 元".
            textViewRewardValue.setText(reward+" 元");
            btn.setBackgroundResource(R.drawable.lovefund_gift_newuser_btn_bg);
        }else if(userType==USERTYPE_OLD){//老用户
            layoutTop.setBackgroundResource(R.drawable.lovefund_gift_olduser_bg);
            textViewRewardValue.setVisibility(View.GONE);
            textViewRewardTip.setVisibility(View.GONE);
            btn.setBackgroundResource(R.drawable.lovefund_gift_olduser_btn_bg);
        }
    }

    /**
     * 打开H5任务中心
     */
    private void openLoveFundTask(){
        try{
            // The three key/value parameters are passed to the skip manager together with the URL,
            // and their values are fixed here.
            List<ZhuantiBean.TopicParam> topicParams=new ArrayList<>();
            //默认基金代码
            topicParams.add(new ZhuantiBean().new TopicParam("fundCode","000961"));
            //不显示底部按钮
            topicParams.add(new ZhuantiBean().new TopicParam("isShowFooterBtn","false"));
            //不显示右上角分享按钮
            topicParams.add(new ZhuantiBean().new TopicParam("isShowSharedButton","false"));
            StringBuilder url=new StringBuilder(SLBUrl.LOVEFUND_TAST_URL);

            // Opens the task URL with the localized task title and the pink primary color. The
            // color comes through getActivity, so this must run while the dialog is attached.
            H5AndNativeSkipManager.getInstance().skipToH5(url.toString(),getString(R.string.task),
                    "",true,topicParams,
                    ContextCompat.getColor(getActivity(),R.color.primary_pink),false);
        }catch (Exception e){
            // Any exception is logged with its text and is not rethrown.
            LoggerFactory.getTraceLogger().error("LoveFundGiftDialog","openLoveFundTask:"+e.toString());
        }
    }
}
