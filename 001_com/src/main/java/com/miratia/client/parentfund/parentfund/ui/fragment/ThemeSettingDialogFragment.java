/*
 * Shows a bottom sheet with rename, change background and cancel options and reports the tapped
 * option to a ThemeClickListener as an integer id. setItemListener must be called before the user
 * taps, since without a listener any tap only dismisses. Each handled tap notifies the listener
 * first and then dismisses the dialog.
 */
package com.miratia.client.parentfund.parentfund.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miratia.client.parentfund.app.ParentFundBaseDialogFragment;
import com.miratia.client.parentfund.app.R;

/**
 * @Description: 亲友基金主题设定选择框
 */
public class ThemeSettingDialogFragment extends ParentFundBaseDialogFragment implements View.OnClickListener {

    private View rootView;
    private TextView buttonRename, buttonImageBG, buttonCancel;
    private ThemeClickListener itemListener;

    public void setItemListener(ThemeClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_theme_setting, viewGroup, false);
        buttonRename = (TextView) $(rootView, R.id.buttonRename);
        buttonRename.setOnClickListener(this);
        buttonImageBG = (TextView) $(rootView, R.id.buttonImageBG);
        buttonImageBG.setOnClickListener(this);
        buttonCancel = (TextView) $(rootView, R.id.buttonCancel);
        buttonCancel.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size and gravity are set in onStart, once the dialog exists: full width, content
        // height, pinned to the bottom of the screen.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // With cancelable on, a back press can close the dialog without any listener callback.
        setCancelable(true);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every tap just closes the dialog.
        if (itemListener == null) {
            dismiss();
            return;
        }
        if (view == buttonRename) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            itemListener.onClickLabel(ThemeClickListener.ID_RENAME);
            dismiss();
        } else if (view == buttonImageBG) {
            itemListener.onClickLabel(ThemeClickListener.ID_CHANGE_FILIAL_BG);
            dismiss();
        } else if (view == buttonCancel) {
            itemListener.onClickLabel(ThemeClickListener.ID_CANCEL);
            dismiss();
        }

    }


    /**
     * Ids 1 to 3 passed to onClickLabel; ParentFundHeaderFragment acts on ID_RENAME and
     * ID_CHANGE_FILIAL_BG and ignores ID_CANCEL.
     */
    public interface ThemeClickListener {
        int ID_RENAME = 1;
        int ID_CHANGE_FILIAL_BG = 2;
        int ID_CANCEL = 3;

        /**
         * @param id 点击的选项
         *           {@link ThemeClickListener#ID_CHANGE_FILIAL_BG} 更改亲友基金背景
         *           {@link ThemeClickListener#ID_RENAME} 重新命名亲友基金
         *           {@link ThemeClickListener#ID_CANCEL} 取消
         */
        void onClickLabel(int id);
    }
}
