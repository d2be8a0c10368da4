package com.lc.stl.mvp;

import android.content.Intent;
import android.os.Bundle;

/**
 * Receives a view's lifecycle for the presenters behind it. No presenter is attached in this app,
 * so each step has nothing to pass on.
 */
public class MvpConnector {
    public static MvpConnector newInstance() {
        return new MvpConnector();
    }

    public void initParam(Bundle savedInstanceState, Bundle arguments) {
    }

    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
