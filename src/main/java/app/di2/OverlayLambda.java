/*
 * Holds the arguments of PlayerEngine.Overlay and repeats that call with the b1.u_2 given as the
 * first argument.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayLambda implements Function2 {

  public final String text;

  public final String hint;

  public final String placeholder;

  public final boolean isSecret;

  public final float elevation;

  public final Function1 leadingIcon;

  public final p1.r_2 border;

  public final Function0 onDismiss;

  public final int flags;

  public OverlayLambda(String text, String hint, String placeholder, boolean isSecret, float elevation,
      Function1 leadingIcon, p1.r_2 border, Function0 onDismiss, int flags) {
    this.text = text;
    this.hint = hint;
    this.placeholder = placeholder;
    this.isSecret = isSecret;
    this.elevation = elevation;
    this.leadingIcon = leadingIcon;
    this.border = border;
    this.onDismiss = onDismiss;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    b1.u_2 p0 = (b1.u_2) obj;
    // flags | 1 always sets the lowest bit. For example, 4 becomes 5 before it goes through
    // b1.v_2.K.
    int invokeSuspend3 = b1.v_2.K(flags | 1);
    PlayerEngine.Overlay(text, hint, placeholder, isSecret, elevation, leadingIcon, border, onDismiss, p0, invokeSuspend3);
    return Unit.INSTANCE;
  }
}
