/*
 * Turns the Uri of a picked picture into a file path by checking the kind of Uri in a fixed order.
 * Document Uris, checked only on KitKat and later, are handled by their provider authority. Plain
 * content Uris come next, then file Uris. Every provider lookup goes through getDataColumn, which
 * reads the data column of the first matching row. Any case that is not recognised, or any failed
 * lookup, ends in null rather than an exception.
 */
package com.miratia.client.qrcodescan.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finding the file behind a picked picture.
 */
public class ImageUtil {

    /**
     * The file path of the picture imageUri points to: a file uri, a media store uri, or a document
     * of the external storage, downloads or media providers.
     *
     * @return the path, or null when the uri leads to no file
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // DocumentsContract exists only from KitKat, so older systems skip this branch. A document
        // Uri whose authority matches none of the three cases below falls through to the null at
        // the end of this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, imageUri)) {
            String authority = imageUri.getAuthority();
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // For example, the id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg",
                // giving the external storage directory plus "/DCIM/a.jpg". Ids of other volumes,
                // and ids without a colon, return null.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // An id such as "raw:/storage/x.png" already holds the path, so "/storage/x.png"
                // is returned as it is.
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                // Any other id must be numeric, because it is appended as a row id to the public
                // downloads Uri. An id that is not a number gives null instead of an exception.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:42" picks the images table and queries the row whose _ID is
                // "42". Any other type, or an id with no part after the colon, returns null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            // Google Photos hands out a uri whose last segment is the local file.
            if ("com.google.android.apps.photos.content".equals(imageUri.getAuthority())) {
                return imageUri.getLastPathSegment();
            }
            return getDataColumn(context, imageUri, null, null);
        }
        // For a file Uri the path is used directly, without any query.
        if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    /**
     * Runs the query, then closes the cursor in the finally block on every path. The result is
     * null when there is no cursor or no row, or when the query or the column lookup throws
     * IllegalArgumentException or SecurityException.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
