/*
 * Web view without the JS bridge. Every constructor installs a download listener that hands
 * download URLs to another app instead of downloading them inside the view.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 基础webView（没有jsbridge）
 * **/

public class MiratiaBaseWebView extends WebView {

    public MiratiaBaseWebView(Context context) {
        super(context);
        addDownLoadListner();
    }

    public MiratiaBaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addDownLoadListner();
    }

    public MiratiaBaseWebView(Context context, AttributeSet attributeSet, int deddStyle) {
        super(context, attributeSet, deddStyle);
        addDownLoadListner();
    }

    /**
     * Only the URL argument is used. A null or empty URL is ignored; any other URL starts a
     * chooser for an ACTION_VIEW intent from the view's context, so the app the user picks opens
     * it.
     */
    private void addDownLoadListner() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                Uri uri = Uri.parse(s);
                Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "");
                getContext().startActivity(intent);
            }
        });
    }
}
