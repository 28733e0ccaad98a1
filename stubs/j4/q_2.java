// Stands in for okhttp3.HttpUrl (shortened name used by the code): i is the URL text.
package j4;

public final class q_2 {
    public final okhttp3.HttpUrl url;
    public final String i;

    public q_2(okhttp3.HttpUrl url) {
        this.url = url;
        this.i = url.toString();
    }

    @Override
    public String toString() {
        return i;
    }
}
