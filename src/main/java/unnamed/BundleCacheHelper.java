package unnamed;

import android.text.TextUtils;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;

/** The IBundleCache behaviour its implementations share. */
public class BundleCacheHelper {
    /** Whether the bundle is one of the app (same id and gray flag). */
    public static boolean available(IBundleCache cache, IRnApp app) {
        return app != null && TextUtils.equals(cache.getUniId(), app.getUniId());
    }

    public static String getUniId(IBundleCache cache) {
        return RnAppHelper.uniId(cache.getAppId(), cache.getGrayFlag());
    }
}
