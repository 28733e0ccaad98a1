// Stands in for kotlin.Pair (shortened name used by the code, which reads first and second as f
// and g); equality, hash and text are the library Pair's.
package vd;

public final class j implements java.io.Serializable {
    public final Object f;
    public final Object g;

    public j(Object first, Object second) {
        this.f = first;
        this.g = second;
    }

    private kotlin.Pair<Object, Object> pair() {
        return new kotlin.Pair<>(f, g);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && pair().equals(((j) other).pair());
    }

    @Override
    public int hashCode() {
        return pair().hashCode();
    }

    @Override
    public String toString() {
        return pair().toString();
    }
}
