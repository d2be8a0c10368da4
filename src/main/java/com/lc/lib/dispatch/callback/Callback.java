package com.lc.lib.dispatch.callback;

import unnamed.CallbackDefaults;

/**
 * Result of an asynchronous task: its value, or a failure code and message; progress is optional.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(String code, String msg);

    default void progress(int value) {
        CallbackDefaults.progress(this, value);
    }
}
