/*
 * Developer screen of buttons that deliberately trigger crashes, an ANR, a UI stall, bulk log
 * lines, a log upload and a business error report, so the reporting SDKs can be checked by hand.
 * onCreate registers this activity as the click listener of every button, and onClick chooses the
 * action by view id. Some actions run straight on the UI thread; the delayed Java crash goes
 * through a posted Runnable, the log upload through a Timer thread, and the JavaScript test
 * through the H5 skip manager. getRandomNum supplies the unique strings used in the log lines and
 * as the business error id.
 */
package com.miratia.client.devmode.api;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.ha.adapter.service.tlog.TLogService;
import com.alibaba.ha.bizerrorreporter.BizErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;
import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.taobao.tao.log.upload.LogFileUploadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebStorage;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BuglyTestActivity extends MiratiaBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bugly_test);

        // Each lookup is cast to Button; if an id is missing from the layout, the matching
        // setOnClickListener call below throws a NullPointerException.
        Button btnTestJavaCrash = (Button) findViewById(R.id.btnTestJavaCrash);
        Button btnTestANRCrash = (Button) findViewById(R.id.btnTestANRCrash);
        Button btnTestNativeCrash = (Button) findViewById(R.id.btnTestNativeCrash);
        Button btnTestJsCrash = (Button) findViewById(R.id.btnTestJsCrash);
        Button btnClearLocalStorage = (Button) findViewById(R.id.btnClearLocalStorage);
        Button btnJava = (Button) findViewById(R.id.amsJavaCrash);
        Button btnNative = (Button) findViewById(R.id.amsNativeCrash);
        Button btnStuck = (Button) findViewById(R.id.amsStuckCrash);
        Button btnTLog = (Button) findViewById(R.id.amsTLog);
        Button btnUploadLog = (Button) findViewById(R.id.amsStartLog);
        Button btnBizError = (Button) findViewById(R.id.bizError);


        btnTestJavaCrash.setOnClickListener(this);
        btnTestANRCrash.setOnClickListener(this);
        btnTestNativeCrash.setOnClickListener(this);
        btnTestJsCrash.setOnClickListener(this);
        btnClearLocalStorage.setOnClickListener(this);
        btnJava.setOnClickListener(this);
        btnNative.setOnClickListener(this);
        btnStuck.setOnClickListener(this);
        btnTLog.setOnClickListener(this);
        btnUploadLog.setOnClickListener(this);
        btnBizError.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared in an if-else chain, so a view whose id matches no branch is ignored.
        if (id == R.id.btnTestJavaCrash) {
            testSymbolJavaCrash();

        } else if (id == R.id.btnTestANRCrash) {
            // These Bugly test calls make the crash reporter itself raise an ANR or a native crash
            // on demand.
            CrashReport.testANRCrash();

        } else if (id == R.id.btnTestNativeCrash) {
            CrashReport.testNativeCrash();

        } else if (id == R.id.btnTestJsCrash) {
            testJsCrash();

        } else if (id == R.id.btnClearLocalStorage) {
            // Both WebStorage classes are cleared because the com.tencent.smtt web engine and the
            // system android.webkit engine each keep their own storage.
            WebStorage.getInstance().deleteAllData();
            android.webkit.WebStorage.getInstance().deleteAllData();

        } else if (id == R.id.amsJavaCrash) {
            // The throw sits in a Runnable posted with a 1000 ms delay, so onClick returns first
            // and the crash surfaces a second later from the main looper rather than from the
            // click dispatch.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalArgumentException("test arms java crash");
                }
            }, 1000);

        } else if (id == R.id.amsNativeCrash) {


        } else if (id == R.id.amsStuckCrash) {
            try {
                // Sleeping for 20 * 1000 = 20000 ms on the UI thread freezes the screen for twenty
                // seconds; an interrupt during the sleep is only printed.
                Thread.sleep(20 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (id == R.id.amsTLog) {
            String model = "MainActivity";
            String tag = "HaDemo";
            // Fifty passes with two loge calls each make the 100 entries the toast reports; the
            // first call logs i joined to a 32-character random string, for example "7" followed
            // by the hex digits.
            for (int i = 0; i < 50; i++) {
                TLogService.loge(model, tag, i + getRandomNum());
                TLogService.loge(model, tag, "tlog test " + i + " hahh " + getRandomNum());
            }
            Toast.makeText(this, "打日志完成，100条，model = " + model + " tag = " + tag, Toast.LENGTH_SHORT).show();


        } else if (id == R.id.amsStartLog) {
            // The upload runs on the Timer's own thread 3000 ms after the tap, off the UI thread;
            // the finally block cancels the timer so its thread ends whether or not the upload
            // throws.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
                        LogFileUploadManager mLogFileUploadMgr = new LogFileUploadManager(application);
                        String bizType = "feedback";
                        mLogFileUploadMgr.uploadWithFilePrefix(null, bizType, new HashMap<String, String>(), null);
                    } finally {
                        timer.cancel();
                    }
                }
            };

            long delay = 3000;
            timer.schedule(task, delay);


        } else if (id == R.id.bizError) {
            BizErrorModule msg = new BizErrorModule();


            msg.businessType = "test";
            msg.aggregationType = AggregationType.CONTENT; //建议填CONTENT（按照上报内容聚合），也就是msg+最上面堆栈1做聚合
            msg.exceptionId = getRandomNum(); //上报随机码，禁止设置成空字符串或者其他固定值。
            msg.exceptionCode = "9999"; //业务异常code码
            msg.exceptionVersion = "1234";// 由于每次上报都需要上报version，所以version必填
            msg.exceptionArg1 = "arg1"; //arg1会在aone的错误信息中作为独立字段来做聚合搜索，但是arg1，
            msg.exceptionArg2 = "arg2"; // 如果想要作为聚合条件，建议使用exceptionMessage
            msg.exceptionArg3 = "arg3"; //可传入类的toString，便于在aone中查看上下文信息

            Map<String, Object> exceptionArgs = new HashMap<>();
            exceptionArgs.put("key1", "value1"); //清注意，value必须实现toString方法，目前只取toString的值。
            FundInfo tt =new FundInfo();
            tt.fundCode = "001301";
            tt.fundName ="测试基金名称";
            tt.fundRedeemMinVol=200;
            exceptionArgs.put("key2", tt); //清注意，value必须实现toString方法，目前只取toString的值。
            msg.exceptionArgs = exceptionArgs;

            msg.exceptionDetail =
                "测试上报错误详细信息，你想知道啥，我就写点啥，将来肯定还是放点有用的，json什么的"; //业务详细错误信息
            msg.throwable = new RpcException("xxxxxx"); //检测到的业务异常可以发送给BizErrorReporter，方便做监控。
            msg.thread = Thread.currentThread(); //检测到业务异常的线程，方便做现场定位，对聚合信息收敛，如果不传，默认取发送时刻的线程。

            // The report is sent on the click thread, and nothing here waits for it or checks a
            // result.
            BizErrorReporter.getInstance().send(this, msg);
        }
    }

    /**
     * Removes the four hyphens from a 36-character random UUID to give 32 hex characters; if
     * generation throws, the failure is logged under AliHaAdapter and null is returned, which
     * callers here concatenate or store as it is.
     */
    private String getRandomNum() {
        String uuid = null;
        try {
            uuid = UUID.randomUUID().toString().replace("-", "");
        } catch (Exception e) {
            Log.w("AliHaAdapter", "get random num failure", e);
        }
        return uuid;
    }

    /**
     * Passes a javascript: URL that reads info.length to the H5 skip manager, together with the
     * activity's application, so the script runs inside the H5 container rather than in this
     * activity.
     */
    private void testJsCrash() {
        String url = "javascript:alert(info.length);";
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), url,
            "crash test");
    }

    /**
     * Wraps Bugly's Java test crash; because the tap handler reaches it through this method, this
     * frame appears in the crash's stack.
     */
    private void testSymbolJavaCrash() {
        CrashReport.testJavaCrash();
    }
}
