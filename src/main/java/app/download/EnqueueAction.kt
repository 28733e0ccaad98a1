/*
 * Casts fifteen untyped callback arguments, builds a route from them with ConnectAction.buildRoute
 * and hands it with the stored queue to a0_2.d. The content type comes from ContentTypes.fromName
 * on the second argument, and kind only picks the last numeric argument to buildRoute.
 */
package app.download

import app.content.ContentTypes
import d5.a0_2
import ke.f_2

class EnqueueAction(
    val queue: a0_2,
    val kind: Int
) : f_2 {
    /**
     * Non-null casts (p1 to p4 and p15) throw if the caller passes null or another type, while the
     * nullable ones accept null. Always returns Unit.
     */
    override fun r(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
        p13: Any?,
        p14: Any?,
        p15: Any?
    ): Any? {
        // Kind 0 passes 81920 as the last buildRoute argument, and any other value, negative ones
        // included, passes 65536.
        when (kind) {
            0 -> {
                // p4 goes into both the third and thirteenth positions.
                val s = ConnectAction.buildRoute(
                    p1 as String,
                    p2 as String,
                    p4 as String,
                    p5 as String?,
                    p6 as String?,
                    p7 as String?,
                    p8 as Int?,
                    p9 as Int?,
                    p10 as String?,
                    p11 as String?,
                    p12 as String?,
                    p3 as String,
                    p4 as String,
                    p13 as Int?,
                    ContentTypes.fromName(p2 as String),
                    false,
                    p15 as Boolean,
                    p14 as String?,
                    81920
                )
                a0_2.d(queue, s)
            }
            else -> {
                val s = ConnectAction.buildRoute(
                    p1 as String,
                    p2 as String,
                    p4 as String,
                    p5 as String?,
                    p6 as String?,
                    p7 as String?,
                    p8 as Int?,
                    p9 as Int?,
                    p10 as String?,
                    p11 as String?,
                    p12 as String?,
                    p3 as String,
                    p4 as String,
                    p13 as Int?,
                    ContentTypes.fromName(p2 as String),
                    false,
                    p15 as Boolean,
                    p14 as String?,
                    65536
                )
                a0_2.d(queue, s)
            }
        }
        return Unit
    }
}
