/*
 * A tip bar that is visible only when the current user's link flag is "1" and CheckAuthHelper
 * reports the user as not authenticated. Every constructor inflates the layout, routes clicks on
 * the root and on the text to onClick, and calls changeState once. changeState is public so
 * callers can re-check later; nothing here calls it again. A click on either view calls
 * CheckAuthHelper.isAuth(true).
 */
package com.miratia.client.property.yuebao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.user.UserManager;

public class YebUserSignUnAuthTipView extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private View parentView;
    private View layoutRoot;

    private MarqueeTextView tv;

    public YebUserSignUnAuthTipView(Context context) {
        super(context);
        initView(context);
    }

    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        mContext=context;
        // attachToRoot true adds the inflated content to this view and returns this view, so the
        // lookups below search inside it.
        parentView=LayoutInflater.from(mContext).inflate(R.layout.view_yebactivity_userauthtip, this, true);

        layoutRoot=parentView.findViewById(R.id.layoutRoot);

        tv=(MarqueeTextView)parentView.findViewById(R.id.tv);

        layoutRoot.setOnClickListener(this);
        tv.setOnClickListener(this);

        changeState();
    }

    @Override
    public void onClick(View v) {
        // Both registered views lead to the same call. Clicks from any other view are ignored.
        if(v==layoutRoot || v==tv ){
            CheckAuthHelper.getInstance().isAuth(true);
        }
    }


    public void changeState(){
        // Only the exact string "1" counts as bound. Any other flag value, including null, hides
        // the tip.
        boolean bindCard="1".equals(UserManager.getInstance().getUserInfo().getLinkFlag());
        boolean auth=CheckAuthHelper.getInstance().isAuth();

        // If the user is not bound, the tip is gone. If bound and authenticated, it is gone. If
        // bound and not authenticated, it is visible.
        if(!bindCard || auth){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
        }
    }


}
