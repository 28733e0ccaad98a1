/*
 * Provides a cache key whose equality and hash treat e6.i_2 values field by field and other values
 * by their own equals and hashCode, always together with the CacheSpec. Identical references match
 * without any field comparison.
 */
package app.content

import t5.CacheSpec

/**
 * Cache key compared by [value] and [config]; [owner] takes no part in
 * equality or hashing.
 */
internal class ItemKey(
    @JvmField val value: Any?,
    @JvmField val owner: SlotOwner,
    @JvmField val config: CacheSpec,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        val a = other.value
        val valueEq = when {
            // The same reference, including both being null, matches at once.
            value === a -> true
            // Two e6.i_2 values compare by the fields below, not by their own equals.
            value is e6.i_2 && a is e6.i_2 -> imageRequestEquals(value, a)
            else -> value == a
        }
        return valueEq && config == other.config
    }

    override fun hashCode(): Int {
        val v = value
        val vh = when (v) {
            is e6.i_2 -> imageRequestHash(v)
            else -> v?.hashCode() ?: 0
        }
        // For example, a null value hashes to 0, which leaves config.hashCode() as the key's hash.
        return vh * 31 + config.hashCode()
    }

    /**
     * All seventeen fields must match. The hash below reads the same set, except that z
     * contributes through z.f.
     */
    private fun imageRequestEquals(x: e6.i_2, y: e6.i_2): Boolean =
        x.a == y.a &&
        x.b == y.b &&
        x.d == y.d &&
        x.e == y.e &&
        x.h == y.h &&
        x.j == y.j &&
        x.l == y.l &&
        x.m == y.m &&
        x.n == y.n &&
        x.o == y.o &&
        x.p == y.p &&
        x.q == y.q &&
        x.r == y.r &&
        x.x == y.x &&
        x.y == y.y &&
        x.f == y.f &&
        x.z == y.z

    // A factor of 961 stands for a skipped field between two hashed ones.
    private fun imageRequestHash(x: e6.i_2): Int {
        var result = x.a.hashCode()
        result = 31 * result + x.b.hashCode()
        // d is the only field hashed with a null check, so a null d gives 0.
        result = 961 * result + (x.d?.hashCode() ?: 0)
        result = 961 * result + x.e.hashCode()
        result = 961 * result + x.h.hashCode()
        result = 31 * result + x.j.hashCode()
        result = 31 * result + x.l.hashCode()
        result = 31 * result + x.m.hashCode()
        result = 31 * result + x.n.hashCode()
        result = 31 * result + x.o.hashCode()
        result = 31 * result + x.p.hashCode()
        result = 31 * result + x.q.hashCode()
        result = 31 * result + x.r.hashCode()
        result = 31 * result + x.x.hashCode()
        result = 31 * result + x.y.hashCode()
        result = 31 * result + x.f.hashCode()
        result = 31 * result + x.z.f.hashCode()
        return result
    }
}
