/*
 * What a screen's lifecycle effect hands back (ListContentLambda kind 1): when the effect leaves the
 * composition, the observer it registered is removed from the owner's lifecycle. kind only tells the
 * call sites apart.
 */
package lambdas

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectResult(
    @JvmField val owner: LifecycleOwner,
    @JvmField val observer: LifecycleObserver,
    @JvmField val kind: Int,
) : b1.l0_2 {
    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
