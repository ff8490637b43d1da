/*
 * A bottom dialog that lets the user pick a percentage on a ruler and reports the value when
 * confirmed. Create it with newInstance, which stores the starting value in the fragment
 * arguments. initViewData reads that value back and moves the ruler to it. The confirm button
 * reads the ruler's current value and passes it to the listener set through
 * setPercentSelectListener. Cancel, a back press or a touch outside close the dialog without
 * calling the listener.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.ruler.PercentRulerView;
import com.miratia.client.trade.R;

/**
 * Description:百分比选择器
 */

public class PercentSelector extends THTitleBottomDialog {
    @BindView(R.id.percent_ruler)
    PercentRulerView mRulerView;

    private float selectedValue;


    /**
     * Passing the value through arguments rather than a field lets it survive the fragment being
     * recreated. For example, newInstance(0.3f) opens the ruler at 0.3.
     */
    public static PercentSelector newInstance(float selectedValue){
        PercentSelector selector = new PercentSelector();
        Bundle bundle = new Bundle();
        bundle.putFloat("selectedValue", selectedValue);
        selector.setArguments(bundle);
        return selector;
    }


    @Override
    public int getContentViewId() {
        return R.layout.selector_condition_percent_ruler;
    }

    @Override
    protected void initViews(View content) {
        super.initViews(content);
        ButterKnife.bind(this, content);
        mNegativeBtn.setText(R.string.cancel);
        mPositiveBtn.setText(R.string.sure);

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, but the ruler value is still
                // read from the view that remains bound. If no listener is set, confirming only
                // closes the dialog.
                dismissAllowingStateLoss();
                if(mListener!=null){
                    mListener.onPercentSelected(mRulerView.getCurrentValue());
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        super.initExtraData();
        Bundle bundle = getArguments();
        if(bundle!=null){
            // If there are no arguments, the ruler keeps its own default. If the key is missing,
            // the ruler is set to 0.
            selectedValue = bundle.getFloat("selectedValue", 0);
            mRulerView.setCurrentValue(selectedValue);
        }
    }

    /**
     * Set this before the user confirms, or the selection is lost.
     */
    private PercentSelectListener mListener;

    public void setPercentSelectListener(PercentSelectListener listener){
        mListener = listener;
    }

    public interface PercentSelectListener{
        void onPercentSelected(float percent);
    }
}
