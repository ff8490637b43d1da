/*
 * Builds an information dialog on TopIconDialog by filling its hooks. The title is an inflated
 * text view drawn in fake bold, with a point icon set as the title icon. The content is an
 * inflated layout whose button closes the dialog, and the close image is hidden. The
 * initExtraData, onClose and onDestroyView overrides add nothing beyond the base behaviour.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.dialog.TopIconDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class InvestTypeDialog extends TopIconDialog {

    public InvestTypeDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public View onCreateTitleView(LayoutInflater inflater, ViewGroup parent) {

        MiratiaTextView titleTv = (MiratiaTextView) inflater.inflate(R.layout.dialog_invest_type_title, parent, false);
        // setFakeBoldText thickens the stroke on the view's own Paint, which makes the title bold
        // without a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
        setTitleIcon(R.drawable.point);
        return titleTv;
    }

    @Override
    public void initExtraData() {

    }

    @Override
    public void initViewData() {
        // With the close image gone, the content button is the close control this dialog shows.
        setImgCloseVisibility(View.GONE);

    }

    @Override
    public void onClose(View view) {
        super.onClose(view);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.dialog_invest_info_content, parent, false);
        View btn = contentView.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Goes through this class's onClose, which defers to TopIconDialog's close
                // handling.
                onClose(view);
            }
        });
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected float setDialogWidthScale() {
        // Width scale handed to the base dialog; this dialog always supplies 0.8f.
        return 0.8f;
    }
}
