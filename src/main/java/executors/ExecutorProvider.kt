/*
 * Exposes four shared d_2 providers, one per Type. When d is called, the branch for type builds a
 * p_2 key from a t8 class and Executor, resolves it through c.n, and passes the result to b0_2.o.
 */
package executors

import app.ui.dispatch.r_2
import app.coroutines.b0_2
import java.util.concurrent.Executor
import u8.d_2
import u8.p_2

val backgroundExecutor: d_2 = ExecutorProvider(ExecutorProvider.Type.BACKGROUND)

val lightweightExecutor: d_2 = ExecutorProvider(ExecutorProvider.Type.LIGHTWEIGHT)

val blockingExecutor: d_2 = ExecutorProvider(ExecutorProvider.Type.BLOCKING)

val uiExecutor: d_2 = ExecutorProvider(ExecutorProvider.Type.UI)

class ExecutorProvider(
    val type: Type,
) : d_2 {
    // Looks up the executor registered under the qualifier for [type] and adapts it
    override fun d(c: r_2): Any = when (type) {
        // The cast throws ClassCastException if the lookup returns anything that is not an
        // Executor.
        Type.BACKGROUND -> b0_2.o(c.n(p_2(t8.a_2::class.java, Executor::class.java)) as Executor)
        Type.LIGHTWEIGHT -> b0_2.o(c.n(p_2(t8.c_2::class.java, Executor::class.java)) as Executor)
        Type.BLOCKING -> b0_2.o(c.n(p_2(t8.b_2::class.java, Executor::class.java)) as Executor)
        Type.UI -> b0_2.o(c.n(p_2(t8.d_2::class.java, Executor::class.java)) as Executor)
    }

    enum class Type {
        BACKGROUND,
        LIGHTWEIGHT,
        BLOCKING,
        UI,
    }
}
