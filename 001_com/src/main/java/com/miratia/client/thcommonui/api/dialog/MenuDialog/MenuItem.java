/*
 * Holds an int menu id and a label, which MenuListDialog shows as button text and passes back to
 * the click listener.
 */
package com.miratia.client.thcommonui.api.dialog.MenuDialog;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class MenuItem {
    private int mMenuId;
    private String mMenuLabel;

    /**
     * Leaves the id at 0 and the label null until the setters are called.
     */
    public MenuItem(){
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public MenuItem(int id,String label){
        this.mMenuId = id;
        this.mMenuLabel = label;
    }

    public int getMenuId() {
        return mMenuId;
    }

    public void setMenuId(int mMenuId) {
        this.mMenuId = mMenuId;
    }

    public String getMenuLabel() {
        return mMenuLabel;
    }

    public void setMenuLabel(String mMenuLabel) {
        this.mMenuLabel = mMenuLabel;
    }

    
}
