package com.lc.btl.image.impl.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LCImageUtil {
    public static LcImageConfigDsl imageConfig(Function1<LcImageConfigDsl, Unit> block) {
        LcImageConfigDsl config = new LcImageConfigDsl();
        block.invoke(config);
        return config;
    }

    /**
     * Downloads an http(s) image into the cache directory and returns its local path (null when
     * the download fails); any other address is already local and comes back as it is. Blocks.
     */
    public static String download(Context context, String url, LcImageConfigDsl config) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = new File(context.getCacheDir(), "lc_image_" + Integer.toHexString(url.hashCode()));
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
