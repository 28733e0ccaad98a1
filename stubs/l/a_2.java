// Stands in for androidx.arch.core.executor.ArchTaskExecutor (shortened name used by the code): c
// is its IO thread executor, the library's own object.
package l;

public final class a_2 {
    public static final java.util.concurrent.Executor c =
        androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private a_2() {
    }
}
