/*
 * Base activity for the property screens that owns one lazily built loading dialog and offers
 * typed view lookups. showLoadingDialog builds the dialog on its first call and reuses the same
 * instance afterwards. Until that first call the field is null, so setLoadingDialogCancleAble and
 * dismissLoadingDialog do nothing. The $ helpers cast the found view to whatever type the caller
 * assigns it to.
 */
package com.miratia.client.property.app;

import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

public class BasePropertyActivity extends ThBaseSupportActivity
{
    private boolean loadingDismiss = false;
    protected MiratiaLoadingDialog loadingDialog;
    
    public void showLoadingDialog()
    {
        if (loadingDialog == null)
        {
            // Built once with this activity as host; every later call shows this same instance.
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        if (loadingDialog != null)
        {
            loadingDialog.show();
        }
    }
    
    public void dismissLoadingDialog()
    {
        loadingDismiss = true;
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }
    
    /**
     * 设置是否可以取消弹窗
     * @param cancleAble false则不能取消,反之则可以取消
     */
    protected void setLoadingDialogCancleAble(boolean cancleAble)
    {
        if (loadingDialog != null)
        {
            loadingDialog.setCancleAble(cancleAble);
        }
    }
    
    @Override
    public <T extends View> T $(int resId)
    {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        @SuppressWarnings("unchecked")
        T v = (T)findViewById(resId);
        return v;
    }
    
    public <T extends View> T $(View parent, int resId)
    {
        @SuppressWarnings("unchecked")
        T v = (T)parent.findViewById(resId);
        return v;
    }
}
