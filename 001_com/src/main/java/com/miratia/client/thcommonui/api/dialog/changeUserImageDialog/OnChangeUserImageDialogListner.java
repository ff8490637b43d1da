/*
 * Callbacks that run after the image dialog closes through its take-photo or pick-photo button.
 */
package com.miratia.client.thcommonui.api.dialog.changeUserImageDialog;

public interface OnChangeUserImageDialogListner {
    
    public void onTakePhotoClickListner();
    public void onPickPhotockListner();
}
