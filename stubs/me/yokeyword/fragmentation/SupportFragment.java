/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation, not served here): a
 * Fragment told when it becomes visible to the user and when it stops being so.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean supportVisible;

    /** The fragment is shown to the user (resumed and not hidden). */
    public void onSupportVisible() {
    }

    /** The fragment is no longer shown to the user. */
    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(isResumed() && !hidden);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }
}
