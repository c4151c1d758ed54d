package p.a.y.e.a.s.e.net;

import android.app.Activity;

/**
 * The login page as LoginPresenter sees it.
 */
public interface LoginView {
    Activity getActivity();
}
