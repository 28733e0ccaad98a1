/*
 * Stands in for the type of androidx.compose.ui.node.ComposeUiNode.Constructor (() -> ComposeUiNode)
 * under its shortened name; invoking it runs the library's constructor.
 */
package p2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public class f_2 implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> constructor;
    public f_2(Function0<ComposeUiNode> constructor) { this.constructor = constructor; }
    @Override public ComposeUiNode invoke() { return constructor.invoke(); }
}
