/*
 * Casts the receiver to o0_2, passes the captured e_2 to p and true to f, and returns vd.r_2.a;
 * both $id branches run identical code, and a receiver of any other type throws
 * ClassCastException.
 */
package app.di2

import h0.e_2
import ke.k_2
import w1.o0_2

public class GraphicsLayerAction(
  public val `$capturedAlignment`: e_2,
  public val `$id`: Int,
) : k_2 {
  public override fun invoke(receiver: Any): Any {
    when (`$id`) {
      0 -> {
        var `$this$graphicsLayer`: o0_2 = receiver as o0_2
        `$this$graphicsLayer`.p(`$capturedAlignment`)
        `$this$graphicsLayer`.f(true)
        return vd.r_2.a
      }
      else -> {
        var `$this$graphicsLayer`: o0_2 = receiver as o0_2
        `$this$graphicsLayer`.p(`$capturedAlignment`)
        `$this$graphicsLayer`.f(true)
        return vd.r_2.a
      }
    }
  }
}
