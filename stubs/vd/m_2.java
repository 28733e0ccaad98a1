// Stands in for kotlin.Result (its boxed form, holding the same outcome value) (shortened name used by the code).
package vd;

public final class m_2 {
    /** The boxed outcome, as kotlin.Result keeps it: a value or a failure made by kotlin.ResultKt.createFailure. */
    public final Object f;

    public m_2(Object value) {
        this.f = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && java.util.Objects.equals(f, ((m_2) other).f);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(f);
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
