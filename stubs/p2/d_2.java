/*
 * Stands in for the type of ComposeUiNode.ApplyOnDeactivatedNodeAssertion (ComposeUiNode.() -> Unit)
 * under its shortened name; invoking it runs the library's block.
 */
package p2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public class d_2 implements Function1<Object, Unit> {
    private final Function1 block;
    public d_2(Function1 block) { this.block = block; }
    @Override public Unit invoke(Object node) { block.invoke((ComposeUiNode) node); return Unit.INSTANCE; }
}
