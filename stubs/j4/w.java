// Stands in for okhttp3.Request.Builder (what a shortened Request's b() hands over): q(name,
// value) is header(name, value), d() is build().
package j4;

public final class w {
    public final okhttp3.Request.Builder builder;

    public w(okhttp3.Request.Builder builder) {
        this.builder = builder;
    }

    public w q(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public x d() {
        return new x(builder.build());
    }
}
