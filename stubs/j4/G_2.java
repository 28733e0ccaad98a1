// Stands in for okhttp3.Route (shortened name used by the code): wraps the library route.
package j4;

public final class G_2 {
    public final okhttp3.Route route;

    public G_2(okhttp3.Route route) {
        this.route = route;
    }
}
