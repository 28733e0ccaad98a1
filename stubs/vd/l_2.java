// Stands in for kotlin.Result.Failure (a failed outcome holding its exception) (shortened name used by the code).
package vd;

public final class l_2 implements java.io.Serializable {
    public final Throwable exception;

    public l_2(Throwable exception) {
        this.exception = exception;
    }
}
