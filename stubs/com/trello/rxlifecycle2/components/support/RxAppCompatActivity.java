// Stand-in for RxLifecycle's RxAppCompatActivity (com.trello.rxlifecycle2; the served
// rxlifecycle-components is built on the old support library): an AndroidX AppCompatActivity base.
// The app binds nothing to its lifecycle, so no lifecycle streams are offered.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
