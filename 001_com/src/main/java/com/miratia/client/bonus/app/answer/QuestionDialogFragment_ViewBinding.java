/*
 * Binds QuestionDialogFragment's annotated view fields to views found in the inflated layout. It
 * also wires the receipt and close buttons to the fragment's onClickReceipt and onCloseDialog
 * methods. The constructor runs when the fragment binds in onCreateView. unbind, which the
 * fragment calls in onDestroyView, clears every field and listener that the constructor set.
 */
package com.miratia.client.bonus.app.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager.WrappingViewPager;

public class QuestionDialogFragment_ViewBinding<T extends QuestionDialogFragment> implements Unbinder {
    protected T target;

    private View receiptButtonView;
    private View closeButtonView;

    @UiThread
    public QuestionDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", RelativeLayout.class);
        target.headerBGImageView = Utils.findRequiredViewAsType(source, R.id.headerBGImageView, "field 'headerBGImageView'", MiratiaImageView.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", MiratiaTextView.class);
        target.indexTextView = Utils.findRequiredViewAsType(source, R.id.indexTextView, "field 'indexTextView'", MiratiaTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrappingViewPager.class);
        target.viewQuestionResult = Utils.findRequiredViewAsType(source, R.id.viewQuestionResult, "field 'viewQuestionResult'", LinearLayout.class);
        target.correctImageView = Utils.findRequiredViewAsType(source, R.id.correctImageView, "field 'correctImageView'", ImageView.class);
        target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tipsTextView, "field 'tipsTextView'", MiratiaTextView.class);
        View view;
        // The two clickable views are kept so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.receiptButton, "field 'receiptButton' and method 'onClickReceipt'");
        target.receiptButton = Utils.castView(view, R.id.receiptButton, "field 'receiptButton'", MiratiaTextView.class);
        receiptButtonView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap does not run onClickReceipt twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReceipt();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseDialog'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseDialog();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogLayout = null;
        target.headerBGImageView = null;
        target.headerTextView = null;
        target.indexTextView = null;
        target.viewPager = null;
        target.viewQuestionResult = null;
        target.correctImageView = null;
        target.tipsTextView = null;
        target.receiptButton = null;
        target.closeButton = null;

        // Removing the listeners stops the anonymous listeners, which hold the fragment, from
        // staying reachable through the views.
        receiptButtonView.setOnClickListener(null);
        receiptButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
