package com.lc.stl.mvp;

/**
 * A view the MVP layer drives: its connector and whether it is active.
 */
public interface IMvpView {
    MvpConnector getMvpConnector();

    boolean isViewActive();
}
