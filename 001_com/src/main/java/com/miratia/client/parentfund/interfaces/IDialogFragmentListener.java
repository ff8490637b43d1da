/*
 * Callback through which a dialog fragment reports its own dismissal together with a success flag.
 */
package com.miratia.client.parentfund.interfaces;

import com.miratia.client.parentfund.app.ParentFundBaseDialogFragment;

public interface IDialogFragmentListener
{
    void onDialogFragmentDismiss(ParentFundBaseDialogFragment dialogFragment,
            boolean isSucc);
}
