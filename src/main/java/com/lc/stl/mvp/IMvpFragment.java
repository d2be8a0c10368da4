/*
 * A fragment-backed MVP view that can also return its fragment.
 */
package com.lc.stl.mvp;

import androidx.fragment.app.Fragment;

public interface IMvpFragment extends IMvpView {
    Fragment getFragment();
}
