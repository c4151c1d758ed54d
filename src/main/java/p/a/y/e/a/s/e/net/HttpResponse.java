package p.a.y.e.a.s.e.net;

/**
 * One answer of the chat server: the parsed body, or null with a message when none came.
 */
public class HttpResponse<T> {
    private final T body;
    private final int code;
    private final String message;

    public HttpResponse(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
