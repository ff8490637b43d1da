/*
 * Holds one pending file-chooser request: the permission names to check and the WebView callback
 * that receives the chosen file, as a single Uri or as a Uri array.
 */
package com.valvoza.shop.webcore.permission;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.io.Serializable;

/**  文件请求选择  */
public class FileChooserRequest implements Serializable {

    public String[] permissions;

    public ValueCallback<Uri> filePathCallback;

    public ValueCallback<Uri[]> filePathsCallback;

    public FileChooserRequest(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> filePathsCallback, String...permissions) {
        this.permissions = permissions;
        this.filePathCallback = filePathCallback;
        this.filePathsCallback = filePathsCallback;
    }

    /**
     * Leaves filePathsCallback null, so code that reads it must null-check before delivering a
     * multi-file result.
     */
    public FileChooserRequest(ValueCallback<Uri> filePathCallback, String...permissions) {
        this.permissions = permissions;
        this.filePathCallback = filePathCallback;
    }
}
