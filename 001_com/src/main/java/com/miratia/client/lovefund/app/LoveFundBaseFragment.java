/*
 * Base fragment for lovefund screens. It passes loading-dialog and navigation calls to the host
 * activity when the host is a LoveFundBaseActivity. With any other host, or when the fragment is
 * detached, those calls do nothing. onClick, setLoading and reLoader are empty hooks for
 * subclasses.
 */
package com.miratia.client.lovefund.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;

/**
 * 功能描述：恋基金fragment基类
 */
public class LoveFundBaseFragment extends ThBaseFragment {

    public <T extends View> T $(View view, int id) {
        // The cast is unchecked, so a wrong type T fails with ClassCastException where the result
        // is assigned.
        return (T) view.findViewById(id);
    }

    public void onClick(View view) {

    }

    public void setLoading(boolean loading) {

    }

    public void reLoader() {

    }

    public void showLoadingDialog() {
        // getActivity returns null once the fragment is detached, so the check also covers late
        // calls.
        if (getActivity() != null && getActivity() instanceof LoveFundBaseActivity) {
            ((LoveFundBaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() != null && getActivity() instanceof LoveFundBaseActivity) {
            ((LoveFundBaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /**
     * 跳转到目标Activity
     *
     * @param intent intent
     */
    public void skipToActivity(Intent intent) {
        // Goes through the activity's skip, so fragments open screens through the same micro
        // application context as activities.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof LoveFundBaseActivity) {
            ((LoveFundBaseActivity) activity).skip(intent);
        }
    }

    /**
     * 期望从目标Activity获取结果
     *
     * @param intent  intent
     * @param request request
     */
    public void skipToActivityForResult(Intent intent, int request) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof LoveFundBaseActivity) {
            ((LoveFundBaseActivity) activity).skipForResult(intent, request);
        }
    }

}
