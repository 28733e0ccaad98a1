// Stands in for okhttp3.Response (shortened name used by the code): i is its code(), h its
// message(), f its request(), d() isSuccessful(), i() its body.
package j4;

public final class C_2 {
    public final okhttp3.Response response;
    public final int i;
    public final String h;
    public final x f;

    public C_2(okhttp3.Response response) {
        this.response = response;
        this.i = response.code();
        this.h = response.message();
        this.f = new x(response.request());
    }

    public boolean d() {
        return response.isSuccessful();
    }

    /**
     * The body, read through the library's peekBody so that reading it here (the logging
     * interceptor reads error bodies) leaves the body for the caller the response goes on to.
     */
    public E_2 i() {
        try {
            return new E_2(response.peekBody(Long.MAX_VALUE));
        } catch (java.io.IOException e) {
            throw C_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
