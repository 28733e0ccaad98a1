/*
 * Stands in for src/main/java/app/vpn2/VpnDispatchLambda.kt, which stays off the build: thirteen
 * two-argument callbacks the shrinker merged from restart blocks of screens of another version
 * (VpnScreens, DetailModel, CardComposables, download rows) and from library internals (the text
 * field's context menu, a scroll-by step), under about twenty names that exist nowhere. This
 * program constructs only its kind 2, the restart block of BroadcastComposables' broadcast row,
 * carried here as written there (the row is BroadcastComposables.BroadcastItem, which that version
 * names BroadcastInfoCard).
 */
package app.vpn2

import app.broadcast.BroadcastComposables
import com.alsario.tvv3.domain.model.BroadcastInfo

class VpnDispatchLambda(
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : functions.Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        2 -> {
            val info = primary as BroadcastInfo
            val onClick = secondary as functions.Function0
            BroadcastComposables.BroadcastItem(info, onClick, p1 as app.slots.Composer, app.slots.ComposerKt.updateChangedFlags(1))
            Unit
        }
        else -> throw IllegalArgumentException("VpnDispatchLambda kind $kind is not built in this program")
    }
}
