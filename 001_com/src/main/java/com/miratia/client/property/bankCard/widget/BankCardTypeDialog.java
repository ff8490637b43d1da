/*
 * Dialog fragment that shows the dialog_bankcardtype layout in a window with no title and a
 * transparent background. Touches outside the dialog do not close it; the tvOk button dismisses
 * it. newInstance passes no arguments, so every instance shows the same content.
 */
package com.miratia.client.property.bankCard.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.property.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;

public class BankCardTypeDialog extends ThBaseDialogFragment{

    public static BankCardTypeDialog newInstance() {
        BankCardTypeDialog fragment = new BankCardTypeDialog();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the inflated layout's own shape show, without the
        // default dialog frame around it.
        Window dialog = getDialog().getWindow();
        dialog.setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);
        // Passing false leaves attaching the view to the dialog framework, which places the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_bankcardtype,container,false);
        view.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankCardTypeDialog.this.dismiss();
            }
        });
        return view;
    }
}
