/*
 * Dialog fragment for unbinding, built on the app's base dialog fragment. Its onCreateView
 * inflates no layout and hands back whatever the rootView field holds as the dialog's content.
 */
package com.miratia.client.parentfund.homepage.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.parentfund.app.ParentFundBaseDialogFragment;

/**
 * 取消绑定 Dialog
 */

public class UnbindDialogFragment extends ParentFundBaseDialogFragment {

    private View rootView;

    /**
     * Boolean.FALSE unboxes to false, so the log call is skipped and construction has no runtime
     * effect.
     */
    public UnbindDialogFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }
}
