/*
 * Stands in for the type of ComposeUiNode.Constructor (() -> ComposeUiNode) under the name the
 * compiled callers declare it by (package node): the same as p2.f_2.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeConstructor extends p2.f_2 {
    public NodeConstructor(kotlin.jvm.functions.Function0<ComposeUiNode> constructor) {
        super(constructor);
    }
}
