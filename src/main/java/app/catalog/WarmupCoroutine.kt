/*
 * Picks one of three suspend calls by kind, each giving store and lambdas built around source to a
 * helper. Kinds 0 and 1 build a single lambda, while every other kind first assembles several
 * wrappers.
 */
package app.catalog

import app.catalog5.GestureCallback
import app.detail.ScreenContentLambda
import app.lambda.MultiLambda
import app.profile2.DispatchLambda
import com.alsario.tvv3.data.local.SwitchingSuspendLambda

class WarmupCoroutine(
    private val kind: Int,
    private val store: j2.a0_2,
    private val source: StateFlowAlias,
) {
    suspend fun run() {
        when (kind) {
            0 -> hh.b0_2.k(SwitchingSuspendLambda(10, store, source, null))

            1 -> wd.b0_2.b(store, StateGestureLambda(0, source, null))

            else -> {
                // Any kind other than 0 or 1 lands here, including negative ones. The callback and
                // both actions all read the same source and differ only by their second argument.
                val callback = StateCallback(source, 0)
                val action = StateAction(source, 0)
                val secondAction = StateAction(source, 1)
                val handler = MultiLambda(11, source)
                val wrappedCallback = ScreenContentLambda(27, callback)
                val wrappedAction = DispatchLambda(22, action)
                val gestureCallback = GestureCallback(2)
                w.c0_2.a
                val ref = kotlin.jvm.internal.v_2()
                wd.b0_2.b(
                    store,
                    w.a0_2(gestureCallback, ref, null, wrappedCallback, handler, secondAction, wrappedAction, null)
                )
            }
        }
    }
}
