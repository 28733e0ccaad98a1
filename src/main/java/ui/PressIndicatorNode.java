/*
 * Draws its content, then a full-size fill over it using w1.v_2.b with 0.3f while pressed, or with
 * 0.1f while hovered or focused. G0 launches a coroutine on C0() that is given this node.
 */
package ui;

import p1.q_2;
import p2.h0_2;
import p2.n_2;

public final class PressIndicatorNode extends q_2 implements n_2 {
    public boolean isPressed;
    public boolean isHovered;
    public boolean isFocused;
    public final y.k_2 updateSource;

    public PressIndicatorNode(y.k_2 updateSource) {
        this.updateSource = updateSource;
    }

    @Override
    public final void G0() {
        hh.b0_2.z(C0(), null, null, new s.u0(1, this, null), 3);
    }

    @Override
    public final void q0(h0_2 drawScope) {
        drawScope.b();

        y1.d_2 drawScopeBox = drawScope.f;

        // Pressed takes priority, so the hover or focus fill is never drawn on top of the pressed
        // one.
        if (this.isPressed) {
            long pressScope = w1.v_2.c(w1.v_2.b, 0.3f);
            y1.d_2.r(drawScope, pressScope, 0L, drawScopeBox.c(), 0.0f, null, 122);
        } else if (this.isHovered || this.isFocused) {
            long hoverScope = w1.v_2.c(w1.v_2.b, 0.1f);
            y1.d_2.r(drawScope, hoverScope, 0L, drawScopeBox.c(), 0.0f, null, 122);
        }
    }
}
