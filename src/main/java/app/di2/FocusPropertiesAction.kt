/*
 * Casts the receiver to q_2, passes the captured flag to i, and returns vd.r_2.a.
 */
package app.di2

import ke.k_2
import u1.q_2

public class FocusPropertiesAction(
  public val `$capturedCanFocus`: Boolean,
) : k_2 {
  public override fun invoke(receiver: Any): Any {
    var props: q_2 = receiver as q_2
    props.i(`$capturedCanFocus`)
    return vd.r_2.a
  }
}
