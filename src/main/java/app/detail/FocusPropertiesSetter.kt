/*
 * Hands two optional requesters to a focus-properties object through fp.g and fp.a; mode 1 and
 * every other mode behave the same.
 */
package app.detail

/**
 * Passes [primary] and [secondary] to the focus properties; a null requester is skipped,
 * except [primary] in mode 0.
 */
class FocusPropertiesSetter(
    val primary: u1.x?,
    val secondary: u1.x?,
    val mode: Int,
) : Function1<u1.q_2, Unit> {
    override fun invoke(fp: u1.q_2) {
        when (mode) {
            // Mode 0 requires primary to be non-null, and a null primary throws
            // NullPointerException here.
            0 -> { fp.g(primary!!); if (secondary != null) fp.a(secondary) }
            1 -> { if (primary != null) fp.g(primary); if (secondary != null) fp.a(secondary) }
            else -> { if (primary != null) fp.g(primary); if (secondary != null) fp.a(secondary) }
        }
    }
}
