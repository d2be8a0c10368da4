package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for React Native's ReactRootView (no JavaScript engine runs on a JVM). In place of the
 * page's UI its TextView shows two lines: the module started in it and the bundle loaded for it
 * (the script its ReactContext loaded last). A bundle that fails to load throws out of
 * startReactApplication and the view stays empty.
 */
public class ReactRootView extends FrameLayout {
    public final TextView textView;
    private ReactRootViewEventListener listener;

    public ReactRootView(Context context) {
        super(context);
        addView(textView = new TextView(context));
    }

    public void setEventListener(ReactRootViewEventListener listener) {
        this.listener = listener;
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        if (manager.getCurrentReactContext() == null) {
            manager.createReactContextInBackground();
        }
        textView.setText(moduleName + "\n" + manager.getCurrentReactContext().getCatalystInstance().getSourceURL());
        if (listener != null) {
            listener.onAttachedToReactInstance(this);
        }
    }

    public interface ReactRootViewEventListener {
        void onAttachedToReactInstance(ReactRootView rootView);
    }
}
