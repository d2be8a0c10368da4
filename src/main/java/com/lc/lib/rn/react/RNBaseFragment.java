/*
 * Hosts one RN bundle in a fragment with its own engine. onCreate passes the arguments to
 * initParams, and onCreateView wraps a new ReactRootView in a FrameLayout with the id
 * layout_content. onViewCreated replaces any earlier engine with one built from bundlePath and
 * getExtrasPackage, then starts getModuleName with the arguments as props. The engine is listed in
 * RNManagerHelper.managers until onDestroy.
 */
package com.lc.lib.rn.react;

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
import com.facebook.react.shell.MainReactPackage;
import com.mm.android.lc.react.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An RN fragment with its own engine for the bundle bundlePath() names. */
public abstract class RNBaseFragment extends Fragment implements IReactPage {
    public ReactInstanceManager instanceManager;
    public ReactRootView reactRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(getParams());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.layout_content);
        // A new root view is made for each view, so the field always points at the one in the
        // current layout.
        layout.addView(reactRootView = new ReactRootView(inflater.getContext()));
        beforeViewBind(layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An engine is still set when the view is created again, for example after the fragment
        // returns from the back stack. That engine is dropped and destroyed so each view runs
        // exactly one engine.
        if (instanceManager != null) {
            RNManagerHelper.getInstance().managers.remove(instanceManager);
            instanceManager.destroy();
        }
        instanceManager = new ReactInstanceManager(requireActivity().getApplication(), bundlePath(), getExtrasPackage());
        RNManagerHelper.getInstance().managers.add(instanceManager);
        // onAttachedReactInstance is called once the root view is attached to the engine's react
        // instance.
        reactRootView.setEventListener(this::onAttachedReactInstance);
        afterViewBind(savedInstanceState);
        // The props are the arguments, with containerKey added by getParams.
        RNManagerHelper.getInstance().startApplication(this, reactRootView, getModuleName(), getParams());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RNManagerHelper.getInstance().managers.remove(instanceManager);
        if (instanceManager != null) {
            instanceManager.destroy();
        }
    }

    /** The arguments, with the containerKey (this fragment's hash code) the state events carry. */
    public Bundle getParams() {
        if (getArguments() == null) {
            // The arguments are created on demand, so containerKey can be added even when none
            // were given.
            setArguments(new Bundle());
        }
        // containerKey is rewritten on every call from hashCode, which lets state events be
        // matched to this fragment.
        getArguments().putString("containerKey", String.valueOf(hashCode()));
        return getArguments();
    }

    /** The packages of this fragment's engine; subclasses add theirs to the list. */
    public List<ReactPackage> getExtrasPackage() {
        // Returns a new mutable list on each call, so subclasses can add packages to the list that
        // super returns.
        return new ArrayList<>(Arrays.asList(new MainReactPackage(), new NativePackage()));
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return instanceManager;
    }

    public abstract void initParams(Bundle params);

    public abstract void beforeViewBind(View view);

    public abstract void afterViewBind(Bundle savedInstanceState);

    public abstract String bundlePath();

    public abstract String getModuleName();

    public abstract void onAttachedReactInstance(ReactRootView rootView);

    public abstract void setResult(int resultCode, Bundle data);
}
