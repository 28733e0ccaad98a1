package com.selvemex.tv.presentation.screens.livetv

import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel

/**
 * Handler de acciones del ChannelSwitcher.
 *
 * Proporciona callbacks para la selección de categorías y el cambio
 * de favoritos.
 *
 * @property channelSwitcherViewModel ViewModel del ChannelSwitcher para notificar acciones
 */
class ChannelSwitcherAction(
    private val channelSwitcherViewModel: ChannelSwitcherV2ViewModel,
    private val actionType: Int // 0 = categoría, otro = favorito
) : (String) -> Unit {

    /**
     * Despite the parameter name, action type 0 passes the value to selectCategory. Any other
     * value passes it to toggleFavorite.
     */
    override fun invoke(channelId: String) {
        when (actionType) {
            // Only exactly 0 selects a category. Negative or other values all toggle a favourite.
            0 -> channelSwitcherViewModel.selectCategory(channelId)
            else -> channelSwitcherViewModel.toggleFavorite(channelId)
        }
    }
}
