/*
 * Rating prompt dialog with a title, a "good" option that opens the app's store page and an
 * underlined "bad" option that goes toward the feedback page. It logs an analytics event on open,
 * on close and on each tap. If the user is not logged in, the bad option calls
 * UserLoginSkipInterface with 0, keeps the dialog open and sets needSkipToSuggest. The dialog
 * listens on the EventBus from initExtraData until onDestroyView, and a CommonEvent with id 1001
 * reruns skipSuggest, which checks the login state again.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.dialog.TopIconDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackDialog extends TopIconDialog {


    /**
     * True only while a not-logged-in tap on the bad option is pending; it stops 1001 events from
     * doing anything otherwise.
     */
    private boolean needSkipToSuggest;

    public FeedBackDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    public View onCreateTitleView(LayoutInflater inflater, ViewGroup container) {
        MiratiaTextView titleTv = (MiratiaTextView) inflater.inflate(R.layout.dialog_feed_back_title, container, false);
        // Fake bold thickens the title through the paint instead of switching to a bold font.
        titleTv.getPaint().setFakeBoldText(true);
        return titleTv;
   }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.dialog_feed_back_content, container, false);
        contentView.findViewById(R.id.appraise_good_tv).setOnClickListener(onAppraiseGoodListener);
        MiratiaTextView appraiseBadTv = (MiratiaTextView) contentView.findViewById(R.id.appraise_bad_tv);
        appraiseBadTv.setOnClickListener(onAppraiseBadListener);
        //给下划线
        appraiseBadTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        appraiseBadTv.getPaint().setAntiAlias(true);
        return contentView;
    }


    @Override
    public void initExtraData() {
        // Paired with unregister in onDestroyView; the dialog must stay registered to receive the
        // event that resumes skipSuggest.
        EventBusUtils.register(this);
    }


    @Override
    public void initViewData() {
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_eval_fb_popup");
        setTitleIcon(R.drawable.ic_dialog_feed_back_title);
    }

    @Override
    public void onClose(View view) {
        super.onClose(view);
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_close");
    }

    private void skipSuggest() {
        UserManager userManager = UserManager.getInstance();
        UserInfo userInfo = userManager.getUserInfo();
        // Not logged in: the skip interface is called with 0, the dialog stays open and the flag
        // marks that skipSuggest should run again when event 1001 arrives.
        if (!userInfo.isHasLogin()) {
            //去登录之前让其登录,然后跳转到意见反馈页面,然后需要检测意见反馈登录的状态
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
            needSkipToSuggest = true;
        } else {
            //关闭评价弹出框
            needSkipToSuggest = false;
            // Logged in: the flag is cleared so that later events are ignored, the skip interface
            // is called with 22 and the dialog closes.
            UserLoginSkipInterface.toUserLoginBundle("100000001", 22);
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }


    /**
     * MAIN mode delivers the event on the main thread, where skipSuggest can dismiss the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Both checks are needed; without the flag, any 1001 event would run skipSuggest even if
        // the user never tapped the bad option.
        if (event.id == 1001 && needSkipToSuggest) {
            skipSuggest();
        }
    }


    private View.OnClickListener onAppraiseGoodListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onClick(View v) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_eval");
            Activity activity = getActivity();
            // With no activity nothing happens, and the dialog does not even dismiss.
            if (activity != null) {
                //去应用市场
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is launched only through the framework's micro-application context,
                // and only when the activity is a BaseFragmentActivity. For any other activity the
                // dialog still closes without launching anything.
                if (activity instanceof BaseFragmentActivity) {
                    MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    microContext.startActivity(((BaseFragmentActivity) activity).getActivityApplication(), intent);
                }
                FeedBackDialog.this.dismissAllowingStateLoss();
            }

        }
    };

    private View.OnClickListener onAppraiseBadListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onClick(View v) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_fb");
            //去意见反馈界面
            skipSuggest();
        }
    };

}
