package p.a.y.e.a.s.e.net;

/**
 * Base of the MVP presenters: holds the view the presenter drives.
 */
public abstract class BasePresenter<V> {
    protected final V view;

    protected BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
