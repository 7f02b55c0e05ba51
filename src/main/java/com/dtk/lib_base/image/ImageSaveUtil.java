package com.dtk.lib_base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures into the app's picture folder.
 */
public class ImageSaveUtil {

    /**
     * Writes the bitmap as a JPEG of the given quality under fileName; false when it cannot.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
