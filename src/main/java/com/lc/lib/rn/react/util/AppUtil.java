package com.lc.lib.rn.react.util;

import com.lc.stl.helper.ContextHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtil {
    /** The text of a bundle's json file: "assets://" paths from the app's assets, others from disk. */
    public static String getBundleJson(String path) throws IOException {
        try (InputStream in = path.startsWith("assets://")
                ? ContextHelper.getAppContext().getAssets().open(path.substring(9)) : new FileInputStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
