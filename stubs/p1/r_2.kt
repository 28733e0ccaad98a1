/*
 * Stands in for androidx.compose.ui.Modifier (the type) under its shortened name. The compiled
 * Java callers declare variables of this type, so it is an interface extending the real Modifier;
 * modifiers the stand-ins build are handed over wrapped in ModifierRef (a delegating Modifier);
 * e is then.
 */
package p1

import androidx.compose.ui.Modifier

interface r_2 : p1.Modifier, modifier.Modifier2 {
    /** Modifier.then(other) */
    fun e(other: Modifier): r_2 = real().then(other.real()).ref()
}

/** A real Modifier seen as r_2: every Modifier member is the wrapped modifier's own. */
open class ModifierRef(@JvmField val m: Modifier) : r_2, Modifier by m {
    override fun equals(other: Any?): Boolean = other is ModifierRef && other.m == m || other === this
    override fun hashCode(): Int = m.hashCode()
    override fun toString(): String = m.toString()
}

/** The modifier as r_2 (itself when it already is one). */
fun Modifier.ref(): r_2 = this as? r_2 ?: ModifierRef(this)

/** The real modifier behind a possible stand-in (null gives the empty Modifier). */
fun Modifier?.real(): Modifier = when (this) {
    null -> Modifier
    is ModifierRef -> m
    is o_2 -> Modifier
    else -> this
}
