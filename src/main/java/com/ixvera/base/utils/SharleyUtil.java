/*
 * Writes a bitmap as a full-quality JPEG into a new MediaStore image entry, then shows a toast for
 * success or failure.
 */
package com.ixvera.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves a picture to the phone's gallery and says whether it worked.
 */
public class SharleyUtil {

    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        // ".jpg" is added to the given name, matching the JPEG MIME type and format used below.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources closes the stream before the success toast; any exception from
            // inserting or writing leads to the failure toast instead.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            ToastUtils.show(context, "图片已保存到相册");
        } catch (Exception e) {
            ToastUtils.show(context, "保存失败");
        }
    }
}
