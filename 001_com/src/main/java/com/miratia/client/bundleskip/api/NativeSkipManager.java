/*
 * Starts activities and reads key/value parameters from topic list entities, and turns those
 * parameters into a fund holding-detail jump. skip picks the launch path from the Context type.
 * The two getDataFromTopicListEntity overloads find a value by key, either in a TopicListEntity or
 * in one stored under "data" in a Bundle. skipFundHoldingDetail gathers four parameters, fills in
 * defaults and forwards them to PropertySkipInterface.toHoldDetail. isProtfolioByProductCode
 * checks a code against the four constants. Every method is static and no mutable state is shared.
 */
package com.miratia.client.bundleskip.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thbeans.api.ZhuantiBean.PayloadEntity.TopicListEntity;
import com.miratia.client.thbeans.api.ZhuantiBean.TopicParam;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class NativeSkipManager {

    /**
     * These four codes are the set isProtfolioByProductCode answers false for;
     * PRODUCTCODE_COMMONFUND also serves as the default product code in skipFundHoldingDetail.
     */
    private static final String PRODUCTCODE_PROFITINVEST = "20002001";
    //定投方案
    private static final String PRODUCTCODE_SMARTDIRECTINVEST = "20000003";
    //定投方案：新版本定投代码
    private static final String PRODUCTCODE_SMARTDIRECTINVEST_2 = "20000009";
    //组合产品代码--普通基金
    private static final String PRODUCTCODE_COMMONFUND = "000000";

    /**
     * Returns false and starts nothing when either argument is null; true means the start call was
     * made, not that the activity opened.
     */
    public static boolean skip(Context ctx, Intent intent) {
        if (null != ctx && null != intent) {
            // A BaseFragmentActivity hands the intent to its application's MicroApplicationContext
            // together with the owning ActivityApplication; any other Context uses the plain
            // Context.startActivity.
            if (ctx instanceof BaseFragmentActivity) {
                ActivityApplication activityApplication = ((BaseFragmentActivity) ctx).getActivityApplication();
                MicroApplicationContext msContext = activityApplication.getMicroApplicationContext();
                msContext.startActivity(activityApplication, intent);
            } else {
                ctx.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * @description:找出 topicListEntity的paramers中key值对应的value值
     */
    public static String getDataFromTopicListEntity(Bundle b, String key) {
        // A null Bundle or empty key yields "". A missing "data" entry reaches the overload as
        // null and also yields ""; an entry of another Serializable type fails the cast with
        // ClassCastException.
        if (null != b && !StringUtils.isEmpty(key)) {
            return getDataFromTopicListEntity((TopicListEntity) b.getSerializable("data"), key);
        }
        return "";
    }

    /**
     * @description:找出 topicListEntity的paramers中key值对应的value值
     */
    public static String getDataFromTopicListEntity(TopicListEntity topicListEntity, String key) {

        // Returns the value of the first parameter whose key matches, so with duplicate keys the
        // earliest wins; null entries are skipped, the matched value may itself be null, and no
        // match gives "".
        if (null != topicListEntity && topicListEntity.getParamers() != null && key != null) {
            for (TopicParam topicView : topicListEntity.getParamers()) {
                if (null != topicView && key.equals(topicView.getKey())) {
                    return topicView.getValue();
                }
            }
        }
        return "";
    }

    /**
     * 持仓基金详情跳转
     */
    public static boolean skipFundHoldingDetail(TopicListEntity topicListEntity) {
        // Null input is the only case that returns false; any non-null entity leads to the jump.
        if (topicListEntity == null) {
            return false;
        }
        // Defaults used when a key is absent; isPrivateFund starts as "false", so no parameter
        // means the template id sent later is null.
        String isPrivateFund = "false";
        String fundCode = "";
        String productCode = "";
        String sourceType = "";
        List<TopicParam> topicParams = topicListEntity.getParamers();

        if (!ListUtils.isEmpty(topicParams)) {
            // Each match overwrites the earlier value, so for a repeated key the last occurrence
            // wins, unlike getDataFromTopicListEntity, where the first wins.
            for (TopicParam param : topicParams) {
                if (param != null) {
                    if ("isPrivateFund".equals(param.getKey())) {
                        isPrivateFund = param.getValue();
                    } else if ("fundCode".equals(param.getKey())) {
                        fundCode = param.getValue();
                    } else if ("productCode".equals(param.getKey())) {
                        productCode = param.getValue();
                    } else if ("sourceType".equals(param.getKey())) {
                        sourceType = param.getValue();
                    }
                }
            }
        }
        if (StringUtils.isEmpty(sourceType)) {
            sourceType = "APP_DETAIL_1";
        }
        // A fund code without a product code is treated as a plain fund: fundCode "110022" with no
        // productCode sends "000000". If both are empty, productCode stays "".
        if (StringUtils.isEmpty(productCode) && !StringUtils.isEmpty(fundCode)) {
            productCode = PRODUCTCODE_COMMONFUND;
        }
        //isPrivateFund为false时模板id传空，否则传7
        PropertySkipInterface.toHoldDetail(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getTopApplication().getAppId(), fundCode, productCode, sourceType, isPrivateFund.equals("false") ? null : "7");
        // The target is the top application's id. The template argument is null only for the exact
        // string "false"; "true", "False" or "" all send "7".
        return true;
    }

    /**
     * Empty or null gives false, as do the four listed codes. Any other non-empty code gives true:
     * "20000003" returns false, "12345" returns true.
     */
    public static boolean isProtfolioByProductCode(String productCode) {
        if (StringUtils.isEmpty(productCode)) {
            return false;
        } else {
            if (PRODUCTCODE_COMMONFUND.equals(productCode) || PRODUCTCODE_PROFITINVEST.equals(productCode)
                    || PRODUCTCODE_SMARTDIRECTINVEST.equals(productCode) || PRODUCTCODE_SMARTDIRECTINVEST_2.equals(productCode)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
