/*
 * Hosts one RN bundle in an activity with its own ReactInstanceManager. onCreate builds the engine
 * from the bundlePath extra and the packages of getExtrasPackage, then starts moduleName with all
 * intent extras as props. The engine stays listed in RNManagerHelper.managers until onDestroy
 * removes and destroys it. Activity results are passed on to the listeners that protocols
 * register, and an RNClose event finishes the page.
 */
package com.lc.lib.rn.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.shell.MainReactPackage;
import com.lc.stl.mvp.IActivityResultDispatch;
import com.talberel.lib_base.userbean.RNClose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An RN page with its own engine for one bundle. Extras: moduleName, bundlePath, and
 * componentId (whom rn/setResult answers).
 */
public abstract class RNBaseActivity extends AppCompatActivity implements IReactPage, IActivityResultDispatch {
    private final List<OnActivityResultListener> resultListeners = new SafeList<>();
    public ReactRootView reactRootView;
    public ReactInstanceManager instanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactRootView = new ReactRootView(this);
        setContentView(reactRootView);
        // afterViewBind runs before the engine is built. Overrides can set up the root view, but
        // getReactInstanceManager still returns null at that point.
        afterViewBind(reactRootView, savedInstanceState);
        instanceManager = new ReactInstanceManager(getApplication(), getIntent().getStringExtra("bundlePath"), getExtrasPackage());
        RNManagerHelper.getInstance().managers.add(instanceManager);
        // Every intent extra, including componentId and props, becomes part of the root
        // component's initial props.
        RNManagerHelper.getInstance().startApplication(this, reactRootView, getIntent().getStringExtra("moduleName"), getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is taken out of the shared list before it is destroyed. This keeps the list
        // limited to engines of pages that are still open.
        RNManagerHelper.getInstance().managers.remove(instanceManager);
        if (instanceManager != null) {
            instanceManager.destroy();
        }
    }

    /** The packages of this page's engine; subclasses add theirs to the list. */
    public List<ReactPackage> getExtrasPackage() {
        // Returns a new mutable list on each call, so an override can call super and add its own
        // packages.
        return new ArrayList<>(Arrays.asList(new MainReactPackage(), new NativePackage()));
    }

    public void afterViewBind(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return instanceManager;
    }

    public abstract Activity getActivity();

    /** Web pages close the RN pages by posting RNClose (received once a subclass registers). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRnClose(RNClose close) {
        // Only reached once a subclass has registered with EventBus. Every registered RN activity
        // finishes on the same event.
        finish();
    }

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
        // Every listener receives every result, whatever its request code. Each listener must
        // check for its own code.
        for (OnActivityResultListener listener : resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
