/*
 * Stands in for androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory (not public in the
 * served foundation) under its shortened name: built from the context, the density (m3.c_2), the
 * glow colour (packed) and the glow draw padding, as the library's defaultOverscrollFactory builds
 * it; createOverscrollEffect hands on to the library's own factory made from the same values.
 */
package u

import android.content.Context
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

class i_2(context: Context?, density: m3.c_2?, glowColor: Long, drawPadding: PaddingValues) : OverscrollFactory {
    private val factory: OverscrollFactory = Class.forName("androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory")
        .getDeclaredConstructor(
            Context::class.java, Density::class.java, java.lang.Long.TYPE, PaddingValues::class.java,
            Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"),
        )
        .also { it.isAccessible = true }
        .newInstance(context, density?.source, glowColor, drawPadding, null) as OverscrollFactory

    override fun createOverscrollEffect(): OverscrollEffect = factory.createOverscrollEffect()

    override fun equals(other: Any?): Boolean = other is i_2 && other.factory == factory

    override fun hashCode(): Int = factory.hashCode()
}
