// Stands in for kotlin.Result (its boxed form, holding the same outcome value) (shortened name used by the code).
package result;

public final class Result {
    /** The boxed outcome, as kotlin.Result keeps it: a value or a failure made by kotlin.ResultKt.createFailure. */
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result && java.util.Objects.equals(value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
