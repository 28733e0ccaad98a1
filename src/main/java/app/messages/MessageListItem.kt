/*
 * Item content of the support ticket screens' lazy lists, by index; kind picks the body. Kind 1
 * (SwitchLambda kind 16) draws one message of the open ticket: its author (the user name, else
 * the role) above the message text.
 */
package app.messages

import app.theme.ThemeColors2
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto

class MessageListItem(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : ke.p_2 {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as b1.u_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        when (kind) {
            else -> {
                if (composer.U(dirty and 1, (dirty and 0x91) != 144)) {
                    val message = items[index] as AlsaRioTicketMessageDto
                    val author = message.username?.takeIf { it.isNotBlank() } ?: message.userRole.orEmpty()
                    val text = if (author.isEmpty()) message.message else author + "\n" + message.message
                    p5.a3_2.b(
                        text, a0.b2_2.e(p1.o_2.a, 1.0f), ThemeColors2.textPrimary, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
