/*
 * A self-contained tappable entry row: it inflates its own layout into itself, binds two text
 * lines through ButterKnife, and makes the whole view one click target. A tap logs a click event
 * and then opens the H5 page at the fixed large-remittance URL inside the current top micro
 * application. Every constructor runs the same init, so the view works the same whether it is
 * built in code or from XML; callers then fill the text through setContent.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.trade.R;

public class LargeRemittanceEntranceView extends RelativeLayout {

    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.summaryTextView)
    MiratiaTextView summaryTextView;

    public LargeRemittanceEntranceView(Context context) {
        super(context);
        init(context);
    }

    public LargeRemittanceEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LargeRemittanceEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LargeRemittanceEntranceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children sit directly under this RelativeLayout;
        // this must run before ButterKnife.bind, or the two text ids are not found yet.
        LayoutInflater.from(getContext()).inflate(R.layout.view_large_remittance_entrance, this, true);
        ButterKnife.bind(this, this);
        // The listener is on the whole view rather than a child, so a tap anywhere on the row
        // counts.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_wallet_remittance");
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), SLBUrl.LARGE_REMITTANCE_ENTRANCE, "", true);
            }
        });
    }

    /**
     * A null title or summary is shown as empty text, so calling again with null clears a line
     * that was set earlier.
     */
    public void setContent(String title, String summary) {
        titleTextView.setText(title == null ? "" : title);
        summaryTextView.setText(summary == null ? "" : summary);
    }
}
