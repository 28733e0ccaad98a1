/*
 * Stands in for a kotlin-reflect lambda under a shortened name (kind, owner): the computation of a
 * lazily wrapped type (ActionCallback kind 3). Its body is kotlin-reflect's own; the plain stand-in
 * computes nothing.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package b1

class q1_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : () -> Any? {
    override fun invoke(): Any? = null
}
