/*
 * Shows a dialog from dialog_bankcardtype with no title and a transparent background, closed by
 * its tvOk button.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.userlogin.app.R;

public class BankCardTypeDialog extends ThBaseDialogFragment {

    public static BankCardTypeDialog newInstance() {
        return new BankCardTypeDialog();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is changed in onCreateView, before the content view is attached, because
        // requestWindowFeature must come before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Touching outside does not dismiss the dialog; tvOk calls dismiss.
        getDialog().setCanceledOnTouchOutside(false);

        View contentView = inflater.inflate(R.layout.dialog_bankcardtype, container, false);

        contentView.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
