/*
 * Sends custom analytics events to the mPaaS behavior logger and packs user, extra data and
 * navigation context into the behavior's three params. Each event reports in param3 the page and
 * event recorded before it, and only then updates that state, so the reported context lags by one
 * call. init sets the channel and device id on the log context and registers an activity listener
 * that also updates the previous page. Without init, the previous page changes only through
 * openpage events and reset. The two shorter onCommenEvent overloads both lead into the
 * list-taking one.
 */
package com.miratia.client.thusereventanalysis.api.impl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.mpaas.mas.adapter.api.MPLogger;
import com.miratia.client.thbase.api.stayanalysis.OnActivityLifestyleListener;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝mpaas分析实现类
 */
class MasImpl implements BaseUserEventAnalysisImpl {

    //附加数据key
    private static final String EXTRA_KEY_PRE_PAGE = "prePage";
    private static final String EXTRA_KEY_PRE_EVENT = "preEvent";

    /**
     * Passed as the first argument of the event call at the end of onCommenEvent.
     */
    private static final String MASEVENTID_DEFAULT = "";

    //参数分隔符
    private static final String SEPARATER_PARAM = "^";
    private static final String SEPARATER_PARAM_KEY$VALUE = "=";

    //default value
    private static final String PAGE_NONE = "page_none";
    /**
     * reset restores these defaults, and they are reported until the first page or event is
     * recorded.
     */
    private static final String EVENT_NONE = "event_none";

    //存储当前页面之上的一个页面
    private String prePage = PAGE_NONE;

    //存储上一个事件
    private String preEvent = EVENT_NONE;


    @Override
    public void init(Context context) {
        //设置渠道号
        LoggerFactory.getLogContext().setChannelId(ConfigUtils.getInstance().getChannelId(context));
        //设置设备的唯一标识
        LoggerFactory.getLogContext().setDeviceId(UTDevice.getUtdid(context));

        //存放上一个页面
        ThStaytimeAnalysis.registActivityLifestyleListener(new OnActivityLifestyleListener() {
            @Override
            public void onActivityCreatePre(Activity activity, String pageId) {
                // An empty page id is ignored, so the last known page is kept.
                if (!StringUtils.isEmpty(pageId))
                    prePage = pageId;
            }
        });
    }

    @Override
    public void setDebug(boolean isDebug) {
        // Only the log context's release code changes: dev when the flag is set, release
        // otherwise.
        if (isDebug) {
            LoggerFactory.getLogContext().setReleaseCode("dev");
        } else {
            LoggerFactory.getLogContext().setReleaseCode("release");
        }
    }

    @Override
    public void reset() {
        // After this, the next event's param3 reads prePage=page_none^preEvent=event_none.
        prePage = PAGE_NONE;
        preEvent = EVENT_NONE;
    }

    @Override
    public void forceUpload() {
        // Asks MPLogger to upload every locally cached log now.
        MPLogger.uploadAll();
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String userCaseId) {
        // Passes a null list; the list-taking overload reads the list only after ListUtils.isEmpty
        // reports it non-empty.
        onCommenEvent(context, seedId, userCaseId, null);
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String userCaseId, String key, String value) {
        // Wraps the single pair in a one-element list so the same packing applies, e.g. key
        // forward and value X becomes [forward=X].
        List<ProviderExtraDataEntity> extraDataList = new ArrayList<>();
        ProviderExtraDataEntity entity = new ProviderExtraDataEntity();
        entity.key = key;
        entity.value = value;
        extraDataList.add(entity);
        onCommenEvent(context, seedId, userCaseId, extraDataList);
    }

    @Override
    public void onCommenEvent(Context context, String seedId, String eUseraseId, List<ProviderExtraDataEntity> extraDataList) {

        // One Behavor is built per call and holds the seed id, the case id and up to three params.
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);                              //事件ID
        behavor.setUserCaseID(eUseraseId);                      //事件的case说明
        // param1 stays unset when no user info is available.
        if (UserManager.getInstance().getUserInfo() != null) {
            behavor.setParam1(UserManager.getInstance().getUserInfo().getMobileNo()); //param1 存放用户登录手机号，无则不传入
        }
        // For startapp, param2 takes only the value of the first extra whose key is forward, and
        // the other extras are dropped; param3 is built as for any other event.
        if ("startapp".equals(seedId)) {          //如果是启动，则启动的那个extra 特殊处理
            //启动时候，param2  存放 forward 参数
            if (!ListUtils.isEmpty(extraDataList)) {
                for (ProviderExtraDataEntity entity : extraDataList) {
                    if ("forward".equals(entity.key)) {
                        behavor.setParam2(entity.value);
                        break;
                    }
                }
            }
            //启动时候，param3  存放 prePage,preEvent两个参数
            behavor.setParam3(getParamString(getPrePageAndEvent()));
        } else {
            //普通事件处理：
            //param2 存放 extra  信息 字符串
            //param3 存放 prePage,preEvent两个参数
            bindExtraDataToParam(extraDataList, behavor);
        }
        // Logged before recordPrePageAndEvent runs, so this event's param3 describes what came
        // before it.
        LoggerFactory.getBehavorLogger().event(MASEVENTID_DEFAULT, behavor);

        //记录上一个页面 和 上一个事件
        recordPrePageAndEvent(seedId, eUseraseId);
    }


    /**
     * param2 和 param3组装.
     * param2 存放 extra  信息 字符串
     * param3 存放 prePage,preEvent两个参数
     * key1=value1^key2=value2^key3=value3
     */
    private void bindExtraDataToParam(List<ProviderExtraDataEntity> extraDataList, Behavor behavor) {
        // With no extras, param2 is not set at all.
        if (!ListUtils.isEmpty(extraDataList)) {
            behavor.setParam2(getParamString(extraDataList));
        }

        behavor.setParam3(getParamString(getPrePageAndEvent()));
    }


    /**
     * 根据  List<ProviderExtraDataEntity> 组成  STRING，每对key-value之间用^分割，每一对的key=value用=分割
     *
     * @param extraDataList 保存的数据
     * @return String result
     */
    @NonNull
    private String getParamString(List<ProviderExtraDataEntity> extraDataList) {
        StringBuilder sb = new StringBuilder();
        // The list must be non-null because size() is called on it directly. Example:
        // [(a,1),(b,2)] gives a=1^b=2, and an empty list gives an empty string. A null key or
        // value is appended as the text null.
        int size = extraDataList.size();
        ProviderExtraDataEntity temp;
        for (int i = 0; i < size; i++) {
            temp = extraDataList.get(i);
            sb.append(temp.key).append(SEPARATER_PARAM_KEY$VALUE).append(temp.value);
            if (i < size - 1) {                   //除了最后一位,中间都要加符号分割，最后一个元素后面不加
                sb.append(SEPARATER_PARAM);
            }
        }

        return sb.toString();
    }

    /***
     * 将当前上一个页面和上一个事件信息包装为附加数据列表
     */
    private List<ProviderExtraDataEntity> getPrePageAndEvent() {
        // Builds a fresh list on each call from the current fields, e.g. after openpage/home and
        // an event with case buy it packs to prePage=home^preEvent=buy.
        List<ProviderExtraDataEntity> extraDataList = new ArrayList<>();

        ProviderExtraDataEntity entity = new ProviderExtraDataEntity();
        entity.key = EXTRA_KEY_PRE_PAGE;
        entity.value = prePage;

        ProviderExtraDataEntity eventEntity = new ProviderExtraDataEntity();
        eventEntity.key = EXTRA_KEY_PRE_EVENT;
        eventEntity.value = preEvent;

        extraDataList.add(entity);
        extraDataList.add(eventEntity);
        return extraDataList;
    }

    /**
     * 根据当前事件，记录 上一个页面，上一个事件
     */
    private void recordPrePageAndEvent(String seedId, String userCaseId) {
        //pagePre 用的是页面自定义名字，每页存储自定义的页面名
        if ("openpage".equals(seedId)) {
            // An openpage event updates only the page, using its case id as the page name, e.g.
            // after openpage/home the next event reports prePage=home.
            prePage = userCaseId;
        } else if (!"pushReceived".equals(seedId)) {  //不是push到达事件,将上一个事件记录
            // pushReceived leaves both values unchanged; any other seed id, startapp included,
            // makes its case id the new previous event.
            preEvent = userCaseId;
        }
    }

}
