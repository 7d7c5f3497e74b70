/* Stand-in for the shortened response model (stubs/): the converted body, or the exception that ended the request. */
package a.d.a.j;

public class g<T> {
    private final T body;
    private final Throwable exception;

    public g(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** The converted body. */
    public T a() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
