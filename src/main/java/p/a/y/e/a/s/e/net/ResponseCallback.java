package p.a.y.e.a.s.e.net;

/**
 * Receives a whole answer of the chat server on the main thread: onSuccess when a body came,
 * onFailure when none did, then onFinish.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(HttpResponse<T> response);

    public void onFailure(HttpResponse<T> response) {
    }

    public void onFinish() {
    }
}
