package com.lc.lib.rn.react;

import com.facebook.react.ReactInstanceManager;

/** A page (activity or fragment) that shows an RN app. */
public interface IReactPage {
    ReactInstanceManager getReactInstanceManager();

    void showLoading(String msg);

    void dismissLoading();
}
