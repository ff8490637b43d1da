/*
 * A dialog with no title and a transparent window background that shows the dialog_freeze_explain
 * layout. Its only action is the submit button, which dismisses it.
 */
package com.miratia.client.directedinvest.fundfreeze.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;

public class FundFreezeExplainDialogFragment extends ThBaseDialogFragment {

    public FundFreezeExplainDialogFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog receives its content, which is why
        // this is the first step in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View rootView = inflater.inflate(com.miratia.client.directedinvest.app.ui.R.layout.dialog_freeze_explain, container, false);
        // Binds the button field and its click handler to the inflated root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @OnClick(R.id.submitButton)
    public void onViewClick(View view) {
        // Matches the clicked view by identity against the bound button.
        if (view == submitButton) {
            dismiss();
        }
    }
    
    
    
    @BindView(R.id.submitButton)
    MiratiaButton submitButton;
   
    
}
