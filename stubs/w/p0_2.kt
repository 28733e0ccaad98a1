/*
 * Stands in, under a shortened name, for the composable its one caller (app/di2/MainScreenLambda,
 * after the main surface, inside the full-size container) draws over the screen:
 * a(modifier, viewModel, composer, changed) with both parameters left to their defaults, the
 * shape of the program's app-wide broadcast list, BroadcastComposables.BroadcastList (whose
 * defaults the shrinker folded into its flags), to which it hands on.
 */
package w

import app.broadcast.BroadcastComposables
import app.broadcast.BroadcastViewModel

object p0_2 {
    @JvmStatic fun a(first: Any?, second: Any?, composer: b1.u_2, changed: Int) =
        BroadcastComposables.BroadcastList(first as modifier.Modifier2?, second as BroadcastViewModel?, composer, changed)
}
