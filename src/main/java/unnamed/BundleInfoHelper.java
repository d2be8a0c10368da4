package unnamed;

import com.lc.lib.rn.react.IBundleJsInfo;

/** What IBundleJsInfo answers when its implementation has no value of its own. */
public class BundleInfoHelper {
    public static boolean appForceUpdate(IBundleJsInfo info) {
        return false;
    }

    public static String getLanguage(IBundleJsInfo info) {
        return "";
    }

    public static String getLanguageUrl(IBundleJsInfo info) {
        return "";
    }

    public static String getSourceType(IBundleJsInfo info) {
        return "";
    }

    public static String getVersion(IBundleJsInfo info) {
        return "";
    }
}
