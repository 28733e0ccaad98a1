/*
 * Forwards a captured source, title and two booleans to sb.f_2.b when invoked with a b1.u_2 and an
 * Integer. Variant 0 makes the call only when the bit check on the int passes, and then passes 0.
 * Variant 1 always makes the call and passes b1.v_2.K(1).
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreamSourceLambda implements Function2 {

  public final int tag;

  public final d5.a0_2 source;

  public final String title;

  public final boolean isHidden;

  public final boolean isPlaying;

  public StreamSourceLambda(d5.a0_2 source, String title, boolean isHidden, boolean isPlaying) {
    this.tag = 0;
    this.source = source;
    this.title = title;
    this.isHidden = isHidden;
    this.isPlaying = isPlaying;
  }

  /**
   * The trailing int is never read. It only selects this overload, which sets tag 1.
   */
  public StreamSourceLambda(d5.a0_2 source, String title, boolean isHidden, boolean isPlaying, int unused) {
    this.tag = 1;
    this.source = source;
    this.title = title;
    this.isHidden = isHidden;
    this.isPlaying = isPlaying;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (tag) {
      case 0: {
        b1.u_2 p0 = (b1.u_2) obj;
        int result = (Integer) obj2;

        // Example: result 3 gives U(1, true); result 2 gives U(0, false), which leads to p0.X()
        // whenever U returns false.
        if (p0.U(result & 1, (result & 3) != 2)) {
          sb.f_2.b(this.source, this.title, this.isHidden, this.isPlaying, p0, 0);
        } else {
          p0.X();
        }
        return Unit.INSTANCE;
      }
      default: {
        b1.u_2 p0 = (b1.u_2) obj;
        int flags = b1.v_2.K(1);
        sb.f_2.b(this.source, this.title, this.isHidden, this.isPlaying, p0, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
