package com.mm.android.lc.dispatch.protocol.activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the framework's fragments.
 */
public class BaseFragment extends Fragment {
}
