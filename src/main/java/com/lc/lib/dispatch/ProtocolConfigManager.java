/*
 * Acts as the process-wide registry that ActionHelper consults. The eager singleton keeps a scheme
 * and a web container set from outside, and on the first getProtocol call it builds a map keyed
 * "group/name" from every protocol table. Later lookups are answered from that map.
 */
package com.lc.lib.dispatch;

import android.app.Activity;

import com.lc.annotation.api.IProtocolContainer;
import com.lc.annotation.model.ProtocolInfo;
import com.lc.lf.api.init.InitManager;
import com.lc.stl.helper.ContextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the protocol scheme and the web container (set by LCProtocolInit) and the protocols that
 * the Lf$$Container$$Protocol$$* tables register, loaded on first use.
 */
public class ProtocolConfigManager {
    private static final ProtocolConfigManager INSTANCE = new ProtocolConfigManager();

    /**
     * Null until it is set; while it is null, ActionHelper cannot open non-protocol urls and
     * reports them as not found.
     */
    private IWebContainer container;
    /**
     * While this is null, ActionHelper treats every url as a non-protocol url.
     */
    private IProtocolScheme protocolScheme;
    /**
     * Null until the first lookup. Once built, the map is never reloaded, so tables that appear
     * later are not seen.
     */
    private Map<String, ProtocolInfo> protocols;

    public static ProtocolConfigManager getInstance() {
        return INSTANCE;
    }

    public void setContainer(IWebContainer container) {
        this.container = container;
    }

    public IWebContainer getContainer() {
        return container;
    }

    public void setProtocolScheme(IProtocolScheme protocolScheme) {
        this.protocolScheme = protocolScheme;
    }

    public IProtocolScheme getProtocolScheme() {
        return protocolScheme;
    }

    /**
     * The registered protocol for group and name, or null.
     */
    public synchronized ProtocolInfo getProtocol(String group, String name) {
        // Synchronized, so two threads making the first lookup at once build the map only once.
        if (protocols == null) {
            protocols = new HashMap<>();
            // Depends on ContextHelper already holding the Application, which InitManager.init
            // supplies.
            for (IProtocolContainer table : InitManager.loadTables(ContextHelper.getAppContext(), "$$Protocol$$", IProtocolContainer.class)) {
                for (ProtocolInfo info : table.provideProtocols()) {
                    // Tables come in class-name order, so for a duplicate group and name the table
                    // later in that order replaces the earlier entry.
                    protocols.put(info.getGroup() + "/" + info.getName(), info);
                }
            }
        }
        // For example, group "common" and name "dismissLoading" look up "common/dismissLoading";
        // an unregistered pair gives null.
        return protocols.get(group + "/" + name);
    }

    public interface IWebContainer {
        void openUrl(Activity activity, String url);
    }

    /**
     * ActionHelper tries getScheme first and then getExtScheme, and the later match wins.
     */
    public interface IProtocolScheme {
        String getExtScheme();

        String getScheme();
    }
}
