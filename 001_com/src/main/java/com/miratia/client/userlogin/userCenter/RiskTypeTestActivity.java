/*
 * Shows the risk assessment as a web page, either the questionnaire or the result page, and
 * refreshes the stored risk level when the user leaves or the page reports a submission. Both
 * newIntent overloads put the launch data under the "data" extra. initViewData reads it, sets the
 * title, rootUrl and flags, and then calls the parent setup. onBackPressed and riskSubmitSuccess
 * both go through refreshRiskLevel, and every one of its callbacks closes the screen with
 * RESULT_OK.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.RiskAssessmentInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import java.util.List;

public class RiskTypeTestActivity extends H5PageActivity
{
    /**
     * Result-page mode, which is also the default when no extra selects the questionnaire.
     */
    private static final int RIST_TYPE_RESULT = 0;

    private static final int RIST_TYPE_TEST = 1;

    /**
     * Stays RIST_TYPE_RESULT unless initViewData finds a topic parameter or type value that
     * selects the test page.
     */
    int ristTestType = RIST_TYPE_RESULT;

    /**
     * Wraps the type in a bundle under "extra_key_risktest". initViewData maps 20 to the test page
     * and 21 to the result page, and any other value keeps the result page.
     */
    public static Intent newIntent(int type)
    {
        Bundle bundle = new Bundle();

        bundle.putInt("extra_key_risktest", type);
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RiskTypeTestActivity.class);

        intent.putExtra("data", bundle);
        return intent;
    }

    /**
     * Passes a caller-built bundle through as the "data" extra; this is how the isH5AndNative
     * topic path is reached.
     */
    public static Intent newIntent(Bundle bundle)
    {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RiskTypeTestActivity.class);

        intent.putExtra("data", bundle);
        return intent;
    }

    protected void initExtraData()
    {
        super.initExtraData();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViewData()
    {
        // The bundle is dereferenced without a null check, so every launch has to supply the
        // "data" extra, as both factories do.
        Bundle bundle = getIntent().getBundleExtra("data");
        boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
        if (isH5AndNative)
        {
            // Inside the bundle the key "data" is reused for a serialized topic entry. The first
            // parameter keyed "ristTestType" decides the mode, and any converted value other than
            // 1 lands on the result page below.
            ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
            if (topicListEntity != null)
            {
                List<ZhuantiBean.TopicParam> paramers = topicListEntity.getParamers();
                if (paramers != null)
                {
                    for (ZhuantiBean.TopicParam topicParam : paramers)
                    {
                        if ("ristTestType".equals(topicParam.getKey()))
                        {
                            ristTestType = DataConvertUtils.stringToInt(topicParam.getValue());

                            break;
                        }

                    }
                }
            }
        }
        else
        {
            // A missing key returns -1, which matches neither branch, so the default result mode
            // is kept.
            int type = bundle.getInt("extra_key_risktest", -1);
            if (21 == type)
            {
                ristTestType = RIST_TYPE_RESULT;
            }
            else if (20 == type)
            {
                ristTestType = RIST_TYPE_TEST;
            }
        }

        title = getString(R.string.risk_test);
        if (ristTestType == RIST_TYPE_TEST)
        {
            rootUrl = SLBUrl.RISK_TYPE_TEST_TEST_URL;
        }
        else
        {
            rootUrl = SLBUrl.RISK_TYPE_TEST_RESULT_URL;
        }

        // These fields are assigned before the parent call so that the values are in place when it
        // runs.
        isHideNativeActionBar = true;
        needSecret = false;
        super.initViewData();
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close the screen here; the refresh runs first and its callbacks finish the
        // activity.
        runOnUiThread(new Runnable() {
            @Override public void run()
            {
                refreshRiskLevel();
            }
        });

    }

    private void refreshRiskLevel()
    {
        // Each callback dismisses the dialog shown at start and finishes through super with
        // RESULT_OK. The caller therefore gets RESULT_OK after success, after a server message and
        // after a network error alike.
        UserRpcService.requestUserRiskLevel(new OnRpcListner() {
            @Override public void onExecuteStart()
            {
                loadingDialog.show();
            }

            @Override public void onExecuteFinish(Object response)
            {
                loadingDialog.dismiss();
                RiskAssessmentInfoResp payLoad = (RiskAssessmentInfoResp) response;

                if (payLoad == null)
                {
                    setResult(RESULT_OK);
                    RiskTypeTestActivity.super.finish();
                }
                else if ("000000".equals(payLoad.retCode))
                {
                    // Only when retCode matches the compared literal are the new risk fields
                    // written into the cached user info and saved, before the change event is
                    // posted.
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.setRiskTest(DataConvertUtils.integerToInt(payLoad.getRiskTest()));
                    userInfo.setClientRiskLevel(payLoad.getClientRiskLevel());
                    UserManager.getInstance().saveUserInfo(userInfo);

                    //数据改变
                    EventBusUtils.post(1023);
                    setResult(RESULT_OK);
                    RiskTypeTestActivity.super.finish();
                }
                else
                {
                    // The server message is shown only when it is non-empty; the screen closes
                    // either way.
                    if (!StringUtils.isEmpty(payLoad.retMsg))
                    {
                        ToastUtil.showMsg(payLoad.retMsg);
                    }
                    setResult(RESULT_OK);
                    RiskTypeTestActivity.super.finish();
                }
            }

            @Override public void onNetErrorListner()
            {
                loadingDialog.dismiss();
                ToastUtil.showMsg(getString(R.string.net_error));
                setResult(RESULT_OK);
                RiskTypeTestActivity.super.finish();
            }
        });
    }

    //提交成功回调
    @Override public void riskSubmitSuccess(String recordString)
    {
        // The submitted record is logged at error level under the tag "risk", then handled exactly
        // like a back press.
        LoggerFactory.getTraceLogger().error("risk", "jsonString --> " + recordString);
        runOnUiThread(new Runnable() {
            @Override public void run()
            {
                refreshRiskLevel();
            }
        });
    }
}
