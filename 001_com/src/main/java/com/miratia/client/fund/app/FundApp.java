/*
 * Entry point of the fund micro-application: on create and on restart it reads the launch Bundle
 * and starts one fund activity through the MicroApplicationContext. There are two routing schemes.
 * By default checkAndSkipToActivity chooses by a numeric "type" key. When "isH5AndNative" is true,
 * a serialized topic entry under "data" is used instead: its Android class name picks the activity
 * and its key/value parameters fill in that activity's arguments. A null bundle, or an unmatched
 * type or class name, starts nothing.
 */
package com.miratia.client.fund.app;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.fund.app.concerns.FundConcernsActivity;
import com.miratia.client.fund.app.fund.FundIncomeUnitAtivity;
import com.miratia.client.fund.app.fund.FundListActivity;
import com.miratia.client.fund.app.heightend.HeightEndActivity;
import com.miratia.client.fund.app.heightend.HeightEndCheckUtils;
import com.miratia.client.fund.app.heightend.HeightEndFundActivity;
import com.miratia.client.fund.app.search.SearchActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class FundApp extends MiratiaBaseActivityApplication {

    @Override
    public String getEntryClassName() {
        // No entry class is named; navigation happens only through skipTargetActivity.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // Restart routes the same way as create, so a relaunch with a new bundle also navigates.
        skipTargetActivity(bundle);
    }

    private void skipTargetActivity(Bundle bundle) {
        if (bundle != null) { // 有数据传入，跳转指定页面
            if (!bundle.getBoolean("isH5AndNative", false))
                checkAndSkipToActivity(bundle);
            else {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }
    }


    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing "type" gives -1, which reaches the default branch and starts nothing; 11 to 15
        // each open one activity.
        int type = bundle.getInt("type", -1);
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        switch (type) {
            case 11:
                // The list type defaults to 0; the tab type may be null when absent.
                int fundListType = bundle.getInt("fund_list_type", 0);
                String tabType = bundle.getString("fund_tab_type");
                microApplicationContext.startActivity(this, FundListActivity.newIntent(fundListType, tabType));
                break;
            case 12:
                microApplicationContext.startActivity(this, FundConcernsActivity.newIntent());
                break;
            case 13:
                microApplicationContext.startActivity(this, SearchActivity.newIntent(bundle.getString("fundModule")));
                break;
            case 14:
                // The whole bundle is forwarded so the activity can read its own keys.
                microApplicationContext.startActivity(this, FundIncomeUnitAtivity.newIntent(bundle));
                break;
            case 15:
                microApplicationContext.startActivity(this, HeightEndFundActivity.newIntent(bundle));
                break;
            default:
                break;
        }
    }

    //根据命令中的class名称进行跳转，用于专题跳转，传入的参数只能是string类型
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // A missing "data" key yields null and nothing opens; a value of another serializable type
        // would throw ClassCastException here.
        ZhuantiBean.PayloadEntity.TopicListEntity item = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (item != null) {
            String classPath = item.getAndroidClassName();
            // The match uses canonical names, so the topic must carry the fully qualified dotted
            // class name.
            if (!StringUtils.isEmpty(classPath))
                if (FundListActivity.class.getCanonicalName().equals(classPath)) {
                    String type = "0";
                    if (item.getParamers() != null)
                        for (ZhuantiBean.TopicParam topicParam : item.getParamers()) {
                            // There is no break, so the last "category" parameter wins, e.g.
                            // [category=2, category=5] gives "5"; with none the type stays "0".
                            type = "category".equals(topicParam.getKey()) ? topicParam.getValue() : type;
                        }
                    getMicroApplicationContext().startActivity(this, FundListActivity.newIntent(0, type));
                } else if (FundConcernsActivity.class.getCanonicalName().equals(classPath)) {
                    getMicroApplicationContext().startActivity(this, FundConcernsActivity.newIntent());
                } else if (SearchActivity.class.getCanonicalName().equals(classPath)) {
                    // fundModule comes from the bundle itself, not from the topic parameters.
                    getMicroApplicationContext().startActivity(this, SearchActivity.newIntent(bundle.getString("fundModule")));
                } else if (FundIncomeUnitAtivity.class.getCanonicalName().equals(classPath)) {
                    List<ZhuantiBean.TopicParam> topicParams = item.getParamers();
                    // With a null parameter list nothing is opened.
                    if (topicParams != null) {
                        String fundCode = "";
                        for (ZhuantiBean.TopicParam topicParam : topicParams)
                            if ("fundCode".equals(topicParam.getKey())) {
                                // Only the first fundCode is taken; without one the empty string
                                // is put and the activity still opens.
                                fundCode = topicParam.getValue();
                                break;
                            }
                        bundle.putString("fundCode", fundCode);
                        getMicroApplicationContext().startActivity(this, FundIncomeUnitAtivity.newIntent(bundle));
                    }
                } else if (HeightEndFundActivity.class.getCanonicalName().equals(classPath)) {
                    List<ZhuantiBean.TopicParam> topicParams = item.getParamers();
                    if (topicParams != null) {
                        for (ZhuantiBean.TopicParam topicParam : topicParams)
                            if ("product_type".equals(topicParam.getKey())) {
                                // Only the first product_type is converted; if none is present,
                                // the bundle keeps whatever product_type it already carried.
                                bundle.putInt("product_type", DataConvertUtils.stringToInt(topicParam.getValue()));
                                break;
                            }
                        getMicroApplicationContext().startActivity(this, HeightEndFundActivity.newIntent(bundle));
                    }
                } else if (HeightEndActivity.class.getCanonicalName().equals(classPath)) {
                    // The activity opens only when HeightEndCheckUtils.check() returns true.
                    if (HeightEndCheckUtils.check()) {
                        getMicroApplicationContext().startActivity(this, HeightEndActivity.newIntent());
                    }
                }
        }
    }
}
