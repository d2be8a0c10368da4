package com.lc.annotation.api;

import com.lc.annotation.model.ProtocolInfo;

import java.util.Collection;

/**
 * A generated table of protocol handlers (com.lc.lf.configs.Lf$$Container$$Protocol$$*).
 */
public interface IProtocolContainer {
    Collection<ProtocolInfo> provideProtocols();
}
