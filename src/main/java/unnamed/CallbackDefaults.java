package unnamed;

import com.lc.lib.dispatch.callback.Callback;

/**
 * Default body of {@link Callback#progress(int)}: progress is ignored unless a callback overrides it.
 */
public final class CallbackDefaults {
    public static void progress(Callback<?> callback, int value) {
    }
}
