package p.a.y.e.a.s.e.net;

/**
 * Tells the friend-application list to load again.
 */
public class ApplyListRefreshEvent {
}
