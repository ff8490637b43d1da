/*
 * Turns user actions into gold-coin task requests and shows the task that comes back as a timed
 * toast. Each process* method builds a bizId plus a query-like parameter string and hands it to
 * the presenter. The presenter calls showGoldCoinsTaskToast on this view. The toast attaches to
 * the current top MiratiaBaseActivity, and a handler message removes it after duration
 * milliseconds. The toast and the listener are shared state across these calls, and each new task
 * restarts the dismiss timer.
 */
package com.miratia.client.thcommonui.api.goldcoinstask;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.goldcoinstask.contract.GoldCoinsTaskContract;
import com.miratia.client.thcommonui.api.goldcoinstask.interactor.GoldCoinsTaskInteractor;
import com.miratia.client.thcommonui.api.goldcoinstask.presenter.GoldCoinsTaskPresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.widget.GoldCoinsToast;
import com.miratia.client.thutils.api.ArrayUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 金币任务经理
 */
public class GoldCoinsTaskManager implements GoldCoinsTaskContract.GoldCoinsTaskView {

    private GoldCoinsTaskPresenter mPresenter;
    private GoldCoinsToast goldCoinsToast;
    /**
     * Delay in milliseconds before the toast is dismissed, 3 s by default; a new value applies
     * from the next shown task.
     */
    private int duration = 3000;
    private static GoldCoinsTaskManager instance;
    private Handler handler;
    private GoldCoinsToast.GoldCoinsTaskListener listener;

    /**
     * 投资类型-策略
     */
    public static final String INVEST_TYPE_STRATEGY = "2";
    public static final String TASK_BIZ_ID_ADD_SELECTION_PRODUCT = "add_product_selection_firsttime";

    /**
     * 查看基金-估值ID
     */
    public static final String TASK_BIZ_ID_H5_VALUATION_MAP = "view_valuation_map_firsttime";

    /**
     * 收益-详情ID
     */
    public static final String TASK_BIZ_ID_FUND_INCOME = "view_fundincome_firsttime";

    /**
     * 投顾计划ID
     */
    public static final String TASK_BIZ_ID_DIRECTEDINVET_PLAN = "view_invest_plan";
    public static final String INVEST_TYPE_NORMAL = "3";
    public static final String INVEST_TYPE_PROFITBUY = "1";


    /**
     * 分享基金详情
     */
    public static final String TASK_BIZ_ID_SHARE_DETAIL_PAGE = "share_product_detail_page";

    /**
     * 实名认证ID
     */
    public static final String TASK_BIZ_ID_AUTH = "realname_auth";

    /**
     * 绑卡ID
     */
    public static final String TASK_BIZ_ID_BINDING_CARD = "binding_card";
    public static final String PARAM_KEY_FUNDCODES = "fundCodes";
    public static final String PARAM_KEY_INVESTTYPES = "investTypes";
    public static final String PARAM_KEY_BANKIDS = "bankIds";

    /**
     * cms资讯详情页 id
     */
    public static final String TASK_BIZ_ID_H5_CMS_DOC = "view_cms_doc";


    /**
     * Lazily creates one shared manager, locking on the class so concurrent first calls get the
     * same object.
     */
    public static GoldCoinsTaskManager getInstance() {
        synchronized (GoldCoinsTaskManager.class) {
            if (instance == null) {
                instance = new GoldCoinsTaskManager();
            }
            return instance;
        }
    }

    public GoldCoinsTaskManager() {
        mPresenter = new GoldCoinsTaskPresenter(this, new GoldCoinsTaskInteractor());
        // A no-argument Handler binds to the Looper of the constructing thread, so the manager
        // must be built on a thread that has one, normally the main thread.
        handler = new ToastHandler(this);
    }

    public void setGoldCoinsToastListener(GoldCoinsToast.GoldCoinsTaskListener listener) {
        // A listener registered while a toast is visible receives onShowToast at once with that
        // toast's task, so it does not miss the current display.
        if (listener != null && goldCoinsToast != null) {
            listener.onShowToast(goldCoinsToast.goldCoinsTask);
        }
        this.listener = listener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 处理金币任务
     *
     * @param params 例如fundCodes=000021,233323,21323&bankIds=bankId1,bankId2
     */
    private void process(String bizId, String... params) {
        // Joins the parameter strings with "&" and trims the trailing one. For example,
        // "investTypes=2,1" and "fundCodes=001,002" become "investTypes=2,1&fundCodes=001,002";
        // with no params, an empty string is sent.
        StringBuilder builder = new StringBuilder();
        if (!ArrayUtils.isEmpty(params)) {
            for (String param : params) {
                builder.append(param).append("&");
            }
            int len = builder.length();
            builder.delete(len - 1, len);
        }
        mPresenter.processAndGetGoldCoinsTask(bizId, builder.toString());

    }

    /**
     * Builds "key=v1,v2" with the last comma trimmed. For example, bankIds with ["b1","b2"] gives
     * "bankIds=b1,b2". Empty values leave "bankIds=", and an empty key leaves only the joined
     * values.
     */
    private String generateParams(String key, List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(key)) {
            builder.append(key).append("=");
        }

        if (!ListUtils.isEmpty(values)) {
            for (String v : values) {
                builder.append(v).append(",");
            }
            int len = builder.length();
            builder.delete(len - 1, len);
        }
        return builder.toString();
    }

    private MiratiaBaseActivity getTopActivity() {
        // Null when there is no top application, or when its top activity is not a
        // MiratiaBaseActivity, the only type the toast attaches to.
        ActivityApplication activityApplication = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopApplication();
        MiratiaBaseActivity tAct = null;
        if (activityApplication != null) {
            Activity topActivity = activityApplication.getTopActivity();
            if (topActivity instanceof MiratiaBaseActivity) {
                tAct = (MiratiaBaseActivity) topActivity;
            }
        }
        return tAct;
    }

    private void dismiss() {
        // Pending dismiss messages are cleared first, so a timer queued earlier cannot fire after
        // the toast is already gone.
        handler.removeCallbacksAndMessages(null);
        if (goldCoinsToast != null) {
            goldCoinsToast.unattach();
            // Clearing the field makes the next task attach a new toast to whatever activity is on
            // top at that moment.
            goldCoinsToast = null;
        }

        if (listener != null) {
            listener.onToastDismiss();
        }
    }

    @Override
    public void showGoldCoinsTaskToast(GoldCoinsTask task) {
        if (task != null) {
            // An existing toast is reused, so a second task that arrives within the duration
            // replaces the shown content instead of stacking another toast.
            if (goldCoinsToast == null) {
                goldCoinsToast = new GoldCoinsToast();
                MiratiaBaseActivity tAct = getTopActivity();
                if (tAct == null) {
                    // With no suitable activity, the method returns before showing, notifying the
                    // listener or scheduling a dismiss.
                    return;
                }
                goldCoinsToast.attach(tAct);
            }

            goldCoinsToast.show(task);
            if (listener != null) {
                listener.onShowToast(task);
            }
            // Dropping the previous message and posting a new one restarts the full countdown for
            // each task shown.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(ToastHandler.TYPE_DISMISS, duration);
        }
    }

    @Override
    public void showClaimTask() {

    }

    public void claimAuthTask() {
        mPresenter.claimGoldCoinsTaskByCategory(TASK_BIZ_ID_AUTH);
    }

    @Override
    public void claimTaskFail() {

    }

    /**
     * 实名认证
     */
    public void processAuthTask() {
        process(TASK_BIZ_ID_AUTH);
    }

    /**
     * 添加银行卡
     */
    public void processAddBankCardTask(String bankId) {
        // A single bank id is wrapped in a list so it goes through the same "key=values"
        // formatting as multi-value calls.
        List<String> bankIds = new ArrayList<>();
        bankIds.add(bankId);
        process(TASK_BIZ_ID_BINDING_CARD, generateParams(PARAM_KEY_BANKIDS, bankIds));
    }

    /**
     * 查看收益
     */
    public void processViewIncomeOver() {
        process(TASK_BIZ_ID_FUND_INCOME);
    }

    /**
     * 查看收益
     */
    public void processViewIncome(List<String> fundCodes) {
        process(TASK_BIZ_ID_FUND_INCOME, generateParams(PARAM_KEY_FUNDCODES, fundCodes));
    }

    /**
     * 加自选
     */
    public void processAddSelection(String fundCode) {
        List<String> fundCodes = new ArrayList<>();
        fundCodes.add(fundCode);
        process(TASK_BIZ_ID_ADD_SELECTION_PRODUCT, generateParams(PARAM_KEY_FUNDCODES, fundCodes));
    }

    /**
     * 分享基金详情页
     */
    public void processShareFundDetail(String fundCode) {
        List<String> fundCodes = new ArrayList<>();
        fundCodes.add(fundCode);
        process(TASK_BIZ_ID_SHARE_DETAIL_PAGE, generateParams(PARAM_KEY_FUNDCODES, fundCodes));
    }

    /**
     * 查看投顾计划
     */
    public void processDirectedInvest(List<InvestPlanResult> plans) {

        List<String> types = new ArrayList<>();
        List<String> fundCodes = new ArrayList<>();
        // A null list sends nothing.
        if (plans != null) {
            for (InvestPlanResult r : plans) {
                // Only plans with status "0" and a fund code count. Types and codes are added
                // together, so their positions in the two lists stay aligned.
                if ("0".equals(r.getStatus()) && !StringUtils.isEmpty(r.getFundCode())) {
                    fundCodes.add(r.getFundCode());
                    types.add(transformDirectType(r.getPlanType()));
                }
            }
            // When no plan qualifies, no request is made.
            if (ListUtils.isEmpty(types)) {
                return;
            }
            process(TASK_BIZ_ID_DIRECTEDINVET_PLAN, generateParams(PARAM_KEY_INVESTTYPES, types), generateParams
                    (PARAM_KEY_FUNDCODES, fundCodes));
        }

    }

    /**
     * Maps plan types to the numeric codes the request uses: "STRATEGY" becomes "2", "PROFITBUY"
     * becomes "1", and any other value, including null, becomes "3".
     */
    private String transformDirectType(String t) {
        String type = INVEST_TYPE_NORMAL;
        if ("STRATEGY".equals(t)) {
            type = INVEST_TYPE_STRATEGY;
        } else if ("PROFITBUY".equals(t)) {
            type = INVEST_TYPE_PROFITBUY;
        }
        return type;
    }

    /**
     * Static and holding the manager only weakly, so a delayed dismiss message does not keep the
     * manager strongly reachable. If the manager has been collected, the message is ignored.
     */
    static class ToastHandler extends Handler {
        private static final int TYPE_DISMISS = 1;
        WeakReference<GoldCoinsTaskManager> manager;

        ToastHandler(GoldCoinsTaskManager manager) {
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (manager == null || (manager.get() == null)) {
                return;
            }
            switch (msg.what) {
                case TYPE_DISMISS:
                    manager.get().dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
