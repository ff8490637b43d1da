/*
 * Owns one LoveTalkReplyView, attaches it to a host ViewGroup and tracks whether it is showing.
 * The view is created in the constructor with a reference back to this builder, so the view's own
 * dismiss can clear the showing flag. attachTo must be called before build, which adds the view to
 * the target and opens it with the keyboard. The listener setters and the input queries forward to
 * the view.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.lovefund.lovetalk.interfaces.OnClickEmptyListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnSendButtonClickListener;

public class LoveTalkReplyViewBuilder {

    private static final String TAG = "LoveTalkReplyViewBuilder";

    private LoveTalkReplyView mLoveTalkReplyView;

    private ViewGroup viewGroup;
    private Context context;

    private boolean showing = false;

    public LoveTalkReplyViewBuilder(Context context, FragmentManager fragmentManager){
        this.context =context;
        this.mLoveTalkReplyView = new LoveTalkReplyView(context, this, fragmentManager);
    }

    /**
     * Stores the host; build() adds the view to it and remove() detaches the view from it.
     */
    public void attachTo(ViewGroup target){
        viewGroup = target;
    }

    public void build(){

        try {
            if (mLoveTalkReplyView != null) {
                // This local shadows the host field: it is the view's current parent. If one
                // exists, the whole parent is cleared, siblings included, so the view has no
                // parent when it is added again below.
                ViewGroup viewGroup = (ViewGroup) mLoveTalkReplyView.getParent();

                if (viewGroup != null) {
                    LoggerFactory.getTraceLogger().debug(TAG, "removeAllViewsInLayout");
                    viewGroup.removeAllViewsInLayout();
                }
                // Uses the host from attachTo. If none was set, the exception is caught and
                // logged, and showing stays false.
                this.viewGroup.addView(mLoveTalkReplyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                mLoveTalkReplyView.show();
                showing = true;
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "this.mLoveTalkReplyView is null!");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }
    }

    public void dismiss() {
        // The view's dismiss also hides the keyboard and detaches the view, so the view must
        // currently have a parent.
        mLoveTalkReplyView.dismiss();
        showing = false;
    }

    public void remove(){
        // Detaches the view without hiding the keyboard, unlike dismiss.
        viewGroup.removeView(mLoveTalkReplyView);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Called by the view's dismiss so that the flag follows a close started from the view itself.
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setOnSendButtonClickListener(OnSendButtonClickListener listener){
        mLoveTalkReplyView.setOnSendButtonClickListener(listener);
    }

    public void setOnClickEmptyListener(OnClickEmptyListener listener){
        mLoveTalkReplyView.setOnClickEmptyListener(listener);
    }

    public boolean isInputNothing(){
        return mLoveTalkReplyView.isInputNothing();
    }

    public void resetMessage(){
        mLoveTalkReplyView.resetMessage();
    }
}
