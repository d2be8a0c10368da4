// Stand-in for MMKV (com.tencent.mmkv; the served AAR needs its native library): initialize()
// creates the mmkv directory under the app's files directory and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
