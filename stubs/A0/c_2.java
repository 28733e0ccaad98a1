// Stands in for a shortened library class that DependencyProvider (id 22) constructs with its kind
// and discards before building the logging interceptor; it has no members the code uses.
package A0;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
