package com.obmero.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A random id created on first use and kept in the file INSTALLATION, so it stays the same until
 * the app's data is cleared.
 */
public class Installation {

    private static String sID;

    public static synchronized String id(Context context) {
        if (sID == null) {
            File file = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!file.exists()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(UUID.randomUUID().toString().getBytes());
                    }
                }
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    byte[] bytes = new byte[(int) in.length()];
                    in.readFully(bytes);
                    sID = new String(bytes);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
