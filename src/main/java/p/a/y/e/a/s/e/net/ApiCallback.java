package p.a.y.e.a.s.e.net;

/**
 * Receives the data of an answer that the server marks ok, or the failure's message; then
 * onFinish. getMessage gives the server's message of the last answer.
 */
public abstract class ApiCallback<T> {
    private String message;

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
    }

    public void onFinish() {
    }

    public String getMessage() {
        return message;
    }

    void setMessage(String message) {
        this.message = message;
    }
}
