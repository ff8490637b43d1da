/*
 * Callback that receives upload progress as a float rate while a file uploads.
 */
package com.miratia.client.thrpcservice.api.net;

public interface OnUploadProcessListener {
    void onUploading(float rate);
}
