/*
 * Base for the module's fragments: loading-dialog and navigation calls go to the host activity
 * when it is a ParentFundBaseActivity and do nothing otherwise, including while the fragment is
 * detached and getActivity returns null. onClick, setLoading and reLoader are empty hooks for
 * subclasses to override.
 */
package com.miratia.client.parentfund.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;

public class ParentFundBaseFragment extends ThBaseFragment {
    public <T extends View> T $(View view, int id) {
        // Unchecked cast, so a wrong view type fails with ClassCastException at the caller's
        // assignment.
        return (T) view.findViewById(id);
    }

    public void onClick(View v) {

    }

    public void setLoading(boolean loading) {

    }

    public void reLoader() {

    }

    public void showLoadingDialog() {

        if (getActivity() != null && getActivity() instanceof ParentFundBaseActivity) {
            ParentFundBaseActivity parentFundBaseActivity = (ParentFundBaseActivity) getActivity();
            parentFundBaseActivity.showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {

        if (getActivity() != null && getActivity() instanceof ParentFundBaseActivity) {
            ParentFundBaseActivity parentFundBaseActivity = (ParentFundBaseActivity) getActivity();
            parentFundBaseActivity.dismissLoadingDialog();
        }
    }

    public void skipToActivity(Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ParentFundBaseActivity) {
            ParentFundBaseActivity baseActivity = (ParentFundBaseActivity) activity;
            // Launches go through the host's micro application context, not the fragment's own
            // startActivity.
            baseActivity.skip(intent);
        }

    }

    public void skipToActivityForResult(Intent intent, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ParentFundBaseActivity) {
            ParentFundBaseActivity baseActivity = (ParentFundBaseActivity) activity;
            baseActivity.skipForResult(intent, requestCode);
        }
    }
}
