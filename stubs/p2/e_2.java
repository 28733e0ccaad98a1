/*
 * Stands in for the type of the ComposeUiNode setters (ComposeUiNode.(T) -> Unit, e.g.
 * ComposeUiNode.SetModifier) under its shortened name; invoking it runs the library's setter. A
 * modifier or measure-policy stand-in is unwrapped to the library's object first.
 */
package p2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class e_2 implements Function2<Object, Object, Unit> {
    private final Function2 setter;
    public e_2(Function2 setter) { this.setter = setter; }
    @Override public Unit invoke(Object node, Object value) {
        if (value instanceof Modifier) value = p1.R_2Kt.real((Modifier) value);
        else if (value instanceof a0.PolicyRef) value = ((a0.PolicyRef) value).policy;
        setter.invoke((ComposeUiNode) node, value);
        return Unit.INSTANCE;
    }
}
