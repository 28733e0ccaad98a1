/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion (the node constructor and the
 * setters an inlined Layout hands its Updater) under the name the compiled callers read them by
 * (package node): constructor (Constructor), setMeasurePolicy (SetMeasurePolicy), setApplier
 * (SetResolvedCompositionLocals), setCompositeKeyHash (SetCompositeKeyHash), setModifier
 * (SetModifier) and clearNode (ApplyOnDeactivatedNodeAssertion), each the library's own function.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodeKeys {
    private ComposeNodeKeys() {}

    public static final NodeConstructor constructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter setApplier = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeClearer clearNode = new NodeClearer(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
}
