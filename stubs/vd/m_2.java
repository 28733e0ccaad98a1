// Stands in for kotlin.Result (its boxed form, holding the same outcome value) (shortened name used by the code).
package vd;

public final class m_2 {
    /** The boxed outcome, as kotlin.Result keeps it: a value or a failure made by kotlin.ResultKt.createFailure. */
    public final Object f;

    public m_2(Object value) {
        this.f = value;
    }

    /**
     * Result.exceptionOrNull on an outcome value: the exception of a failure (as made by
     * kotlin.ResultKt.createFailure, or a vd.l_2), otherwise null.
     */
    public static Throwable a(Object outcome) {
        if (outcome instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) outcome).exception;
        if (outcome instanceof l_2) return ((l_2) outcome).exception;
        return null;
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
