/*
 * Fragment form of an RN page in the shared engine. onCreateView wraps a new root view in a
 * FrameLayout with a fixed id. onViewCreated then starts the subclass's module from its
 * bundlePath. It takes moduleKey from the arguments and passes the arguments themselves as props.
 */
package com.lc.lib.rn.react.unpack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.lc.lib.rn.react.IReactPage;
import com.mm.android.lc.react.R;

import java.util.List;

/** An RN fragment in the shared engine; its arguments name the moduleKey. */
public abstract class RNUnpackFragment extends Fragment implements IReactPage {
    public ReactRootView reactRootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.layout_content);
        // reactRootView is assigned only here, so it is null before onCreateView and replaced with
        // a new view whenever the view is recreated.
        layout.addView(reactRootView = new ReactRootView(inflater.getContext()));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getParams runs twice on this line; both calls return the same Bundle, and moduleKey is
        // null if the arguments never carried it.
        UnpackScriptLoadHelper.loadApp(this, reactRootView, getParams().getString("moduleKey"), getModuleName(), bundlePath(), getParams());
    }

    /** The arguments, with the containerKey (this fragment's hash code) the state events carry. */
    public Bundle getParams() {
        if (getArguments() == null) {
            // A fragment created without arguments gets an empty Bundle, so getArguments is
            // non-null from here on.
            setArguments(new Bundle());
        }
        // Rewritten on every call. Fragment's hashCode is the identity hash, so separate fragment
        // instances normally get separate keys even when they show the same module.
        getArguments().putString("containerKey", String.valueOf(hashCode()));
        return getArguments();
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager();
    }

    public abstract String bundlePath();

    public abstract String getModuleName();

    public abstract List<ReactPackage> getExtrasPackage();
}
