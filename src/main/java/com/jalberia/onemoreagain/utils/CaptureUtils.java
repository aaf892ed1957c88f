/*
 * Turns a content, document or file Uri into a filesystem path, or returns null when none can be
 * found. getPath picks a branch by document authority or by Uri scheme and, for media-store cases,
 * asks getDataColumn to read the DATA column through the ContentResolver.
 */
package com.jalberia.onemoreagain.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把图库返回的 Uri 转成文件路径
 */
public class CaptureUtils {

    public static String getPath(Context context, Uri uri) {
        // Document Uris are checked first, and only on KitKat or later; any other document
        // authority falls through to null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // 形如 primary:DCIM/a.jpg
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    // For docId primary:DCIM/a.jpg, split gives [primary, DCIM/a.jpg], and the
                    // result is the external storage root plus /DCIM/a.jpg.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // 形如 image:123
                String[] split = docId.split(":");
                // The id after the colon is matched against _id in the external images table, so a
                // docId of image:123 queries _id=123.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // moveToFirst is false on an empty result, which falls through to null; the finally
            // block closes the cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
