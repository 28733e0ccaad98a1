// Stands in for okhttp3.OkHttpClient.Builder (shortened name used by the code): wraps a library
// builder, which w_2 builds its client from.
package j4;

public final class v {
    public final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
}
