package com.talberel.lib_base.basenew;

/**
 * What a presenter may ask of its view about loading. Declared in Java so that Kotlin views may
 * override showLoading with either a String or a String? parameter. The base screens
 * (BaseNewActivity, BaseNewBindViewActivity, BaseNewFragment) supply showLoading.
 */
public interface IBaseView {

    void showLoading(String msg);

    void dismissLoading();

    /**
     * Shows the loading indicator with the message; by default the same as showLoading.
     */
    default void displayLoading(String message) {
        showLoading(message);
    }
}
