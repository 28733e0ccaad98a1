/*
 * Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under its
 * shortened name: holds the library's source; a is emit, b tryEmit.
 */
package y

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

class k_2(@JvmField val source: MutableInteractionSource = MutableInteractionSource()) {
    suspend fun a(interaction: Interaction) = source.emit(interaction)
    fun b(interaction: Interaction): Boolean = source.tryEmit(interaction)
}
