package com.lc.stl.mvp;

/**
 * The same contract as com.mm.android.lc.IActivityResultDispatch (listeners for activity
 * results); an activity implementing this one serves callers of both names.
 */
public interface IActivityResultDispatch extends com.mm.android.lc.IActivityResultDispatch {
}
