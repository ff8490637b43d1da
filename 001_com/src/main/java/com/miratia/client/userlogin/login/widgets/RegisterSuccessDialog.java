/*
 * A full-screen activity shown as a transparent pop-up after registration. It offers two choices:
 * skip, which just closes it, or start verification, which opens UserAuthActivity270 and then
 * closes it. Each choice also records an event. It is launched from one of two factories, each of
 * which sets only one extra, either the message text or the flag that blocks the back key.
 */
package com.miratia.client.userlogin.login.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.UserAuthActivity270;

public class RegisterSuccessDialog extends MiratiaBaseActivity{

    /**
     * This is the boolean extra that makes onBackPressed do nothing, so only the buttons can close
     * the pop-up.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";
    private MiratiaTextView textViewMsg;
    private View btnLayout;
    private MiratiaButton btnCancle;
    private MiratiaButton btnConfirm;

    private boolean blockBackpress;
    private String content;

    public RegisterSuccessDialog(){
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Only content is set here, so blockBackpress reads as false and the back key works.
     */
    public static Intent newInstance(String content){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),RegisterSuccessDialog.class);
        intent.putExtra("content", content);
        return intent;
    }

    /**
     * Only the flag is set here, so content reads as null and the message view shows empty text.
     */
    public static Intent newInstance(boolean blockBackpress){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),RegisterSuccessDialog.class);
        intent.putExtra(KEY_BLOCK_BACKPRESS, blockBackpress);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // These steps come before super.onCreate and setContentView, since window features must be
        // requested before content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_success);
        // This has to run before initViews, which shows content.
        initExtraData();
        initViews();
        initViewData();

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_push");
    }

    @Override
    protected void initExtraData(){
        super.initExtraData();
        Bundle bundle = getIntent().getExtras();
        // getBoolean falls back to false when the extra is missing; both factories add an extra,
        // so getExtras is not null for them.
        blockBackpress = bundle.getBoolean(KEY_BLOCK_BACKPRESS);
        content = bundle.getString("content");
    }

    @Override
    protected void initViews(){
        textViewMsg = (MiratiaTextView)findViewById(R.id.textViewMsg);
        textViewMsg.setText(content);

        btnLayout = findViewById(R.id.button_layout);
        btnCancle = (MiratiaButton)findViewById(R.id.button_cancel);
        btnCancle.setOnClickListener(new View.OnClickListener(){
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v){
                // The events are still logged after finish, because finish only schedules the
                // activity to close.
                finish();
                UmengEventUtils.getInstance().onEvent(RegisterSuccessDialog.this, "Registration_SkipReal_name", "defaultKey", "次数");
                UserEventAnalysis.onCommenEvent(RegisterSuccessDialog.this,"click","clk_reg_push_cancel");
            }
        });
        btnConfirm = (MiratiaButton)findViewById(R.id.button_ok);
        btnConfirm.setOnClickListener(new View.OnClickListener(){
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v){
                // The next screen is started before this pop-up is finished.
                skipToUserAuthActivity();
                UmengEventUtils.getInstance().onEvent(RegisterSuccessDialog.this, "Registration_New_Real_name", "defaultKey", "次数");
                UserEventAnalysis.onCommenEvent(RegisterSuccessDialog.this,"click","clk_reg_push_start");
                finish();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // When the flag is set, back presses are ignored entirely.
        if(!blockBackpress)
            super.onBackPressed();
    }

    private void skipToUserAuthActivity(){
        // The screen is opened through the micro application context, not through startActivity on
        // this activity, and newIntent is passed 1001.
        MicroApplicationContext microContext = getActivityApplication()
                .getMicroApplicationContext();
        //跳转实名认证
        microContext.startActivity(getActivityApplication(),
                UserAuthActivity270.newIntent(1001));
    }

}
