/*
 * A compound view that inflates its own layout and, on a tap, opens YebAssetsProvideActivity
 * through the launcher's MicroApplicationContext and logs a click event. All three constructors go
 * through init, so instances built from XML and from code behave the same.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.yuebao.ui.YebAssetsProvideActivity;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class YebAssetsProvideView extends RelativeLayout {
    private Context mContext;

    public YebAssetsProvideView(Context context) {
        super(context);
        init(context);
    }

    public YebAssetsProvideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YebAssetsProvideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // With this as root the layout is attached and inflate returns this view, so the click
        // listener covers the whole widget.
        View view = LayoutInflater.from(context).inflate(R.layout.view_yebassetsprovide, this);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToYebAssetsProvide();
                UserEventAnalysis.onCommenEvent(mContext, "click", "clk_yueb_open_cert");
            }
        });
    }

    private void skipToYebAssetsProvide() {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The view's context must be a BasePropertyActivity, or the cast throws
        // ClassCastException.
        microContext.startActivity(((BasePropertyActivity) mContext).getActivityApplication(), new Intent(mContext, YebAssetsProvideActivity.class));
    }

}
