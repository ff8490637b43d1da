/*
 * Handles "FundOperation" salary adjustment messages. On arrival, a manual adjustment posts event
 * code 1049 on the event bus, and both events fall through to the base result, so arrival is never
 * consumed. On a tap by the matching user, either event opens the conversion strategy screen with
 * the portfolio code, app sheet serial number and channel id from the params.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbFundOperationHandler;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;
import com.miratia.client.thutils.api.EventBusUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : 基金账号运营通知
 */
public class FundOperatioinHandler extends AbFundOperationHandler {

    private static FundOperatioinHandler instance;

    public static BasePushMessageHandler getInstance() {
        if (instance == null) {
            instance = new FundOperatioinHandler();
        }
        return instance;
    }

    public FundOperatioinHandler() {
        super();
    }

    @Override
    public boolean onReceiver(MiratiaBaseActivityApplication app, Context context, PushMessage pushMessage) {
        if(EVENT_SALARY_JUST_AUTO.equals(pushMessage.getMoudleEvent())){
            //do nothing

        }else if (EVENT_SALARY_JUST_MANUAL.equals(pushMessage.getMoudleEvent())){
            //通知落地页 数据刷选
            EventBusUtils.post(1049);
        }
        // Always the base result, false, so the message still goes on to other processing after
        // any bus post.
        return super.onReceiver(app, context, pushMessage);
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        boolean result = false;
        if (checkUserId(pushMessage)) {
            try {
                // Each key reparses the params; a missing key becomes an empty string, so the
                // screen can be opened with blanks.
                String portfolioCode = getParamValue(pushMessage, KEY_PORTFOLIO_CODE);
                String appsheetSerialNo = getParamValue(pushMessage, KEY_APPSHEETSERIAL_NO);
                String channelId = getParamValue(pushMessage, KEY_CHANNEL_ID);

                String event = pushMessage.getMoudleEvent();
                // Other events leave the result false even for the matching user.
                if (EVENT_SALARY_JUST_AUTO.equals(event) || EVENT_SALARY_JUST_MANUAL.equals(event)){
                    DirectInvestSkipInterface.toConversionStrategy("100000001", portfolioCode, appsheetSerialNo, channelId);
                    result = true;
                }
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().error("PushMessage", e);
            }
        }
        return result;
    }

    /**
     * Returns an empty string for an absent key; malformed params throw JSONException, which
     * onNotificationClick logs, leaving false.
     */
    private String getParamValue(PushMessage pushMessage, String key) throws JSONException {
        JSONObject jsonObject = new JSONObject(pushMessage.getParams());
        return jsonObject.has(key) ? jsonObject.getString(key) : "";
    }
}
