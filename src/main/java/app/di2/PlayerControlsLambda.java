/*
 * Captures every argument of PlayerEngine.PlayerControls and repeats the call when invoked with a
 * b1.u_2 as its first argument. The second argument is ignored.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsLambda implements Function2 {

  public final String label;

  public final Integer width;

  public final c2.f_2 modifier;

  public final int style;

  public final boolean enabled;

  public final boolean readOnly;

  public final float startPadding;

  public final float endPadding;

  public final u1.x textStyle;

  public final u1.x colors;

  public final Function1 content;

  public final p1.r_2 border;

  public final Function0 onTap;

  /**
   * Passed through b1.v_2.K after its lowest bit is set, and the result becomes PlayerControls'
   * last argument.
   */
  public final int flags;

  public PlayerControlsLambda(String label, Integer width, c2.f_2 modifier, int style, boolean enabled,
      boolean readOnly, float startPadding, float endPadding, u1.x textStyle, u1.x colors, Function1 content,
      p1.r_2 border, Function0 onTap, int flags) {
    this.label = label;
    this.width = width;
    this.modifier = modifier;
    this.style = style;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.textStyle = textStyle;
    this.colors = colors;
    this.content = content;
    this.border = border;
    this.onTap = onTap;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    b1.u_2 p0 = (b1.u_2) obj;
    // Setting bit 0 turns flags 6 into 7 and leaves 7 as 7, so the value handed to K always has
    // its lowest bit set.
    int invokeSuspend3 = b1.v_2.K(flags | 1);
    PlayerEngine.PlayerControls(label, width, modifier, style, enabled, readOnly, startPadding, endPadding, textStyle, colors, content, border, onTap, p0, invokeSuspend3);
    return Unit.INSTANCE;
  }
}
