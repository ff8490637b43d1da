/*
 * Shows a title-less bottom-sheet style choice between modifying a plan, stopping it, or
 * cancelling. Each tap closes the dialog; the modify and stop choices first call the
 * OnPlanSelectListener supplied through setOnPlanSelectListener.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.interfaces.OnPlanSelectListener;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

/**
 * <p/>
 * 选择修改计划/停止计划弹窗
 */
public class SelectPlanKindDialog extends ThBaseDialogFragment implements View.OnClickListener {
    private RelativeLayout mEmptyLayout;
    private Button mBtnModifyPlan;
    private Button mBtnStopPlan;
    private Button mBtnCancel;
    /**
     * Must be set before the dialog is shown, because the modify and stop branches call it without
     * a null check.
     */
    private OnPlanSelectListener mOnPlanSelectListener;

    public SelectPlanKindDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Inflated without a parent; the empty area around the buttons is part of this layout and
        // is wired as a cancel target.
        View view = inflater.inflate(R.layout.dialog_select_plan_kind, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mEmptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        mEmptyLayout.setOnClickListener(this);
        mBtnModifyPlan = (Button) view.findViewById(R.id.btn_modify_plan);
        mBtnModifyPlan.setOnClickListener(this);
        mBtnStopPlan = (Button) view.findViewById(R.id.btn_stop_plan);
        mBtnStopPlan.setOnClickListener(this);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancle);
        mBtnCancel.setOnClickListener(this);
    }

    public void setOnPlanSelectListener(OnPlanSelectListener onPlanSelectListener) {
        mOnPlanSelectListener = onPlanSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnModifyPlan) { // 修改计划
            mOnPlanSelectListener.OnModifyPlanSelect();
            this.dismiss();
        } else if (v == mBtnStopPlan) { // 停止计划
            mOnPlanSelectListener.OnStopPlanSelect();
            this.dismiss();
        } else if (v == mBtnCancel || v == mEmptyLayout) { // 取消
            if (getActivity() != null) {
                UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_salary_plan_detl_push_cancel");
            }
            this.dismiss();
        }
    }
}
