// Stand-in for RxLifecycle's RxFragment (com.trello.rxlifecycle2; the served rxlifecycle-components
// is built on the old support library): an AndroidX Fragment base. The app binds nothing to its
// lifecycle, so no lifecycle streams are offered.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
