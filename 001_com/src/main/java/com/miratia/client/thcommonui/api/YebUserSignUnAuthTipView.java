/*
 * Shows a tip bar only to users whose YebZxFlag is "1" and whose auth flag is not "1", and hides
 * it for everyone else. UserManager supplies these flags when the view is built and again on each
 * changeState call. Tapping the bar or its text view asks UserAuthManager2 to check the user's
 * authorization.
 */
package com.miratia.client.thcommonui.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * Description 已签约但未认证用户的提示view
 *
 */

public class YebUserSignUnAuthTipView extends LinearLayout implements View.OnClickListener{
    private View layoutRoot;
    private View parentView;
    private Context mContext;
    private MarqueeTextView tv;

    public YebUserSignUnAuthTipView(Context context) {
        super(context);
        initView(context);
    }

    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YebUserSignUnAuthTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
        initView(context);
    }

    /**
     * Inflates the tip layout into this view, wires both clickable views to this listener and sets
     * the starting visibility. Every constructor ends here.
     */
    private void initView(Context context) {
        mContext = context;
        parentView = LayoutInflater.from(context).inflate(R.layout.view_yebactivity_userauthtip, this, true);
        layoutRoot = parentView.findViewById(R.id.layoutRoot);
        tv = (MarqueeTextView) parentView.findViewById(R.id.tv);

        layoutRoot.setOnClickListener(this);
        tv.setOnClickListener(this);
        changeState();
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View view) {
        // Both the root and the text view are accepted, so a tap on either one triggers the check.
        if (view == layoutRoot || view ==  tv) {
            UserAuthManager2.getInstance().checkUserAuthOnly();
        }
    }

    /**
     * 状态变化
     */
    public void changeState(){
        // Visible only when the sign flag is "1" and the auth flag is not "1". Flags of 1 and 0
        // show the bar, while 1 and 1, or 0 with any auth flag, hide it. The flags are compared by
        // calling equals on the literal, so a null flag counts as not "1".
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean isSign = "1".equals(userInfo.getYebZxFlag());
        boolean isAuth = "1".equals(userInfo.getAuthFlag());
        if(!isSign || isAuth){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
        }

    }
}
