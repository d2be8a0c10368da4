package unnamed;

import java.io.File;

/**
 * File checks for GDCompress.
 */
public final class ImageUtils2 {
    /**
     * The extension with its dot (".png"), ".jpg" when there is none.
     */
    public static String getSuffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 || path.indexOf('/', dot) >= 0 ? ".jpg" : path.substring(dot).toLowerCase();
    }

    public static boolean canRead(String path) {
        return path != null && new File(path).canRead();
    }

    /**
     * Whether the file is larger than ignoreBy KB.
     */
    public static boolean needCompress(int ignoreBy, String path) {
        return new File(path).length() > ignoreBy * 1024L;
    }
}
