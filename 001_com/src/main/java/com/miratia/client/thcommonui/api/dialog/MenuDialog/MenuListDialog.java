/*
 * Builds a menu in a plain Dialog with one button for each MenuItem, plus a cancel button. Callers
 * run create(context, items) first and then show(); show and dismiss do nothing while no dialog
 * exists. Tapping an item passes that item to the listener and then dismisses. The cancel button,
 * a touch outside or the back key closes the dialog without a callback.
 */
package com.miratia.client.thcommonui.api.dialog.MenuDialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListDialog implements View.OnClickListener{
    private Dialog dialog;
    private LinearLayout mMenuListContainer;
    private Button mBtnCancel;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    

    private List<MenuItem> mMenuItemList = new ArrayList<MenuItem>();

    public MenuListDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.mOnMenuItemClickListener = listener;
    }

    /**
     * Each call makes a new, empty instance, so nothing is shared between menus.
     */
    public static MenuListDialog getInstance(){
        return new MenuListDialog();
    }

    /**
     * Returns null for a null context. Otherwise each call inflates the layout again and replaces
     * the dialog content, so a second call rebuilds the whole menu. menuItemList must not be null,
     * since its size is read.
     */
    public Dialog create(Context context,List<MenuItem> menuItemList){
        if(context == null){
            return null;
        }
        if(dialog == null){
            dialog = new Dialog(context, R.style.dialog_confirm);
        } else if(dialog.getOwnerActivity() != context){
            dialog = new Dialog(context, R.style.dialog_confirm);
        }
        initViews(context,menuItemList);
        return dialog;
    }

    private void initViews(Context context,List<MenuItem> menuItemList){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_menu, null);

        mMenuListContainer = (LinearLayout)view.findViewById(R.id.menu_item_list);

        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        int menuItemListSize = menuItemList.size();
        for(int i = 0; i < menuItemListSize; i ++){
            Button button = (Button)inflater.inflate(R.layout.dialog_menu_btn_item, mMenuListContainer, false);
            View line = inflater.inflate(R.layout.dialog_menu_line, mMenuListContainer, false);

            final MenuItem menuItem = menuItemList.get(i);
            button.setText(menuItem.getMenuLabel());
            // The item travels on the button's tag, and the click handler reads it back from the
            // clicked view.
            button.setTag(menuItem);

            button.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after create still receives
                    // clicks; with none set, the tap only dismisses.
                    if(mOnMenuItemClickListener != null){
                        mOnMenuItemClickListener.onMenuItemClick((MenuItem)v.getTag());
                    }
                    dismiss();
                }
            });

            // Insert before the container's last child
            mMenuListContainer.addView(button, mMenuListContainer.getChildCount() - 1);
            // Each insert goes just before the current last child, so the layout's last child
            // stays at the end. With a container holding one child X, items A and B give A, lineA,
            // X and then A, lineA, B, lineB, X.
            mMenuListContainer.addView(line, mMenuListContainer.getChildCount() - 1);
        }

        mBtnCancel = (Button)view.findViewById(R.id.btn_cancel);
        // The cancel button is the only view wired to this object's onClick.
        mBtnCancel.setOnClickListener(this);

    }
    
    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
