package unnamed;

import com.lc.lf.api.init.AbstractAppInit;

/**
 * Body of {@link AbstractAppInit#isInit()}: done once an init call has returned true.
 */
public final class AppInitState {
    public static boolean isInit(AbstractAppInit init) {
        return init.initialized;
    }
}
