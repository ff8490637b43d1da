/*
 * Shows a one-time hint bubble above the end edge of an anchor view, inside a given container.
 * Tapping the bubble hides it and stores a preference flag, so no later instance shows it again.
 * The flag is read on every show request before anything is built.
 */
package com.miratia.client.property.bankCard.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.bubble.BubbleTool;
import com.miratia.client.thcommonui.api.bubble.DefaultCustomView;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 银行卡管理气泡
 */

public class BubbleBankCardView extends DefaultCustomView {
    private BubbleTool bubbleTool;
    /**
     * Cleared when a tap hides the bubble, so later showBubbleView calls on this instance return
     * before the preference is even read.
     */
    private boolean canShow = true;

    public BubbleBankCardView(Context context) {
        super(context);
        setText(R.string.bubble_property_bankcard);
        // A tap on the bubble is the only path here that marks the hint as seen; see
        // hideBubbleView.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBubbleView();
            }
        });
    }

    public void showBubbleView(View anchorView, ViewGroup viewGroup) {
        if (!canShow) {
            return;
        }
        // Written as true by hideBubbleView; once stored, the bubble stays hidden for every later
        // instance as well.
        boolean isShowed = PreferencesUtils.getBoolean(getContext(), "key_is_show_bubble_bankcard");
        if (isShowed) {
            return;
        }
        if (anchorView == null) {
            return;
        }
        // Built once, on the first call that gets this far, with that call's anchor and container;
        // later calls reuse it even if they pass other views.
        if (bubbleTool == null) {
            bubbleTool = BubbleTool.on(anchorView).container(viewGroup).customView(BubbleBankCardView.this)
                    .position(BubbleTool.Position.TOP)
                    .align(BubbleTool.Align.END)
                    .offsetY(ViewCalculateUtils.getInstance().dip2px(getContext(), 8.0F))
                    .offsetX(ViewCalculateUtils.getInstance().dip2px(getContext(), 16.0F));
        }
        if (!bubbleTool.isShowing()) {
            bubbleTool.show();
            // After showing, this view is raised above its siblings and a new layout is requested.
            bringToFront();
            requestLayout();
        }
   }

    public void hideBubbleView() {
        if (bubbleTool == null)  return;
        // Only a visible bubble is recorded as seen: the current app version code and the seen
        // flag are stored, then it is hidden at once.
        if (bubbleTool != null && bubbleTool.isShowing()) {
            canShow = false;
            PreferencesUtils.putInt(getContext(), "key_is_show_bubble_bankcard_version", ConfigUtils.getInstance().getVersionCode(getContext()));
            PreferencesUtils.putBoolean(getContext(), "key_is_show_bubble_bankcard", true);
            bubbleTool.hideImmediately();
        }
    }

    /**
     * Hides without touching canShow or the preferences, so a later showBubbleView call can show
     * the bubble again.
     */
    public void hideBubbleViewImmedialy() {
        if (bubbleTool != null && bubbleTool.isShowing()) {
            bubbleTool.hideImmediately();
        }
    }
}
