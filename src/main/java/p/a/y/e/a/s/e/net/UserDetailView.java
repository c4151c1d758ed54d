package p.a.y.e.a.s.e.net;

/**
 * The user-detail page: shows the fragment that fits the user.
 */
public interface UserDetailView {
    void showDetailFragment(boolean isFriend);
}
