package com.miratia.client.thshare.api.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The image of a share: a bitmap, or the path or address of one.
 */
public class ShareImageObject {

    private Bitmap mBitmap;
    private String mPathOrUrl;

    public ShareImageObject(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public ShareImageObject(String pathOrUrl) {
        this.mPathOrUrl = pathOrUrl;
    }


    /**
     * The bitmap given, or the one decoded from a local file path; null for a web address or a
     * missing file.
     */
    public Bitmap getBitmap() {
        if (mBitmap == null && mPathOrUrl != null && new File(mPathOrUrl).isFile()) {
            mBitmap = BitmapFactory.decodeFile(mPathOrUrl);
        }
        return mBitmap;
    }
}
