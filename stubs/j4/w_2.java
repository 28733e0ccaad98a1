// Stands in for okhttp3.OkHttpClient (shortened name used by the code): the library client,
// built from the library builder a j4.v holds.
package j4;

public class w_2 extends okhttp3.OkHttpClient {
    public w_2(v builder) {
        super(builder.builder);
    }
}
