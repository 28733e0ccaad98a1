/*
 * Stands in for androidx.compose.ui's modifier functions under one shortened class:
 * ComposedModifierKt.materializeModifier (c), composed (a) and ZIndexModifierKt.zIndex (d).
 */
package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {}

    /** materializeModifier(composer, modifier) */
    public static r_2 c(Composer composer, Modifier modifier) {
        return R_2Kt.ref(ComposedModifierKt.materializeModifier(composer, R_2Kt.real(modifier)));
    }

    /** Modifier.zIndex(zIndex) */
    public static r_2 d(Modifier modifier, float zIndex) {
        return R_2Kt.ref(ZIndexModifierKt.zIndex(R_2Kt.real(modifier), zIndex));
    }

    /** Modifier.composed(factory): factory gets the stand-in composer. */
    public static r_2 a(Modifier modifier, Function3 factory) {
        Function3<Modifier, Composer, Integer, Modifier> f = (m, c, changed) ->
            R_2Kt.real((Modifier) factory.invoke(m, b1.u_2.of(c), changed));
        return R_2Kt.ref(ComposedModifierKt.composed(R_2Kt.real(modifier),
            InspectableValueKt.getNoInspectorInfo(), f));
    }
}
