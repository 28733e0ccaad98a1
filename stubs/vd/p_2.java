// Stands in for kotlin.Triple (shortened name used by the code, which reads first, second and third
// as f, g and h); equality, hash and text are the library Triple's.
package vd;

public final class p_2 implements java.io.Serializable {
    public final Object f;
    public final Object g;
    public final Object h;

    public p_2(Object first, Object second, Object third) {
        this.f = first;
        this.g = second;
        this.h = third;
    }

    private kotlin.Triple<Object, Object, Object> triple() {
        return new kotlin.Triple<>(f, g, h);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && triple().equals(((p_2) other).triple());
    }

    @Override
    public int hashCode() {
        return triple().hashCode();
    }

    @Override
    public String toString() {
        return triple().toString();
    }
}
