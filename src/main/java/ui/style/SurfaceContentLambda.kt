/*
 * Stores the full argument list of one Surface call and replays it each time the object is invoked
 * as a two-argument function whose first argument is the Composer, so every replay uses the same
 * captured values.
 */
package ui.style

import app.slots.Composer
import app.slots.updateChangedFlags

class SurfaceContentLambda(
    private val onClick: Function0<Unit>,
    private val colors: modifier.Modifier2,
    private val enabled: Boolean,
    private val shadowElevation: Float,
    private val interactionSource: InteractionStyle,
    private val scaleSpec: ApiService,
    private val tonalColors: TonalColors,
    private val border: ClickableSurfaceBorder,
    private val contentColors: ContentColors,
    private val shapeSpec: runtime.ComposableLambda,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val groupFlags: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // A first argument that is not a Composer throws ClassCastException here, before Surface
        // runs.
        val composer = p1 as Composer
        p2 as Number
        // The or sets the lowest bit whatever the saved value, so 4 becomes 5 and 5 stays 5,
        // before updateChangedFlags converts it.
        val force = updateChangedFlags(changedFlags or 1)
        val mask1 = updateChangedFlags(defaultFlags)
        // Arguments go in constructor order, with the composer after the captured values and
        // groupFlags passed as stored.
        Surface(
            onClick,
            colors,
            enabled,
            shadowElevation,
            interactionSource,
            scaleSpec,
            tonalColors,
            border,
            contentColors,
            shapeSpec,
            composer,
            force,
            mask1,
            groupFlags,
        )
        return Unit
    }
}
