/*
 * Registers this library's protocol executors across the "common" and "rn" groups. Unlike the
 * other containers, every entry chains setDecodeEnable(true) and setMultiDecode(true) onto
 * buildProtocol, and the value that chain returns is what gets added. provideProtocols returns the
 * list itself.
 */
package com.lc.lf.configs;

import com.lc.annotation.api.IProtocolContainer;
import com.lc.annotation.model.ProtocolInfo;
import com.lc.lib.rn.dispatch.protocol.common.DismissLoadingExecute;
import com.lc.lib.rn.dispatch.protocol.common.IsVisibleContainerExecute;
import com.lc.lib.rn.dispatch.protocol.common.NoticeReactNativeExecute;
import com.lc.lib.rn.dispatch.protocol.common.ShowLoadingExecute;
import com.lc.lib.rn.dispatch.protocol.common.StartModuleExecute;
import com.lc.lib.rn.dispatch.protocol.rn.SetResultExecute;
import com.lc.lib.rn.dispatch.protocol.rn.SyncBundleJsExecute;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Protocol$$librn implements IProtocolContainer {
    private Collection<ProtocolInfo> protocols = new ArrayList<>();

    public Lf$$Container$$Protocol$$librn() {
        protocols.add(ProtocolInfo.buildProtocol(DismissLoadingExecute.class,"common","dismissLoading").setDecodeEnable(true).setMultiDecode(true));
        protocols.add(ProtocolInfo.buildProtocol(IsVisibleContainerExecute.class,"common","isVisibleContainer").setDecodeEnable(true).setMultiDecode(true));
        protocols.add(ProtocolInfo.buildProtocol(NoticeReactNativeExecute.class,"rn","notice").setDecodeEnable(true).setMultiDecode(true));
        protocols.add(ProtocolInfo.buildProtocol(ShowLoadingExecute.class,"common","showLoading").setDecodeEnable(true).setMultiDecode(true));
        // Two classes named StartModuleExecute are registered under the action "startModule": this
        // one in "common" and the rn one in "rn". The action alone therefore does not identify an
        // entry; the group is needed too.
        protocols.add(ProtocolInfo.buildProtocol(StartModuleExecute.class,"common","startModule").setDecodeEnable(true).setMultiDecode(true));
        protocols.add(ProtocolInfo.buildProtocol(SetResultExecute.class,"rn","setResult").setDecodeEnable(true).setMultiDecode(true));
        // It is written fully qualified because the simple name StartModuleExecute is already
        // imported from the common package.
        protocols.add(ProtocolInfo.buildProtocol(com.lc.lib.rn.dispatch.protocol.rn.StartModuleExecute.class,"rn","startModule").setDecodeEnable(true).setMultiDecode(true));
        protocols.add(ProtocolInfo.buildProtocol(SyncBundleJsExecute.class,"rn","syncBundleJs").setDecodeEnable(true).setMultiDecode(true));
    }

    @Override
    public Collection<ProtocolInfo> provideProtocols() {
        return protocols;
    }
}
