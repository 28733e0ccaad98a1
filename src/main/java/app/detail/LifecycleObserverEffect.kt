/*
 * Registers a lifecycle observer on the given owner when the effect is entered and hands back the
 * matching cleanup object. The kind flag picks the MetadataEnricher variant (0 or 1) and the
 * CleanupAction variant (0 or 18), so both always agree on the observer they share.
 */
package app.detail

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

// Body of a DisposableEffect: registers a lifecycle observer on the owner and returns
// the dispose result built for that observer.
class LifecycleObserverEffect(
  private val owner: LifecycleOwner,
  private val state: b1.d1_2<Any?>,
  private val holder: b1.j1_2,
  // Selects which observer variant and which dispose result are created
  private val kind: Int
) : Function1<DisposableEffectScope, CleanupAction> {
  override fun invoke(DisposableEffect: DisposableEffectScope): CleanupAction {
    if (this.kind == 0) {
      val observer = MetadataEnricher(this.state, this.holder, 0)
      this.owner.lifecycle.addObserver(observer)
      return CleanupAction(this.owner, observer, 0)
    }
    // Any kind other than 0 takes this branch.
    val observer = MetadataEnricher(this.state, this.holder, 1)
    this.owner.lifecycle.addObserver(observer)
    return CleanupAction(this.owner, observer, 18)
  }
}
