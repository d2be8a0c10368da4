/*
 * Registers the app's six protocol executors, all in the "common" group, pairing each class with
 * its action name. provideProtocols returns the list built in the constructor.
 */
package com.lc.lf.configs;

import com.talberel.huacheng.ui.activity.protocol.PushHomeExecute;
import com.talberel.huacheng.ui.activity.protocol.PushLoginExecute;
import com.talberel.huacheng.ui.activity.protocol.PushWebContainerExcute;
import com.talberel.huacheng.ui.activity.protocol.ShareImageToWeChatExecute;
import com.talberel.huacheng.ui.activity.protocol.ShareMeetImageExecute;
import com.talberel.huacheng.ui.activity.protocol.ShareProductToWeChatExecute;
import com.lc.annotation.api.IProtocolContainer;
import com.lc.annotation.model.ProtocolInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Protocol$$app implements IProtocolContainer {
    private Collection<ProtocolInfo> protocols = new ArrayList<>();

    public Lf$$Container$$Protocol$$app() {
        protocols.add(ProtocolInfo.buildProtocol(PushHomeExecute.class,"common","pushHome"));
        protocols.add(ProtocolInfo.buildProtocol(PushLoginExecute.class,"common","pushLogin"));
        // The class name is spelled Excute, as declared in its package.
        protocols.add(ProtocolInfo.buildProtocol(PushWebContainerExcute.class,"common","pushWebviewContainer"));
        // ShareImageToWeChatExecute takes the action "shareImage", while ShareMeetImageExecute on
        // the next line takes "shareImageToWeChat". Class names and action names do not line up
        // here, so go by the action string.
        protocols.add(ProtocolInfo.buildProtocol(ShareImageToWeChatExecute.class,"common","shareImage"));
        protocols.add(ProtocolInfo.buildProtocol(ShareMeetImageExecute.class,"common","shareImageToWeChat"));
        protocols.add(ProtocolInfo.buildProtocol(ShareProductToWeChatExecute.class,"common","shareProductInfo"));
    }

    @Override
    public Collection<ProtocolInfo> provideProtocols() {
        return protocols;
    }
}
