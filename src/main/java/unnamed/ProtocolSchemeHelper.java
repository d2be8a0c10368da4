package unnamed;

import com.lc.lib.dispatch.ProtocolConfigManager;

/**
 * Default body of {@link ProtocolConfigManager.IProtocolScheme#getExtScheme()}: no extension scheme.
 */
public final class ProtocolSchemeHelper {
    public static String getExtScheme(ProtocolConfigManager.IProtocolScheme scheme) {
        return null;
    }
}
