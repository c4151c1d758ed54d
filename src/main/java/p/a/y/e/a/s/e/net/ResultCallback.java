package p.a.y.e.a.s.e.net;

/**
 * Results of the app's models (e.g. PwdModel), delivered on the main thread.
 */
public class ResultCallback {
    public abstract static class Callback<T> {
        public abstract void onSuccess(T data);

        public void onFailure(String msg) {
        }
    }
}
