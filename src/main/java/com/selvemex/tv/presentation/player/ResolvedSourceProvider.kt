package com.selvemex.tv.presentation.player

import C0.i
import C0.s_2
import C0.t_2
import p0.x

class ResolvedSourceProvider(
    @JvmField val sessionManager: i,
    @JvmField val variant: Int,
) : t_2 {
    // Every variant hands back the same session manager, whatever the item.
    override fun j(item: x): s_2 =
        when (variant) {
            0 -> sessionManager
            else -> sessionManager
        }
}
