/*
 * Supplies coroutine dispatchers to a dependency container. Each of the four shared instances
 * fixes a `kind`. On `create`, that kind picks a qualifier, the matching `Executor` is fetched
 * from the container, and it is passed to `CoroutineLauncher.asDispatcher`.
 */
package app.di

import app.components.InstanceFactory
import app.components.QualifiedKey
import app.coroutines.CoroutineLauncher
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiThreadQualifier
import app.ui.dispatch.DependencyContainer
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : InstanceFactory {

    /**
     * Any `kind` outside 0–2 falls to the UI-thread qualifier, so 3 and every other value behave
     * alike. If the container returns something that is not an `Executor`, the cast throws
     * `ClassCastException`.
     */
    override fun create(container: DependencyContainer): Any {
        return when (kind) {
            0 -> {
                val o = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
                CoroutineLauncher.asDispatcher(o as Executor)
            }
            1 -> {
                val o = container.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java))
                CoroutineLauncher.asDispatcher(o as Executor)
            }
            2 -> {
                val o = container.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java))
                CoroutineLauncher.asDispatcher(o as Executor)
            }
            else -> {
                val o = container.get(QualifiedKey(UiThreadQualifier::class.java, Executor::class.java))
                CoroutineLauncher.asDispatcher(o as Executor)
            }
        }
    }

    /**
     * These four instances are the only ones built here, each fixing one kind.
     */
    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)
        @JvmField
        val BLOCKING = ExecutorProvider(2)
        @JvmField
        val UI_THREAD = ExecutorProvider(3)
    }
}
