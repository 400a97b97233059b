package com.obmero.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes a JPEG copy of the image, at most 1280 px on its longer side and, where the quality
     * allows, under 1 MB, to the cache directory and returns its path. The copy stays there so
     * that a lazy upload can still read it. Returns filePath itself if the image cannot be
     * decoded or written.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while ((longerSide + options.inSampleSize - 1) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > 1024 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        try {
            File file = File.createTempFile("compress", ".jpg", ContextHolder.getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                baos.writeTo(out);
            }
            return file.getPath();
        } catch (IOException e) {
            return filePath;
        }
    }
}
