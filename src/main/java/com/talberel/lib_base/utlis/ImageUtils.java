package com.talberel.lib_base.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.talberel.lib_base.utlis.encryption.Base64Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

public class ImageUtils {

    public interface ImageCallback {
        void bitmap(Bitmap bitmap);
    }

    /**
     * Downloads the image off the main thread and hands it to the callback on the main thread;
     * nothing is called when it cannot be loaded.
     */
    public static void returnBitmap(Context context, String url, ImageCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> callback.bitmap(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Writes the bitmap as a JPEG named by the current time into dir; null when that fails.
     */
    public static File saveToFile(Bitmap bitmap, File dir) {
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new file path in the camera folder of DCIM, named by the current time, with the given
     * extension (".jpg").
     */
    public static String getSDcardDCIMFile(String ext) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ext).getPath();
    }

    /** Copies the file; false when that failed (a partial copy is removed). */
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            new File(to).delete();
            return false;
        }
    }

    /**
     * Lets the gallery pick up the image file.
     */
    public static void saveImgToSystemAlbum(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    /**
     * The file's bytes in Base64 (no line breaks); "" when it cannot be read.
     */
    public static String imageToBase64(String path) {
        try {
            return Base64Utils.encodeToString(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
