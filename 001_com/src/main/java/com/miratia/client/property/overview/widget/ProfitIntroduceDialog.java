package com.miratia.client.property.overview.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.property.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;

/**
 * 收益说明弹窗: explains the day, month, year and total profit figures of the property overview.
 * The texts are fixed in the layout; the "know" button closes the dialog.
 */
public class ProfitIntroduceDialog extends ThBaseDialogFragment {

    public static ProfitIntroduceDialog newInstance() {
        return new ProfitIntroduceDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_profit_introduce, container, false);
        $(view, R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.75f;
    }
}
