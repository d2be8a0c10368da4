package com.lc.lib.rn.react;

import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lc.lib.rn.react.helper.RnExceptionHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engines of RN pages, and events to them. */
public class RNManagerHelper {
    private static final RNManagerHelper instance = new RNManagerHelper();
    /** The engines of the open pages that run their own (not the shared one). */
    public final List<ReactInstanceManager> managers = new CopyOnWriteArrayList<>();

    public static RNManagerHelper getInstance() {
        return instance;
    }

    /** The engine of an RN page (activity or fragment); null for other pages. */
    public ReactInstanceManager getManager(Object page) {
        return page instanceof IReactPage ? ((IReactPage) page).getReactInstanceManager() : null;
    }

    /** Emits the event to JS in the page's (or the given) context; dropped while it has none. */
    public void noticeRN(Object page, String event, Object data) {
        ReactInstanceManager manager = getManager(page);
        ReactContext context = page instanceof ReactContext ? (ReactContext) page
                : manager == null ? null : manager.getCurrentReactContext();
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, data);
        }
    }

    /** Starts moduleName in the page's root view, with loading shown; a bundle that fails to load is reported. */
    public void startApplication(IReactPage page, ReactRootView rootView, String moduleName, Bundle props) {
        page.showLoading("");
        try {
            rootView.startReactApplication(page.getReactInstanceManager(), moduleName, props);
        } catch (RuntimeException e) {
            RnExceptionHelper.getInstance().postException(17, e);
        }
        page.dismissLoading();
    }
}
