/*
 * Developer settings screen for trying out environments, H5 pages and business screens. onCreate
 * inflates the layout, binds the fragmentation row with ButterKnife, then calls initViews, which
 * looks up every other row with $() and sends its clicks to onClick. onClick matches the clicked
 * view against the stored fields by reference, then opens a test activity, jumps to a business
 * page with fixed parameters, or shows a dialog. The dialogs change shared settings: the server
 * environment through RpcEnvManager, the fund code through TradeInfoManager and preferences, and
 * the H5 debug flag through H5ConfigManager, which then restarts the app. initViews reads the row
 * labels from those same sources, so they show the current values whenever the screen opens.
 */
package com.miratia.client.devmode.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.mpaas.mas.adapter.api.MPLogger;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.LiveSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.devmode.api.smartrefresh.SmartRefreshLayoutActivity;
import com.miratia.client.qrcodescan.ZXingLibrary;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.fragmentation.Fragmentation;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.rpcenv.RpcEnvManager;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.H5ConfigManager;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class DevModeActivity extends MiratiaBaseActivity implements View.OnClickListener {

    private RelativeLayout mLayoutCrash;
    private RelativeLayout mLayoutH5Debug;
    private RelativeLayout layoutThRouter;
    private View layoutSwitchServer;
    private View layoutSwitchLovefund;
    private MiratiaTextView textViewServerName;
    private MiratiaTextView textVersionCode;
    private RelativeLayout layoutMpaasConfigService;

    private MiratiaTextView textViewLoveFund;
    private RelativeLayout layout_direct;
    /**
     * Static, so one value is shared by every instance and kept when the screen is closed and
     * reopened. Each click on the plan row uses it and then moves it on, cycling 0, 1, 2, 3, 0.
     */
    private static int type;
    /**
     * Cached copy of the H5 debug flag, read in initViews. The mode chooser compares the picked
     * item with it to decide whether anything must change.
     */
    private boolean currentH5JsDebug = false;

    private RelativeLayout layout_h5_debug;
    private MiratiaTextView h5_debug_textview;

    private RelativeLayout layout_qbx5;
    private RelativeLayout layout_lifecycle;
    private RelativeLayout layout_business_event;

    private RelativeLayout layout_smart_refresh;

    private RelativeLayout layout_masupload;

    private ImageView imgBack;
    private RelativeLayout layoutHotPatch;

    private RelativeLayout layoutChart;
    private RelativeLayout layoutBonusCenter;
    private RelativeLayout layoutCardQuestion;

    private RelativeLayout layoutDirectInvestManager;

    /**
     * Package-visible rather than private because DevModeActivity_ViewBinding assigns these fields
     * directly. That binding, not onClick, sends clicks on this row to onFragmentationClicked.
     */
    @BindView(R.id.layout_fragmentation) RelativeLayout layoutFragmentation;// 切换Fragment模式
    @BindView(R.id.tv_fragmentation) MiratiaTextView tvFragmentation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devmode);
        // Must come after setContentView so the views exist, and before initViews, which already
        // writes to tvFragmentation.
        ButterKnife.bind(this);
        ZXingLibrary.initDisplayOpinion(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        //切换后台地址
        layoutSwitchServer = $(R.id.layoutSwitchServer);
        layoutSwitchServer.setOnClickListener(this);
        textViewServerName = $(R.id.textViewServerName);
        //默认展示当前环境
        textViewServerName.setText(RpcEnvManager.getCurrentServerName());

        //Apk 内层版本
        textVersionCode = $(R.id.textVersionCode);
        textVersionCode.setText(ConfigUtils.getInstance().getInnerVersionName(this));

        //切换爱基金基金代码
        layoutSwitchLovefund = $(R.id.layoutSwitchLovefund);
        layoutSwitchLovefund.setOnClickListener(this);
        textViewLoveFund = $(R.id.textViewLoveFund);
        // Shows the code TradeInfoManager holds now. The input dialog changes that code, but only
        // initViews sets this label.
        textViewLoveFund.setText(TradeInfoManager.getLoveFundCode());

        layout_direct = $(R.id.layout_direct);
        layout_direct.setOnClickListener(this);

        //BUGLY 崩溃日志测试
        mLayoutCrash = $(R.id.layoutCrash);
        mLayoutCrash.setOnClickListener(this);

        //H5 混合页面测试
        mLayoutH5Debug = $(R.id.layoutH5Debug);
        mLayoutH5Debug.setOnClickListener(this);

        layoutHotPatch = $(R.id.layoutHotPatch);
        layoutHotPatch.setOnClickListener(this);

        layoutThRouter = $(R.id.layoutThRouter);
        layoutThRouter.setOnClickListener(this);

        layout_smart_refresh = $(R.id.layout_smart_refresh);
        layout_smart_refresh.setOnClickListener(this);

        // Mode 0 counts as off and any other value as on. onFragmentationClicked only ever
        // switches between 0 and 2.
        if (Fragmentation.getDefault().getMode() == 0) {
            tvFragmentation.setText("已关闭，点击开启");
        } else {
            tvFragmentation.setText("已开启，点击关闭");
        }

        layout_h5_debug = $(R.id.layout_h5_debug);
        layout_h5_debug.setOnClickListener(this);
        h5_debug_textview = $(R.id.h5_debug_textview);
        // Read once here. From then on the field and the label change only through
        // showItemChooseH5Debug.
        currentH5JsDebug = H5ConfigManager.getInstance(this).isDebug();
        h5_debug_textview.setText(currentH5JsDebug ? "调试" : "正常");

        layout_qbx5 = $(R.id.layout_qbx5);
        layout_qbx5.setOnClickListener(this);

        layout_masupload = $(R.id.layout_masupload);
        layout_masupload.setOnClickListener(this);

        layoutMpaasConfigService = $(R.id.layoutMpaasConfigService);
        layoutMpaasConfigService.setOnClickListener(this);

        layout_lifecycle = $(R.id.layout_lifecycle);
        layout_lifecycle.setOnClickListener(this);
        layout_business_event = $(R.id.layout_business_event);
        layout_business_event.setOnClickListener(this);

        layoutChart = $(R.id.layoutChart);
        layoutChart.setOnClickListener(this);

        layoutBonusCenter = $(R.id.layoutBonusCenter);
        layoutBonusCenter.setOnClickListener(this);

        layoutDirectInvestManager = $(R.id.layoutDirectInvestManager);
        layoutDirectInvestManager.setOnClickListener(this);

        layoutCardQuestion = $(R.id.layoutCardQuestion);
        layoutCardQuestion.setOnClickListener(this);

        //lottie测试
        $(R.id.layoutLottie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the goto helpers: an explicit intent on the application context,
                // started through the micro-application context with the top application as owner.
                Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), LottieActivity.class);
                mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch uses reference equality with the fields set in initViews. Only the views
        // registered in initViews with this listener reach here.
        if(v == imgBack){
            finish();
        }else if (v == layoutSwitchServer) {
            showItemChooseDialog();
        } else if (v == layoutSwitchLovefund) {
            showInputLoveFundCodeActivity();
        } else if (v == mLayoutCrash) {
            gotoBuglyTestActivity();
        } else if (v == mLayoutH5Debug) {
            gotoH5Page();
        } else if (v == layoutThRouter) {
            gotoThRouterActivity();
        } else if (v == layout_h5_debug) {
            showItemChooseH5Debug();
        } else if (v == layout_qbx5) {
            // Opens a fixed page in the H5 container without an action bar. The bundle id and the
            // last flag are passed as they are.
            H5AndNativeSkipManager.getInstance().openNormalH5PageNoActionBar("18706021", "http://soft.imtt.qq.com/browser/tes/feedback.html", false);
        } else if (layout_masupload == v) {
            // Asks MPLogger to upload its logs. Nothing is shown to the user afterwards.
            MPLogger.uploadAll();
        } else if (v == layoutHotPatch) {
            gotoHotPatchTestActivity();
        } else if (v == layoutMpaasConfigService) {
            gotoMpaasConfigActivity();
        } else if (v == layout_direct) {  //定投
            // Opens the periodic invest plan page for a fixed fund code and profit rate, using the
            // current type. The type is then advanced.
            TradeParams params = new TradeParams();
            params.setFundCode("001599");
            params.setInvestType(type);
            params.setProfitRate("0.12");
            TradeSkipInterface.toPeriodInvestPlan(params);
            // Worked example: after a click with type 3, the increment makes it 4 and the check
            // resets it to 0, so the next click sends 0.
            type++;
            if (type > 3) {
                type = 0;
            }
        } else if (v == layout_smart_refresh) {
            // These three test screens start from this activity's own context, unlike the goto
            // helpers, which go through the micro-application context.
            Intent smart_refresh_intent = new Intent(this, SmartRefreshLayoutActivity.class);
            startActivity(smart_refresh_intent);
        } else if (v == layout_lifecycle) {
            Intent smart_refresh_intent = new Intent(this, LifeCycleTestActivity.class);
            startActivity(smart_refresh_intent);
        } else if (v == layout_business_event) {
            Intent smart_refresh_intent = new Intent(this, THBusinessBusActivity.class);
            startActivity(smart_refresh_intent);
        } else if (v == layoutChart) {
            // Only the fund code is set, through the public field, before the condition buy page
            // is opened.
            TradeParams params = new TradeParams();
            params.fundCode = "000961";
            TradeSkipInterface.toConditionBuy("18706021", params);
        }else if (v == layoutBonusCenter) {
            // Names a native activity class and its bundle id in a ForwardInfo and hands it to the
            // skip manager. Forward type 1 is passed as is.
            ForwardInfo info = new ForwardInfo();
            info.setForwardType(1);
            info.setAndroidClassName("com.miratia.client.bonus.app.cardManager.CardManagerActivity");
            info.setBundleId("18706031");
            H5AndNativeSkipManager.getInstance().skipByInfo(info);
        } else if (v == layoutDirectInvestManager) {
            // Opens the live page for a fixed address. The bundle id and the flag are passed
            // unchanged.
            LiveSkipInterface.toLive("18706021","https://YOUR_APP_ID.sdk.valvoza-tech.com/",true);
        }else if(v == layoutCardQuestion){
            // Unlike H5TestActivity, this passes no URL parameter list (null) together with -1.
            H5AndNativeSkipManager.getInstance().skipToH5("https://www.baidu.com","","", false, null, -1, false);
        }
    }

    /**
     * Index 0 is the formal mode and index 1 is debug. Picking the mode already in effect only
     * shows a toast. Picking the other one stores it and restarts the app.
     */
    private void showItemChooseH5Debug() {
        final String[] items = {"正式模式", "调试模式"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Worked example: with currentH5JsDebug true, picking index 1 only toasts, while
                // picking 0 falls through and sets the flag to false.
                if ((currentH5JsDebug && which == 1) || (!currentH5JsDebug && which == 0)) {
                    ToastUtil.showMsg("当前为" + items[which]);
                } else {
                    // Same as which == 1.
                    currentH5JsDebug = which != 1 ? false : true;
                    h5_debug_textview.setText(currentH5JsDebug ? "调试" : "正常");
                    // Must be saved before restartApp, because restartApp ends the process and the
                    // in-memory field is lost with it.
                    H5ConfigManager.getInstance(DevModeActivity.this).setDebug(DevModeActivity.this, currentH5JsDebug);
                    restartApp();
                }
            }
        });
        listDialog.create().show();
    }

    /**
     * 点击切换Fragmentation模式
     */
    @OnClick(R.id.layout_fragmentation)
    public void onFragmentationClicked(){
        // Switches between 0 and 2 only. Any mode other than 0, 1 included, goes back to 0, and
        // the label is updated to match.
        if(Fragmentation.getDefault().getMode() == 0){
            Fragmentation.getDefault().setMode(2);
            tvFragmentation.setText("已开启，点击关闭");
        }else{
            Fragmentation.getDefault().setMode(0);
            tvFragmentation.setText("已关闭，点击开启");
        }
    }

    //跳转到H5页面
    private void gotoH5Page() {
        // Each goto helper builds an explicit intent on the application context and starts it
        // through the micro-application context, with the top application as owner, not through
        // this activity.
        Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), H5TestActivity.class);
        mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
    }

    //跳转到Bugly测试界面
    private void gotoBuglyTestActivity() {
        Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), BuglyTestActivity.class);
        mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
    }

    private void gotoHotPatchTestActivity() {
        Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), HotPatchTestActivity.class);
        mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
    }

    private void gotoThRouterActivity() {
        Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), ThRouterActivity.class);
        mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
    }

    private void gotoMpaasConfigActivity() {
        Intent intent = new Intent(mMicroApplicationContext.getApplicationContext(), MpaasConfigServiceAcitivity.class);
        mMicroApplicationContext.startActivity(mMicroApplicationContext.getTopApplication(), intent);
    }

    /**
     * 切换服务器地址
     */
    private void showItemChooseDialog() {
        // RpcEnvManager shows the list and handles the switch. This callback only copies the
        // chosen name into the label.
        RpcEnvManager.showEnvChooseDialog(this, new RpcEnvManager.OnRPCEnvSelect() {
            @Override
            public void onRPCEnvSelect(int index, String envName) {
                textViewServerName.setText(envName);
            }
        });
    }

    /**
     * Finishes every activity the micro-application context tracks, starts the package's launch
     * activity with CLEAR_TOP, then ends the process with System.exit(0). Any code after a call to
     * this method never runs.
     */
    public void restartApp() {
        MicroApplicationContext msgBus = getActivityApplication().getMicroApplicationContext();
        msgBus.finishAllActivities(null);
        Intent LaunchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.miratia.client");
        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        msgBus.startActivity(getActivityApplication(), LaunchIntent);
        System.exit(0);
    }


    /**
     * @Description: 输入爱基金基金代码
     */
    private void showInputLoveFundCodeActivity() {

        // The listener captures this same reference so it can read the typed text and dismiss the
        // dialog.
        final CodeDialogFragment codeDialogFragment = CodeDialogFragment.getInstance();
        codeDialogFragment.setButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK sets the code in TradeInfoManager even when it is empty, but only writes a
                // non-empty code to preferences. This branch does not dismiss the dialog or
                // refresh textViewLoveFund.
                if (v.getId() == R.id.button_ok) {
                    //更新
                    String loveFundCode = codeDialogFragment.getContent();
                    TradeInfoManager.setLovefundCode(loveFundCode);
                    if (!StringUtils.isEmpty(loveFundCode)) {
                        PreferencesUtils.putString(LauncherApplicationAgent.getInstance().getApplicationContext(), "KEY_FUNDCODE_LOVEFUND", loveFundCode);
                    }
                } else if (v.getId() == R.id.button_cancel) {
                    //关闭消失
                    codeDialogFragment.dismiss();
                }
            }
        });
        // Shown through the platform fragment manager under a fixed tag.
        codeDialogFragment.show(getFragmentManager(), "CodeDialogFragment");
    }
}
