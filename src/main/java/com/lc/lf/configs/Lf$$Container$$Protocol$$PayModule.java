/*
 * Registers one protocol entry. The constructor builds a ProtocolInfo that ties PayExecute to the
 * group "common" and the action "pay", and provideProtocols returns the list that holds it.
 */
package com.lc.lf.configs;

import com.lc.annotation.api.IProtocolContainer;
import com.lc.annotation.model.ProtocolInfo;
import com.mm.android.protocol.PayExecute;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Protocol$$PayModule implements IProtocolContainer {
    private Collection<ProtocolInfo> protocols = new ArrayList<>();

    public Lf$$Container$$Protocol$$PayModule() {
        protocols.add(ProtocolInfo.buildProtocol(PayExecute.class,"common","pay"));
    }

    @Override
    public Collection<ProtocolInfo> provideProtocols() {
        return protocols;
    }
}
