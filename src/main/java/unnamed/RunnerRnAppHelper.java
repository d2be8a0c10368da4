package unnamed;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.react.IRunnerRnApp;
import com.lc.lib.rn.react.bean.RNBundleCache;

/** The IRunnerRnApp behaviour its implementations share. */
public class RunnerRnAppHelper {
    /** The loaded bundle as a cache record. */
    public static IBundleCache getBundleCache(IRunnerRnApp app) {
        return new RNBundleCache(app.getAppId(), app.getBundlePath(), app.getGrayFlag(), app.getBundleVersion(), app.getHash(), app.isUnpack());
    }
}
