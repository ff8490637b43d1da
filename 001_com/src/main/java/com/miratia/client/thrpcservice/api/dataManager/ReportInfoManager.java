/*
 * Builds ReportInfoBean payloads for the device or a user event, serializes them to JSON with
 * GsonUtils and uploads them through DataAnalysisRpcService.uploadAnalysisData. reportDeviceId and
 * reportEvent each fill one module of a fresh bean and pass it to reportData. reportData returns
 * nothing, so callers get no result of the upload back.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.content.Context;

import com.miratia.app.ifinance.share.resp.InitDataResp;
import com.miratia.client.thbeans.api.ReportInfoBean;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataAnalysisRpcService.DataAnalysisRpcService;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.ut.device.UTDevice;

public class ReportInfoManager {

    /**
     * Created lazily by getInstance; volatile for the double-checked locking there.
     */
    private static volatile ReportInfoManager instance;

    /**
     * Device type sent in every device module built here.
     */
    private static final int DEVICE_ANDROID = 1;

    /**
     * Event ids for reportEvent, sent as the channel module's event id.
     */
    public static final int EVENT_LOGIN = 1;//登录
    public static final int EVENT_AUTH = 2;//一键授权
    public static final int EVENT_BUY = 3;//买入
    public static final int EVENT_SELL = 4;//卖出
    public static final int EVENT_RECHARGE = 5;//充值
    public static final int EVENT_REGISTER = 6;//注册

    public static ReportInfoManager getInstance() {
        if (instance == null) {
            synchronized (ReportInfoManager.class) {
                if (instance == null) {
                    instance = new ReportInfoManager();
                }
            }
        }
        return instance;
    }

    public void reportData(ReportInfoBean reportInfoBean) {

        // The whole bean is serialized, so whichever module the caller filled is what gets sent.
        String paramsJson = GsonUtils.toJson(reportInfoBean);

        DataAnalysisRpcService.uploadAnalysisData(paramsJson, new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {
                if (!(obj instanceof InitDataResp)) {
                    return;
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        });

    }

    /// Device info
    public void reportDeviceId(Context context) {
        // Only the device module is filled, with the device id and the DEVICE_ANDROID type.
        ReportInfoBean reportInfoBean = new ReportInfoBean();
        ReportInfoBean.DeviceModule deviceModule = reportInfoBean.new DeviceModule();
        deviceModule.setDeviceId(UTDevice.getUtdid(context));
        deviceModule.setDeviceType(DEVICE_ANDROID);
        reportInfoBean.setDeviceModule(deviceModule);
        reportData(reportInfoBean);
    }

    //1:登录 2：一键授权 3：买入 4：卖出  5：充值 6：注册
    /// Event info
    public void reportEvent(Context context, int eventId) {
        // The channel module carries the device id, the given eventId, the app user id from the
        // stored user info and the configured channel id. eventId is passed through unchecked
        // against the EVENT_ constants.
        ReportInfoBean reportInfoBean = new ReportInfoBean();
        ReportInfoBean.ChannelModule channelModule = reportInfoBean.new ChannelModule();
        channelModule.setDeviceId(UTDevice.getUtdid(context));
        channelModule.setEventId(eventId);
        channelModule.setUserId(PreferencesUtils.getUserInfo().getAppUserId());
        channelModule.setChannelId(ConfigUtils.getInstance().getChannelId(context));
        reportInfoBean.setChannelModule(channelModule);
        reportData(reportInfoBean);
    }


}
