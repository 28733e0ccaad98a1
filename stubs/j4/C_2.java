// Stands in for okhttp3.Response (shortened name used by the code): i is its code(), h its
// message(), f its request(), d() isSuccessful(), peekBody its peekBody().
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

    /** The library's peekBody(byteCount): a copy of the body that leaves the body itself unread. */
    public E_2 peekBody(long byteCount) {
        try {
            return new E_2(response.peekBody(byteCount));
        } catch (java.io.IOException e) {
            throw C_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
