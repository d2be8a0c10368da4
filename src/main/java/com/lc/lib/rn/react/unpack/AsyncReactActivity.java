/*
 * Hosts an RN page inside the shared engine. onCreate installs a fresh root view as the content,
 * and a subclass later calls loadApp with a module name. loadApp hands the intent's moduleKey,
 * bundlePath and all extras (as props) to UnpackScriptLoadHelper. The page never owns a React
 * instance: getReactInstanceManager answers with the shared host's manager. Activity results reach
 * every listener that protocols registered through the dispatch interface.
 */
package com.lc.lib.rn.react.unpack;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.lc.lib.rn.react.IReactPage;
import com.lc.stl.mvp.IActivityResultDispatch;

import java.util.List;

/**
 * An RN page in the shared engine. Extras: moduleKey, moduleName and bundlePath (the bundle to
 * load for the module key), componentId (whom rn/setResult answers).
 */
public abstract class AsyncReactActivity extends AppCompatActivity implements IReactPage, IActivityResultDispatch {
    /**
     * Listeners stay here until removed, and each result is passed to all of them.
     */
    private final List<OnActivityResultListener> resultListeners = new SafeList<>();
    public ReactRootView reactRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view has to exist before loadApp runs, since loadApp passes reactRootView on
        // and would otherwise pass null.
        initView();
    }

    public void initView() {
        reactRootView = new ReactRootView(this);
        setContentView(reactRootView);
    }

    /**
     * The module started is the moduleName argument, not the moduleName extra, so the two can
     * differ; the extras are read again on every call.
     */
    public void loadApp(String moduleName) {
        UnpackScriptLoadHelper.loadApp(this, reactRootView, getIntent().getStringExtra("moduleKey"), moduleName,
                getIntent().getStringExtra("bundlePath"), getIntent().getExtras());
    }

    public String getMainComponentName() {
        return getIntent().getStringExtra("moduleName");
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager();
    }

    public abstract List<ReactPackage> getExtrasPackage();

    @Override
    public void addOnActivityResultListener(OnActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    public void removeOnActivityResultListener(OnActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    /** Hands each result to the listeners (the protocols that started a capture or a pick). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so that fragments still get their own results before the listeners are
        // told.
        for (OnActivityResultListener listener : resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
