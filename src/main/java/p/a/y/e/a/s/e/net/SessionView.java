package p.a.y.e.a.s.e.net;

/**
 * Marks a page that shows one session.
 */
public interface SessionView {
}
