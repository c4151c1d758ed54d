package com.nortanex.androidutils.page;

/**
 * Base of the app's page fragments.
 */
public class TioFragment extends BaseFragment {
}
