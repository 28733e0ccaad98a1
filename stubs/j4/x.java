// Stands in for okhttp3.Request (shortened name used by the code): a_3 is its url(), b its
// method(), b() its newBuilder().
package j4;

public final class x {
    public final okhttp3.Request request;
    public final q_2 a_3;
    public final String b;

    public x(okhttp3.Request request) {
        this.request = request;
        this.a_3 = new q_2(request.url());
        this.b = request.method();
    }

    /** newBuilder(). */
    public w b() {
        return new w(request.newBuilder());
    }
}
