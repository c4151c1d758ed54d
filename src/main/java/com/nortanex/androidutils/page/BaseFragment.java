package com.nortanex.androidutils.page;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the id of the container that the host adds the fragment to.
 */
public class BaseFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
