/*
 * Builds this module's protocol table. The constructor adds one ProtocolInfo per executor class,
 * each pairing the class with a group string and an action name, and provideProtocols returns that
 * list itself. Twenty entries use the group "common"; only RequestPermissionExecute uses
 * "permission". Entries are appended in constructor order, so anyone iterating the collection sees
 * them in that order.
 */
package com.lc.lf.configs;

import com.lc.annotation.api.IProtocolContainer;
import com.lc.annotation.model.ProtocolInfo;
import com.mm.android.lc.dispatch.protocol.common.AppGetNativeWidgetInfoExecute;
import com.mm.android.lc.dispatch.protocol.common.CopyInfoExecute;
import com.mm.android.lc.dispatch.protocol.common.ExitRnContainerExecute;
import com.mm.android.lc.dispatch.protocol.common.GetCameraExecute;
import com.mm.android.lc.dispatch.protocol.common.GetHostNewExecute;
import com.mm.android.lc.dispatch.protocol.common.GetLocationExecute;
import com.mm.android.lc.dispatch.protocol.common.GetphotoAlbumExecute;
import com.mm.android.lc.dispatch.protocol.common.HideTabBarExecute;
import com.mm.android.lc.dispatch.protocol.common.PushBrowserExecute;
import com.mm.android.lc.dispatch.protocol.common.PushRNContainerExcute;
import com.mm.android.lc.dispatch.protocol.common.PushRNRevolvingExecute;
import com.mm.android.lc.dispatch.protocol.common.RNCheckThirdAppIsInstallExecute;
import com.mm.android.lc.dispatch.protocol.common.RNLoginOutExecute;
import com.mm.android.lc.dispatch.protocol.common.SaveToAlbumExecute;
import com.mm.android.lc.dispatch.protocol.common.SetRNInfo;
import com.mm.android.lc.dispatch.protocol.common.ShowPhotoViewExecute;
import com.mm.android.lc.dispatch.protocol.common.ShowTabBarExecute;
import com.mm.android.lc.dispatch.protocol.common.StartScanExecute;
import com.mm.android.lc.dispatch.protocol.common.WXShareImageMomentsExecute;
import com.mm.android.lc.dispatch.protocol.permission.RequestPermissionExecute;
import com.mm.android.lc.dispatch.protocol.user.GetUserInfoExecute;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Protocol$$ReactNativeModule implements IProtocolContainer {
    /**
     * Filled once in the constructor. Because provideProtocols hands this list out directly, a
     * caller that modifies the returned collection changes this container's table.
     */
    private Collection<ProtocolInfo> protocols = new ArrayList<>();

    public Lf$$Container$$Protocol$$ReactNativeModule() {
        // The arguments to buildProtocol are the executor class, then the group, then the action
        // name. The action name need not match the class name, as with CopyInfoExecute under
        // "copyData".
        protocols.add(ProtocolInfo.buildProtocol(AppGetNativeWidgetInfoExecute.class,"common","getNativeWidgetInfo"));
        protocols.add(ProtocolInfo.buildProtocol(CopyInfoExecute.class,"common","copyData"));
        protocols.add(ProtocolInfo.buildProtocol(ExitRnContainerExecute.class,"common","exitRnContainer"));
        protocols.add(ProtocolInfo.buildProtocol(GetCameraExecute.class,"common","getCamera"));
        protocols.add(ProtocolInfo.buildProtocol(GetHostNewExecute.class,"common","host"));
        protocols.add(ProtocolInfo.buildProtocol(GetLocationExecute.class,"common","getLocationInfo"));
        protocols.add(ProtocolInfo.buildProtocol(GetphotoAlbumExecute.class,"common","photoAlbum"));
        protocols.add(ProtocolInfo.buildProtocol(HideTabBarExecute.class,"common","hideTabBar"));
        protocols.add(ProtocolInfo.buildProtocol(PushBrowserExecute.class,"common","goBrowser"));
        protocols.add(ProtocolInfo.buildProtocol(PushRNContainerExcute.class,"common","pushRNContainer"));
        protocols.add(ProtocolInfo.buildProtocol(PushRNRevolvingExecute.class,"common","pushRevolving"));
        protocols.add(ProtocolInfo.buildProtocol(RNCheckThirdAppIsInstallExecute.class,"common","checkThirdAppIsInstall"));
        protocols.add(ProtocolInfo.buildProtocol(RNLoginOutExecute.class,"common","loginout"));
        protocols.add(ProtocolInfo.buildProtocol(SaveToAlbumExecute.class,"common","saveImage"));
        // SetRNInfo lacks the Execute suffix but is registered the same way, under the action
        // "saveRNInfo".
        protocols.add(ProtocolInfo.buildProtocol(SetRNInfo.class,"common","saveRNInfo"));
        protocols.add(ProtocolInfo.buildProtocol(ShowPhotoViewExecute.class,"common","showPics"));
        protocols.add(ProtocolInfo.buildProtocol(ShowTabBarExecute.class,"common","showTabBar"));
        protocols.add(ProtocolInfo.buildProtocol(StartScanExecute.class,"common","startScan"));
        // This action name begins with capitals, unlike the camel-case names around it, and is
        // registered exactly as written.
        protocols.add(ProtocolInfo.buildProtocol(WXShareImageMomentsExecute.class,"common","WXShareImageMoments"));
        // This is the only entry outside "common"; reaching it takes the group "permission" with
        // the action "request".
        protocols.add(ProtocolInfo.buildProtocol(RequestPermissionExecute.class,"permission","request"));
        // It is listed after the permission entry but is still in "common", so entries are not
        // ordered by group.
        protocols.add(ProtocolInfo.buildProtocol(GetUserInfoExecute.class,"common","getUserInfo"));
    }

    @Override
    public Collection<ProtocolInfo> provideProtocols() {
        return protocols;
    }
}
