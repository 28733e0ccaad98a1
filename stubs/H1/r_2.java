// Stands in for androidx.room.TransactionExecutor (shortened name used by the code): hands on to
// the library's serial executor over the architecture components' IO executor.
package H1;

import java.util.concurrent.Executor;

public final class r_2 implements Executor {
    private final Executor library =
        new androidx.room.TransactionExecutor(androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor());

    @Override
    public void execute(Runnable command) {
        library.execute(command);
    }
}
