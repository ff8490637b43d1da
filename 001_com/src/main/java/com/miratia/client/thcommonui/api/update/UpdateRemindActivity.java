/*
 * Shows an upgrade prompt, records a page-open event on creation and a click event for each
 * button, then either calls SystemUtils.openAppMarket or closes the screen. ButterKnife.bind in
 * onCreate attaches the click handlers, so they work only after the layout is set. Two static
 * helpers build the screen's Intent from the application context: one returns the Intent and one
 * starts the screen.
 */
package com.miratia.client.thcommonui.api.update;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SystemUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

@ActivityRoute(bundleID = "18706019", routeKey = "update_remind")
public class UpdateRemindActivity extends MiratiaBaseActivity {


    /**
     * Returns an explicit Intent with no flags or extras, and the caller chooses how to start it.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                UpdateRemindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_remind);
        StatusBarCompat.setStatusBarColor(this,ContextCompat.getColor(this,R.color.primary));
        // Must come after setContentView, because binding looks up imgBack, update_now and
        // next_time in the inflated layout.
        ButterKnife.bind(this);
        UserEventAnalysis.onCommenEvent(this,"openpage","page_upgrade");
    }

    @OnClick(R.id.imgBack)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.update_now)
    public void onUpdateNowClicked() {
        UserEventAnalysis.onCommenEvent(this,"click","clk_upgrade_now");
        // Unlike the next-time choice, this leaves the screen open after the market call.
        SystemUtils.openAppMarket();
    }

    @OnClick(R.id.next_time)
    public void onNextTimeClicked() {
        UserEventAnalysis.onCommenEvent(this,"click","clk_upgrade_next");
        onBackPressed();
    }

    public static void startActivity() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = agent.getMicroApplicationContext();
        Intent intent = new Intent(agent.getApplicationContext(),
                UpdateRemindActivity.class);
        // Starts the screen through the framework's context, on top of its current top
        // application, rather than through a plain Context call.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), intent);
    }
}
