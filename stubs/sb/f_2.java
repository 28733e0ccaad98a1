// Stands in for kotlin.ResultKt (throwOnFailure, createFailure), under the shortened name the code uses.
package sb;

public final class f_2 {
    private f_2() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows when the result is a failure. */
    public static void A(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure: wraps the exception as a failed result value. */
    public static Object h(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
