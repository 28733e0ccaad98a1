// Stands in for okhttp3.ResponseBody (the body a shortened Response hands over): i() is string().
package j4;

public final class E_2 {
    public final okhttp3.ResponseBody body;

    public E_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String i() {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw C_2.<RuntimeException>sneaky(e);
        }
    }
}
