package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Whether a fragment's view can still be used: added, not detached, its activity not finishing.
 */
public final class FragmentStateUtil {
    public static boolean isActive(Fragment fragment) {
        return fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing();
    }
}
