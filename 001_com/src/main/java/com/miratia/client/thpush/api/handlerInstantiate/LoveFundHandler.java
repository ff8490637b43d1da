/*
 * Handles "lovefund" messages on arrival and on tap. On arrival, an inputCode invitation is
 * compared with a stored timestamp so only newer ones are acted on, and a dialog shows the
 * applicant count when a base activity is visible. For other events, a visible app with id
 * "18706008" gets an event carrying an intent for the home class. On tap, inputCode opens the bind
 * page, and unbind or agreeBind pass the message to the love fund bundle, each for the matching
 * user only; achieve does nothing.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.LoveFundBindNotificationDialog;
import com.miratia.client.thpush.api.R;
import com.miratia.client.thpush.api.handler.AbLoversBindHandler;
import com.miratia.client.thutils.api.PreferencesUtils;

import org.json.JSONObject;

/**
 * desc : 情侣版模式推送消息处理
 */
public class LoveFundHandler extends AbLoversBindHandler {

    public static final String PARAMS_USERID = "userid";

    private static LoveFundHandler instance;

    public static LoveFundHandler getInstance() {
        if (instance == null) {
            instance = new LoveFundHandler();
        }
        return instance;
    }

    public LoveFundHandler() {
    }


    @Override
    public boolean onReceiver(MiratiaBaseActivityApplication app, Context context, PushMessage pushMessage) {
        boolean result = true;
        try {
            boolean isTopActivityVisiable = isTopActivityVisiable(app);

            String moudleEvent = pushMessage.getMoudleEvent();
            JSONObject params = new JSONObject(pushMessage.getParams());
            if (EVENT_INPUTCODE.equals(moudleEvent)) { //处理绑定的推送消息
                Class<?> adClazz = pushMessage.getAdClazz();
                //当前页面还不是绑定成功页面，则弹出通知
                if (app == null || app.getTopActivity() == null || !app.getTopActivity().equals(adClazz)) {
                    // False, leaving the message to other processing, only when the invitation is
                    // newer but no dialog appeared, because no base activity is visible or
                    // numApplies is missing; a stale one stays true and is dropped. The newness
                    // check runs first, so the stored timestamp advances even when no dialog
                    // follows.
                    if (isNewsInvationNotification(context, params) && !(isTopActivityVisiable && showRelationDialogFragment(context, app, params))) {
                        result = false;
                    }
                }
            } else if ("18706008".equals(app.getAppId()) && isTopActivityVisiable) { //当前页前台则跳到首页
                Intent intent = new Intent(context, pushMessage.getHomeClazz());
                sendPushMessageEvent(pushMessage, intent);
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = super.onReceiver(app, context, pushMessage);
        }
        return result;
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        boolean result = false;
        String moudleEvent = pushMessage.getMoudleEvent();
        if (EVENT_ACHIEVE.equals(moudleEvent)) {
            // 存钱目标完成的通知点击不做跳转
        } else if (EVENT_INPUTCODE.equals(moudleEvent)) {
            if (checkUserId(pushMessage)) {
                LoveFundSkipInterface.toLoveFundBundle("100000001", "bind");
                result = true;
            }
        } else if (EVENT_UNBIND.equals(moudleEvent) || EVENT_AGREEBIND.equals(moudleEvent)) {
            if (checkUserId(pushMessage)) {
                LoveFundSkipInterface.toLoveFundBundle("100000001", pushMessage);
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断是否为新的通知
     */
    private boolean isNewsInvationNotification(Context context, JSONObject params) throws Exception {
        boolean result = false;
        if (params.has("createDate") && params.has("createTime")) {
            String createTime = params.getString("createDate") + params.getString("createTime");
            if (createTime.compareTo(PreferencesUtils.getString(context, "lovefund_notification_news_timer", "")) > 0) {
                PreferencesUtils.putString(context, "lovefund_notification_news_timer", createTime);
                result = true;
            }
        }
        return result;
    }

    /**
     * Formats numApplies into the bind_notification_count string and shows the shared dialog
     * unless it is already visible or resumed. Returns true whenever numApplies is present, even
     * if the dialog is not shown again.
     */
    private boolean showRelationDialogFragment(Context context, MiratiaBaseActivityApplication app, JSONObject params) throws Exception {
        boolean result = false;
        if (params.has("numApplies")) {
            int numApplies = params.getInt("numApplies");
            LoveFundBindNotificationDialog dialog = LoveFundBindNotificationDialog.getInstance();
            String contentResource = app.getMicroApplicationContext().getApplicationContext().getString(R.string.bind_notification_count, numApplies);
            SpannableString s = new SpannableString(contentResource);
            // 10 is the line feed code, so text from the first line break to the end is drawn in
            // gray.
            int index = contentResource.indexOf(10);
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_text_gray)), index, contentResource.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            dialog.setContent(s);
            dialog.setCancelable(false);
            if (!dialog.isVisible() && !dialog.isResumed()) {
                // The cast holds because the caller gets here only when isTopActivityVisiable is
                // true, which requires a MiratiaBaseActivity on top.
                dialog.show(((MiratiaBaseActivity) app.getTopActivity()).getSupportFragmentManager(), "BindNotificationDialogFragment");
            }
            result = true;
        }
        return result;
    }

}
