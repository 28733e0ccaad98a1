/*
 * Stands in for the Compose runtime's node Updater (set, set of the composite key hash, reconcile)
 * under the top-level names some compiled callers import from app.slots; each hands on to the
 * runtime through b1.v_2.
 */
package app.slots

import androidx.compose.runtime.Composer

/** Updater.set(value, block) */
fun setValue(composer: Composer, value: Any?, block: Function2<*, *, *>) = b1.v_2.H(composer, value, block)

/** Updater.set(value, block) */
fun setNodeValue(composer: Composer, value: Any?, block: Function2<*, *, *>) = b1.v_2.H(composer, value, block)

/** Updater.set(compositeKeyHash, SetCompositeKeyHash) */
fun setInt(composer: Composer, value: Int, block: Function2<*, *, *>) = b1.v_2.y(composer, value, block)

/** Updater.set(compositeKeyHash, SetCompositeKeyHash); the boxed hash is set as it is. */
fun setNodeInt(composer: Composer, value: Int?, block: Function2<*, *, *>) = b1.v_2.H(composer, value, block)

/** Updater.reconcile(block) */
fun setNode(composer: Composer, block: Function1<*, *>) = b1.v_2.D(composer, block)

/** Updater.reconcile(block) */
fun applyNodeClearer(composer: Composer, block: Function1<*, *>) = b1.v_2.D(composer, block)
