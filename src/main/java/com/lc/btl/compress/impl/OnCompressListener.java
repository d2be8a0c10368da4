package com.lc.btl.compress.impl;

import java.io.File;

/**
 * Progress of an asynchronous GDCompress run, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
