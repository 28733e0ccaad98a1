/*
 * Stands in for the shared code snippets the shrinker lifted out of the compiled Compose classes
 * into one class (R8 outlines) under its shortened name; each does what the snippet did inline,
 * through the runtime's own calls:
 *   a(v, h, m)  (h + v) * m                                   (an Int field's hashCode step)
 *   k(composer, key, id, composer, isNode)  a replace group holding stringResource(id)
 *   u(hash, composer, setHash, composer, assert)  the layout node's compositeKeyHash update and
 *               its deactivated-node check (b1.v_2.y, then b1.v_2.D)
 *   m(a, b, c)  a + b + c
 *   x(context, size)  a transform block's end: the canvas restored and the saved size set back
 *   e(composer, key, composer, isNode)  a replace group reading the theme's surface colour (an
 *               unselected button's container)
 *   z(composer, key, composer, isNode)  a replace group reading the theme's accent colour (an
 *               action label)
 * The other members (theme colours read inside a group, draw-context restores) are not written
 * yet.
 */
package r3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {}

    /** The end of a draw-context transform block: the canvas restored, then the saved size set back. */
    public static void x(n6.b_2 drawContext, long previousSize) {
        drawContext.g().k();
        drawContext.i(previousSize);
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static String k(b1.u_2 composer, int key, int id, Composer inner, boolean isNode) {
        composer.d0(key);
        String text = sc.g_2.c(id, inner);
        composer.p(isNode);
        return text;
    }

    @SuppressWarnings("rawtypes")
    public static void u(int hash, Composer composer, Function2 setHash, Composer inner, Function1 assertion) {
        b1.v_2.y(composer, hash, setHash);
        b1.v_2.D(inner, assertion);
    }

    /** A replace group holding the theme's unselected container colour (the surface, packed). */
    public static long e(b1.u_2 composer, int key, Composer inner, boolean isNode) {
        composer.d0(key);
        long color = app.theme.ThemeKt.colors(inner).getSurface();
        composer.p(isNode);
        return color;
    }

    public static String m(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** A replace group holding the theme's accent colour (packed). */
    public static long z(b1.u_2 composer, int key, Composer inner, boolean isNode) {
        composer.d0(key);
        long color = app.theme.ThemeColors.accent(inner);
        composer.p(isNode);
        return color;
    }
}
