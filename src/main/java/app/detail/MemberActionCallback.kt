/*
 * The click callback of a cast member's row (ItemListRenderer's cast kind): hands the member to
 * the list's item-click function. Like ActionCallback, the receiver, argument and actionId are
 * fixed at construction; the cast kind passes actionId 2.
 */
package app.detail

import com.alsario.tvv3.domain.model.MetaCastMember

class MemberActionCallback(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val actionId: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (receiver as Function1<Any?, Unit>).invoke(argument as MetaCastMember)
        return Unit
    }
}
