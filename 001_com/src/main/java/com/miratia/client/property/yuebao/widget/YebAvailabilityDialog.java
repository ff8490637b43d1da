/*
 * A dialog that cannot be cancelled, showing the title of an AppNotice as its reason text and
 * offering two buttons. Either button records in preferences that the notice was acknowledged, and
 * both dismiss the dialog. The detail button also hands the notice to the skip manager.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class YebAvailabilityDialog extends ThBaseDialogFragment implements View.OnClickListener {

    private MiratiaTextView titleTv,reasonTv;
    private MiratiaTextView knowTv;
    private MiratiaTextView detailTv;
    /**
     * Must be set through setData before the view is created to be shown; otherwise the reason
     * text keeps the layout's default.
     */
    private AppNotice data;

    public static YebAvailabilityDialog newInstance() {
        YebAvailabilityDialog checkSignInDialog = new YebAvailabilityDialog();
        return checkSignInDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Consumes the back key. Together with the two calls below, this leaves the buttons as the
        // only way to close the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        View mView = inflater.inflate(R.layout.view_dialog_yeb_availability, container, false);
        titleTv = (MiratiaTextView) $(mView, R.id.title_tv);
        titleTv.getPaint().setFakeBoldText(true);
        reasonTv = (MiratiaTextView) $(mView, R.id.reason_tv);
        knowTv = (MiratiaTextView) $(mView, R.id.know_tv);
        knowTv.setOnClickListener(this);
        detailTv = (MiratiaTextView) $(mView, R.id.detail_tv);
        detailTv.setOnClickListener(this);

        if(null != data){
            // An empty title gives empty text; any other title passes through
            // StringUtils.filterErrorEscape first.
            reasonTv.setText(StringUtils.isEmpty(data.getTitle())?"":StringUtils.filterErrorEscape(data.getTitle()));
        }

        return mView;
    }

    public void setData(AppNotice data) {
        // A null notice is ignored, so any notice set earlier is kept.
        if (null != data) {
            this.data = data;
        }
    }

    @Override
    protected float setDialogWidthScale() {
        // Width scale handed to the base dialog: three quarters.
        return 0.75f;
    }

    @Override
    public void onClick(View v) {
        if (v == knowTv) {
            // Both buttons store the same flag and version number, so the detail path differs only
            // in the skip call.
            PreferencesUtils.putBoolean(getActivity(), "key_yeb_limit", true);
            PreferencesUtils.putInt(getActivity(), "key_yeb_limit_version", 290);
            dismiss();
        }else if (v == detailTv) {
            PreferencesUtils.putBoolean(getActivity(), "key_yeb_limit", true);
            PreferencesUtils.putInt(getActivity(), "key_yeb_limit_version", 290);
            H5AndNativeSkipManager.getInstance().appNoticeDailogSkip(data);
            dismiss();
        }

    }

}
