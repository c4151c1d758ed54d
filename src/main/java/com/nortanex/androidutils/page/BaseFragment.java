package com.nortanex.androidutils.page;

import androidx.fragment.app.Fragment;

/**
 * A fragment that knows the container view it is placed in by TioActivity.addFragment.
 */
public abstract class BaseFragment extends Fragment {
    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
